/*
 * Shows the passkey creation page during sign-up and, after creation, its success page, driving
 * the nullable autoSignInJourney of the activity-scoped PasskeyWelcomeViewModel. The welcome view
 * model's passkeyPageSuccess flag, seeded from arguments in onCreate, chooses which page the base
 * class composes. Actions from onNextClicked and from ViewModelCallbacks, which the
 * fragment-scoped CreatePasskeyViewModel calls, either restart the journey or pass the user's
 * passkey choice to it. When the journey is null they do nothing.
 */
package com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.compose.CreatePasskeyScreen
import com.jallenex.cxmobile.lrp.compose.PasskeyCreatedScreen
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.viewmodel.CreatePasskeyViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyViewModelBase
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyWelcomeViewModel

class PasskeySignUpCreateFragment : PassKeyPageFragment<CreatePasskeyViewModel>() {

    companion object {
        const val TAG = "PasskeySignUpCreateFragment"
        const val KEY_IS_SUCCESS = "is_success"

        /**
         * With no argument the page opens on the entry screen, since the stored flag is false.
         */
        fun create(isSuccess: Boolean = false): BaseFragment = PasskeySignUpCreateFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_IS_SUCCESS, isSuccess)
            }
        }
    }

    lateinit var mActivityViewModel: PasskeyWelcomeViewModel
        private set

    override fun initActivityViewModel() {
        activity?.run {
            mActivityViewModel = ViewModelProvider(this)[PasskeyWelcomeViewModel::class.java]
        }
    }

    /**
     * Passes false where the sign-in variant passes hasForcePasskeyRegistrationFlow. The factory
     * is used only when this fragment's store has no instance yet, so the callbacks from the first
     * creation are kept.
     */
    override val mViewModel: CreatePasskeyViewModel by lazy {
        ViewModelProvider(
            this, CreatePasskeyViewModel.Factory(requireActivity().application, false, mActivityViewModel.autoSignInJourney, ViewModelCallbacks(this))
        ).get(CreatePasskeyViewModel::class.java)
    }

    fun onNextClicked() {
        if (mActivityViewModel.passkeyPageSuccess.value == true) {
            mActivityViewModel.autoSignInJourney?.let {
                it.restartJourney()
            }
        } else {
            // Same call the delegate's onSkip makes, issued directly instead of through
            // mViewModel.
            mActivityViewModel.autoSignInJourney?.handlePasskeyChoice(toCreatePasskey = false)
        }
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
        if (arguments != null)
            // Placed after super.onCreate, where initActivityViewModel has already run, and it
            // overwrites the shared flag on every creation.
            mActivityViewModel.passkeyPageSuccess.value = arguments?.getBoolean(KEY_IS_SUCCESS, false)
    }

    class ViewModelCallbacks(fragment: PasskeySignUpCreateFragment) : PasskeyViewModelBase.Delegate {

        /**
         * Captured when the lazy mViewModel builds these callbacks, after initActivityViewModel
         * has set the field.
         */
        private val activityViewModel: PasskeyWelcomeViewModel = fragment.mActivityViewModel

        override fun onSkip() {
            val journey = activityViewModel.autoSignInJourney
            journey?.handlePasskeyChoice(toCreatePasskey = false)
        }

        override fun onClose() {
            val journey = activityViewModel.autoSignInJourney
            // Closing passes toCreatePasskey true, the reverse of onSkip.
            journey?.handlePasskeyChoice(toCreatePasskey = true)
        }

        override fun onContinue() {
            activityViewModel.autoSignInJourney?.let {
                it.restartJourney()
            }
        }

        /**
         * Returns a new LiveData already holding true on each call. Nothing else holds a reference
         * to it, so the value it drives stays true.
         */
        override fun observeEnabled(): LiveData<Boolean> = MutableLiveData(true)
    }
}
