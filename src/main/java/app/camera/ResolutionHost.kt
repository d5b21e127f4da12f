package app.camera

/** Takes a resolution preset by name (e.g. "quadHd", or a video resolution's name). */
interface ResolutionHost {
    fun setResolutionPreset(preset: String)
}
