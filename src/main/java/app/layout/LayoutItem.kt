/*
 * Contract for items that expose a layout ID and accept their position.
 */
package app.layout

interface LayoutItem {
    fun setItemPosition(position: Int)
    fun getLayoutID(): Int
}
