/*
 * Returns the country that AppLocaleUtils reports for the given context as this StringProvider's
 * text.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils

class AppInfoProvider(private val context: Context) : StringProvider {
    override fun getText(): String {
        return AppLocaleUtils.getCountry(context)
    }
}
