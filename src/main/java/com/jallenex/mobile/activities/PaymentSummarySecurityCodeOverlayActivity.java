/*
 * Shows an overlay of security-code tips with the card logos passed by the caller. onCreate builds
 * a SecurityCodeTipsViewModel from a string lookup and an activity helper, feeds it the List extra
 * stored under TAG_PAYMENT_OPTIONS, then inflates the layout, binds the view model and sets the
 * status bar colour.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.ixtafen.cxmobile.databinding.ActivityPaymentSummarySecurityCodeOverlayBinding;

import java.util.List;

import cn.ixtafen.cxmobile.R;
import localization.ResourceStringLookup;
import app.payment.viewmodels.SecurityCodeTipsViewModel;
import app.booking3.PageViewTrackingModel;

public class PaymentSummarySecurityCodeOverlayActivity extends TLPlatformActivity {
    /**
     * Intent extra key under which the launching screen must put the Serializable list of payment
     * options.
     */
    public static final String TAG_PAYMENT_OPTIONS = "paymentOptions";

    private SecurityCodeTipsViewModel viewModel;
    private ActivityPaymentSummarySecurityCodeOverlayBinding binding;

    @Override
    public PageViewTrackingModel getPageInfo() {
        // No page-view model is returned for this overlay.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        ResourceStringLookup resourceStringLookup = new ResourceStringLookup(this);
        ActivityHelperImpl activityHelper = new ActivityHelperImpl(this);
        viewModel = new SecurityCodeTipsViewModel(resourceStringLookup, activityHelper);
        // The logos are set before setData, so the bound view model already holds them when
        // binding happens.
        viewModel.updateCardLogos((List) getIntent().getSerializableExtra(TAG_PAYMENT_OPTIONS));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_summary_security_code_overlay);
        binding.setData(viewModel);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.sign_out_background));
    }
}
