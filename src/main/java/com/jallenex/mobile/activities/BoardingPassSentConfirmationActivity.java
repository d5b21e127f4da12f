/*
 * Shows the result of sending boarding passes, using the flight segments, passengers, sent emails,
 * sent mobiles and carrier flag passed in the intent, and adds an in-flow rating prompt. onCreate
 * builds the view model from those extras and sets up the header, the segment list and the Done
 * button. It then resets and binds the rating dialog state, counts a prompt and shows the dialog
 * if eligible, with a fade-in. Two EventBus subscriber methods fade out the rating or thank-you
 * dialog, and onDestroy clears the rating dialog state.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.FlightSegmentAdapter;
import com.jallenex.mobile.handlers.LocalizedStrings;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.rating.InFlowRatingHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel;
import com.ixtafen.cxmobile.databinding.BoardingPassSentConfirmationBinding;

import cn.ixtafen.cxmobile.R;
import model.CtaModel;
import listeners.CtaClickListener;

import java.util.ArrayList;

import app.booking3.PageViewTrackingModel;

import app.stability.StabilityMarkerFirst;
import app.stability.StabilityMarkerSecond;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BoardingPassSentConfirmationActivity extends TLPlatformActivity {

    protected CtaModel ctaButtonViewModel;

    BoardingPassSentConfirmationBinding mBinding;

    private BoardingPassSentConfirmationViewModel activityViewModel;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP", "frmOlciSendMBPConfirmation", "CONFIRMATION");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_boardingpass_sent_confirmation);
        // acvitity view model set up
        activityViewModel = new BoardingPassSentConfirmationViewModel(this,
                getIntent().getStringExtra("getMbpJourneyId"),
                (ArrayList) getIntent().getSerializableExtra("getMbpFlightSegments"),
                (ArrayList) getIntent().getSerializableExtra("getMbpPassengerList"),
                (ArrayList) getIntent().getSerializableExtra("getMbpSentEmails"),
                (ArrayList) getIntent().getSerializableExtra("getMbpSentMobiles"),
                getIntent().getBooleanExtra("carrierConnectEligible",false));
        mBinding.setActivityViewModel(activityViewModel);
        initView();

        // Back uses the default handler here; this screen has no entries to cache.
        registerDefaultBackHandler();

        // The singleton's rating state is reset and bound to the layout first; the following calls
        // then act on that state.
        mBinding.setRatingDialogViewModel(InFlowRatingHandler.INSTANCE.resetRatingDialogViewModel());
        InFlowRatingHandler.INSTANCE.bindEditText(mBinding.rating.etDialogComment);
        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().setLastUserAction("Get Boarding Pass");


        // The prompt count is raised each time this screen is created, before eligibility is
        // checked.
        InFlowRatingHandler.INSTANCE.incrementPromptCount(this);
        InFlowRatingHandler.INSTANCE.showRatingDialogIfEligible(BoardingPassSentConfirmationActivity.this,
                LocalizedStrings.getText("rating.label.checkinFlowSurveyName"));
        // The fade-in animation starts whether or not showRatingDialogIfEligible showed the
        // dialog.
        mBinding.rating.ratingDialog.startAnimation(AnimationUtils.loadAnimation(BoardingPassSentConfirmationActivity.this,
                R.anim.rating_dialog_fade_in));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the rating view model held by the binding once the activity is destroyed.
        mBinding.getRatingDialogViewModel().clear();
    }

    /**
     * POSTING runs this on the thread that posts the event; it fades out the rating dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingNotify(StabilityMarkerFirst event) {
        InFlowRatingHandler.INSTANCE.animateDialogFade(mBinding.rating.ratingDialog);
    }

    /**
     * Same as the handler above, but it fades out the thank-you dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingTYNotify(StabilityMarkerSecond event) {
        InFlowRatingHandler.INSTANCE.animateDialogFade(mBinding.rating.rlThankYouDialog);
    }

    public void initView() {

        statusBar = new StatusBar(mBinding.header);

        // More than one passenger selects the plural header text.
        if (activityViewModel.mbpPassengerList.size() > 1) {
            statusBar.setTitle(LocalizedStrings.getText("olci.frmOlciMobileBoardingPass.formHeaderPlural"));

        } else {
            statusBar.setTitle(LocalizedStrings.getText("olci.frmOlciMobileBoardingPass.formHeader"));
        }

        statusBar.setOnBackListener(this::handleBackClick);

        FlightSegmentAdapter flightAdapter = new FlightSegmentAdapter(activityViewModel.flightSegments, true, false);

        mBinding.rvFlightList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFlightList.setAdapter(flightAdapter);

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {

            @Override
            public void onSecondaryClick(View v, int id) {
            }

            @Override
            public void onPrimaryClick(View v, int id) {
                // Starts MainActivity without finishing this screen and without intent flags.
                Intent intent = new Intent(BoardingPassSentConfirmationActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }, LocalizedStrings.getText("common.done"));

        // The button is enabled from the start, and no other code here changes it.
        ctaButtonViewModel.isEnabled.set(true);

        mBinding.setCtaModel(ctaButtonViewModel);

    }

    private void handleBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

}
