/*
 * Bundles an image integer with optional text content, which is null when omitted.
 */
package app.seatlayout

data class ElementStyle(
    val imageResId: Int,
    val content: String? = null
)
