/*
 * Immutable value, label and selected flag; data class equality compares all three.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class ContactUsModel(
    val value: String,
    val label: String,
    val selected: Boolean
)
