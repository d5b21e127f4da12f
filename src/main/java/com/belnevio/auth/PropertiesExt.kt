package com.belnevio.auth

import java.util.Properties

/**
 * The value of [key]; throws IllegalStateException when the key is missing or blank.
 */
internal fun Properties.getNonBlankProperty(key: String): String =
    getProperty(key)?.takeIf { it.isNotBlank() }
        ?: throw IllegalStateException("Property $key is missing or blank")
