/*
 * Shows the passkey creation page of the sign-in flow and, once a passkey exists, its success
 * page, both tied to the login journey held by the activity-scoped SignInViewModel. The shared
 * passkeyPageSuccess flag in that view model picks which page the base class composes. The create
 * method seeds that flag through arguments, and onCreate writes it after the base onCreate has set
 * up both view models. User actions come through onNextClicked or through ViewModelCallbacks,
 * which the fragment-scoped CreatePasskeyViewModel calls, and each either restarts the journey or
 * records the user's passkey choice.
 */
package com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.compose.CreatePasskeyScreen
import com.jallenex.cxmobile.lrp.compose.PasskeyCreatedScreen
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.viewmodel.CreatePasskeyViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyViewModelBase
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel

class PassKeyCreateFragment : PassKeyPageFragment<CreatePasskeyViewModel>() {

    companion object {
        const val TAG = "PassKeyCreateFragment"
        const val KEY_IS_SUCCESS = "is_success"

        fun create(isSuccess: Boolean): BaseFragment = PassKeyCreateFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_SUCCESS, isSuccess) }
        }
    }

    lateinit var mActivityViewModel: SignInViewModel
        private set

    override fun initActivityViewModel() {
        activity?.run {
            mActivityViewModel = ViewModelProvider(this)[SignInViewModel::class.java]
        }
    }

    /**
     * First read by the base onCreate after initActivityViewModel, so mActivityViewModel is
     * already set when this block runs. The factory is used only when this fragment's store has no
     * CreatePasskeyViewModel yet; a recreated fragment gets the existing instance along with the
     * callbacks built the first time.
     */
    override val mViewModel: CreatePasskeyViewModel by lazy {
        ViewModelProvider(
            this,
            CreatePasskeyViewModel.Factory(
                requireActivity().application, mActivityViewModel.cxLoginJourney.hasForcePasskeyRegistrationFlow, mActivityViewModel.cxLoginJourney, ViewModelCallbacks(this)
            )
        ).get(CreatePasskeyViewModel::class.java)
    }

    fun onNextClicked() {
        // A null flag counts as not successful, so it takes the skip path, which the delegate
        // turns into choosePasskeyRegistration with toCreatePasskey false.
        if (mActivityViewModel.passkeyPageSuccess.value == true)
            mActivityViewModel.cxLoginJourney?.let {
                it.restartJourney()
            }
        else mViewModel.delegate.onSkip()
    }

    @Composable
    override fun EntryPage(viewModel: PasskeyViewModelBase) = CreatePasskeyScreen(viewModel)

    @Composable
    override fun observePasskeyPageSuccess(): Boolean = mActivityViewModel.passkeyPageSuccess.observeAsState(false).value

    @Composable
    override fun SuccessPage(viewModel: CreatePasskeyViewModel) = PasskeyCreatedScreen(viewModel)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Runs after super.onCreate so the activity view model exists. Each creation resets
            // the shared flag from arguments; for example, create(true) makes the composed content
            // switch to SuccessPage.
            mActivityViewModel.passkeyPageSuccess.value = arguments?.getBoolean(KEY_IS_SUCCESS, false)
        }
    }

    /**
     * Keeps only the activity-scoped view model, so the fragment is not held by a view model that
     * can outlive it.
     */
    class ViewModelCallbacks(fragment: PassKeyCreateFragment) : PasskeyViewModelBase.Delegate {

        /**
         * Captured when the lazy mViewModel builds these callbacks, which happens after
         * initActivityViewModel has set the field.
         */
        private val activityViewModel: SignInViewModel = fragment.mActivityViewModel

        override fun onSkip() {
            activityViewModel.cxLoginJourney.choosePasskeyRegistration(toCreatePasskey = false)
        }

        override fun onClose() {
            // Closing records a choice to create a passkey, the opposite of onSkip.
            activityViewModel.cxLoginJourney.choosePasskeyRegistration(toCreatePasskey = true)
        }

        override fun onContinue() {
            activityViewModel.cxLoginJourney?.let {
                it.restartJourney() }
        }

        override fun observeEnabled(): LiveData<Boolean> = activityViewModel.forceShowNotNowTextOnPasskeyReg
    }
}
