/*
 * Hosts the sign-in screen, showing one of three sign-in forms (phone number, email or membership)
 * inside a container and switching between them. onCreate registers the three hosts in a
 * SignInMethodViewHolder and creates them. onCreateView inflates the binding, adds each host's
 * content view to the container in option order and attaches the observers. The fragment's own
 * view model holds the selected SignInMethod, which decides which container child is shown. The
 * activity-scoped SignInViewModel pushes in login method strings, button highlights and reset
 * signals, while the companion's mLoginMethod is shared by every instance and read through
 * getLoginMethod.
 */
package com.jallenex.cxmobile.lrp.fragment.signIn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.auth.flow.LoginIdentifierType
import app.auth.flow.NavigationAction
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.SignInFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.BaseCcsiFragment
import com.jallenex.cxmobile.lrp.implementation.EmailSignInViewImpl
import com.jallenex.cxmobile.lrp.implementation.MemberShipSignInViewImpl
import com.jallenex.cxmobile.lrp.implementation.PhoneNumberSignInViewImpl
import com.jallenex.cxmobile.lrp.utils.observeTopState
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel2
import com.jallenex.mobile.uicomponent.CXLoadingView

class SignInFragment : BaseCcsiFragment() {
    private val cxLoadingView = CXLoadingView()
    lateinit var mViewModel: SignInViewModel2
    var mActivityViewModel: SignInViewModel? = null
        private set
    lateinit var mBinding: SignInFragmentBinding
    lateinit var mSignInMethodViewHolder: SignInMethodViewHolder

    override fun onNavigateBack() {
        requireActivity().finish()
    }

    companion object {
        const val TAG = "SignInFragment"
        private const val LOGIN_BY_PHONE = "MOBILE"
        private const val LOGIN_BY_Email = "EMAIL"
        private const val LOGIN_BY_MEMEBER = "MEMBERNUMBER"

        /**
         * Lives in the companion object, so it is one value for the whole process rather than one
         * per fragment. Each new view resets it to MOBILE in initSignInMethodViews.
         */
        private var mLoginMethod: String = LOGIN_BY_PHONE

        fun newInstance(): SignInFragment {
            return SignInFragment()
        }

        fun getLoginMethod(): String {
            return mLoginMethod
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // This view model is scoped to the fragment and holds the selected SignInMethod; the one
        // below is scoped to the activity and shared with it. If activity is null,
        // mActivityViewModel stays null and every later use is skipped by the safe calls.
        mViewModel = ViewModelProviders.of(this).get(SignInViewModel2::class.java)
        activity?.let {
            mActivityViewModel = ViewModelProviders.of(it).get(SignInViewModel::class.java)
        }
        // Create Sign In view holders
        mSignInMethodViewHolder = SignInMethodViewHolder()
            .addSignInView(SignInMethodViewHolder.SignInMethod.PHONE_NUMBER, PhoneNumberSignInViewImpl(this))
            .addSignInView(SignInMethodViewHolder.SignInMethod.EMAIL, EmailSignInViewImpl(this))
            .addSignInView(SignInMethodViewHolder.SignInMethod.MEMBERSHIP, MemberShipSignInViewImpl(this))
        // Only the main method map is filled here, so this calls onCreate on exactly the three
        // hosts just added. It must run before onCreateView, which uses the lateinit holder.
        mSignInMethodViewHolder.createSignInViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sign_in_fragment, container, false)
        mBinding.setViewModel(mViewModel)
        // Lets bound LiveData expressions in the layout update with this fragment's lifecycle.
        mBinding.lifecycleOwner = this

        // Order matters: each host gets showContent first, then its content view is placed in the
        // container, and only then are the observers that switch between hosts attached.
        mSignInMethodViewHolder.bindSignInViews()
        initSignInMethodViews()
        setupListeners()

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and are
        // not duplicated when it is recreated.
        mActivityViewModel?.signInMethod?.observe(viewLifecycleOwner, Observer(::onLoginMethodChanged))
        mActivityViewModel?.signInOptionButtonLayout?.observe(viewLifecycleOwner, Observer(::highlightNavigationButton))
        mActivityViewModel?.resetSignInIdentifier?.observe(viewLifecycleOwner, Observer(::onVerifiedChanged))
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Calls hideContent and then bindViews on the host of the current method. A null current
        // value finds no host and does nothing.
        mSignInMethodViewHolder.showSignInView(mViewModel.getSignInMethodViewType().value)
        mSignInMethodViewHolder.hideSignInView(mViewModel.getSignInMethodViewType().value)
    }

    override fun onStop() {
        mSignInMethodViewHolder.stopSignInViews()
        super.onStop()
    }

    private fun initSignInMethodViews() {
        mViewModel.getSignInMethodViewType().value = SignInMethodViewHolder.SignInMethod.PHONE_NUMBER
        mLoginMethod = LOGIN_BY_PHONE
        // Each child is added at its option index, so a child's position equals its position in
        // getSignInMethodOptions, which onSignInMethodSelected relies on through indexOf.
        mBinding.container.removeAllViews()

        mViewModel.getSignInMethodOptions().forEachIndexed { itemIndex: Int, item: SignInMethodViewHolder.SignInMethod ->
            mBinding.container.addView(mSignInMethodViewHolder.getSignInView(item), itemIndex)
        }

        // Switch to membership sign-in when the flow data already carries a membership number
        if (mActivityViewModel?.flowData?.membershipNumber?.isNotEmpty() == true) {
            // The observer on signInMethodType is registered later, in setupListeners. LiveData
            // still hands it the stored MEMBERSHIP value once it is active, so
            // onMembershipSelected runs.
            mActivityViewModel?.signInMethodType?.value = SignInMethodViewHolder.SignInMethod.MEMBERSHIP
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun setupListeners() {
        mActivityViewModel?.signInMethodType?.observe(viewLifecycleOwner, Observer(::onMembershipSelected))
        mViewModel.getSignInMethodViewType().observe(viewLifecycleOwner, Observer(::onSignInMethodSelected))
        mBinding.llBtnContainer.apply {
            setNotDoAnimationIndex(3)
            // A tap on any child button is routed to onNavigationClick.
            setOnChildClickListener { view ->
                onNavigationClick(view)
            }
        }
        mBinding.ivIconBack.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback records a member sign-in link event through openMemberSignInPage.
        observeTopState(viewLifecycleOwner, {
            openMemberSignInPage()
        })
    }

    private fun onSignInMethodSelected(method: SignInMethodViewHolder.SignInMethod) {
        // Maps the method to a container child by its position in the option list. A method not in
        // that list gives an indexOf result of -1.
        mBinding.container.switchToView(mViewModel.getSignInMethodOptions().indexOf(method))
        // Calls release on the host of the current view-model value.
        mSignInMethodViewHolder.activateSignInView(mViewModel.getSignInMethodViewType().value)
    }

    private fun onMembershipSelected(method: SignInMethodViewHolder.SignInMethod) {
        if (SignInMethodViewHolder.SignInMethod.MEMBERSHIP == method) {
            // Safe cast: the keyboard is hidden only when the host activity is a SignInActivity.
            val signInActivity = if (activity is SignInActivity) activity as SignInActivity else null
            signInActivity?.hideSignInSoftInput()

            mSignInMethodViewHolder.hideSignInView(mViewModel.getSignInMethodViewType().value)
            // Runs the membership button's click handling as if the button had been tapped.
            mBinding.cxbtnNavigationMembership.callOnClick()
        }
    }

    private fun onLoginMethodChanged(loginMethod: String) {
        // A repeated value is ignored entirely, tracking included. For example, if the current
        // value is MOBILE and MOBILE arrives, the method returns at once.
        if (loginMethod == mLoginMethod) {
            return
        }
        // Setting the view type fires onSignInMethodSelected. A string matching none of the three
        // constants changes neither the view type nor mLoginMethod, yet a non-empty one is still
        // tracked below.
        when (loginMethod) {
            LOGIN_BY_PHONE -> {
                mViewModel.getSignInMethodViewType().value = SignInMethodViewHolder.SignInMethod.PHONE_NUMBER
                mLoginMethod = LOGIN_BY_PHONE
            }
            LOGIN_BY_Email -> {
                mViewModel.getSignInMethodViewType().value = SignInMethodViewHolder.SignInMethod.EMAIL
                mLoginMethod = LOGIN_BY_Email
            }
            LOGIN_BY_MEMEBER -> {
                mViewModel.getSignInMethodViewType().value = SignInMethodViewHolder.SignInMethod.MEMBERSHIP
                mLoginMethod = LOGIN_BY_MEMEBER
            }
        }

        // An empty string skips tracking. For example, EMAIL passes the event pattern with EMAIL
        // as its argument.
        if (loginMethod.isNotEmpty()) {
            TealiumUtils.instance.trackEvent("SIGN_IN::METHOD_CHANGE_BTN::%s", loginMethod)
        }
    }

    private fun highlightNavigationButton(loginMethod: String) {
        // Any other string highlights no button.
        when (loginMethod) {
            LOGIN_BY_PHONE -> {
                mBinding.llBtnContainer.animateClickedItem(mBinding.cxbtnNavigationPhone)
            }
            LOGIN_BY_MEMEBER -> {
                mBinding.llBtnContainer.animateClickedItem(mBinding.cxbtnNavigationMembership)
            }
            LOGIN_BY_Email -> {
                mBinding.llBtnContainer.animateClickedItem(mBinding.cxbtnNavigationEmail)
            }
        }
    }

    private fun onNavigationClick(view: View) {
        // Each navigation button maps to one LoginIdentifierType with a GOTO action. No view-model
        // field is changed directly here.
        when (view.id) {
            R.id.cxbtnNavigationPhone -> {
                mActivityViewModel?.cxLoginJourney?.selectLoginType(LoginIdentifierType.Mobile, NavigationAction.GOTO)
            }
            R.id.cxbtnNavigationEmail -> {
                mActivityViewModel?.cxLoginJourney?.selectLoginType(LoginIdentifierType.Email, NavigationAction.GOTO)
            }
            R.id.cxbtnNavigationMembership -> {
                mActivityViewModel?.cxLoginJourney?.selectLoginType(LoginIdentifierType.MemberId, NavigationAction.GOTO)
            }
        }
        // Runs for every child click, including ids not matched above.
        dismissStatusMessage()
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onVerifiedChanged(verified: Boolean) {
        if (verified) {
            // Runs the same hideContent-then-bindViews sequence as onResume, but only when the
            // reset signal is true.
            mSignInMethodViewHolder.showSignInView(mViewModel.getSignInMethodViewType().value)
            mSignInMethodViewHolder.hideSignInView(mViewModel.getSignInMethodViewType().value)
        }
    }

    private fun openMemberSignInPage() {
        // For example, an appId of X gives the page name X/MEMBER/SIGNIN.
        val memberSignInPageName = String.format("%s/MEMBER/SIGNIN", TealiumUtils.instance.appId)
        TealiumUtils.instance.trackLink(requireContext(), memberSignInPageName, "MEMBER")
    }
}
