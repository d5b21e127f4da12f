/*
 * Pixel layout families, either ARGB or YUV.
 */
package imageformat

enum class PixelFormat {
    ARGB,
    YUV
}
