/*
 * Voucher type codes; BKUR decides which passengers a cancel covers.
 */
package app.voucher

enum class VoucherType {
    SWWD,
    SLSV,
    BKUR,
    BUD,
    BUG,
    BUF,
    BUJ,
    SRUG,
    MAUG,
    OTHERS;
}
