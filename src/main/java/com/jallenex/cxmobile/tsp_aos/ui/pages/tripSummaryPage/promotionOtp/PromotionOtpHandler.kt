/*
 * Declares suspending UI callbacks for showing results, messages and loading, blocking input,
 * resetting, and leaving or dismissing the screen; implementers supply every member except
 * emitMessage, which builds on two of them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp

interface PromotionOtpHandler {
    suspend fun showResult(result: PromotionOtpVerificationResult)
    suspend fun showMessage(message: String, isSuccess: Boolean)
    suspend fun hideMessage()
    suspend fun clearMessage()
    suspend fun showLoading()
    suspend fun hideLoading()
    suspend fun navigateBack()
    suspend fun setInputBlocked(isBlocked: Boolean)
    suspend fun reset()
    suspend fun updateResult(result: PromotionOtpVerificationResult)
    suspend fun dismiss()

    // Clears any current message before showing the new one.
    suspend fun emitMessage(message: String, isSuccess: Boolean) {
        // clearMessage is awaited before showMessage starts, so both run in order within the
        // caller's coroutine.
        clearMessage()
        showMessage(message = message, isSuccess = isSuccess)
    }
}
