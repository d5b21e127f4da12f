/*
 * Shows a web page in a bottom sheet. newInstance stores the URL in the fragment arguments,
 * onCreate reads it back, and onCreateView inflates a data-bound layout whose WebView loads that
 * URL using clients from the view model. The view model comes from the parent fragment when there
 * is one, so both share web state.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.FragmentCxBottomSheetWebViewBinding

/**
 * Bundle key used by both newInstance and onCreate.
 */
private const val URL = "url"

class CxBottomSheetWebViewFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(url: String): CxBottomSheetWebViewFragment {
            return CxBottomSheetWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentCxBottomSheetWebViewBinding
    private lateinit var mViewModel: CxBottomSheetViewModel

    /**
     * Stays null without arguments, and then no page is loaded.
     */
    private var url: String? = null

    //<editor-fold desc="lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Share the parent fragment's view model when there is a parent, otherwise use our own
        mViewModel = parentFragment?.viewModels<CxBottomSheetViewModel>()?.value ?: viewModels<CxBottomSheetViewModel>().value
        mBinding = DataBindingUtil.inflate<FragmentCxBottomSheetWebViewBinding>(
            inflater,
            R.layout.fragment_cx_bottom_sheet_web_view,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            // Refresh reloads the current page and sets webStatus to 1 immediately, before any
            // client callback runs.
            tvRefresh.setOnClickListener { mBinding.wv.apply { reload(); mViewModel.webStatus.setValue(1) } }
            wv.apply {
                webViewClient = mViewModel.webViewClient
                webChromeClient = mViewModel.webChromeClient
                // Qualified because inside wv.apply a bare url resolves to the WebView's own
                // getUrl().
                this@CxBottomSheetWebViewFragment.url?.let { loadUrl(it) }
            }
        }
        return mBinding.root
    }
    //</editor-fold>
}
