package app.ui.velrelix

/**
 * FixedHeight is the only mode declared.
 */
enum class CabinTabHeightMode {

    /** Tab height is fixed. */
    FixedHeight
}
