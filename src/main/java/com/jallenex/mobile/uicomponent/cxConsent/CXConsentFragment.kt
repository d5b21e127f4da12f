/*
 * Hosts the consent screen inside a fragment: it inflates a view-binding layout, and once the view
 * exists it puts CXConsent into the layout's ComposeView. The binding only exists between
 * onCreateView and onDestroyView, and initData runs before the content is set. Unlike the
 * activity, onBackPressed here only logs and shows no dialog. The companion's getAttemptBackDialog
 * builds the same kind of confirmation dialog from a ConsentDialog and a reject callback, and
 * leaves showing it to the caller.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jallenex.mobile.basePresentation.BaseFragment
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.databinding.FragmentComposeContentBinding
import com.orhanobut.logger.Logger

/**
 * Fragment showing the Consent Page.
 * @property cxConsentViewModel: view model that handles data + user interactions
 */
open class CXConsentFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it stops the fragment from
     * holding views after they are destroyed.
     */
    var binding: FragmentComposeContentBinding? = null
    /**
     * Scoped to this fragment through the fragment viewModels() delegate, not to the host
     * activity.
     */
    open val cxConsentViewModel: CXConsentViewModel by viewModels()
    private val tag = CXConsentActivity::class.java.simpleName


    open fun consentAccepted() {
        Logger.t(tag).d("All consents accepted. Intent to Welcome page.")
    }

    open fun initData() {
    }

    /**
     * This is not a system override. It is only called by the screen's contact-us callback, and by
     * default it just logs.
     */
    open fun onBackPressed() {
        Logger.t(tag).d("Going back from consent page!")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComposeContentBinding.inflate(inflater, container, false)
        // The !! cannot fail, because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setContent, so data prepared here is ready for the first composition.
        initData()

        // Binding + building UI
        binding?.rootComposeView?.setContent {
            CXConsent(
                activity = requireActivity(),
                newSupplierDetailsViewModel = setConsentViewModel(),
                navigateToContactUs = { onBackPressed() },
                navigateToWebView = { consentAccepted() },
                owner = this
            )
        }
    }

    open fun setConsentViewModel(): CXConsentViewModel {
        return cxConsentViewModel
    }

    companion object {
        /**
         * Returns the dialog without showing it, so the caller must call show(). Only the primary
         * button calls didReject, after dismissing. The secondary button and outside clicks just
         * dismiss.
         */
        fun getAttemptBackDialog(
            activity: Activity,
            dialogContent: ConsentDialog,
            didReject: () -> Unit
        ): CxBlurDialog = CxBlurDialog(activity, CXStyle.SUN_STYLE).apply {
            setBlurColor(dialogContent.blurColor)
            setBlurOpacity(dialogContent.blurOpacity)
            setTitle(dialogContent.dialogHeader)
            setContent(dialogContent.dialogDescription)
            setPrimaryBtnStr(dialogContent.dialogCTA)
            setSecondaryBtnStr(dialogContent.dialogCancel)
            setCanCancelOutside(false)
            setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                    didReject.invoke()
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
            setOutsideListener(object : CxBlurDialog.CxOutsideViewListener {
                override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
        }

    }
}
