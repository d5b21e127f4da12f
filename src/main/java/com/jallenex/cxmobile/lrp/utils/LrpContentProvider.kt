/*
 * Supplies localized strings, list entries and country-code settings by passing each call through
 * to LocalizedStrings or MetadataStore.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import app.travel.model.MetadataCountryCodeModel
import app.travel.model.MetadataStore
import app.travel.model.SelectorModel
import localization.LocalizedStrings

class LrpContentProvider(private val context: Context, private val locale: () -> String) : LrpDataSource {
    override fun getString(key: String): String {
        return LocalizedStrings.getLocalizedString(key)
    }

    override fun getList(key: String): List<SelectorModel> {
        return LocalizedStrings.getEntries(key)
    }

    override fun getSettings(): MetadataCountryCodeModel {
        // The locale lambda is read on every call. When no metadata is found, a model with two
        // empty lists is returned instead of null.
        return MetadataStore.getCountryCodes(context, locale())
            ?: MetadataCountryCodeModel(emptyList(), emptyList())
    }
}
