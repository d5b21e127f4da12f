/*
 * Lists the three sign-out options the more menu can show.
 */
package com.jallenex.mobile.module.secondaryNavigation

enum class SignOutSectionStatus {
    SIGN_OUT,
    LEAVE_BOOKING,
    NONE,
}
