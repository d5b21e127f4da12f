package com.microblink.blinkid.core.result.classinfo

/**
 * The country that issued a document.
 */
enum class Country {
    Germany,
    Pakistan,
    Guatemala,
    Mexico,
    Belgium,
    Colombia,
    Peru,
    Bolivia,
    Ireland,
    Canada,
    Philippines,
    Sweden,
    Usa,
    Singapore,
    Argentina;
}
