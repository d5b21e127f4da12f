/*
 * Pairs a city name with a private code, and both take part in data class equality and hashing.
 */
package com.jallenex.mobile.module.home.compose

data class OriginPlace(
    private val code: String,
    val cityName: String
)
