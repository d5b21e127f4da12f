package app.bridge

import app.navigation.HeightHolder

/**
 * Holds null until setHeight is first called, so readers must handle a missing height.
 */
class BottomNavHeightHolder : HeightHolder {
    private var bottomNavigationBarHeight: Int? = null

    override fun getHeight(): Int? {
        return bottomNavigationBarHeight
    }

    override fun setHeight(height: Int) {
        bottomNavigationBarHeight = height
    }

}
