/*
 * Hosts the multi-factor choice screen of the sign-in flow as Compose content inside a
 * view-binding layout. onCreate fetches the activity-scoped SignInViewModel that the later
 * callbacks read. onCreateView pops this fragment when the flow's MFA back trigger reports a
 * password sign-in screen, and onDestroy resets that trigger to None. onActivityCreated builds a
 * page view model from the activity view model and this fragment's back handler. taggingVersion is
 * Compose state that onViewCreated increments on every top-state event. VerifyIdentityPage reads
 * it, so each event recomposes the page with a new number.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProviders
import app.auth.flow.MfaChoiceAction
import app.auth.flow.ScreenState
import app.dependencies.AppProvider
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.compose.VerifyIdentityPage
import com.jallenex.cxmobile.lrp.databinding.FragmentBinding
import com.jallenex.cxmobile.lrp.utils.observeTopState
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel

class VerifyIdentityFragment : BaseCcsiFragment() {
    companion object {
        const val TAG = "VerifyIdentityFragment"

        fun newInstance() = VerifyIdentityFragment()
    }

    private lateinit var mBinding: FragmentBinding
    private lateinit var mActivityViewModel: SignInViewModel

    /**
     * Null until the first top-state event, then 1, 2, 3 and so on; being Compose state, each
     * write recomposes the page.
     */
    private val taggingVersion = mutableStateOf<Int?>(null)

    private var next: () -> Unit = {}

    override fun onBackJourneyHandle() {
        // Back is sent to the journey as an MFA choice; the pop happens only in the observer
        // below.
        mActivityViewModel.cxLoginJourney.selectMfaOption(MfaChoiceAction.Back)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onActivityCreated(savedInstanceState)
        mBinding.rootComposeView.setContent {
            AppProvider (
                activity = requireActivity(),
                view = mBinding.rlLoadingHolder
            ) {
                // The back-handler reference lets the page route back presses through the same
                // journey action as the fragment.
                val viewModel = createViewModel(
                    activityViewModel = mActivityViewModel,
                    onBackJourneyHandle = ::onBackJourneyHandle,
                    viewModelStoreOwner = this@VerifyIdentityFragment
                )
                VerifyIdentityPage(viewModel, taggingVersion.value)
            }
        }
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
        // Only the two password sign-in screens pop here; any other ordinal, including None, is
        // ignored.
        mActivityViewModel.triggerOnChoiceMfaBackPressed.observe(viewLifecycleOwner) {
            // Go back when the sign-in flow returns to one of these screens
            if (
                listOf(
                    ScreenState.SignInWithPwd.ordinal,
                    ScreenState.SignInWithPwdPasskey.ordinal
                ).contains(it)
            ) {
                (activity as? SignInActivity)?.dispatcher?.popBackStackIfSafe()
            }
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so a new observer does not receive the old ordinal and pop at once.
        mActivityViewModel.triggerOnChoiceMfaBackPressed.value = ScreenState.None.ordinal
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTopState(viewLifecycleOwner, {
            // A null version counts as 0, so the first event stores 1 and the next stores 2.
            val number = taggingVersion.value ?: 0
            val nextVersion = number + 1
            taggingVersion.value = nextVersion
        })
    }
}
