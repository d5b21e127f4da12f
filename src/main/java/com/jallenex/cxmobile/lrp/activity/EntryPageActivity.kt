/*
 * Shows a welcome screen offering register, sign-in and continue-as-guest. buildIntent writes the
 * display options as extras. onCreate reads them in initData, hands them to LrpEntryViewModel, and
 * then initView binds the click listeners and the background image. Each button sends an
 * Optimizely event, which lifestyle entries skip, and a Tealium event, then opens the next screen
 * or calls the router. Leaving through back goes through exitPage, which reports the session as
 * expired and finishes.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityEntryPageBinding
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.LrpEntryViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import optimizely.flags.OptimizelyEventTracker

open class EntryPageActivity : LRPBaseActivity() {
    /**
     * When false, system back is ignored in handleBackPressed, but the on-screen back arrow still
     * exits through onBackClick.
     */
    private var mIsBackAllowed = true
    private lateinit var mBinding: ActivityEntryPageBinding
    lateinit var mActivityViewModel: LrpEntryViewModel
    private var isLifeStyleEntry = false
    private var isPromptSignIn = false

    companion object {
        const val IS_LIFESTYLE_ENTRY: String = "IS_LIFESTYLE_ENTRY"
        const val IS_SHOW_BACK_BUTTON: String = "IS_SHOW_BACK_BUTTON"
        const val IS_BACK_ALLOWED: String = "IS_BACK_ALLOWED"
        const val IS_PROMPT_SIGN_IN: String = "IS_PROMPT_SIGN_IN"

        /**
         * For both background ids, -1 means none; initView applies only ids other than -1.
         */
        const val BG_LOADING_RES_ID = "BG_LOADING_RES_ID"
        const val BG_PLACEHOLDER_RES_ID = "BG_PLACEHOLDER_RES_ID"


        /**
         * JvmOverloads generates Java overloads that drop trailing defaulted parameters.
         */
        @JvmOverloads
        fun buildIntent(
            context: Context, isShowBackButton: Boolean = true, isBackAllowed: Boolean = true,
            isLifeStyleEntry: Boolean = false, isPromptSignIn: Boolean = false,
            bgLoadingResId: Int = -1, bgPlaceholderResId: Int = -1
        ): Intent {
            return Intent(context, EntryPageActivity::class.java).apply {
                putExtra(IS_LIFESTYLE_ENTRY, isLifeStyleEntry)
                putExtra(IS_SHOW_BACK_BUTTON, isShowBackButton)
                putExtra(IS_BACK_ALLOWED, isBackAllowed)
                putExtra(IS_PROMPT_SIGN_IN, isPromptSignIn)
                putExtra(BG_LOADING_RES_ID, bgLoadingResId)
                putExtra(BG_PLACEHOLDER_RES_ID, bgPlaceholderResId)
            }
        }

        /**
         * Same as buildIntent with both background ids left at -1, so no custom loading or
         * placeholder image is set.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            isShowBackButton: Boolean = true,
            isBackAllowed: Boolean = true,
            isLifeStyleEntry: Boolean = false,
            isPromptSignIn: Boolean = false
        ): Intent {
            return buildIntent(
                context,
                isShowBackButton,
                isBackAllowed,
                isLifeStyleEntry,
                isPromptSignIn
            )
        }
    }

    /**
     * Steps run in order: initData needs mActivityViewModel, and initView reads isLifeStyleEntry
     * plus the view model's image values at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_entry_page)
        mBinding.lifecycleOwner = this
        // Obtained without a factory, so LrpEntryViewModel is built through the default provider
        // path.
        mActivityViewModel = ViewModelProvider(this).get(LrpEntryViewModel::class.java)
        mBinding.setViewModel(mActivityViewModel)
        initData()
        initView()
        TealiumUtils.getInstance().trackMemberPage(
            this,
            String.format("%s/MEMBER/WELCOME", TealiumUtils.getInstance().appId),
            "MEMBER"
        )
    }

    private fun initData() {
        // The fallbacks match buildIntent's defaults, so an intent built elsewhere without extras
        // behaves like default options.
        val isShowBackButton = intent.getBooleanExtra(IS_SHOW_BACK_BUTTON, true)
        isLifeStyleEntry = intent.getBooleanExtra(IS_LIFESTYLE_ENTRY, false)
        isPromptSignIn = intent.getBooleanExtra(IS_PROMPT_SIGN_IN, false)
        mIsBackAllowed = intent.getBooleanExtra(IS_BACK_ALLOWED, true)

        mActivityViewModel.loadEntryContent(isShowBackButton, isLifeStyleEntry, isPromptSignIn)
    }

    private fun initView() {
        mBinding.ivEntryBack.setOnClickListener { onBackClick(it) }
        if (isLifeStyleEntry) {
            // A lifestyle entry shows a local drawable, or -1 when none is set; otherwise the
            // image loads from the view model's URL.
            mBinding.ivBgEntryPage.setActualImageResource(mActivityViewModel.imageResource.value ?: -1)
        } else {
            mBinding.ivBgEntryPage.setImageURI(mActivityViewModel.imageUrl.value)
        }
        mBinding.ctaRegister.setOnclickListener { onRegisterClick(it) }
        mBinding.ctaSignIn.setOnclickListener { onSignInClick(it) }
        mBinding.tvContinueMessage.setOnClickListener { onSkipSignInClick(it) }

        val entryLoadingResId = intent.getIntExtra(BG_LOADING_RES_ID, -1)
        if (entryLoadingResId != -1) {
            // Progress and placeholder images change only when the caller passed a resource id.
            mBinding.ivBgEntryPage.hierarchy.setProgressBarImage(entryLoadingResId)
        }
        val entryBgResId = intent.getIntExtra(BG_PLACEHOLDER_RES_ID, -1)
        if (entryBgResId != -1) {
            mBinding.ivBgEntryPage.hierarchy.setPlaceholderImage(entryBgResId)
        }
    }

    private fun onSignInClick(view: View) {
        if (!isLifeStyleEntry) {
            OptimizelyEventTracker.getInstance().trackEvent("signin_btn_click")
        }
        startActivity(SignInActivity.newIntent(this))
        TealiumUtils.getInstance().trackCustomEvent(
            "", "MEMBER_WELCOME::SIGNIN_BTN", "", "",
            "MEMBER",
            String.format("%s/MEMBER/WELCOME", TealiumUtils.getInstance().appId)
        )
    }

    /**
     * finish() does not stop this method, so the guest event is still sent after the sign-out
     * prompt and close.
     */
    private fun onSkipSignInClick(view: View) {
        if (!isLifeStyleEntry) {
            OptimizelyEventTracker.getInstance().trackEvent("skip_signin_btn_click")
        }
        Router.get(SignOutCallback::class.java).onSignOutPrompt(this)
        finish()

        TealiumUtils.getInstance().trackCustomEvent(
            "", "MEMBER_WELCOME::GUEST_BTN", "", "",
            "MEMBER",
            String.format("%s/MEMBER/WELCOME", TealiumUtils.getInstance().appId)
        )
    }

    private fun onRegisterClick(view: View) {
        if(!isLifeStyleEntry) {
            OptimizelyEventTracker.getInstance().trackEvent("register_btn_click")
        }
        // The current session is revoked before sign-up opens.
        SessionHandler.revokeAndEndSession()
        val intent = SignUpActivity.createIntent(this)

        startActivity(intent)
        TealiumUtils.getInstance().trackCustomEvent(
            "", "MEMBER_WELCOME::SIGNUP_BTN", "", "",
            "MEMBER",
            String.format("%s/MEMBER/WELCOME", TealiumUtils.getInstance().appId)
        )
    }

    fun onBackClick(view: View) {
        exitPage()
    }

    override fun handleBackPressed() {
        if (mIsBackAllowed) {
            exitPage()
        }
    }

    /**
     * Open so subclasses can change how the page exits; by default it reports an expired session
     * through the router and closes.
     */
    open fun exitPage() {
        Router.get(SignOutCallback::class.java).onSessionExpired(this)
        finish()
    }
}
