/*
 * Holds one BCBP string in a mutable field.
 */
package com.jallenex.mobile.olss.olci.exbd

data class BcbpValue (
    var BCBP: String
) {
    override fun toString(): String = "BCBP(BCBP=$BCBP)"
}
