package com.jallenex.mobile.module.home.viewModel

import androidx.compose.ui.graphics.Color
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Which call to action the upcoming-journey card shows for the current booking: get or view the
 * mobile boarding pass, check in, view a rearranged itinerary, or none.
 *
 * Each state carries what the card's info bar shows for it: the message keys of its title and
 * body, its colours and its leading icon. Check-in and rearrangement are the primary actions
 * (jade bar, white text); the boarding pass actions are secondary (light bar, dark text).
 */
enum class BoardingPassCardState(
    val titleKey: String,
    val bodyKey: String,
    private val isPrimary: Boolean,
    private val iconResId: Int?,
) {
    GetMBP(
        "newHomescreen.upcomingjourney.getmbp.title",
        "newHomescreen.upcomingjourney.getmbp.body",
        false,
        R.drawable.icn_mbp_info
    ),
    ViewMBP(
        "newHomescreen.upcomingjourney.viewmbp.title",
        "newHomescreen.upcomingjourney.viewmbp.body",
        false,
        R.drawable.icn_mbp_info
    ),
    CheckInNow(
        "newHomescreen.upcomingjourney.checkinnow.title",
        "newHomescreen.upcomingjourney.checkinnow.body",
        true,
        R.drawable.ic_benefits_online_check_in
    ),
    ViewRearrangement(
        "newHomescreen.upcomingjourney.viewrearrangement.title",
        "newHomescreen.upcomingjourney.viewrearrangement.body",
        true,
        R.drawable.flight_filled
    ),
    Hide("", "", false, null);

    val textColor: Color
        get() = if (isPrimary) DesignSystem.colors.contentNeutralInverse else DesignSystem.colors.contentNeutralPrimary

    val arrowTintColor: Color
        get() = textColor

    val bgColor: Color
        get() = if (isPrimary) DesignSystem.colors.backgroundBrandJadeDefault else DesignSystem.colors.backgroundNeutralYellow

    /** Null for [Hide], which shows no bar. */
    val leadingIcon: Graphic?
        get() = iconResId?.let { Graphic.Local(it, null) }
}
