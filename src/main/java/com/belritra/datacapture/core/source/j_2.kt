package com.belritra.datacapture.core.source

/**
 * Video resolutions by the names the settings use (shrunk name kept as the code names it): the
 * constant's name in lower camel case, e.g. "fullHd" for FULL_HD.
 */
object j_2 {
    /** The resolution of that name; throws IllegalArgumentException for an unknown name. */
    @JvmStatic
    fun a(name: String): VideoResolution =
        VideoResolution.values().firstOrNull { jsonName(it) == name }
            ?: throw IllegalArgumentException("Unknown video resolution: $name")

    private fun jsonName(resolution: VideoResolution): String {
        val parts = resolution.name.lowercase().split('_')
        return parts.first() + parts.drop(1).joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
    }
}
