/*
 * Decides once, at construction, whether to show a banner that steers the user towards sign-in or
 * registration, and fills the LiveData fields with its text, button visibility and click
 * listeners. The init block checks the booking's first segment and its passengers, plus text
 * toggles from LocalizedStrings, and picks one of three banner variants. Each button listener
 * passes the booking data through a private companion function to guideToLrpAction. The host has
 * to assign that callback before the user taps, because a null callback makes the tap do nothing.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.login.SessionStore
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import localization.LocalizedStrings

/**
 * The only value of mmbHubOpenBy that is checked is the retrieve-booking page constant. Any other
 * value leaves every field at its default and guideToLrp false.
 */
class GuideToLrpViewModel(application: Application, mmbHubOpenBy: String, bookingDetail: MmbBookingModel) : AndroidViewModel(application) {

    /**
     * This is the receiver of every button tap. Each companion function calls it through a safe
     * call, so taps made while it is null are dropped without error.
     */
    var guideToLrpAction: GuideToLrpAction? = null

    val showDialog = MutableLiveData<Boolean>(false)

    /**
     * These defaults are empty strings and false, so a bound view has nothing to show until a
     * banner variant overwrites them.
     */
    val title = MutableLiveData<String?>("")
    val message = MutableLiveData<String?>("")
    val showPrimaryCta = MutableLiveData<Boolean?>(false)
    val showSecondaryCta = MutableLiveData<Boolean?>(false)
    val primaryCtaText = MutableLiveData<String?>("")
    val secondaryCtaText = MutableLiveData<String?>("")
    /**
     * Both listeners start null and are only set by the variant that also sets the matching show
     * flag to true.
     */
    val primaryCtaClickListener = MutableLiveData<View.OnClickListener?>()
    val secondaryCtaClickListener = MutableLiveData<View.OnClickListener?>()

    /**
     * Exposed as a plain field for Java callers. It becomes true only when one of the three banner
     * variants fills the fields; in every other path it stays false.
     */
    @JvmField
    var guideToLrp = false

    init {
        if (mmbHubOpenBy == "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE") {
            val segments = bookingDetail.segments
            // getOrNull returns null when firstSegmentIndex is out of range, which skips the
            // banner instead of throwing.
            val firstSegment = segments.getOrNull(bookingDetail.firstSegmentIndex)
            // The banner is suppressed when the booking is flown or when the first segment's
            // ninety-minute check is true. For example, isFlown false and isWithinNinetyMins false
            // gives (false || false).not() = true, so processing continues.
            if (firstSegment != null && (bookingDetail.isFlown || firstSegment.isWithinNinetyMins()).not()) {
                firstSegment.run {
                    // Without at least one primary passenger on the first segment, no variant is
                    // chosen and all defaults remain.
                    if (segmentPassengers.any { it.isPrimaryPassenger }) {
                        // Passengers with a non-empty tierCode are treated as members; an empty
                        // list selects the no-member variant.
                        val passengers = segmentPassengers.filter {
                            it.tierCode.isNotEmpty()
                        }

                        if (passengers.isEmpty()) {
                            // The toggle matches "Y" ignoring case, so "y" also enables it.
                            if (LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.noMember.toggle").equals("Y", true)
                            ) {
                                guideToLrp = true
                                title.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.noMember.signUpBanner.title")
                                message.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.noMember.signUpBanner.message")
                                showPrimaryCta.value = true
                                primaryCtaText.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.noMember.signUpBanner.register.CTA")
                                // The listener captures bookingDetail, so later taps use the
                                // booking given at construction.
                                primaryCtaClickListener.value = View.OnClickListener {
                                    onNoMemberRegister(this@GuideToLrpViewModel, bookingDetail)
                                }
                                showSecondaryCta.value = true
                                secondaryCtaText.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.noMember.signUpBanner.signin.CTA")
                                secondaryCtaClickListener.value = View.OnClickListener {
                                    onNoMemberSignIn(this@GuideToLrpViewModel)
                                }
                            } else {
                                guideToLrp = false
                            }
                        } else {
                            // Unlike the other toggles, this one is compared against "TRUE",
                            // ignoring case.
                            val seamlessSignInEnabled = LocalizedStrings.getLocalizedString("ccsi.common.seamlessSignIn.toggle").equals("TRUE", true)
                            // The toggle does not change per passenger, so this finds the first
                            // primary member only when the toggle is on. When it is off, the
                            // result is always null and the have-member register variant is used
                            // instead. For example, with two members, one of them primary, and the
                            // toggle set to "true", the primary one is picked.
                            val ffpInfo = passengers.find { it.isPrimaryPassenger && seamlessSignInEnabled }
                            if (ffpInfo != null) {
                                guideToLrp = true
                                title.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.CathayMemberNotSignedIn.signInBanner.title")
                                message.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.CathayMemberNotSignedIn.signInBanner.message")
                                showPrimaryCta.value = true
                                primaryCtaText.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.CathayMemberNotSignedIn.signInBanner.CTA")
                                primaryCtaClickListener.value = View.OnClickListener {
                                    onCathayMemberSignIn(this@GuideToLrpViewModel, bookingDetail, ffpInfo)
                                }
                            } else {
                                // This branch is reached when members exist but either the toggle
                                // is off or no member is primary.
                                if (LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.haveMember.toggle").equals("Y", true)) {
                                    guideToLrp = true
                                    title.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.haveMember.signUpBanner.title")
                                    message.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.haveMember.signUpBanner.message")
                                    showPrimaryCta.value = true
                                    primaryCtaText.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.haveMember.signUpBanner.register.CTA")
                                    primaryCtaClickListener.value = View.OnClickListener {
                                        onHaveMemberRegister(this@GuideToLrpViewModel, bookingDetail)
                                    }
                                    showSecondaryCta.value = true
                                    secondaryCtaText.value = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.Guest.haveMember.signUpBanner.signin.CTA")
                                    secondaryCtaClickListener.value = View.OnClickListener {
                                        onHaveMemberSignIn(this@GuideToLrpViewModel)
                                    }
                                } else {
                                    guideToLrp = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The names come from the session's login data and are null when there is none. The
         * booking reference is passed as the PNR.
         */
        private fun onNoMemberRegister(viewModel: GuideToLrpViewModel, mmbBookingModel: MmbBookingModel) {
            val loginDataModel = SessionStore.getLoginDataModel(viewModel.getApplication())
            viewModel.guideToLrpAction?.registerWithBooking(
                bookingPNR = mmbBookingModel.bookingReference,
                familyName = loginDataModel?.familyName,
                givenName = loginDataModel?.givenName
            )
        }

        /**
         * Behaves the same as onNoMemberRegister; only the banner variant that wires it differs.
         */
        private fun onHaveMemberRegister(viewModel: GuideToLrpViewModel, mmbBookingModel: MmbBookingModel) {
            val loginDataModel = SessionStore.getLoginDataModel(viewModel.getApplication())
            viewModel.guideToLrpAction?.registerWithBooking(
                bookingPNR = mmbBookingModel.bookingReference,
                familyName = loginDataModel?.familyName,
                givenName = loginDataModel?.givenName
            )
        }

        /**
         * Two sources of names are used here. The login session's names go into the LrpInfoManager
         * entry point, while the selected passenger's own names and membership number go to
         * signIn.
         */
        private fun onCathayMemberSignIn(viewModel: GuideToLrpViewModel, mmbBookingModel: MmbBookingModel, ffpInfo: BookingSegmentPassenger) {
            val loginDataModel = SessionStore.getLoginDataModel(viewModel.getApplication())
            // The entry point, with backToMmbHub set to true, is recorded before the callback
            // runs.
            LrpInfoManager.setEntryPoint(
                pnr = mmbBookingModel.bookingReference,
                familyName = loginDataModel?.familyName,
                givenName = loginDataModel?.givenName,
                backToMmbHub = true
            )
            viewModel.guideToLrpAction?.signIn(
                membershipNumber = ffpInfo.ffpInfo.membershipNumber,
                familyName = ffpInfo.familyName,
                givenName = ffpInfo.givenName
            )
        }

        /**
         * Calls signIn without arguments, so all three parameters take their null defaults.
         */
        private fun onNoMemberSignIn(viewModel: GuideToLrpViewModel) {
            viewModel.guideToLrpAction?.signIn()
        }

        private fun onHaveMemberSignIn(viewModel: GuideToLrpViewModel) {
            viewModel.guideToLrpAction?.signIn()
        }
    }

    /**
     * This is implemented by the host. signIn's parameters are optional, while registerWithBooking
     * needs every argument, even when the value is null.
     */
    interface GuideToLrpAction {
        fun signIn(membershipNumber: String? = null, familyName: String? = null, givenName: String? = null)
        fun registerWithBooking(bookingPNR: String?, familyName: String?, givenName: String?)
    }
}
