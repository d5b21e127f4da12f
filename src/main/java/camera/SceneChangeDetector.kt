package camera

/**
 * History of the scene-change check that FrameProcessor runs on each frame's centre crop: the slow
 * (averaged) and fast (smoothed) means of the gradient level, the last level and its frame index,
 * the frame counter, the falling streak, whether a first drop armed it (pending), and the frame of
 * the last notification (cooldownEnd, 0: none).
 */
class SceneChangeDetector {
    var averaged = 0
    var smoothed = 0
    var last = 0
    var lastIndex = 0
    var counter = 0
    var streak = 0
    var cooldownEnd = 0
    var pending = false

    companion object {
        /** The 3x3 Sobel kernels (row by row) for the horizontal and the vertical gradient. */
        val kernelX = intArrayOf(-1, 0, 1, -2, 0, 2, -1, 0, 1)
        val kernelY = intArrayOf(-1, -2, -1, 0, 0, 0, 1, 2, 1)
    }
}

/**
 * The scene-change state of a camera session: whether the check runs (while focus is single-shot,
 * where the lens stays put until something refocuses it), the buffer of the 322x180 luma crop, the
 * detector's history and the number of changes detected so far.
 */
class SceneChangeState {
    @Volatile
    var enabled = false
    val buffer = ByteArray(CROP_WIDTH * CROP_HEIGHT)
    val detector = SceneChangeDetector()
    var frameCount = 0

    companion object {
        const val CROP_WIDTH = 322
        const val CROP_HEIGHT = 180
    }
}
