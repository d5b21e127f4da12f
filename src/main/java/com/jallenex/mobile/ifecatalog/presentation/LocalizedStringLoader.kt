/*
 * Looks up a string with the "ifecatalog_" prefix through the shared AppContext, returning an
 * empty string when no instance exists or the lookup returns null.
 */
package com.jallenex.mobile.ifecatalog.presentation

import android.content.Context
import app.network3.AppContext

object LocalizedStringLoader {

    fun getLocalizedString(context: Context, resId: Int): String {
        AppContext.getInstance()?.getLocalizedString(context, resId, "ifecatalog_")?.let {
            return it
        }
        return ""
    }
}
