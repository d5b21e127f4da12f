/*
 * Hosts the SMS one-time-code screen of the sign-in flow as Compose content inside a view-binding
 * layout. onCreate fetches the activity-scoped SignInViewModel, so it must run before onCreateView
 * and onDestroy, which read that lateinit field. onCreateView watches the flow's OTP back trigger
 * and pops this fragment when the flow reports one of a few earlier screens. onActivityCreated
 * then sets the Compose content and restarts the code timer. onDestroy resets the trigger so a
 * replayed value cannot pop a later instance.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import app.auth.flow.OtpAction
import app.auth.flow.ScreenState
import app.form.OtpType
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.compose.VerificationCodeScreen
import com.jallenex.cxmobile.lrp.databinding.FragmentBinding
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel

class VerificationCodeFragment : BaseCcsiFragment() {
    companion object {
        const val TAG = "VerificationCodeFragment"
        fun newInstance() = VerificationCodeFragment()
    }

    private lateinit var mBinding: FragmentBinding
    private lateinit var mActivityViewModel: SignInViewModel
    /**
     * Scoped to the activity, so the OTP state and timer are shared with the activity rather than
     * owned by this fragment.
     */
    private val mViewModel: OtpVerificationViewModel by activityViewModels()

    override fun onBackJourneyHandle() {
        // Back is forwarded to the login journey instead of popping here; this fragment pops only
        // from the observer set up in onCreateView.
        mActivityViewModel.cxLoginJourney.submitOtp(OtpAction.Back)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Cleared before calling the base so the value is already false while
        // super.onActivityCreated runs.
        genericTaggingToggle = false
        super.onActivityCreated(savedInstanceState)
        mBinding.rootComposeView.setContent {
            VerificationCodeScreen(mViewModel, OtpType.OTP_TYPE_SMS)
        }
        // Called after the content is set, so the timer starts over each time this fragment's view
        // is set up.
        mViewModel.restartTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { mActivityViewModel = ViewModelProviders.of(it).get(SignInViewModel::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBinding.inflate(inflater, container, false)
        // Trigger values are ScreenState ordinals held as Ints; for example ChoiceMFA.ordinal
        // pops, while None.ordinal matches nothing and is ignored.
        mActivityViewModel.triggerOnOtpBackPressed.observe(viewLifecycleOwner) {
            // Go back when the sign-in flow returns to one of these screens
            if (
                listOf(
                    ScreenState.SignInWithPwd.ordinal,
                    ScreenState.ChoiceRegistrationPasskey.ordinal,
                    ScreenState.SignInWithPwdPasskey.ordinal,
                    ScreenState.ChoiceMFA.ordinal
                ).contains(it)
            ) {
                (activity as? SignInActivity)?.dispatcher?.popBackStackIfSafe()
            }
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData hands its last value to new observers, so without this reset a stale ordinal
        // could pop the next instance right away.
        mActivityViewModel.triggerOnOtpBackPressed.value = ScreenState.None.ordinal
    }
}
