package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import android.util.Size
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import com.jallenex.mobile.uicomponent.R

/**
 * @param route ID for the navigation item
 * @param title navigation item title display
 * @param accessibility the accessibility for voice over
 * @param autoHideBottomBar hide the bottom bar automatically for this navigation item
 * @param canSelected this navigation bar item can selected or not
 * */
data class NavigationItem(
    val route: String,
    val title: String,
    val accessibility: String? = null,
    val imageSize: Size? = null,
    // ==== Selected Style definition ====
    @DrawableRes val selectedImageRes: Int? = null,
    val selectedImageUrl: String? = null,
    @ColorRes val selectedTextColor: Int = R.color.navigation_bar_selected_text,
    @FontRes val selectedTextFont: Int = R.font.gt_walsheim_bold,
    val selectedTextSizeSP: Int = 10,
    // ==== Normal Style definition ====
    @DrawableRes val normalImageRes: Int? = null,
    val normalImageUrl: String? = null,
    @ColorRes val normalTextColor: Int = R.color.navigation_bar_unselected_text,
    @FontRes val normalTextFont: Int = R.font.gt_walsheim_regular,
    val normalTextSizeSP: Int = 10,
    // ==== Animation ====
    @ColorRes val animationCircleColor: Int = R.color.bottom_sheet_progress_bar_color,
    val autoHideBottomBar: Boolean = false,
    val canSelected: Boolean = true  // Initialize canSelected as true
)
