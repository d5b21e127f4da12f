/*
 * Builds button defaults for use inside a tooltip session: medium primary buttons whose click
 * dismisses the session with Result.Next.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiButton.LumiSuspendButtonView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Result
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Session
import com.jallenex.mobile.uicomponent.utility.asSpecified

fun Session?.getLumiButtonDefaults() = LumiButtonView.Defaults(
    size = LumiButtonView.Size.Medium.asSpecified(),
    theme = LumiButtonView.Theme.Primary.asSpecified(),
    onClick = { if (this != null) dismiss(Result.Next) }.asSpecified()
)

fun Session?.getLumiSuspendButtonDefaults() = LumiSuspendButtonView.Defaults(
    size = LumiButtonView.Size.Medium.asSpecified(),
    theme = LumiButtonView.Theme.Primary.asSpecified(),
    onClick = suspend { if (this != null) dismiss(Result.Next) }.asSpecified()
)
