/*
 * Holds one benefit row: the icon URL and its display text.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.dataModel

data class CorporateAccountBenefitItem(
    val iconUrl: String,
    val content: String
)
