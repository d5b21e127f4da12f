/*
 * Shows the terms-of-use acceptance screen. onCreate inflates the data-bound layout and attaches a
 * view model built from activity and preference helpers. It then sets up hyperlinks in the details
 * text, enlarges the checkbox's touch area once the layout is done, and routes the disagree button
 * to a reminder dialog. That dialog is built on the first tap and reused after that. Its quit
 * action closes the screen, and onStop dismisses any dialog still showing.
 */
package com.jallenex.mobile.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.TouchDelegateHelper;
import com.jallenex.mobile.viewModel.AcceptTermsOfUseViewModel;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.jallenex.mobile.viewModel.PreferenceHelperImpl;
import com.ixtafen.cxmobile.databinding.AcceptTermsOfUseBinding;
import listeners.CustomErrorDialogCallback;

public class AcceptTermsOfUseActivity extends TLPlatformActivity {

    private AcceptTermsOfUseBinding mBinding;

    private DialogFactory.DialogBuilder mDisagreeDialog;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("First Time User", "frmAcceptTermsOfUse", "APP/GENERAL/ACCEPT TERMS OF USE");
    }

    /**
     * Makes touches that land inside the rectangle from getTouchRect, anywhere in the container,
     * go to the checkbox. It relies on the checkbox already having its laid-out bounds, which is
     * why onCreate calls it through post.
     */
    public final void expandCheckboxTouchArea(final View container) {
        final TouchDelegateHelper touchDelegate = new TouchDelegateHelper(mBinding.cbAcceptTerms);
        final Rect r = touchDelegate.getTouchRect(this, mBinding.cbAcceptTerms);
        touchDelegate.addDelegate(new TouchDelegate(r, mBinding.cbAcceptTerms));
        container.setTouchDelegate(touchDelegate);
    }

    public final void showDisagreeDialog(final View view) {
        // The builder is created only on the first tap. Later taps show the same builder again, so
        // its strings and callback stay fixed for the life of the activity.
        if (mDisagreeDialog == null) {
            mDisagreeDialog = new DialogFactory(this).newBuilder()
                    .setTitle(MessageHandler.getString("general.frmAcceptTermsOfUse.reminderHeader"))
                    .setMessage(MessageHandler.getString("general.frmAcceptTermsOfUse.reminderContent"))
                    .setNegativeStr(MessageHandler.getString("general.frmAcceptTermsOfUse.reminderAccept"))
                    .setPositiveStr(MessageHandler.getString("general.frmAcceptTermsOfUse.reminderQuit"))
                    .setHasCloseButton(true)
                    .setCallback(mCallback);
        }
        mDisagreeDialog.show();
    }

    /**
     * A field initializer runs when the object is constructed, before onCreate. So this callback
     * is already non-null when showDisagreeDialog passes it to the builder. The negative
     * ("accept") button has no extra action here.
     */
    private final CustomErrorDialogCallback mCallback = new CustomErrorDialogCallback() {
        @Override
        @DialogCallbackMarker
        public void onNegativeClick(View v) {
        }

        @Override
        public void onPositiveClick(View v) {
            // Closes the dialog before finish() so that no dialog window is left attached to the
            // finishing activity.
            if (mDisagreeDialog != null) {
                mDisagreeDialog.dismissCurrent();
            }
            finish();
        }
    };

    /*********************life cycle*********************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_accept_terms_of_use);

        ActivityHelperImpl activityHelper = new ActivityHelperImpl(this);
        PreferenceHelperImpl preferenceHelper = new PreferenceHelperImpl(this);
        AcceptTermsOfUseViewModel viewModel = new AcceptTermsOfUseViewModel(activityHelper, preferenceHelper);
        mBinding.setAcceptUseModel(viewModel);

        viewModel.setupHyperlinks(mBinding.tvAcceptTermsOfUseDetails);


        // Expand checkbox's touch area
        final View container = (View) mBinding.cbAcceptTerms.getParent();
        // post queues the call to run after the current layout pass, when the checkbox has real
        // bounds to measure.
        container.post(() -> expandCheckboxTouchArea(container));

        //Dialog
        mBinding.disagreeButton.setOnclickListener(this::showDisagreeDialog);
    }

    @Override
    public void onStop() {
        // Only the current dialog is dismissed; the builder is kept, so a later tap can show it
        // again.
        if (mDisagreeDialog != null) {
            mDisagreeDialog.dismissCurrent();
        }
        super.onStop();
    }

}
