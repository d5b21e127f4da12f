/*
 * Two-state flag for whether a sheet is shown or hidden.
 */
package app.voucher

enum class SheetVisibility {
    SHOW,
    HIDE
}
