/*
 * Shows the frequent-flyer page for one booking, named by a compound key taken from the launching
 * intent, and runs a late sign-in flow around it. On each resume the late-sign-in flag is read
 * from LrpInfoManager, and if the user is a member the flow is started in LateSignInViewModel.
 * EventBus callbacks for the manual booking retrieval then either reload the booking into
 * FfpViewModel or send the user to the booking hub. LateSignInViewModel asks for finishing and
 * navigation through LiveData observed in onCreate. The ffpLateSignIn field gates both event
 * handlers and the back behaviour.
 */
package com.jallenex.mobile.olss.mmb.ffp.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.core.content.ContextCompat
import app.login.SessionStore
import app.registry.AppRegistry
import booking.action.RetrieveBookingAction
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.mmb.ffp.viewModel.BannerState
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel
import com.jallenex.mobile.olss.mmb.ffp.viewModel.LateSignInViewModel
import com.jallenex.mobile.olss.mmb.ffp.views.MmbFfpPageContainer
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import navigation.BookingRouter
import navigation.AppRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import responsemodel.ErrorResponse
import responsemodel.ExtraResponse

class MmbFfpActivity : LRPBaseActivity() {
    private val viewModel: FfpViewModel by viewModels()
    private val lateSignInViewModel: LateSignInViewModel by viewModels()
    /**
     * Stays false until the first onResume, so event callbacks that arrive before it are ignored;
     * it is then refreshed on every resume.
     */
    private var ffpLateSignIn = false
    /**
     * Left empty when the intent has no extra; every later use passes it on unchecked.
     */
    private var bookingCompoundKey: String = ""

    companion object {
        private val TAG = MmbFfpActivity::class.java.simpleName
        const val INTENT_TAG_BOOKING_COMPOUND_KEY = "bookingCompoundKey"

        /**
         * Stores the key under INTENT_TAG_BOOKING_COMPOUND_KEY, the extra that onCreate reads back
         * into bookingCompoundKey.
         */
        fun start(context: Context, bookingCompoundKey: String) {
            val intent = Intent(context, MmbFfpActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(INTENT_TAG_BOOKING_COMPOUND_KEY, bookingCompoundKey)
            })
            context.startActivity(intent)
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        bookingCompoundKey = intent.getStringExtra(INTENT_TAG_BOOKING_COMPOUND_KEY) ?: ""
        window?.navigationBarColor = ContextCompat.getColor(window.context, R.color.white_f9f8f7)

        // Both observers use this activity as lifecycle owner, so they deliver only while it is
        // started and are dropped when it is destroyed.
        lateSignInViewModel.shouldFinishActivity.observe(this) { shouldFinish ->
            if (shouldFinish) {
                finish()
            }
        }

        lateSignInViewModel.navigationAction.observe(this) { action ->
            action ?: return@observe
            // A null action is skipped, and action strings other than these two have no effect.
            when (action.action) {
                "ACTION_NAVIGATE_TO_MY_BOOK_PAGE" -> {
                    Router.get(AppRouter::class.java).openMyTrips(this, action.bundle)
                }
                "ACTION_NAVIGATE_TO_MMB_HUB" -> {
                    val openBy = action.openBy
                    val compoundKey = action.bookingCompoundKey
                    // If either the open-by value or the key is missing, no hub navigation happens
                    // and the screen stays.
                    if (openBy != null && compoundKey != null) {
                        Router.get(BookingRouter::class.java).openMmbHubWithParams(this, openBy, compoundKey, null, null, null, false)
                    }
                }
            }
        }

        setContent {
            Scaffold(
                content = { innerPadding ->
                    LumiOverlayLayout {
                        MmbFfpPageContainer(
                            viewModel = viewModel,
                            bookingCompoundKey = bookingCompoundKey,
                            onNavigateBack = {
                                exitScreen()
                            },
                            onNavigateToLogin = {
                                val currentBannerState = viewModel.uiState.value.bannerState
                                when (currentBannerState) {
                                    is BannerState.SecurityReminder -> {
                                        // Login starts only from the SecurityReminder banner; for
                                        // the other listed states the tap does nothing.
                                        proceedAfterSignIn()
                                    }
                                    is BannerState.GreenMemberBlock,
                                    is BannerState.Hidden -> { }
                                }
                            },
                            onLinkClick = {
                                it.url?.let { u ->
                                    OlssHelper.openWebView(url = u, highlightText = it.displayedText, context = this, )
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataFail(response: ErrorResponse) {
        val actionRequest = response.requestDataModel
        if (actionRequest is RetrieveBookingAction) {
            if (actionRequest.actionType == "ACTION_MANUAL_RETRIEVE_DETAIL") {
                if (ffpLateSignIn) {
                    lateSignInViewModel.navigateToMmbHubOnFailure(bookingCompoundKey)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataSuccess(response: ExtraResponse) {
        val actionRequest = response.requestDataModel
        if (actionRequest is RetrieveBookingAction) {
            if (actionRequest.actionType == "ACTION_MANUAL_RETRIEVE_DETAIL") {
                if (ffpLateSignIn) {
                    val data = response.dataModel
                    if (data is MmbBookingModel) {
                        // A retrieved booking for another key is handled like a failure, and the
                        // hub opens with the retrieved key. For example, this screen holds "A" and
                        // the response carries "B", so the hub opens "B". Data that is not an
                        // MmbBookingModel skips this check and reloads.
                        if (data.compoundKey != bookingCompoundKey) {
                            lateSignInViewModel.navigateToMmbHubOnFailure(data.compoundKey)
                            return
                        }
                    }
                    // Only a matching or untyped result reaches this point, which hides the dialog
                    // and reloads the page's own booking.
                    lateSignInViewModel.hideLoadingDialog()
                    viewModel.loadBooking(bookingCompoundKey)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!SessionStore.isMember(this)) {
            LrpInfoManager.getAppChannel()
        }
        ffpLateSignIn = LrpInfoManager.isFfpLateSignIn
        // Late sign-in starts only when the flag is set and a member session exists, so returning
        // from the login screen as a member triggers it.
        if (ffpLateSignIn && SessionStore.isMember(this)) {
            lateSignInViewModel.startLateSignIn(this)
        }
    }

    private fun exitScreen() {
        // During late sign-in, back opens the hub with a fixed open-by marker instead of closing
        // this screen.
        if (ffpLateSignIn) {
            LrpInfoManager.getAppChannel()
            Router.get(BookingRouter::class.java).openMmbHubWithParams(this, "MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS", bookingCompoundKey, null, null, null, false)
        } else {
            finish()
        }
    }

    private fun proceedAfterSignIn() {
        // The booking is cached and its key stored before login launches, so both are recorded
        // before the login screen takes over. If no sign-in navigator is registered, nothing is
        // launched.
        lateSignInViewModel.cacheLateSignInBooking(this, bookingCompoundKey)
        LrpInfoManager.setFfpBookingKey(bookingCompoundKey)
        AppRegistry.getSignInNavigator()?.launchLogin(this)
    }
}
