/*
 * Holds the whole onload regrade view state as one immutable data class whose fields are all vals,
 * so a changed state comes from copy rather than mutation. Every field has a default: a
 * no-argument instance starts loading, has no data or error, shows the notification card, and has
 * zero counts, blank strings, empty lists and the boarding_pass_cabin_class_other colour.
 */
package com.jallenex.mobile.olss.olci.onload

import com.jallenex.mobile.olss.R

/**
 * staffPriority is the only nullable number, so null stays distinct from zero; both ColorResId
 * fields hold resource ids rather than colour values, and standby and upgrade each get matching
 * position, items and title fields.
 */
data class OnloadRegradeUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val showNotificationCard: Boolean = true,
    val remainingCountdownMinutes: Int = 0,
    val standbyPriority: Boolean = false,
    val upgradePriority: Boolean = false,
    val standbyOrAcceptWithUpgrade: Boolean = false,
    val acceptPriority: Boolean = false,
    val availableSeats: Int = 0,
    val standbyPosition: Int = 0,
    val upgradePosition: Int = 0,
    val standbyBookedClass: String = "",
    val standbyBookedClassColorResId: Int = R.color.boarding_pass_cabin_class_other,
    val acceptCabinCode: String = "",
    val staffPriority: Int? = null,
    val requestedClass: String = "",
    val requestedClassColorResId: Int = R.color.boarding_pass_cabin_class_other,
    val willingToTravelIn: String = "",
    val cabinAvailability: List<OnloadRegradeCabinAvailability> = emptyList(),
    val lastUpdateTime: String = "",
    val standbyPositionItems: List<OnloadRegradeFaqAnswer> = emptyList(),
    val standbyPositionTitle: String = "",
    val upgradePositionItems: List<OnloadRegradeFaqAnswer> = emptyList(),
    val upgradePositionTitle: String = "",
    val hasData: Boolean = false,
    val faqHeader: String = "",
    val faqItems: List<OnloadRegradeFaqItem> = emptyList(),
)
