/*
 * Base for passkey pages that host one Compose view inside a data-bound layout and swap between an
 * entry page and a success page. Subclasses supply the activity-scoped view model, the fragment's
 * PasskeyViewModelBase and the three composables. The base fixes the order in which these are set
 * up.
 */
package com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ComposeRootBinding
import com.jallenex.cxmobile.lrp.fragment.BaseCcsiFragment
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyViewModelBase

abstract class PassKeyPageFragment<VM : PasskeyViewModelBase>: BaseCcsiFragment() {

    lateinit var mBinding: ComposeRootBinding
        protected set
    abstract val mViewModel: VM

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base fragment's onCreate already sees the new value.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Must come before any read of mViewModel, because the subclasses' lazy view models read
        // the activity view model while they are being built.
        initActivityViewModel()
        mViewModel.loadContent()
    }

    abstract fun initActivityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_pass_key_page, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        setPassKeyPage()
        return mBinding.root
    }

    internal fun setPassKeyPage() {
        mBinding.rootComposeView.setContent {
            // Read inside the composition, so a change to the observed flag recomposes and swaps
            // the page without rebuilding the view.
            val showSuccess = observePasskeyPageSuccess()

            if (showSuccess) {
                SuccessPage(mViewModel)
            } else {
                EntryPage(mViewModel)
            }
        }
    }

    @Composable
    abstract fun EntryPage(viewModel: PasskeyViewModelBase)

    @Composable
    abstract fun observePasskeyPageSuccess(): Boolean

    @Composable
    abstract fun SuccessPage(viewModel: VM)

}
