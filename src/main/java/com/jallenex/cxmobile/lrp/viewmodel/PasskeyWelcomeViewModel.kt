/*
 * Drives the welcome screen after sign-in. It can start an auto-sign-in journey with a passkey
 * prompt and maps that journey's nodes, results and failures onto welcomePageFlowState and
 * passkeyPageSuccess for the screen to observe. It also picks where to go when the welcome page is
 * left. The view model passes itself to the journey as its handler, so the onNode, onResult and
 * onFailure overrides receive callbacks once startAutoSignInWithPasskey has run.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.flow.ScreenId
import app.flow.FlowManager
import app.flow3.WelcomeFlow
import app.journey.JourneyFailure
import app.journey.JourneyNode
import app.journey.JourneyResult
import app.login.SessionStore
import com.jallenex.centricloginauth.journey.AutoSignInJourney
import com.jallenex.cxmobile.lrp.activity.BookingAddedActivity
import com.jallenex.cxmobile.lrp.activity.FirstEnablementActivity
import com.jallenex.cxmobile.lrp.utils.LrpDeepLinkState
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.SignInUtils
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback

class PasskeyWelcomeViewModel(application: Application) : FlowViewModel(application) {

    /**
     * totalStep is read once from FlowManager when the view model is created; currentStep starts
     * at the welcome section's ordinal.
     */
    val totalStep = MutableLiveData<Int>(FlowManager.getFlowPageCount())
    override val currentStep = MutableLiveData<Int>(WelcomeFlow.WelcomeSection.SECTION_WELCOME.ordinal)

    val welcomePageFlowState = MutableLiveData<WelcomeFlow.WelcomeSection>()
    val passkeyPageSuccess = MutableLiveData<Boolean>(false)

    private var autoSignInWithPasskeyPromptJourney: AutoSignInJourney? = null

    /**
     * Read-only access to the journey; it stays null until startAutoSignInWithPasskey runs.
     */
    val autoSignInJourney: AutoSignInJourney? get() = autoSignInWithPasskeyPromptJourney

    fun startAutoSignInWithPasskey(memberId: String, state: String, token: String) {
        // ViewModel acts as Handler and listens for JourneyResults
        autoSignInWithPasskeyPromptJourney = AutoSignInJourney(
            memberId, state, token, getApplication(), viewModelScope, FlowManager.isCreatePasskeyEnabled()
        )
        // Collection is set up before start() is called, so states the journey emits from the
        // start can reach the overrides below.
        autoSignInWithPasskeyPromptJourney?.collectStateChanges(viewModelScope, this)
        autoSignInWithPasskeyPromptJourney?.start()
    }

    /**
     * A finished result and a failure both send the screen back to the welcome section, and
     * postValue here can be called from a background thread, unlike the setValue in onNode.
     */
    override fun onResult(journeyResult: JourneyResult) {
        super.onResult(journeyResult)

        welcomePageFlowState.postValue(WelcomeFlow.WelcomeSection.SECTION_WELCOME)
    }

    override fun onNode(node: JourneyNode) {
        super.onNode(node)

        // The passkey-choice node switches to the create-passkey section, a success node raises
        // passkeyPageSuccess, and any other node ends the journey.
        when (node.screenId) {
            ScreenId.ChoiceRegisterPasskey -> {
                welcomePageFlowState.value = WelcomeFlow.WelcomeSection.SECTION_SIGNUP_CREATE_PASSKEY
            }
            ScreenId.PasskeyCreateSuccess -> {
                passkeyPageSuccess.postValue(true)
            }
            else -> {
                autoSignInWithPasskeyPromptJourney?.let {
                    it.end()
                }
            }
        }
    }

    override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
        super.onFailure(fail, node)

        welcomePageFlowState.postValue(WelcomeFlow.WelcomeSection.SECTION_WELCOME)
    }

    /**
     * Checks run in order and only the first match navigates: first enablement with lifestyle
     * onboarding opens FirstEnablementActivity, then isBackToMmbHub signs out, then a stored PNR
     * opens BookingAddedActivity, then a re-sign-in deep link dispatches on its ref form, and
     * otherwise the session-expired route runs. The welcome activity is finished in every case.
     */
    fun navigateFromWelcome(welcomePageActivity: Activity) {
        if (SessionStore.isFirstEnablement(welcomePageActivity) && SignInUtils.isLifestyleOnboardingEnabled()) {
            welcomePageActivity.startActivity(
                Intent(
                    welcomePageActivity,
                    FirstEnablementActivity::class.java
                )
            )
        } else if (LrpInfoManager.isBackToMmbHub == true) {
            Router.get(SignOutCallback::class.java).onSignOutComplete(welcomePageActivity)
        } else if (!LrpInfoManager.entryPointPNR.isNullOrEmpty()) {
            welcomePageActivity.startActivity(
                Intent(
                    welcomePageActivity,
                    BookingAddedActivity::class.java
                )
            )
        } else if (LrpDeepLinkState.getInstance().isLrpResignInDeepLinkFlow()) {
            val refForm = LrpDeepLinkState.getInstance().getBranchRefForm()
            // Unknown or null ref forms take the session-expired route, the same as the final
            // else.
            when (refForm) {
                "IbeFlightSearchPanel" -> {
                    Router.get(SignOutCallback::class.java).onSignOutStart(welcomePageActivity)
                }

                "ProfileToMembershipCard" -> {
                    Router.get(SignOutCallback::class.java).showMembershipCard(true)
                }

                else -> {
                    Router.get(SignOutCallback::class.java).onSessionExpired(welcomePageActivity)
                }
            }
        } else {
            Router.get(SignOutCallback::class.java).onSessionExpired(welcomePageActivity)
        }

        welcomePageActivity.finish()
    }
}
