package com.jallenex.mobile.olss.mmb.ffp.viewModel

/**
 * State class to show error message
 */
sealed interface FfpInputState {

    data object Valid : FfpInputState
    /**
     * Sealed, so a when over FfpInputState covers Valid, Blank and InvalidFormat without an else.
     */
    sealed class FfpInputError : FfpInputState {
        data object Blank : FfpInputError()
        data object InvalidFormat : FfpInputError()
    }
}
