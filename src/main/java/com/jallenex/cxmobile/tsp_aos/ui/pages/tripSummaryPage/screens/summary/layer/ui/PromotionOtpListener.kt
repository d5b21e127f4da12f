/*
 * Implements PromotionOtpHandler by turning each callback into view-model work. Most callbacks
 * send a single TripSummaryAction. showResult and updateResult instead write the result's phone
 * into the booking's contact details and request a state reload. showResult also marks the OTP as
 * verified, closes all OTP bottom sheets, requests the loading dialog and then calls
 * checkOtpRequired. All state lives in the view model and its booking context, and the listener
 * holds only the view model reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import app.passenger.InputContactInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpVerificationResult
import phone.EmailInput
import phone.InputSource

class PromotionOtpListener(private val viewModel: TripSummaryViewModel) : PromotionOtpHandler {
    override suspend fun showResult(value: PromotionOtpVerificationResult) {
        viewModel.setOtpVerified(true)

        viewModel.getBookingContext().tripBooking.let { booking ->
            val contact = booking.contact

            // The phone flag is sticky. An edit in this result or an earlier recorded edit keeps
            // it true, so phoneHasBeenEdited=false with a stored flag of true still yields true. A
            // null contact counts as false.
            val isPhonePermanentlyEdited =
                value.phoneHasBeenEdited || contact?.phoneHasBeenPermanentlyEdited == true
            // Only the existing contact decides the email flag. Nothing from the result is
            // consulted.
            val isEmailPermanentlyEdited =
                contact?.emailHasBeenPermanentlyEdited == true


            // Rebuilds the contact with the result's phone. With no contact, paxRefID becomes
            // empty and emailInput is null. Otherwise the stored address is passed as prefilled
            // input.
            booking.updateContactDetails(
                newContact = InputContactInfo(
                    paxRefID = contact?.paxRefID ?: "",
                    phoneHasBeenPermanentlyEdited = isPhonePermanentlyEdited,
                    emailHasBeenPermanentlyEdited = isEmailPermanentlyEdited
                ), contactInfo = value.phone, emailInput = contact?.let { c ->
                    EmailInput(
                        address = c.emailAddress, inputSource = InputSource.PREFILLED.value
                    )
                })
        }


        // The reload is requested only after the contact update has been written.
        viewModel.invokeReloadState()

        viewModel.sendEvent(TripSummaryAction.CloseAllOtpBottomSheets)


        viewModel.sendEvent(TripSummaryAction.ShowLoadingDialog)



        // Runs last, after the verified flag is set, the reload is requested, the sheets are
        // closed and the loading dialog is requested.
        viewModel.checkOtpRequired()

    }

    override suspend fun showMessage(message: String, isSuccess: Boolean) {
        viewModel.sendEvent(
            TripSummaryAction.ShowToast(
                message, isSuccess
            )
        )
    }

    override suspend fun hideMessage() {
        viewModel.sendEvent(TripSummaryAction.ShowOtpVerificationBottomSheet)
    }

    override suspend fun clearMessage() {
        viewModel.sendEvent(TripSummaryAction.ShowOtpSendCodeBottomSheet)
    }

    override suspend fun showLoading() {
        viewModel.sendEvent(TripSummaryAction.ShowOtpChangeNumberBottomSheet)
    }

    override suspend fun hideLoading() {

        viewModel.sendEvent(TripSummaryAction.CloseAllOtpBottomSheets)

    }

    override suspend fun navigateBack() {
        viewModel.sendEvent(TripSummaryAction.CloseOtpChangeNumberBottomSheet)
    }

    override suspend fun setInputBlocked(value: Boolean) {
        // Forwards the flag unchanged, so both true and false reach SetNonePointerEvents.
        viewModel.sendEvent(TripSummaryAction.SetNonePointerEvents(value))
    }

    override suspend fun reset() {
        viewModel.sendEvent(TripSummaryAction.ClearOtpCode)
    }

    /**
     * Performs the same contact rewrite and sticky phone flag as showResult. It does not mark the
     * OTP verified, close sheets or show loading, and it ends with a reload.
     */
    override suspend fun updateResult(value: PromotionOtpVerificationResult) {
        val booking = viewModel.getBookingContext().tripBooking
        val contact = booking.contact
        val isPE =
            value.phoneHasBeenEdited || contact?.phoneHasBeenPermanentlyEdited == true

        booking.updateContactDetails(
            newContact = InputContactInfo(
                paxRefID = contact?.paxRefID ?: "",
                phoneHasBeenPermanentlyEdited = isPE,
                emailHasBeenPermanentlyEdited = contact?.emailHasBeenPermanentlyEdited == true
            ), contactInfo = value.phone, emailInput = contact?.let { c ->
                EmailInput(
                    address = c.emailAddress, inputSource = InputSource.PREFILLED.value
                )
            })
        viewModel.invokeReloadState()
    }

    override suspend fun dismiss() {
        viewModel.sendEvent(TripSummaryAction.ShowOtpChangeNumberRegionDropDown)
    }

}
