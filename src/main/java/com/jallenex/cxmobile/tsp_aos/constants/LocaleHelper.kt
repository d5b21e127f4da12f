/*
 * Answers locale questions by upper-casing the string AppLocaleUtils returns for the context and
 * testing its country suffix.
 */
package com.jallenex.cxmobile.tsp_aos.constants

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils

interface LocaleHelper {
    companion object {
        fun isChineseLocale(context: Context): Boolean {
            // Upper-casing first lets a lower-case suffix match too.
            val locale = AppLocaleUtils.getLocale(context).uppercase()
            return locale.endsWith("_CN")
        }

        fun isKoreanLocale(context: Context): Boolean {
            val locale = AppLocaleUtils.getLocale(context).uppercase()
            return locale.endsWith("_KR")
        }
    }
}
