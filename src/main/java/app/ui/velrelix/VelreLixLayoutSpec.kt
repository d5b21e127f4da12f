/*
 * Holds an overall width together with a list of tab widths.
 */
package app.ui.velrelix

data class VelreLixLayoutSpec(val width: Int, val tabWidths: List<Int>)
