/*
 * Shows the mobile sign-in screen, where a password view and an OTP view (or a single membership
 * view when the number is unverified) share one switching container. onCreate picks the mode from
 * isMobileVerified, builds the SignInMethodViewHolder and registers the matching view
 * implementations. onCreateView binds those views, fills the container through
 * updateSignInMethodView and wires observers and click listeners. A nav button tap sets a
 * view-type LiveData, and its observer switches the container; an activity-level method enum
 * instead fakes a tap on a nav button, so both routes meet in the same click handler. Back
 * navigation from the activity's triggerOnPwdBackPressed LiveData is de-duplicated, guarded
 * against lifecycle state and posted to the view's queue.
 */
package com.jallenex.cxmobile.lrp.fragment.signIn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.SignInWithMobileFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.BaseCcsiFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.MobileSignInMethod
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethod
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.UnverifiedSignInMethod
import com.jallenex.cxmobile.lrp.implementation.MemberShipSignInUnverifiedMobileViewImpl
import com.jallenex.cxmobile.lrp.implementation.MobilePasswordSignInViewImpl
import com.jallenex.cxmobile.lrp.implementation.SignInOtpPresenter
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel.SignInFlow.STATUS_RESIGN_IN
import com.jallenex.mobile.uicomponent.CXLoadingView
import app.auth.flow.LoginIdentifierType
import app.auth.flow.NavigationAction
import app.auth.flow.ScreenState
import app.form.OtpField
import app.form.OtpOrigin
import app.pages.TealiumUtils

class SignInWithMobileFragment : BaseCcsiFragment(), LRPBaseActivity.BackPressedListener {

    /**
     * Ordinal of the last back-trigger value acted on, so the same value delivered again is
     * ignored; onViewCreated seeds it with the LiveData's current value, so the value replayed on
     * first observation is not treated as a new back press.
     */
    private var lastHandledPwdBackTrigger: Int? = null
    /**
     * True from posting a deferred back navigation until it has run, so a second trigger in that
     * window cannot queue another one.
     */
    private var isBackNavigationPending: Boolean = false

    companion object {
        const val TAG = "SignInWithMobileFragment"
        const val KEY_LOGIN_TYPE_PARAM = "key_login_type_param"
        /**
         * Held in the companion, so it is shared by every instance of the fragment and outlives
         * any one of them; the handlers below set it to "MOBILE" or "MEMBERNUMBER".
         */
        private var mLoginMethod: String = "MOBILE"

        /**
         * Only the enum ordinal is stored, and onCreate and navigateBack turn it back with
         * SignInMethod.values()[type], so the saved argument depends on the enum's declaration
         * order.
         */
        fun newInstance(signInMethodEnum: SignInMethod): SignInWithMobileFragment {
            return SignInWithMobileFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LOGIN_TYPE_PARAM, signInMethodEnum.ordinal)
                }
            }
        }

        fun setLoginMethod(method: String) {
            this.mLoginMethod = method
        }

        /**
         * Handles the activity-level method enum: it hides the keyboard, sets isOtpPage, hides the
         * view currently shown and then fakes a tap on the matching nav button, so the switch goes
         * through onMobileNavClicked just like a user tap; null or any other value does nothing.
         */
        private fun handleSignInMethodChanged(
            fragment: SignInWithMobileFragment,
            method: MobileSignInMethod?
        ) {
            when (method) {
                MobileSignInMethod.MOBILE_PASSWORD -> {
                    fragment.mViewModel.isOtpPage.setValue(false)
                    (fragment.activity as? SignInActivity)?.hideSignInSoftInput()
                    fragment.mSignInMethodViewHolder.hideMobileSignInView(
                        fragment.mViewModel.signInWithMobileMethodViewType.value
                    )
                    fragment.mBinding.cxbtnNavigationFirstMobile.callOnClick()
                }

                MobileSignInMethod.MOBILE_OTP -> {
                    (fragment.activity as? SignInActivity)?.hideSignInSoftInput()
                    fragment.mViewModel.isOtpPage.setValue(true)
                    fragment.mSignInMethodViewHolder.hideMobileSignInView(
                        fragment.mViewModel.signInWithMobileMethodViewType.value
                    )
                    fragment.mBinding.cxbtnNavigationSecondMobile.callOnClick()
                }
                else -> {
                    /* no action required */
                }
            }

        }

        private fun onBackIconClicked(fragment: SignInWithMobileFragment, view: View) {
            fragment.navigateBack()
        }

        /**
         * Activates the unverified view for the current type, then shows it by method.index, the
         * same position it was inserted at in updateSignInMethodView.
         */
        private fun handleMembershipStateChanged(
            fragment: SignInWithMobileFragment,
            method: UnverifiedSignInMethod
        ) {
            fragment.mSignInMethodViewHolder.activateUnverifiedSignInView(
                fragment.mViewModel.signInWithMobileUnverifiedMethodViewType.value
            )
            fragment.mBinding.container.switchToView(method.index)
        }

        /**
         * Only ever hides the OTP button and the separator; a later true value does not make them
         * visible again.
         */
        private fun handleSecondMobileVisibility(
            fragment: SignInWithMobileFragment,
            isMobileVerified: Boolean
        ) {
            if (!isMobileVerified) {
                fragment.mBinding.cxbtnNavigationSecondMobile.visibility = View.GONE
                fragment.mBinding.orSeparator.visibility = View.GONE
            }
        }

        /**
         * In unverified mode only the first nav button changes state, but a tap on any child still
         * dismisses the status message.
         */
        private fun onMembershipNavClicked(fragment: SignInWithMobileFragment, it: View) {
            if (it.id == R.id.cxbtnNavigationFirstMobile) {

                fragment.mViewModel.isOtpPage.setValue(false)
                fragment.mViewModel.signInWithMobileUnverifiedMethodViewType.setValue(
                    UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP
                )

                mLoginMethod = "MEMBERNUMBER"
            }
            fragment.dismissStatusMessage()
        }

        /**
         * Both buttons set isOtpPage and the view type, whose observer then switches the
         * container; the OTP button also sends a Tealium click event and a page view whose name is
         * prefixed with the app id.
         */
        private fun onMobileNavClicked(fragment: SignInWithMobileFragment, it: View) {
            when (it.id) {
                R.id.cxbtnNavigationFirstMobile -> {
                    fragment.mViewModel.isOtpPage.setValue(false)
                    fragment.mViewModel.signInWithMobileMethodViewType.setValue(
                        MobileSignInMethod.MOBILE_PASSWORD
                    )

                    mLoginMethod = "MOBILE"
                }

                R.id.cxbtnNavigationSecondMobile -> {
                    fragment.mViewModel.isOtpPage.setValue(true)
                    fragment.mViewModel.signInWithMobileMethodViewType.setValue(
                        MobileSignInMethod.MOBILE_OTP
                    )
                    mLoginMethod = "MOBILE"
                    //Tealium track OTP button click
                    TealiumUtils.getInstance().trackOtpSignIn("SIGN_IN_WITH_OTP_BTN", "SIGN_IN_WITH_ONE_TIME_PASSWORD")
                    val otpPage =
                        String.format("%s/MEMBER/SIGNIN/%s", TealiumUtils.getInstance().appId, "MOB_VERIFY")
                    TealiumUtils.getInstance().trackPageWithContext(fragment.requireContext(), otpPage, "MEMBER")
                }
            }
            fragment.dismissStatusMessage()

        }

        /**
         * Only UNVERIFIED_MEMBERSHIP acts; the faked tap on the first button reaches
         * onMembershipNavClicked through the unverified child listener.
         */
        private fun handleMembershipNavChanged(
            fragment: SignInWithMobileFragment,
            signInMethod: UnverifiedSignInMethod?
        ) {
            if (signInMethod == UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP) {
                (fragment.activity as? SignInActivity)?.hideSignInSoftInput()
                fragment.mViewModel.isOtpPage.setValue(false)
                fragment.mSignInMethodViewHolder.hideUnverifiedSignInView(
                    fragment.mViewModel.signInWithMobileUnverifiedMethodViewType.value
                )

                fragment.mBinding.cxbtnNavigationFirstMobile.callOnClick()
            }
        }

        /**
         * Guards run cheapest first. Example: a new value equal to ScreenState.Entry.ordinal, with
         * the fragment added, its state not saved, the view at least STARTED and nothing pending,
         * is recorded and posted; any other ordinal, or a repeat of the last one, returns early.
         */
        private fun handleBackTriggerChanged(
            fragment: SignInWithMobileFragment,
            view: View,
            newEvent: Int?
        ) {
            if (newEvent == fragment.lastHandledPwdBackTrigger) return
            val interceptedStates = listOf(
                ScreenState.SignInWithEmail.ordinal,
                ScreenState.SignInWithMemberId.ordinal,
                ScreenState.Entry.ordinal
            )
            if (newEvent !in interceptedStates) return
            if (!fragment.isAdded || fragment.parentFragmentManager.isStateSaved) return
            if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            if (fragment.isBackNavigationPending) return

            fragment.lastHandledPwdBackTrigger = newEvent
            fragment.isBackNavigationPending = true

            // Posting defers navigation until after the LiveData dispatch returns, which is why
            // navigateBackIfNeeded checks the fragment state again before acting.
            view.post { navigateBackIfNeeded(fragment) }

        }

        /**
         * The finally block clears both flags even when a guard returns early, so a later trigger,
         * including the same value again, can be handled.
         */
        private fun navigateBackIfNeeded(fragment: SignInWithMobileFragment) {
            try {
                if (!fragment.isAdded || fragment.parentFragmentManager.isStateSaved) return
                if (!fragment.viewLifecycleOwner.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) return
                fragment.finishOrGoBack()
            } finally {
                fragment.isBackNavigationPending = false
                fragment.lastHandledPwdBackTrigger = null
            }
        }

        private fun handleMobileMethodChanged(
            fragment: SignInWithMobileFragment,
            it: MobileSignInMethod
        ) {
            fragment.mSignInMethodViewHolder.activateMobileSignInView(
                fragment.mViewModel.signInWithMobileMethodViewType.value
            )
            fragment.mBinding.container.switchToView(it.index)
        }

        /**
         * When the container's target becomes the OTP view, otpViewHolderInit is set to true;
         * switching to any other view leaves it unchanged.
         */
        private fun onTargetViewChanged(fragment: SignInWithMobileFragment, it: View) {
            if (it == fragment.mSignInMethodViewHolder.getMobileSignInView(
                    MobileSignInMethod.MOBILE_OTP
                )
            ) {
                fragment.mViewModel.otpViewHolderInit.setValue(true)
            }
        }
    }

    private var mRootViewVisibleHeight: Int = 0
    lateinit var mBinding: SignInWithMobileFragmentBinding
    lateinit var mViewModel: PhoneNumberSignInViewModel
    lateinit var mActivityViewModel: SignInViewModel
    lateinit var mSignInMethodViewHolder: SignInMethodViewHolder
    /**
     * One loading view per fragment: showLoading attaches it to rlLoadingHolder and dismissLoading
     * removes it.
     */
    private val cxLoadingView = CXLoadingView()
    lateinit var otpData: OtpField

    override fun onBackPressed() {
        navigateBack()
    }

    override fun beforeBackPressed(): Boolean {
        return false
    }

    /**
     * The listener is chosen from isMobileVerified at call time; bindObservers calls this once per
     * view, so a later change of that value does not swap the listener.
     */
    fun setupChildClickListener() {
        mBinding.llBtnContainer.apply {

            if (mViewModel.isMobileVerified.value == true) {
                setOnChildClickListener {
                    onMobileNavClicked(this@SignInWithMobileFragment, it)
                }
            } else {
                setOnChildClickListener {
                    onMembershipNavClicked(this@SignInWithMobileFragment, it)
                }
            }
        }

    }

    fun dismissLoading() {
        cxLoadingView.dismissLrpLoading()
    }

    /**
     * Only on the activity's password page does it go back through cxLoginJourney, mapping the
     * argument ordinal to an identifier type; a missing argument gives ordinal 0. Every other case
     * ends in finishOrGoBack.
     */
    fun navigateBack() {
        if (mActivityViewModel.isPasswordPage(mActivityViewModel.currentPageType)) {
            val type = arguments?.getInt(KEY_LOGIN_TYPE_PARAM) ?: 0
            val signInMethod = SignInMethod.values()[type]

            when (signInMethod) {
                SignInMethod.PHONE_NUMBER -> {
                    mActivityViewModel.cxLoginJourney.selectLoginType(
                        LoginIdentifierType.Mobile,
                        NavigationAction.GOBACK
                    )

                }

                SignInMethod.EMAIL -> {
                    mActivityViewModel.cxLoginJourney.selectLoginType(
                        LoginIdentifierType.Email,
                        NavigationAction.GOBACK
                    )

                }

                SignInMethod.MEMBERSHIP -> {
                    mActivityViewModel.cxLoginJourney.selectLoginType(
                        LoginIdentifierType.MemberId,
                        NavigationAction.GOBACK
                    )

                }

                else -> finishOrGoBack()
            }
        } else {
            finishOrGoBack()
        }
    }

    /**
     * Sets the starting view type first: verified in a re-sign-in flow opens OTP, verified
     * otherwise opens password, unverified opens membership. Whichever branch runs, mLoginMethod
     * ends as "MOBILE".
     */
    fun updateSignInMethodView() {

        if (mViewModel.isMobileVerified.value == true && mActivityViewModel.currentReSignInFlow == STATUS_RESIGN_IN) {
            mViewModel.isOtpPage.setValue(true)
            mViewModel.signInWithMobileMethodViewType.setValue(
                MobileSignInMethod.MOBILE_OTP
            )
            mLoginMethod = "MOBILE"
        } else if (mViewModel.isMobileVerified.value == true) {
            mViewModel.signInWithMobileMethodViewType.setValue(MobileSignInMethod.MOBILE_PASSWORD)
        } else {
            mViewModel.signInWithMobileUnverifiedMethodViewType.setValue(UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP)
        }
        mLoginMethod = "MOBILE"

        // Clears the container so it holds only the views added below.
        mBinding.container.removeAllViews()
        if (mViewModel.isMobileVerified.value == true) {
            // Each view goes in at its method's index, the same index handleMobileMethodChanged
            // later passes to switchToView.
            mBinding.container.addView(
                mSignInMethodViewHolder.getMobileSignInView(MobileSignInMethod.MOBILE_OTP),
                MobileSignInMethod.MOBILE_OTP.index
            )
            mBinding.container.addView(
                mSignInMethodViewHolder.getMobileSignInView(MobileSignInMethod.MOBILE_PASSWORD),
                MobileSignInMethod.MOBILE_PASSWORD.index
            )
        } else {
            mBinding.container.addView(
                mSignInMethodViewHolder.getUnverifiedSignInView(UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP),
                UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP.index
            )
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun bindObservers() {

        if (mViewModel.isMobileVerified.value == true) {
            observeMethodState()
        } else {
            mActivityViewModel.signInWithUnverifiedMobileMethodEnum.observe(
                viewLifecycleOwner
            ) {
                handleMembershipNavChanged(this@SignInWithMobileFragment, it)
            }

            mViewModel.signInWithMobileUnverifiedMethodViewType.observe(
                viewLifecycleOwner
            ) {
                handleMembershipStateChanged(this@SignInWithMobileFragment, it)
            }
        }

        mBinding.container.setOnChangedTargetViewListener {
            onTargetViewChanged(this@SignInWithMobileFragment, it)
        }

        setupChildClickListener()

        mBinding.ivIconBack.setOnClickListener {
            onBackIconClicked(this@SignInWithMobileFragment, it)
        }

        mViewModel.isMobileVerified.observe(viewLifecycleOwner) {
            handleSecondMobileVisibility(this@SignInWithMobileFragment, it)
        }
    }

    /**
     * Two stages: the activity enum leads to a faked nav tap, which sets the fragment view type,
     * whose observer switches the container. LiveData hands the value set in
     * updateSignInMethodView to these observers once the view is started.
     */
    fun observeMethodState() {
        mActivityViewModel.signInWithMobileMethodEnum.observe(
            viewLifecycleOwner
        ) {
            handleSignInMethodChanged(this@SignInWithMobileFragment, it)
        }
        mViewModel.signInWithMobileMethodViewType.observe(
            viewLifecycleOwner
        ) {
            handleMobileMethodChanged(this@SignInWithMobileFragment, it)
        }
    }

    /**
     * In a re-sign-in flow it finishes the whole activity; otherwise it pops the dispatcher's back
     * stack. It does nothing when detached or when the host is not a SignInActivity.
     */
    fun finishOrGoBack() {
        if (activity != null) {
            if (mActivityViewModel.currentReSignInFlow == STATUS_RESIGN_IN) {
                (activity as? SignInActivity)?.finish()
            } else {
                (activity as? SignInActivity)?.dispatcher?.popBackStackIfSafe()
            }
        }
    }

    fun showLoading() {
        context?.let {
            cxLoadingView.getLrpLoadingDialog(
                it,
                mBinding.rlLoadingHolder
            )
        }
    }

    /**
     * The tagging flags and pageName are set before super.onCreate, so they are already in place
     * while the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        autoTaggingToggle = true

        pageName = String.format("%s/MEMBER/SIGNIN/%s", TealiumUtils.getInstance().appId, "SIGN_IN_WITH_PW")
        super.onCreate(savedInstanceState)
        // The fragment view model is scoped to this fragment, while the sign-in view model is
        // scoped to the activity and shared with its other fragments.
        mViewModel =
            ViewModelProviders.of(this).get(PhoneNumberSignInViewModel::class.java)
        activity?.let {
            mActivityViewModel =
                ViewModelProviders.of(it)
                    .get(SignInViewModel::class.java)
        }

        mViewModel.isMobileVerified.setValue(viewModel?.flowData?.isPhoneVerified ?: false)
        mViewModel.isMobileVerified.setValue(true)
        mViewModel.updateOtpToggle()
        mSignInMethodViewHolder = SignInMethodViewHolder()

        // An already delivered OTP turns into toBeDelivered = false; missing flow data counts as
        // not delivered, so toBeDelivered is true.
        val isOtpSuIdentifier = viewModel?.flowData?.otpDelivered ?: false
        val otpPhoneNumber = viewModel?.flowData?.phoneNumber
        val otpCountryDialCode = viewModel?.flowData?.countryCode
        otpData = OtpField(
            countryCode = otpCountryDialCode,
            phoneNumber = otpPhoneNumber,
            toBeDelivered = !isOtpSuIdentifier,
            origin = OtpOrigin.SIGN_IN_WITH_PW
        )
        // The same argument ordinal tells the password view which sign-in method started this
        // screen.
        val type = arguments?.getInt(KEY_LOGIN_TYPE_PARAM) ?: 0
        if (mViewModel.isMobileVerified.value == true) {
            // Views are registered and created here, bound per view in onCreateView, then placed
            // in the container by updateSignInMethodView.
            mSignInMethodViewHolder.addMobileSignInView(
                MobileSignInMethod.MOBILE_PASSWORD,
                MobilePasswordSignInViewImpl(
                    this,
                    mViewModel.isMobileVerified.value == true,
                    SignInMethod.values()[type]
                )
            ).addMobileSignInView(
                MobileSignInMethod.MOBILE_OTP,
                SignInOtpPresenter(this, otpData)
            ).createSignInViews()
        } else {
            mSignInMethodViewHolder.addUnverifiedSignInView(
                UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP,
                MemberShipSignInUnverifiedMobileViewImpl(this)
            ).createSignInViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sign_in_with_mobile_fragment, container, false
        )
        mBinding.setViewModel(mViewModel)
        // The view lifecycle owner makes binding observers stop with the view rather than with the
        // fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mSignInMethodViewHolder.bindSignInViews()

        // The container is filled and the view types set before the observers are bound, so they
        // receive those values when the view starts.
        updateSignInMethodView()

        bindObservers()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Set only on full destruction, so a view recreated while the fragment is kept does not
        // reset the activity's sign-in identifier.
        mActivityViewModel.resetSignInIdentifier.setValue(true)
    }

    override fun onDestroyView() {
        // Clears the back-navigation state so a recreated view does not inherit a pending or
        // recorded trigger.
        isBackNavigationPending = false
        lastHandledPwdBackTrigger = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the registered sign-in views.
        mSignInMethodViewHolder.resumeMobileSignInViews()
    }

    override fun onStop() {
        // Stops the sign-in views before the base class handles onStop.
        mSignInMethodViewHolder.stopSignInViews()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findTransitionViews(mBinding.llContainer)
        isBackNavigationPending = false
        // Seeds the last handled trigger with the value already held, so the observer registered
        // next ignores its immediate replay.
        lastHandledPwdBackTrigger = mActivityViewModel.triggerOnPwdBackPressed.value as Int?

        mActivityViewModel.triggerOnPwdBackPressed.observe(
            viewLifecycleOwner
        ) { handleBackTriggerChanged(this, view, it) }

    }

}
