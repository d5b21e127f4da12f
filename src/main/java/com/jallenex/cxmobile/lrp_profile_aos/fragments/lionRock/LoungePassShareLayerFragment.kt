/*
 * Builds the content of a share-lounge-pass bottom sheet and reacts to the outcome of the share.
 * newInstance stores the voucher as Gson JSON. onCreate rebuilds it, creates a
 * ShareVoucherViewModel, initializes it and starts fetching nominees. onCreateView binds the
 * layout, builds a footer and an error view, and hands both to cxBottomSheetFragment, which the
 * host must assign before the view is created. observe then links the view model's LiveData to the
 * sheet: the primary button follows redemption-group visibility, a successful share swaps in a
 * confirmation message, and completion dismisses the sheet.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.ExternalBrowserConsentActivity
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LionRockErrorReminderSheetBinding as ErrorViewBinding
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassFooterBinding
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ShareLoungePassBinding
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.google.gson.Gson
import localization.LocalizedStrings
import mmb.remarkbar.RemarkBarBinder

class LoungePassShareLayerFragment : Fragment() {

    private var _binding: ShareLoungePassBinding? = null
    /**
     * Throws whenever _binding is null, which is true before onCreateView and after onDestroyView.
     */
    val binding: ShareLoungePassBinding
        get() = checkNotNull(_binding) { "Binding should be used between onCreateView and onDestroyView" }

    /**
     * Declared lateinit and never assigned in this class, so the host must set it before
     * onCreateView, or the footer hand-off throws.
     */
    lateinit var cxBottomSheetFragment: CXBottomSheetFragment
    lateinit var mLoungePassShareLayerViewModel: ShareVoucherViewModel
    lateinit var remarkBarHandler: RemarkBarBinder
    /**
     * Turns true on the first successful share and is never reset, so isShared reports whether
     * this instance has shared.
     */
    private var isShared: Boolean = false

    fun hasLoungePassShareLayerViewModel(): Boolean = ::mLoungePassShareLayerViewModel.isInitialized

    fun isShared(): Boolean = isShared

    fun setupRemarkPanel() {
        // Any link tapped in the remark panel opens through the external browser consent screen.
        // The other click arguments are ignored.
        binding.emptyRedemptionGroupRemarkPanel.setRemarkPanelEventListener(object : CXRemarkPanel.RemarkPanelEventListener {
            override fun onHyperLinkClick(v: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
                openExternalBrowser(url)
            }
        })
    }

    private fun openExternalBrowser(url: String) {
        ExternalBrowserConsentActivity.launch(requireActivity(), url)
    }

    fun observe() {
        // These observers are tied to the view lifecycle, so observe must run once the view
        // exists, and they stop at onDestroyView.
        mLoungePassShareLayerViewModel.redemptionGroupIsShow.observe(viewLifecycleOwner) { isVisible ->
            cxBottomSheetFragment.cxBottomSheetFragmentBuilder
                .showPrimaryCtaButton.setValue(isVisible)
        }
        mLoungePassShareLayerViewModel.isSharePassSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                isShared = true
                binding.svShareSheetContentView.setVisibility(View.GONE)
                // Inside this branch isSuccess is true, so this line always hides the primary
                // button.
                cxBottomSheetFragment.cxBottomSheetFragmentBuilder.showPrimaryCtaButton.setValue(!isSuccess)
                var contentText = LocalizedStrings.getLocalizedString(
                    "newLoungePass.shareSheet.successContent",
                )
                val recipient = mLoungePassShareLayerViewModel.mBasicInfoEmail.value
                contentText = contentText.replace(
                    "{{recepient}}",
                    "<b>" + TextUtils.htmlEncode(recipient ?: "") + "</b>",
                    true,
                )
                binding.emailConfirmation.setText(HtmlCompat.fromHtml(contentText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                binding.shareSuccessContainer.setVisibility(View.VISIBLE)
            }
        }
        mLoungePassShareLayerViewModel.sharePassComplete.observe(viewLifecycleOwner) { isDismiss ->
            if (isDismiss) {
                cxBottomSheetFragment.dismiss()
            }
        }
    }

    companion object {
        private const val ARG_VOUCHER = "arg_voucher"

        fun newInstance(voucher: Voucher): LoungePassShareLayerFragment {
            val fragment = LoungePassShareLayerFragment()
            val args = Bundle().apply {
                putString(ARG_VOUCHER, Gson().toJson(voucher))
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val voucherJson = args.getString(ARG_VOUCHER)
        checkNotNull(voucherJson) { "Voucher JSON string is required" }
        val voucher = Gson().fromJson(voucherJson, Voucher::class.java)
        // A missing or JSON-null voucher stops creation with IllegalStateException before any view
        // model is built.
        checkNotNull(voucher) { "Voucher deserialization failed" }
        mLoungePassShareLayerViewModel = ShareVoucherViewModel(requireActivity().getApplication(), voucher)
        mLoungePassShareLayerViewModel.initialize(requireContext())
        // Runs once per fragment instance, not each time the view is recreated.
        mLoungePassShareLayerViewModel.retryFetchNominees()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater,R.layout.layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer,container,false)
        binding.setViewModel(mLoungePassShareLayerViewModel)
        binding.setLifecycleOwner(getViewLifecycleOwner())

        setupRemarkPanel()

        val lrFooterBinding = LoungePassFooterBinding.inflate(LayoutInflater.from(requireContext()))
        // Each standalone root gets a fresh unique id before the bottom sheet takes it.
        lrFooterBinding.getRoot().setId(View.generateViewId())
        remarkBarHandler = RemarkBarBinder(requireContext(), lrFooterBinding)
        remarkBarHandler.initRemarkBar()

        val lrErrorView = ErrorViewBinding.inflate(LayoutInflater.from(requireContext()))
        lrErrorView.getRoot().setId(View.generateViewId())
        // The error view binds to the same view model and view lifecycle, so its state follows the
        // share flow.
        lrErrorView.setViewModel(mLoungePassShareLayerViewModel)
        lrErrorView.setLifecycleOwner(getViewLifecycleOwner())

        cxBottomSheetFragment.setFooterView(lrFooterBinding.getRoot())
        cxBottomSheetFragment.setErrorHandlingView(lrErrorView.getRoot())

        observe()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later reads through binding fail immediately instead of
        // touching a destroyed view.
        _binding = null
    }
}
