/*
 * Maps a nullable ProfileLandingNavigator to a fixed upper-case label string.
 */
package com.jallenex.mobile.module.home.activity

import profile.ProfileLandingNavigator

fun ProfileLandingNavigator?.labelOf() = toLabel()

fun ProfileLandingNavigator?.toLabel(): String {
    // Null, or any value besides TRAVEL and LIFESTYLE, throws NoWhenBranchMatchedException.
    return when(this) {
        ProfileLandingNavigator.TRAVEL -> "TRAVEL"
        ProfileLandingNavigator.LIFESTYLE -> "LIFESTYLE"
        else -> throw NoWhenBranchMatchedException()
    }
}
