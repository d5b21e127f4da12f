/*
 * Wraps a mutable list of BcbpValue entries in one mutable field.
 */
package com.jallenex.mobile.olss.olci.exbd

data class BcbpValueList(
    var BCBPList: MutableList<BcbpValue>
) {
    override fun toString(): String = "BCBPList(BCBPList=$BCBPList)"
}
