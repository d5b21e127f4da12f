/*
 * Factory for delete-passkey states; end() returns Completed, and no method here creates
 * Cancelled.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

interface DeletePasskeyStates {
    fun initial(): DeletePasskeyState.Initial
    fun processing(): DeletePasskeyState.Processing
    fun end(): DeletePasskeyState.Completed
    fun otp(): DeletePasskeyState.Otp
    fun removed(): DeletePasskeyState.Removed
    fun error(): DeletePasskeyState.Error
}
