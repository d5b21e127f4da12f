/*
 * Returns the country list held in the data source's settings.
 */
package com.jallenex.cxmobile.lrp.utils

import app.travel.model.Country

fun LrpDataSource.getCountryCodes(): List<Country> {
    return getSettings().countries
}
