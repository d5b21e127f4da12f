package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

/**
 * Waits for the session to be dismissed.
 *
 * Returns normally unless the dismissal result is Skip, in which case [skipBlock] is run;
 * [skipBlock] must not return normally.
 */
suspend inline fun LumiOnboardingTooltipView.Session.awaitNextOrElse(
    skipBlock: () -> Nothing
) {
    // Any result other than Skip lets the caller continue to its next step.
    val result = awaitDismissal()

    if (result != LumiOnboardingTooltipView.Result.Skip) {
        return
    }

    // Declared Nothing, so it must throw or jump out, ending the caller's sequence.
    skipBlock()
}

/**
 * Dismiss onboarding tooltip and trigger dismiss event with [Result.Next].
 */
fun LumiOnboardingTooltipView.Session.dismissWithNext() {
    dismiss(LumiOnboardingTooltipView.Result.Next)
}

/**
 * Dismiss onboarding tooltip and trigger dismiss event with [Result.Skip].
 */
fun LumiOnboardingTooltipView.Session.dismissWithSkip() {
    dismiss(LumiOnboardingTooltipView.Result.Skip)
}
