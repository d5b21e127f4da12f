/*
 * A full-screen message activity set up entirely from intent extras: title, optional header,
 * content, two button labels, a horizontal-button switch and a close-icon switch. onCreate
 * inflates the binding and styles the status bar, then initView reads the extras and runs
 * bindContent and bindButtons in that order. The positive button finishes with result code 200,
 * while the negative button and the close icon just finish. The extras are read once, when the
 * activity is created.
 */
package com.jallenex.mobile.olss.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.error2.OlssHtmlLinkHandler;
import app.ui.insets.InsetsPaddingKt;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.FullScreenGenericPageBinding;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public class FullScreenGenericPage extends AppCompatActivity {
    /**
     * Set as the result only on a positive tap. Negative and close finish without calling
     * setResult, leaving the platform default result.
     */
    public static final int GENERIC_PAGE_POSITIVE_CLICK = 200;
    private CXCtaButton positiveBtn;
    private CXCtaButton negativeBtn;
    private String positiveStr = "";
    private String negativeStr = "";
    private String title = "";
    private String header = "";
    private String content = "";
    private boolean isHorizontalBtn;
    private boolean isCloseIconHide;
    FullScreenGenericPageBinding mBinding;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads mBinding, which onCreate assigns before the window is attached.
        InsetsPaddingKt.applyBottomPadding(mBinding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_generic_page);
        // Light grey status bar with dark icons. setSystemUiVisibility replaces every other system
        // UI flag on the decor view with this one.
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.cx_grey_light_2));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
    }

    /**
     * Static entry point that the positive button's listener calls.
     */
    public static void returnPositiveResult(FullScreenGenericPage activity) {
        activity.finishWithPositiveResult();
    }

    private void initView() {
        // getExtras() must be non-null, so the page has to be started with at least one extra. A
        // missing key falls back to an empty string or to false.
        title = getIntent().getExtras().getString("full_screen_generic_page_title", "");
        header = getIntent().getExtras().getString("full_screen_generic_page_header", "");
        content = getIntent().getExtras().getString("full_screen_generic_page_content", "");
        positiveStr = getIntent().getExtras().getString("full_screen_generic_page_positive_str", "");
        negativeStr = getIntent().getExtras().getString("full_screen_generic_page_negative_str", "");
        isHorizontalBtn = getIntent().getExtras().getBoolean("full_screen_generic_page_is_horizontal_cta", false);
        isCloseIconHide = getIntent().getExtras().getBoolean("full_screen_generic_page_is_close_icon_hide", false);
        // The vertical buttons are the default. bindButtons may swap in the horizontal pair, so it
        // must run after these assignments.
        positiveBtn = mBinding.ctvPositiveBtn;
        negativeBtn = mBinding.ctvNegativeBtn;
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenGenericPage.this.finish();
            }
        });
        // Both bind methods read the fields filled from extras just above, so they must come after
        // them.
        bindContent();
        bindButtons();
    }

    public final void finishWithPositiveResult() {
        setResult(GENERIC_PAGE_POSITIVE_CLICK);
        finish();
    }

    public final void bindContent() {
        mBinding.ctvPopUpTitle.setText(title);
        String htmlStr = content;
        if(!TextUtils.isEmpty(header)){
            // Example: header "Note" and content "Text" give "Note\n\nText". The same combined
            // string is passed to the link handler.
            htmlStr = header + "\n\n" + content;
            mBinding.ctvContent.setText(htmlStr);
        } else {
            mBinding.ctvContent.setText(htmlStr);
        }
        // Link handling is attached to the same string that was just set as the text.
        new OlssHtmlLinkHandler(mBinding.ctvContent, htmlStr).attachDefaultCallback();
        if(isCloseIconHide){
            mBinding.ivClose.setVisibility(View.GONE);
        }else {
            mBinding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    public final void bindButtons() {
        // The unused group is hidden, so only one button layout is visible.
        if(isHorizontalBtn){
            positiveBtn = mBinding.ctvHorizonPositiveBtn;
            negativeBtn = mBinding.ctvHorizonNegativeBtn;
            mBinding.llBtnGroup.setVisibility(View.GONE);
            mBinding.llHorizonBtnGroup.setVisibility(View.VISIBLE);
        }else {
            mBinding.llBtnGroup.setVisibility(View.VISIBLE);
            mBinding.llHorizonBtnGroup.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(positiveStr)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            CXCtaButton.setText(positiveBtn, positiveStr);
            positiveBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(negativeStr)) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            CXCtaButton.setText(negativeBtn, negativeStr);
            negativeBtn.setVisibility(View.VISIBLE);
        }
        // With both labels empty, the outer button container is hidden as well.
        if (TextUtils.isEmpty(positiveStr) && TextUtils.isEmpty(negativeStr)) {
            mBinding.llCtnBtns.setVisibility(View.GONE);
        }

        // Listeners go on whichever pair was chosen above, so a horizontal layout gets working
        // buttons.
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnPositiveResult(FullScreenGenericPage.this);
            }
        });

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenGenericPage.this.finish();
            }
        });

    }
}
