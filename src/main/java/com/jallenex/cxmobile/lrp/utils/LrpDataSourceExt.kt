package com.jallenex.cxmobile.lrp.utils

import model.CountryCodeModel

fun LrpDataSource.getCountryCodes(): List<CountryCodeModel> {
    return getSettings().countryCodes
}
