package settings

/**
 * The capture limits of one camera set-up: whether high-resolution output sizes may be used, the
 * largest output size (in pixels) to pick, and whether manual lens positioning is allowed on
 * cameras whose hardware level does not promise it.
 */
class CameraSettings(
    val isHighResolutionEnabled: Boolean,
    val maxPixelCount: Int,
    val isManualLensPositionAllowed: Boolean
)
