/*
 * Shows a blocking error page: a red banner message, an HTML body and a single OK button. Title,
 * message, body, source code and error type come from intent extras. An empty message or body
 * falls back to a generic message. What OK does depends on the source code, and the system back
 * action is swallowed, so the button is the only way to leave.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.olss.databinding.ActivityGenericErrorStopPageBinding;

import cn.ixtafen.cxmobile.R;

import model.CtaModel;
import model.ErrorBarModel;

import app.ui.insets.InsetsPaddingKt;

import listeners.CtaClickListener;

public class GenericErrorStopPageActivity extends AppCompatActivity {
    private ActivityGenericErrorStopPageBinding mBinding;
    private StatusBar statusBar;

    private String pageTitle;
    private String errorMsg;
    private String pageContent;
    private int errorSourceCode;
    private String errorType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_generic_error_stop_page);
        pageTitle = getIntent().getStringExtra("pageTitle");
        errorMsg = getIntent().getStringExtra("errorMsg");
        pageContent = getIntent().getStringExtra("pageContent");
        // An intent without this extra gives 0, which falls to the default branch of the OK
        // handler and simply closes the page.
        errorSourceCode=getIntent().getIntExtra("KEY_ERROR_SOURCE",0);
        errorType=getIntent().getStringExtra("ERROR_TYPE");
        initView();
        disableBackPress();
    }

    private void initView(){
            View header = findViewById(R.id.header);
            if (header != null) {
                statusBar = new StatusBar(header);
            }
        statusBar.setBackVisible(false);
        statusBar.setTitle(pageTitle);
        setupButton();
        setupErrorBanner();
        // An empty or null body is replaced by the generic check-in error text. The content is
        // rendered with hyperlink handling.
        new AppHyperlinkHandler(mBinding.tvContent, TextUtils.isEmpty(pageContent)?MessageHandler.getMessage("olci.common.serverSideErrors.genericOlciErrorMsg"):pageContent).attachToApplication();
    }

    public void navigateToHome() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void setupButton() {

        CtaModel ctaModel = new CtaModel(
                new CtaClickListener(){
                    @Override
                    public void onPrimaryClick(View v, int position) {
                        // Source 4 leads to home or the manage-booking hub, source 2 returns to
                        // the previous screen, and source 1 goes to home.
                        switch(errorSourceCode){
                            case 4:
                                // Expired means the user is signed in but the session is no longer
                                // active. In that case the user is logged out instead of being
                                // navigated anywhere.
                                boolean isSessionExpired = AppUtils.isSignedIn() && !AppUtils.isSessionActive();
                                if (isSessionExpired) {
                                    AppUtils.logout(GenericErrorStopPageActivity.this,true);
                                } else {
                                    // Error type "F" leads to the main screen and any other type
                                    // leads to the booking hub. errorType must be present when the
                                    // source is 4 and the session is valid.
                                    if(errorType.equals("F")){
                                        startActivity(new Intent(GenericErrorStopPageActivity.this, MainActivity.class));
                                    }else{
                                        startActivity(new Intent(GenericErrorStopPageActivity.this, MmbHubActivity.class));
                                    }
                                    finish();
                                }

                                break;
                            case 2:
                                finish();
                                break;
                            case 1:
                                navigateToHome();
                                finish();
                                break;
                            default:
                                finish();
                        }

                    }

                    @Override
                    public void onSecondaryClick(View v, int position) {

                    }
                }, MessageHandler.getMessage("common.ok"));
        // Only one enabled, visible primary button is shown, with no "more" button.
        ctaModel.isMoreBtnEnable.set(false);
        ctaModel.isVisible.set(true);
        ctaModel.isEnabled.set(true);
        mBinding.setCtaModel(ctaModel);
    }

    public final void setupErrorBanner() {
        ErrorBarModel errorBarModel = new ErrorBarModel();
        errorBarModel.isErrorShow.set(true);
        errorBarModel.msgBgColor.set(getResources().getColor(R.color.cx_alert_red));
        errorBarModel.iconBgColor.set(getResources().getColor(R.color.cx_special_red));
        errorBarModel.errorIcon.set(R.drawable.error_icon);
        // An empty or null message shows the generic check-in error title in the banner.
        errorBarModel.errorMsg.set(TextUtils.isEmpty(errorMsg)?MessageHandler.getMessage("olci.common.genericOlciErrorTitle"):errorMsg);
        errorBarModel.msgTextColor.set(getResources().getColor(R.color.white));
        mBinding.setErrorBarModel(errorBarModel);
    }

    public void disableBackPress() {
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                    } });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Pads the root view for system window insets using the flags exactly as passed.
        InsetsPaddingKt.applyInsetsPaddingWithFlags(mBinding.getRoot(),false, true, false, true, false);
    }
}
