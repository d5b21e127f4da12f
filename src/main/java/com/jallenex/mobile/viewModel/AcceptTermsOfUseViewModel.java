/*
 * Builds the text and the agree button for the accept-terms-of-use screen and routes the screen's
 * links. The constructor fills the display strings from MessageHandler and then builds the button
 * model from them. Tapping the button runs a fixed sequence: it clears the first-install flag
 * through the ToggleListener, notifies the application's start-up observer, sends a page event,
 * and then opens the splash screen through the HandlerProvider. The view is expected to call
 * setupHyperlinks with the details TextView and to forward checkbox changes to onCheckedChanged,
 * which gates the button.
 */
package com.jallenex.mobile.viewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.activities.SpecificPrivacyPolicyActivity;
import com.jallenex.mobile.activities.SplashScreenActivity;
import com.jallenex.mobile.activities.TermsOfUseActivity;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.interfaces.ToggleListener;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.TealiumTracker;

import model.CtaModel;
import listeners.CtaClickListener;

public class AcceptTermsOfUseViewModel {


    /**
     * Each of these is read once in the constructor and not refreshed later; a locale change needs
     * a new instance.
     */
    public String formHeader;
    public String acceptTermsOfUseTitle;
    public String acceptTermsOfUseRemark;
    public String acceptTermsOfUseAcceptMessage;
    public String agreeTermsOfUseCta;
    public String disagreeTermsOfUseCta;
    public String acceptTermsOfUseDetails;

    /**
     * Carries the click listener and the agree label, and its isEnabled observable is what the
     * view binds the button state to.
     */
    public CtaModel mCTAButtonViewModel;

    private HandlerProvider activityHelper;
    private ToggleListener preferenceHelper;

    public AcceptTermsOfUseViewModel(HandlerProvider helper, ToggleListener prefHelper) {

        this.activityHelper = helper;
        this.preferenceHelper = prefHelper;

        formHeader = MessageHandler.getMessage("general.frmAcceptTermsOfUse.formHeader");
        acceptTermsOfUseTitle = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseTitle");
        acceptTermsOfUseRemark = MessageHandler.getMessage("key_frm_accept_use_remark");
        acceptTermsOfUseAcceptMessage = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseAcceptMessage");
        agreeTermsOfUseCta = MessageHandler.getMessage("general.frmAcceptTermsOfUse.reminderAgree");
        disagreeTermsOfUseCta = MessageHandler.getMessage("general.frmAcceptTermsOfUse.reminderDisagree");
        acceptTermsOfUseDetails = MessageHandler.getMessage("general.frmAcceptTermsOfUse.acceptTermsOfUseDetails30");

        // Must come after the strings above, because the button label passed into CtaModel is
        // agreeTermsOfUseCta; calling it earlier would pass null.
        setupCtaButton();
    }

    public final void setupCtaButton() {
        // Local final copies let the anonymous listener below capture the helpers without going
        // through this instance.
        final HandlerProvider activityHelper = this.activityHelper;
        final ToggleListener preferenceHelper = this.preferenceHelper;
        CtaClickListener cxCtaClickListener = new CtaClickListener() {

            @Override
            public void onSecondaryClick(View view, int textResource) {
            }

            @Override
            public void onPrimaryClick(View view, int textResource) {
                // Passing false records that the app is no longer on its first install; with
                // PreferenceHelperImpl this is written to shared preferences before the app
                // observer is told.
                preferenceHelper.onToggle(false);
                ((CXMobileApplication) activityHelper.getContext().getApplicationContext()).cxAppStartUpObserver.onTermsOfUseAccepted();
                TealiumTracker.INSTANCE.sendTealiumPage("GENERAL", "APP/GENERAL/ACCEPT TERMS OF USE", null);
                Intent intent = new Intent();
                intent.putExtra("isFirstInstall", true);
                // With an ActivityHelperImpl the splash screen is started but the current activity
                // is left open; with any other provider the provider is also asked to finish.
                if (activityHelper instanceof ActivityHelperImpl) {
                    ActivityHelperImpl implHelper = (ActivityHelperImpl) activityHelper;
                    Intent mIntent = new Intent(implHelper.getContext(), SplashScreenActivity.class);
                    mIntent.putExtra("isFirstInstall", true);
                    implHelper.startIntent(mIntent);
                } else {
                    Intent mIntent = new Intent(activityHelper.getContext(), SplashScreenActivity.class);
                    mIntent.putExtra("isFirstInstall", true);
                    activityHelper.startIntent(mIntent);
                    activityHelper.finish();
                }
            }
        };

        mCTAButtonViewModel = new CtaModel(cxCtaClickListener, agreeTermsOfUseCta);
        // The button starts enabled, and only a checkbox change through onCheckedChanged turns it
        // off or back on.
        mCTAButtonViewModel.isEnabled.set(true);
    }

    public void setupHyperlinks(final TextView mTextView) {
        // The details text supplies the links, and each tapped link reaches the callback with its
        // title, url and key.
        AppHyperlinkHandler hyperlinkHandler = new AppHyperlinkHandler(mTextView, acceptTermsOfUseDetails, new HtmlHyperlinkHandler.HtmlMessageCallback() {
            @Override
            public void handleHtmlMsg(String title, String url, String key) {

                // A null url fails both checks and drops to the web-view branch.
                if (url != null && url.equals("frm://frmTermsOfUse")) {
                    activityHelper.launchActivity(TermsOfUseActivity.class);
                } else if (url != null && (url.equals("frm://frmDevicePermissions")
                        || url.equals("frm://frmAccountTermination")
                        || url.equals("frm://frmThirdPartySDKs"))) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("policyTitle", key);
                    String urlStr = url.replace("frm://", "");
                    mBundle.putString("policyType", urlStr);
                    activityHelper.startActivity(SpecificPrivacyPolicyActivity.class, mBundle);
                } else {
                    // The web address is resolved from the link title, not from url, and the key
                    // becomes the web view's title.
                    String resolvedLink = app.booking3.AppUtils.resolveDefaultUrl(title);
                    AppUtils.openWebView(resolvedLink, key, mTextView.getContext());
                }
            }

        });
        // Links only respond once the handler is attached, so this has to run after the handler is
        // built.
        hyperlinkHandler.attachToApplication();
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ties the button's enabled state to the checkbox, so unchecking disables agreement.
        mCTAButtonViewModel.isEnabled.set(isChecked);
    }
}
