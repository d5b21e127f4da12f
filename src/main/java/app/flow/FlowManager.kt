/*
 * Holds navigation state for the whole process: the flow the user is in and at most one
 * FlowDispatcher. Screens get that dispatcher through the getOrCreate methods, swap it with
 * updateDispatcher, or clear it with resetFlowDispatcher. It also builds each flow's page objects,
 * using an empty FlowData when none is given, counts the pages of the current flow, and reads
 * feature toggles that depend on the app channel. The dispatcher and the flow are plain fields of
 * an object, so every caller shares them until they are reset.
 */
package app.flow

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.flow3.AccountDeletionFlow
import app.flow3.FlowData
import app.flow3.ForgetPasswordScreen
import app.flow3.SignInFlow
import app.flow3.SignUpFlow
import app.flow3.VerifyInfoFlow
import app.flow3.WelcomeFlow
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import localization.LocalizedStrings

object FlowManager {
    private var flowDispatcher: FlowDispatcher? = null

    fun getCurrentFlow() = currentFlow
    /**
     * The JvmName annotations rename the property accessors so they do not clash on the JVM with
     * the explicit getCurrentFlow and setCurrentFlow functions.
     */
    var currentFlow: Flow = Flow.SIGN_UP
        @JvmName("currentFlowValue") get
        @JvmName("assignCurrentFlow") set

    fun setCurrentFlow(currentFlow: Flow) {
        this.currentFlow = currentFlow
    }

    /**
     * The FragmentManager argument is used only when no dispatcher exists; an existing dispatcher
     * of either type is returned unchanged.
     */
    fun getOrCreateDispatcher(fragmentManager: FragmentManager) =
        flowDispatcher ?: FlowDispatcher(fragmentManager).also { flowDispatcher = it }

    fun getOrCreateStepGuardDispatcher(fragmentManager: FragmentManager): FlowDispatcher {
        // A plain FlowDispatcher is replaced by a guarded one, but an existing
        // GuardedFlowDispatcher is kept even when a different FragmentManager is passed.
        if (flowDispatcher == null || flowDispatcher !is GuardedFlowDispatcher) {
            flowDispatcher = GuardedFlowDispatcher(fragmentManager)
        }
        return flowDispatcher!!
    }

    fun updateDispatcher(newDispatcher: FlowDispatcher): FlowDispatcher? {
        flowDispatcher?.apply {
            // The swap happens only when the two managers are not equal; with the same manager the
            // old dispatcher stays, whatever class the new one is. After this call the result is
            // never null.
            if (fragmentManager != newDispatcher.fragmentManager) {
                flowDispatcher = newDispatcher
            }
        } ?: run {
            flowDispatcher = newDispatcher
        }
        return flowDispatcher
    }

    fun resetFlowDispatcher() {
        // The next getOrCreate call builds a fresh dispatcher.
        flowDispatcher = null
    }

    fun createForgotMembershipPage(section: VerifyInfoFlow.VerifySection): VerifyInfoFlow =
        VerifyInfoFlow(section)

    fun createResetPasswordPage(
        page: ForgetPasswordScreen.InputSection,
        targetData: FlowData? = null,
    ): ForgetPasswordScreen = ForgetPasswordScreen(page, targetData ?: FlowData())

    fun createSectionPage(
        section: AccountDeletionFlow.AccountDeletionSection,
        targetData: FlowData? = null,
    ): AccountDeletionFlow = AccountDeletionFlow(section, targetData ?: FlowData())

    fun createSignInPage(
        section: SignInFlow.SignInSection,
        targetData: FlowData? = null,
    ): SignInFlow = SignInFlow(section, targetData ?: FlowData())

    // The section's own page, by the section type, as callers name it.
    fun createSectionPage(
        section: SignInFlow.SignInSection,
        targetData: FlowData? = null,
    ): SignInFlow = createSignInPage(section, targetData)

    fun createSectionPage(
        section: SignUpFlow.SignUpSection,
        targetData: FlowData? = null,
    ): SignUpFlow = createSignUpPage(section, targetData)

    fun createSignUpPage(
        section: SignUpFlow.SignUpSection,
        targetData: FlowData? = null
    ): SignUpFlow = SignUpFlow(section, targetData ?: FlowData())

    /**
     * Builds a sign-up page from a referral page instead of a section; here targetData has no
     * default and must be passed, though null still gives an empty FlowData.
     */
    fun createSignUpStepPage(
        page: SignUpFlow.ReferralPage,
        targetData: FlowData?,
    ): SignUpFlow = SignUpFlow(page, targetData ?: FlowData())

    fun createWelcomePage(section: WelcomeFlow.WelcomeSection): WelcomeFlow =
        WelcomeFlow(section)

    /**
     * Each count comes from the section enum of the current flow, and FIRST_ENABLEMENT has none,
     * so it gives 0. For sign-up, sections with indexes 0, 1, 1, 2 count as 3 pages. The when is
     * exhaustive, so a new Flow constant needs a branch here.
     */
    fun getFlowPageCount() = when (getCurrentFlow()) {
        Flow.SIGN_IN -> SignInFlow.SignInSection.values().size
        // Sign-up sections sharing an index count as a single page
        Flow.SIGN_UP -> SignUpFlow.SignUpSection.values()
            .distinctBy { it.index }
            .size
        Flow.RESET_PASSWORD -> ForgetPasswordScreen.ResetPasswordSection.values().size

        Flow.FORGOT_MEMBERSHIP_NUMBER -> VerifyInfoFlow.VerifySection.values().size

        Flow.FIRST_ENABLEMENT -> 0

        Flow.WELCOME_PAGE -> WelcomeFlow.WelcomeSection.values().size

        Flow.ACCOUNT_DELETION -> AccountDeletionFlow.AccountDeletionSection.values().size
    }

    /**
     * This is true only for the app channels "AMAPP" or "APP" when the localized value is exactly
     * "TRUE", which is a case-sensitive match. Every other environment gives false. The three
     * toggles below follow the same rule.
     */
    fun isCreatePasskeyEnabled(): Boolean = TextUtils.equals(
        when (EnvironmentConfig.getAppChannel()) {
            "AMAPP" -> LocalizedStrings.getLocalizedString("newSignUp.createPasskey.toggleLS")

            "APP" -> LocalizedStrings.getLocalizedString("newSignUp.createPasskey.toggleTL")
            else -> "FALSE"
        },
        "TRUE"
    )

    /**
     * If the lookup returns null, TextUtils.equals treats it as unequal to TRUE, so the toggle is
     * off.
     */
    fun isReferralCodeEnabled(): Boolean = TextUtils.equals(
        when (EnvironmentConfig.getAppChannel()) {
            "AMAPP" -> LocalizedStrings.getLocalizedString("newSignUp.referralCode.toggleLS")

            "APP" -> LocalizedStrings.getLocalizedString("newSignUp.referralCode.toggleTL")
            else -> "FALSE"
        },
        "TRUE"
    )

    fun isCommsPrefEnabled(): Boolean = TextUtils.equals(
        when (EnvironmentConfig.getAppChannel()) {
            "AMAPP" -> LocalizedStrings.getLocalizedString("newSignUp.commsPref.toggleLS")

            "APP" -> LocalizedStrings.getLocalizedString("newSignUp.commsPref.toggleTL")
            else -> "FALSE"
        },
        "TRUE"
    )

    /**
     * Reads profile keys instead of newSignUp keys but follows the same channel rule.
     */
    fun isProjectAltoEnabled(): Boolean = TextUtils.equals(
        when (EnvironmentConfig.getAppChannel()) {
            "AMAPP" -> LocalizedStrings.getLocalizedString("profile.projectAlto.toggleLS")

            "APP" -> LocalizedStrings.getLocalizedString("profile.projectAlto.toggleTL")
            else -> "FALSE"
        },
        "TRUE"
    )

    enum class Flow {
        SIGN_IN, SIGN_UP, RESET_PASSWORD, FORGOT_MEMBERSHIP_NUMBER, WELCOME_PAGE, FIRST_ENABLEMENT, ACCOUNT_DELETION,
    }
}
