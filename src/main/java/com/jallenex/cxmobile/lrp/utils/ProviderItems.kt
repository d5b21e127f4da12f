package com.jallenex.cxmobile.lrp.utils

import app.travel.model.Country

/**
 * The countries a region-code picker offers, from the content source's country settings:
 * the frequently used ones first, then the full list (as the other country pickers list them).
 */
fun getProviderItems(source: LrpDataSource): List<Country> =
    source.getSettings().let { it.frequentlyUsedCountries + it.countries }
