/*
 * Names entry points by integer code.
 */
package com.jallenex.mobile.olss.olci.exbd

enum class EntryIntent(val intentCode: Int) {
    MMB(0),
    HOME(1),
    CONFIRMATION(3),
    STAFF_CONFIRMATION(4);

    companion object{
        /**
         * Unmatched codes, such as 2, fall back to MMB.
         */
        fun fromIntentCode(intentCode:Int) = values().firstOrNull{it.intentCode == intentCode } ?: MMB
    }
}
