/*
 * Groups insurance plan items under a title; items defaults to empty.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class InsurancePlanSection(
    val sectionTitle: String = "",
    val items: List<InsurancePlanItem> = emptyList()
)
