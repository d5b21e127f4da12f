package com.belnevio.sse.core.storage

/**
 * The encrypted stores of SecurePreferencesImpl. Each box has its own preferences file ([uuid])
 * and its own AES key alias ([key]). Black holds identifiers and keys, grey holds state and
 * settings, white holds the items of the white box API. The order is the index of the box's
 * preferences file, so it must not change.
 */
enum class ColorBoxes(val uuid: String, val key: String) {
    COLORBOX_BLACK("0b0ea9e8-5ce3-4627-8048-a7853dd9823f", "COLORBOX_BLACK_KEY"),
    COLORBOX_GREY("6e47655c-7ac9-4d9b-90d7-4b49f5284c13", "COLORBOX_GREY_KEY"),
    COLORBOX_WHITE("a9903ce5-dc7c-4c45-96b9-766d0f45be52", "COLORBOX_WHITE_KEY");
}
