/*
 * Shows the email step of the sign-up flow as a data-bound layout backed by view models scoped to
 * the host activity. onCreate first binds the title and flow data into
 * EmailAddressCollectedViewModel and copies the title into the shared FlowViewModel. onCreateView
 * then inflates the binding, attaches an acknowledge listener, sizes the container from the height
 * stored in FlowViewModel and sends a page-view event. hideKeyboard relies on the binding created
 * in onCreateView.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.EmailAddressCollectedFragmentBinding
import com.jallenex.cxmobile.lrp.implementation.EmailAddressCollectedViewImpl
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressCollectedViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.mobile.uicomponent.R.id as ViewId
import app.pages.TealiumUtils
import localization.LocalizedStrings

class EmailAddressCollectedFragment : BaseFragment() {

    companion object {
        const val TAG = "EmailAddressCollectedFragment"
        const val UI_PAGE_TYPE_ADULT = 1
    }

    private  var mUIPageType: Int = UI_PAGE_TYPE_ADULT

    override val defaultPillar: String get() {
        return LocalizedStrings.getLocalizedString("newSignUp.email.header")
    }

    fun resetPageType(){
        mUIPageType = UI_PAGE_TYPE_ADULT
    }


    /**
     * Set only in onCreateView, so reading it earlier, for example through hideKeyboard, throws.
     */
    lateinit var mBinding: EmailAddressCollectedFragmentBinding

    private val flowViewModel: FlowViewModel by activityViewModels()
    val mViewModel by activityViewModels<EmailAddressCollectedViewModel>()

    private var mUIBehaviour: AcknowledgeListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Both arguments go through safe calls, so either may reach bindFlow as null.
        mViewModel.bindFlow(viewModel?.showFragmentTitle?.value, viewModel?.flowData)
        flowViewModel.subtitleHeaderText.value = mViewModel.fragmentTitle.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        resetPageType()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if(mUIPageType == UI_PAGE_TYPE_ADULT){
            mBinding = DataBindingUtil.inflate(
                inflater, R.layout.email_address_collected_fragment, container, false)

            mBinding.setViewModel(mViewModel)
            mBinding.setLifecycleOwner(this);
            // onAcknowledge is invoked right after the listener is constructed, not later.
            mUIBehaviour = EmailAddressCollectedViewImpl(this).also { it.onAcknowledge() }
        }
        findTransitionViews(mBinding.ctlContainer)

        // Stores the measured height for the next view creation; the callback runs after the
        // height assignment below has taken effect.
        mBinding.ctlContainer.doOnPreDraw {
            flowViewModel.fragmentContainerHeight.value = it.height
        }

        // Adds 44 to the stored height, for example 600 becomes 644, or uses just 44 if no height
        // has been stored yet.
        mBinding.ctlContainer.layoutParams.height = (flowViewModel.fragmentContainerHeight.value ?: 0) + 44

        // The tracked page name is the app id followed by /MEMBER/SIGNUP/ADULT/EMAIL_INFO.
        TealiumUtils.getInstance().trackView(requireContext(), String.format("%s/MEMBER/SIGNUP/%s",
            TealiumUtils.getInstance().appId, "ADULT/EMAIL_INFO"), "MEMBER")
        return mBinding.root
    }

    //close keyboard
    fun hideKeyboard(){
        mBinding.cxtfEmailAddress.findViewById<View>(ViewId.cetLrpTextField).clearFocus()
        var imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        var view = activity?.window?.peekDecorView()
        // peekDecorView returns null when no decor view exists yet, and in that case the keyboard
        // is left as it is.
        if (view != null) {
            imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }
}
