/*
 * Shows one lounge pass card and, for shared passes, handles the result of cancelling the share.
 * newInstance packs the pass summary (as Gson JSON) and its display values into the fragment
 * arguments. onCreate unpacks them into a LoungePassItemViewModel, which must exist before
 * onCreateView runs. onCreateView picks one of two layouts from the pass type: the shared layout
 * wires the cancel-share callbacks, and the other layout watches qrString and draws a QR bitmap
 * when text arrives. showQrCode feeds that watcher, and onDestroyView detaches it so that a
 * recreated view registers a fresh one.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api3.ErrorResponse
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.SummaryListItem
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassBinding2 as LionRockPassCardBinding
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassLayoutBinding as LionRockSharedPassCardBinding
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper.getFirstErrorMessage
import com.jallenex.cxmobile.lrp_profile_aos.utils.QrCodeGenerator
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxOverlayDialog
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.google.gson.Gson
import localization.LocalizedStrings

class LionRockLoungePassCardFragment : Fragment() {

    /**
     * Set only when the shared layout is inflated. Its non-null value is what lets the network
     * retry below call cancelShare.
     */
    private var cancelButton: CustomTextView? = null

    /**
     * Kept so that onDestroyView removes exactly the callback that onCreateView added to qrString.
     */
    private var qrStringCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Assigned in onCreate. Reading it earlier throws, and hasViewModel lets callers check for
     * that first.
     */
    lateinit var viewModel: LoungePassItemViewModel

    fun hasViewModel(): Boolean = ::viewModel.isInitialized

    fun onCancel() {}

    /**
     * Setting qrString fires the callback registered in onCreateView, which draws the bitmap. With
     * the shared layout no such callback is registered, so only these two values change.
     */
    fun showQrCode(qrCode: String) {
        viewModel.qrString.set(qrCode)
        viewModel.isQRLoading.setValue(false)
    }

    /**
     * Width and height read the same dimension, so the bitmap is always a square of that pixel
     * size.
     */
    private fun createQrBitmap(qrCode: String, context: Context): Bitmap? {
        val width = context
            .resources
            .getDimensionPixelSize(R.dimen.membership_card_qrcode_width_and_height)
        val height = context
            .resources.getDimensionPixelSize(R.dimen.membership_card_qrcode_width_and_height)
        return QrCodeGenerator.createQrCodeBitmap(
            qrCode,
            width,
            height,
        )
    }

    /**
     * Starts from the localized technical-error text, with its {{uuid}} placeholder filled by the
     * app's short id. It switches to the API's first error message only when the failure and its
     * Retrofit error model are both present and that message is non-null.
     */
    fun showErrorDialog(apiServiceFailedModel: ApiServiceFailure? = null) {
        val fallbackMsg =
            LocalizedStrings.getLocalizedString("newLoungePass.cancelSharing.technicalError")
                .replace(
                    "{{uuid}}",
                    AppLocaleUtils.getShortUuid(
                        CoreMultiDexApplication.getInstance(),
                    ),
                )

        var errorMsg: String = fallbackMsg

        if (apiServiceFailedModel != null) {
            val errorModel: ErrorResponse? =
                apiServiceFailedModel.coreRetrofitErrorModel
            if (errorModel != null) {
                errorMsg = errorModel.getFirstErrorMessage() ?: fallbackMsg
            }
        }

        // The dialog needs the hosting activity's window, so nothing is shown while the fragment
        // is detached.
        val activity = activity
        if (activity != null) {
            CxOverlayDialog(activity, activity.window.decorView)
                .setCanCancelOutside(true)
                .setContent(errorMsg)
                .build()
        }
    }

    /**
     * Called only from the shared-layout branch of onCreateView, after onCreate has set viewModel.
     */
    fun registerServiceCallbacks() {
        viewModel.mOnCancelShareApiCallback = (object : LoungePassItemViewModel.ShareCancelCallback {
            override fun onCancelShare(view: View) {
                onCancel()
            }

            override fun onCancelShareError(serviceFailedModel: ApiServiceFailure) {
                // A dropped connection goes through the network checker with retry allowed. Every
                // other failure type calls showErrorDialog with no failure model, so the fallback
                // text is always shown there.
                when (serviceFailedModel.errorType) {
                    ApiServiceFailure.FailureType.NETWORK_DISCONNECTED -> {
                        LrpNetworkUtils.callServiceWithNetworkChecking(
                            requireActivity(),
                            allowRetry = true,
                            autoResume = false,
                            serviceCall = {
                                // Retry the cancellation only while the shared card is shown
                                cancelButton?.let { viewModel.cancelShare() }
                            },
                        )
                    }

                    else -> {
                        showErrorDialog()
                    }
                }
            }
        })
    }

    companion object {
        private const val ARG_SUMMARY_ITEM = "arg_summary_item"
        private const val ARG_QR_TEXT = "arg_qr_text"
        private const val ARG_POSITION = "arg_position"
        private const val ARG_TOTAL_NUMBER = "arg_total_number"
        private const val ARG_PASS_TYPE = "arg_pass_type"
        private const val ARG_LANDING = "arg_landing"

        fun newInstance(
            summaryListItem: SummaryListItem,
            qrText: String,
            position: Int,
            totalNumber: Int,
            passType: LoungePassGuideViewModel.PassType,
            landing: String,
        ): LionRockLoungePassCardFragment {
            val fragment = LionRockLoungePassCardFragment()
            val args =
                Bundle().apply {
                    // The summary travels as a JSON string, and onCreate must deserialize it into
                    // the same SummaryListItem class.
                    putString(ARG_SUMMARY_ITEM, Gson().toJson(summaryListItem))
                    putString(ARG_QR_TEXT, qrText)
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TOTAL_NUMBER, totalNumber)
                    // Stored by enum name so that onCreate can restore it with valueOf.
                    putString(ARG_PASS_TYPE, passType.name)
                    putString(ARG_LANDING, landing)
                }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val summaryJson = args.getString(ARG_SUMMARY_ITEM)
        // A missing or JSON-null summary stops creation with IllegalStateException instead of
        // building a view model without data.
        checkNotNull(summaryJson) { "SummaryListItem is required" }
        val summaryListItem = Gson().fromJson(summaryJson, SummaryListItem::class.java)
        checkNotNull(summaryListItem) { "SummaryListItem deserialization failed" }
        val qrText = args.getString(ARG_QR_TEXT) ?: ""
        // Missing int arguments read as 0, and the missing strings above and below become empty.
        val position = args.getInt(ARG_POSITION)
        val totalNumber = args.getInt(ARG_TOTAL_NUMBER)
        val passTypeName = args.getString(ARG_PASS_TYPE)
        // An absent type falls back to NONSHAREABLE. A stored name that is not a PassType constant
        // makes valueOf throw.
        val passType = LoungePassGuideViewModel.PassType
            .valueOf(passTypeName ?: "NONSHAREABLE")
        val landing = args.getString(ARG_LANDING) ?: ""
        viewModel =
            LoungePassItemViewModel(
                requireActivity().application, qrText, summaryListItem, position, totalNumber,
                passType, landing,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only SHARED gets the shared layout. Every other pass type gets the QR layout.
        val binding = if (viewModel.passType.value == LoungePassGuideViewModel.PassType.SHARED) {
            val sharedBinding = DataBindingUtil.inflate<LionRockSharedPassCardBinding>(
                inflater,
                R.layout.fragment_lion_rock_lounge_shared_pass_card_lrp_profile,
                container,
                false,
            )
            registerServiceCallbacks()
            sharedBinding.setViewModel(viewModel)
            // Recording the button here is what enables the retry path in
            // registerServiceCallbacks.
            cancelButton = sharedBinding.cancelButton
            LanvoTroTracker.UITracker.maskView(sharedBinding.passName)
            sharedBinding
        } else {
            val passBinding = DataBindingUtil.inflate<LionRockPassCardBinding>(
                inflater,
                R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile,
                container,
                false,
            )
            passBinding.setLifecycleOwner(viewLifecycleOwner)
            // The view model observes the fragment's lifecycle, not the view's.
            lifecycle.addObserver(viewModel)
            passBinding.setViewModel(viewModel)

            // Render the QR code whenever a non-blank QR text arrives
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Any change to qrString ends the loading state, even a blank value. Only
                    // non-blank text draws the QR, whitens its frame and marks it as shown.
                    viewModel.isQRLoading.setValue(false)
                    val qrText = viewModel.qrString.get() as String?

                    val context = CoreMultiDexApplication.getInstance()
                    if (!qrText.isNullOrBlank()) {
                        passBinding.ivLRQRCode.setImageBitmap(createQrBitmap(qrText, context))
                        passBinding.llQR.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                        viewModel.isShowQRCode.setValue(true)
                    }
                }
            }
            qrStringCallback = callback
            viewModel.qrString.addOnPropertyChangedCallback(callback)
            passBinding
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so removing the callback here stops later qrString
        // changes from reaching the destroyed view's binding.
        qrStringCallback?.let { viewModel.qrString.removeOnPropertyChangedCallback(it) }
        qrStringCallback = null
    }
}
