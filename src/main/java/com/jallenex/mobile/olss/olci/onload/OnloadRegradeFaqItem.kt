/*
 * Pairs one question string with its ordered list of answers.
 */
package com.jallenex.mobile.olss.olci.onload

data class OnloadRegradeFaqItem(
    val question: String,
    val answers: List<OnloadRegradeFaqAnswer>,
)
