package app.navigation

/**
 * Holds a measured height.
 */
interface HeightHolder {
    /**
     * Null until setHeight has been called at least once, so readers must handle an unmeasured
     * state.
     */
    val height: Int?

    fun setHeight(height: Int)
}
