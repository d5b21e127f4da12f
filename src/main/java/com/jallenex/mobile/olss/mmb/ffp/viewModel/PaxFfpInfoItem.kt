/*
 * Display data for one passenger's frequent flyer programs, with an optional tier icon and an edit
 * flag.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

data class PaxFfpInfoItem(
    val paxName: String = "",
    val paxId: String = "",
    val programs: List<FrequentFlyerProgram> = emptyList(),
    val memberTierIconResId: Int? = null,
    val ffpEditable: Boolean = false
)
