/*
 * Immutable value holding one answer's image URL, title and subtitle.
 */
package com.jallenex.mobile.olss.olci.onload

data class OnloadRegradeFaqAnswer(
    val imageUrl: String,
    val title: String,
    val subTitle: String,
)
