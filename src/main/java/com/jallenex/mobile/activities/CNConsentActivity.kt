/*
 * Shows the consent screen from CXConsentActivity and decides where to go next from intent extras
 * read in initData. initData must run before setConsentViewModel, because that method uses the
 * lateinit cnConsentViewModel and the consentType read there. On accept, the NDC flow returns the
 * chosen category straight to the caller. Every other flow submits through CnConsentManager and
 * waits for submitConsentResult, whose true value marks the consent sent, moves on and finishes.
 * On decline, or on destroy without a send, the screen may reset consent state depending on
 * consentOpenBy.
 */
package com.jallenex.mobile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentActivity
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.utils.toPassengerTypeName
import com.jallenex.mobile.viewModel.CnConsentManager
import app.auth.flow.AgeCategory
import navigation.AppRouter

class CNConsentActivity : CXConsentActivity() {
    lateinit var cnConsentViewModel: CnConsentManager
    lateinit var loadingHelper: TLLoadingDialogHelper

    /**
     * Set only when the submit result is true; onDestroy reads it to decide whether to reset
     * consent state.
     */
    private var isConsentSent = false
    private var bookingCompoundKey = ""
    private var consentOpenBy = ""
    /**
     * Only a default: initData always overwrites it, with an empty string when the extra is
     * missing.
     */
    private var consentType = AgeCategory.CN_UNKNOWN.toPassengerTypeName()
    private var fromFlowToConsent = ""

    companion object {
        const val CONSENT_TYPE = "CONSENT_TYPE"
        const val FROM_FLOW_TO_CONSENT = "FROM_FLOW_TO_CONSENT"

        /**
         * Hides the loading dialog shown in consentAccepted whatever the result. When the result
         * is false the activity stays open and nothing else changes.
         */
        private fun handleConsentResult(
            activity: CNConsentActivity,
            isConsentSending: Boolean
        ) {
            activity.loadingHelper.hideLoadingDialog()
            if (isConsentSending) {
                activity.isConsentSent = true
                // Only the OLCI passenger-selection opener gets RESULT_OK back; any other value,
                // including an empty one, opens the MMB hub.
                when (activity.consentOpenBy) {
                    "KEY_OPEN_BY_OLCI_PASSENGER_SELECTION" -> {
                        activity.setResult(Activity.RESULT_OK)
                    }

                    else -> {
                        activity.openMmbHub()
                    }
                }
                activity.finish()
            }
        }
    }

    enum class FlowType(val key: String) {
        NDC("NDC"),
        MMB("MMB"),
        OLCI("OLCI")
    }

    override fun initData() {
        // Missing extras become empty strings, which match no explicit branch in the when blocks
        // below and so take their default paths.
        consentType = intent.getStringExtra(CONSENT_TYPE) ?: ""
        fromFlowToConsent = intent.getStringExtra(FROM_FLOW_TO_CONSENT) ?: ""
        bookingCompoundKey =
            intent.getStringExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY") ?: ""
        consentOpenBy =
            intent.getStringExtra("KEY_MMB_HUB_OPEN_BY") ?: ""
        loadingHelper = TLLoadingDialogHelper(this)
        cnConsentViewModel = CnConsentManager()
        cnConsentViewModel.submitConsentResult.observe(this) { isConsentSending ->
            handleConsentResult(this, isConsentSending)
        }
    }

    override fun setConsentViewModel(): CXConsentViewModel {
        val cxConsentViewModel = cxConsentViewModel
        // Fills the base view model with text for the consentType read in initData.
        cnConsentViewModel.populateConsentDialog(cxConsentViewModel, consentType)
        return cxConsentViewModel
    }

    override fun consentAccepted() {
        // The NDC flow receives the chosen consent type as a result instead of submitting it here
        if (fromFlowToConsent == FlowType.NDC.key) {
            // Reuses the launching intent, so its other extras go back with the result;
            // CONSENT_TYPE is overwritten with the minor or adult name.
            val resultIntent = intent.putExtra(
                CONSENT_TYPE,
                if (cxConsentViewModel.isMinorConsent) {
                    AgeCategory.CN_MINOR.toPassengerTypeName()
                } else {
                    AgeCategory.CN_ADULT.toPassengerTypeName()
                }
            )
            setResult(RESULT_OK, resultIntent)
            finish()
            return
        }
        loadingHelper.showLoading()
        cnConsentViewModel.submitConsent(
            bookingCompoundKey,
            cxConsentViewModel.isMinorConsent,
            this
        )
    }

    override fun consentUnAccepted() {
        // Only these three openers get extra navigation; any other value just cancels and
        // finishes.
        when (consentOpenBy) {
            "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE" -> {
                cnConsentViewModel.resetConsentState(this)
            }

            "MMB_HUB_OPEN_BY_HOME_PAGE" -> {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }

            "MMB_HUB_OPEN_BY_SUMMARY_PAGE" -> {
                Router.get(AppRouter::class.java).openMyTrips(this, null)
            }
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Passes on the same key and opener this screen received, so the hub sees the same context.
     */
    fun openMmbHub() {
        val intent = Intent(this, MmbHubActivity::class.java)
        val bundle = Bundle()
        bundle.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey)
        bundle.putString("KEY_MMB_HUB_OPEN_BY", consentOpenBy)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        // For the retrieve-booking opener, a decline resets state in consentUnAccepted and again
        // here, because isConsentSent stays false.
        if (consentOpenBy == "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE") {
            if (!isConsentSent) {
                cnConsentViewModel.resetConsentState(this)
            }
        }
        super.onDestroy()
    }
}
