/*
 * Looks up strings and selector lists by key, plus country-code settings. getList may return null.
 */
package com.jallenex.cxmobile.lrp.utils

import app.travel.model.MetadataCountryCodeModel
import app.travel.model.SelectorModel

interface LrpDataSource {
    fun getString(key: String): String
    fun getList(key: String): List<SelectorModel>?
    fun getSettings(): MetadataCountryCodeModel
}
