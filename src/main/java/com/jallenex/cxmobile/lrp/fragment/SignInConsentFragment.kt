/*
 * Shows a sign-in consent screen for a region named in the fragment arguments, filling a
 * fragment-scoped consent view model with localized strings and rendering it with the Compose
 * CXConsent component. newInstance stores the region's backend value under the "type" key.
 * onCreate resolves that value to a ConsentRegion, and onViewCreated fills the view model only
 * when the lookup succeeded. Back presses and the component's callbacks go to the hosting activity
 * as SignInConsentCallback actions, and only if the activity implements that interface.
 * createDialog builds the exit confirmation dialog from the ConsentDialog carried by
 * DidAttemptBack.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jallenex.cxmobile.lrp.databinding.FragmentBinding
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.cxConsent.CXConsent
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentActivity
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import com.jallenex.mobile.uicomponent.cxConsent.ConsentDialog
import com.orhanobut.logger.Logger
import localization.LocalizedStrings

class SignInConsentFragment : BaseCcsiFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reaches it through safe
     * calls.
     */
    private var binding: FragmentBinding? = null

    /**
     * Owned by this fragment, so consentList and the other fields outlive a recreated view.
     */
    private val cxConsentViewModel: CXConsentViewModel by viewModels()

    /**
     * The back press is not handled here; the activity is asked, through DidAttemptBack, to show
     * the exit dialog.
     */
    override fun onBackPressed() {
        showConsentDialog()
    }

    private var type: ConsentRegion? = null

    /**
     * The action carries consentDialogContent, which holds the exit strings only after
     * onViewCreated has run with a resolved region.
     */
    fun showConsentDialog() {
        val consentAction =
            SignInConsentCallback.Action.DidAttemptBack(cxConsentViewModel.consentDialogContent)
        if (requireActivity() is SignInConsentCallback) {
            (requireActivity() as SignInConsentCallback).signInConsentFragment(consentAction)
        }
    }

    /**
     * Dismiss carries no data; like showConsentDialog, it does nothing when the activity is not a
     * SignInConsentCallback.
     */
    private fun dismissConsent() {
        val signAction =
            SignInConsentCallback.Action.Dismiss
        if (requireActivity() is SignInConsentCallback) {
            (requireActivity() as SignInConsentCallback).signInConsentFragment(signAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val consentRegionRaw =
            arguments?.getString(ARGS_TYPE_KEY)
        val consentRegion = consentRegionRaw?.let {
            ConsentRegion.findByBackendValue(it)
        }
        // A missing argument and an unknown backend value both end here with a null region. The
        // error is only logged, type stays null, and onViewCreated then sets no content.
        if (consentRegion == null) {
            Logger.t(tag).e("Expected a value of type 'String' with key 'type' as part of the bundle!")
        }
        type = consentRegion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    /**
     * Log tag taken from CXConsentActivity's name, unlike TAG in the companion, which uses this
     * fragment's name.
     */
    private val tag = CXConsentActivity::class.java.simpleName
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run makes the resolved region the receiver, so content below is type.content.
        type?.run {
            cxConsentViewModel.consentHeader = LocalizedStrings.getLocalizedString(content.headerStringId)
            cxConsentViewModel.consentDescription = LocalizedStrings.getLocalizedString(content.descriptionStringId)
            // Items are added only while consentList is empty; the view model is scoped to this
            // fragment, so a recreated view keeps the items already in consentList.
            if (cxConsentViewModel.consentList.isEmpty()) {
                content.contentStringIds.forEach { item ->
                    cxConsentViewModel.consentList.add(
                        ConsentCheckItem(
                            consentDescription = LocalizedStrings.getLocalizedString(item),
                        )
                    )
                }
            }
            cxConsentViewModel.consentCTA = LocalizedStrings.getLocalizedString(content.continueCtaStringId)
            cxConsentViewModel.inLineErrorMsg = LocalizedStrings.getLocalizedString(content.descriptionErrorStringId)
            cxConsentViewModel.isHeaderCloseIcon = false

            // The exit dialog strings come from fixed newSignIn.CNConsentExit keys, the same for
            // every region.
            cxConsentViewModel.consentDialogContent.also {
                it.dialogHeader = LocalizedStrings.getLocalizedString("newSignIn.CNConsentExitHeader")
                it.dialogDescription = LocalizedStrings.getLocalizedString("newSignIn.CNConsentExitDescription")
                it.dialogCTA = LocalizedStrings.getLocalizedString("newSignIn.CNConsentExitCTA1")
                it.dialogCancel = LocalizedStrings.getLocalizedString("newSignIn.CNConsentExitCTA2")
            }
            // The two lambdas send the component's back and dismiss events through the same
            // methods that onBackPressed and dismissConsent use.
            binding?.rootComposeView?.setContent {
                CXConsent(
                    requireActivity(),
                    cxConsentViewModel,
                    { showConsentDialog() },
                    { dismissConsent() },
                    this@SignInConsentFragment
                )
            }
        }
    }

    interface SignInConsentCallback {
        fun signInConsentFragment(message: Action)

        /**
         * Being sealed, Action lets a when over Dismiss and DidAttemptBack be exhaustive without
         * an else branch.
         */
        sealed class Action {
            object Dismiss : Action()
            data class DidAttemptBack(val dialogContent: ConsentDialog) : Action()
        }
    }

    companion object {
        private val TAG = SignInConsentFragment::class.simpleName.toString()

        fun getLogTag(): String {
            return TAG
        }

        private const val ARGS_TYPE_KEY = "type"

        /**
         * The primary button dismisses the dialog and then calls didReject. The secondary button
         * and an outside tap only dismiss it.
         */
        fun createDialog(
            activity: Activity,
            dialogContent: ConsentDialog,
            didReject: () -> Unit
        ): CxBlurDialog {
            return CxBlurDialog(activity, CXStyle.SUN_STYLE)
                .apply {
                    setBlurColor(color = dialogContent.blurColor)
                    setBlurOpacity(opacity = dialogContent.blurOpacity)
                    setTitle(dialogContent.dialogHeader)
                    setContent(dialogContent.dialogDescription)
                    setPrimaryBtnStr(dialogContent.dialogCTA)
                    setSecondaryBtnStr(dialogContent.dialogCancel)

                    setCanCancelOutside(false)

                    setDialogListener(object : CxBlurDialog.CxBlurDialogListener{
                        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                            cxBlurDialog.dismiss()
                            didReject()
                        }

                        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                            cxBlurDialog.dismiss()
                        }
                    })
                    setOutsideListener(object : CxBlurDialog.CxOutsideViewListener{
                        override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                            cxBlurDialog.dismiss()
                        }
                    })
                }
        }

        /**
         * type must match a backend value known to ConsentRegion.findByBackendValue; any other
         * string leaves the screen without content.
         */
        fun newInstance(
            type: String,
        ): SignInConsentFragment {
            return SignInConsentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TYPE_KEY, type)
                }
            }
        }
    }
}
