/*
 * Holds the home triage page's toggle, image, texts and buttons; a blank-labelled secondary button
 * is stored as null.
 */
package com.jallenex.mobile.module.home.util

data class HomeTriageConfig(
    val isEnabled: Boolean,
    val image: String,
    val title: String,
    val body: String,
    val primaryButton: HomeTriageButtonConfig,
    val secondaryButton: HomeTriageButtonConfig?,
)
