/*
 * Hosts the consent screen in an activity: onCreate styles the system bars, plays a slide-in
 * transition, runs the initData hook and then gives the Compose CXConsent screen a view model and
 * two callbacks. The screen's contact-us callback goes into onBackPressed, which either shows a
 * blur confirmation dialog built from the view model's consentDialogContent or calls
 * consentUnAccepted at once. The web-view callback goes to consentAccepted. In this class the open
 * hooks only log, do nothing or return the field, so any real navigation has to come from
 * overrides.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.R
import com.orhanobut.logger.Logger

/**
 * Main class showing Consent Page. Back presses never close the activity;
 * they may show a confirmation dialog instead.
 * @property cxConsentViewModel: view model that handles data + user interactions
 */
open class CXConsentActivity : AppCompatActivity() {
    private val TAG = CXConsentActivity::class.java.simpleName
    /**
     * Obtained lazily through viewModels(), so the instance is scoped to this activity and
     * survives configuration changes. It is open, so a subclass can supply its own.
     */
    open val cxConsentViewModel: CXConsentViewModel by viewModels()


    override fun onBackPressed() { // Shows a confirmation dialog when the view model asks for it
        // super.onBackPressed is not called, so leaving the page can only happen through
        // consentUnAccepted. The flag is read on each press, which lets the view model switch the
        // behaviour at runtime.
        if (cxConsentViewModel.isOnBackShowConsentDialog) {
            // Read once per press, so a change to the content only shows in the next dialog.
            val dialogContent = cxConsentViewModel.consentDialogContent

            // Only the primary button leads to consentUnAccepted. The secondary button and a tap
            // outside the dialog just dismiss it and leave the user on the page.
            CxBlurDialog(this, CXStyle.SUN_STYLE)
                .setBlurColor(dialogContent.blurColor)
                .setBlurOpacity(dialogContent.blurOpacity)
                .setTitle(dialogContent.dialogHeader)
                .setContent(dialogContent.dialogDescription)
                .setPrimaryBtnStr(dialogContent.dialogCTA)
                .setSecondaryBtnStr(dialogContent.dialogCancel)
                .setCanCancelOutside(false)
                .setDialogListener(
                    object : CxBlurDialog.CxBlurDialogListener {
                        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                            // Dismiss first, so the dialog is gone before consentUnAccepted runs.
                            cxBlurDialog.dismiss()
                            consentUnAccepted()
                        }

                        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                            cxBlurDialog.dismiss()
                        }
                    }
                )
                .setOutsideListener(
                    object : CxBlurDialog.CxOutsideViewListener {
                        override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                            cxBlurDialog.dismiss()
                        }
                    }
                )
                .show()
        } else {
            // When the flag is off, back is treated as an immediate rejection with no
            // confirmation.
            consentUnAccepted()
        }
    }

    /**
     * Reached from the dialog's primary button or from a back press when no dialog is configured.
     * The default only logs.
     */
    open fun consentUnAccepted() {
        Logger.t(TAG).d("Consent unaccepted")
    }

    /**
     * Reached only from the screen's navigateToWebView callback.
     */
    open fun consentAccepted() {
        Logger.t(TAG).d("All consents accepted. Intent to Welcome page.")
    }


    /**
     * Runs in onCreate before setContent, so anything prepared here is in place when the screen is
     * first composed.
     */
    open fun initData() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modifyStatusBar()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        initData()

        // Binding + building UI
        setContent {
            // navigateToContactUs reuses the back-press logic, so that action can bring up the
            // same confirmation dialog.
            CXConsent(
                activity = this@CXConsentActivity,
                newSupplierDetailsViewModel = setConsentViewModel(),
                navigateToContactUs = { onBackPressed() },
                navigateToWebView = { consentAccepted() },
                owner = this@CXConsentActivity
            )
        }
    }

    /**
     * The screen gets its view model through this method rather than the field, so an override can
     * hand it a different instance.
     */
    open fun setConsentViewModel(): CXConsentViewModel {
        return cxConsentViewModel
    }

    private fun modifyStatusBar() { // White status bar with dark icons, white navigation bar
        window.apply {
            // This is an assignment, so every other systemUiVisibility flag is cleared and only
            // the light-status-bar flag stays set.
            decorView.systemUiVisibility = (
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            statusBarColor = Color.WHITE
            navigationBarColor = ContextCompat.getColor(
                this@CXConsentActivity,
                R.color.cx_white
            )
        }
        // Applies the light appearance through the compat controller, which also switches the
        // navigation-bar icons to dark.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
