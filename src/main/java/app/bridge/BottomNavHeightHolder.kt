/*
 * Holds the bottom navigation bar height in memory; height reads null until setHeight is called
 * for the first time.
 */
package app.bridge

import app.navigation.HeightHolder

class BottomNavHeightHolder : HeightHolder {
    private var bottomNavigationBarHeight: Int? = null

    override val height: Int?
        get() = bottomNavigationBarHeight

    override fun setHeight(height: Int) {
        bottomNavigationBarHeight = height
    }

}
