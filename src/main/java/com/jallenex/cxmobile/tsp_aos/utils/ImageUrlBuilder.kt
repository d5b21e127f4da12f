package com.jallenex.cxmobile.tsp_aos.utils

import app.fare.model.BannerSize
import app.fare.model.ImageFormat2

/**
 * Builder class for creating dynamic image URLs based on screen parameters
 */
object ImageUrlBuilder {

    private const val renditionImage = "renditionimage"

    /**
     * Build a complete image URL
     * @param density Screen density
     * @param imageKey The image key for the URL construction
     * @param ratio Banner size
     * @param format Image format (defaults to [ImageFormat2.defaultFormat])
     * @return Complete image URL
     */
    fun buildImageUrl(
        density: Int,
        imageKey: String,
        ratio: BannerSize,
        format: ImageFormat2 = ImageFormat2.defaultFormat
    ): String {
        // The URL is the host, then imageKey, then "." + "renditionimage" + "." + suffix, then the
        // format extension. imageKey is appended directly after the host, so it must start with
        // "/".
        val renditionSuffix = getRenditionSuffix(density, ratio)
        val suffixValue = "$renditionImage.$renditionSuffix"
        // The format extension is appended with no separator, so it has to carry its own leading
        // dot if one is needed.
        return "https://www.airline.example$imageKey.$suffixValue${format.extension}"
    }

    /**
     * Get appropriate rendition suffix based on screen properties
     * @param density Screen density
     * @return Rendition suffix string
     */
    fun getRenditionSuffix(density: Int, ratio: BannerSize): String {
        return BannerSize.getSizeForDensity(density, ratio)
    }
}
