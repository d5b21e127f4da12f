/*
 * Shows booking timeout dialogs for a hosting BaseActivity and sends the user onward once a
 * timeout is acknowledged; it also sets up the sign-in header and refreshes the login session on
 * resume. A sticky BookingTimerEvent arrives on the main thread at onBookingTimerEvent. That
 * method derives the NDC flag from the current booking section and calls showTimeoutDialog, whose
 * negative button stops the booking timer and calls launchNextScreen with the same type and flag.
 * At most one dialog is kept, in mDialogBuilder.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jallenex.centricloginauth.extension.TokenExtensionsKt;
import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.basePresentation.ActivityHandlerInterface;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.utils.LoadStatus;
import com.jallenex.mobile.dataModel.broadcastEvent.BookingTimerEvent;
import com.jallenex.mobile.handlers.LoginHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.BookingTimerHandler;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryOrderReviewActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.ui.activities.TLActivityHandler;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.ExitFlowHelper;
import com.jallenex.mobile.utils.SharedPreferenceHelper;

import app.boh.BookingSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listeners.CustomErrorDialogCallback;

import navigation.FlightSearchNavigator;

public class BookingTimeoutHandler extends TLActivityHandler implements ActivityHandlerInterface {
    /**
     * Builder of the dialog shown last; null until the first showTimeoutDialog call, and replaced
     * on each later call.
     */
    private DialogFactory.DialogBuilder mDialogBuilder;

    public BookingTimeoutHandler(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSetupHeader() {
        // The sign-in entry is made visible only on MainActivity and only for a signed-out user;
        // elsewhere its visibility is left as it is, while the click listener below is attached in
        // every case.
        if (baseActivity instanceof MainActivity) {
            if (!AppUtils.isSignedIn()) {
                baseActivity.statusBar.setSigninVisible(true);
            }
        }
        baseActivity.statusBar.setOnSigninListener(this::onSigninClicked);
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferenceHelper.isNeedCheckAuthStateLogin(baseActivity)) {
            checkSessionAndRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CXMobileApplication.updateLastActivitySection(baseActivity);
    }

    @Override
    public void handleAuthRequired() {
        super.handleAuthRequired();
        AppUtils.clearUserSession(baseActivity, true, true);
    }

    public final void checkSessionAndRefresh() {
        org.braledex.android.auth.a_2 token = SessionHandler.getCurrentToken();

        // With no current token, or with an empty member number, nothing happens and the
        // preference flag stays set, so the check runs again on the next onResume.
        if (token == null || TextUtils.isEmpty(TokenExtensionsKt.getMemberNumber(token))) return;

        EventBus.getDefault().post(LoadStatus.LOADING);
        LoginHandler.getInstance().signIn(baseActivity, true);
        SharedPreferenceHelper.setNeedCheckAuthStateLogin(baseActivity, false);
    }

    public final void onSigninClicked(View v) {
        FlightSearchNavigator.INSTANCE.openSignIn(baseActivity);
    }

    /**
     * Launch the next screen after timeout dialog.
     *
     * @param timeoutMessageType first timeout or last timeout message type
     */
    public final void launchNextScreen(int timeoutMessageType, boolean isFromNdc) {
        // Routes: NDC flow with type 0, 1 or 4 opens flight search; NDC with any other type, such
        // as 2 or 3, starts MainActivity; outside NDC every type opens the ancillary order review.
        if (isFromNdc) {
            if (timeoutMessageType == 0
                    || timeoutMessageType == 1
                    || timeoutMessageType == 4) {
                FlightSearchNavigator.INSTANCE.openFlightSearch(baseActivity,true,true);
            } else {
                Intent i = new Intent(baseActivity, MainActivity.class);
                baseActivity.startActivity(i);
            }
        } else {
            Intent reviewIntent = new Intent(baseActivity, MmbAncillaryOrderReviewActivity.class);
            baseActivity.startActivity(reviewIntent);
            // Only the non-NDC route calls finish on this activity, so Back from the review screen
            // does not come back here.
            baseActivity.finish();
        }


    }

    /**
     * Dismisses the previous timeout dialog, if any.
     */
    public final void dismissDialog() {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismissCurrent();
        }
    }

    /**
     * Show the timeout dialog based on booking timeout event.
     *
     * @param timeoutMessageType   Timeout message type.
     * @param isFromNdc If ndc flow, true, otherwise false.
     */
    public void showTimeoutDialog(int timeoutMessageType, boolean isFromNdc) {
        String timeoutTitle = "";
        String timeoutMessage = "";
        String positiveStr = "";
        String negativeStr = "";
        // types 0 and 2 are first-timeout warnings, types 1, 3 and 4 are final timeouts
        if (timeoutMessageType == 0 || timeoutMessageType == 2) {
            timeoutTitle = isFromNdc ? MessageHandler.getMessage("ibe.common.firstTimeoutTitle") : MessageHandler.getMessage("payment.popPaymentFirstTimeout.firstTimeoutTitle");
            timeoutMessage = isFromNdc ? MessageHandler.getMessage("ibe.common.firstTimeoutMessage") : MessageHandler.getMessage("payment.popPaymentFirstTimeout.firstTimeoutMsgAncillary");
            positiveStr = isFromNdc ? MessageHandler.getMessage("ibe.common.firstTimeoutContinue") : MessageHandler.getMessage("payment.popPaymentFirstTimeout.firstTimeoutContinue");
            negativeStr = isFromNdc ? MessageHandler.getMessage("ibe.common.firstTimeoutNewSearch") : MessageHandler.getMessage("payment.popPaymentFirstTimeout.firstTimeoutLeavePayment");
        } else if (timeoutMessageType == 1 || timeoutMessageType == 3 || timeoutMessageType == 4) {
            timeoutTitle = isFromNdc ? MessageHandler.getMessage("ibe.common.lastTimeoutTitle") : MessageHandler.getMessage("payment.popPaymentLastTimeout.lastTimeoutTitle");
            timeoutMessage = isFromNdc ? MessageHandler.getMessage("ibe.common.lastTimeoutMessage") : MessageHandler.getMessage("payment.popPaymentLastTimeout.lastTimeoutMsgAncillary");
            negativeStr = isFromNdc ? MessageHandler.getMessage("ibe.common.lastTimeoutCta") : MessageHandler.getMessage("payment.popPaymentLastTimeout.ok");
            // A final timeout stops the booking timer as soon as its dialog is built, before any
            // button is pressed, and sets no positive label, so only the negative action carries
            // text.
            BookingTimerHandler.stopBookingTimer(baseActivity);
        }
        // Any earlier dialog is closed first so at most one stays open; a type outside 0 to 4
        // reaches here with all four strings still empty.
        dismissDialog();
        // The dialog cannot be dismissed by touching outside it, so the user has to press a button
        // to move on.
        mDialogBuilder = new DialogFactory(baseActivity).newBuilder()
                .setTitle(timeoutTitle)
                .setContent(timeoutMessage)
                .setPositiveStr(positiveStr)
                .setNegativeStr(negativeStr)
                .setDialogCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onNegativeClick(View view) {
                        // First-timeout warnings (types 0 and 2) leave the timer running until
                        // this point, so this stop is what ends it for them.
                        BookingTimerHandler.stopBookingTimer(baseActivity);
                        launchNextScreen(timeoutMessageType, isFromNdc);
                    }

                    // Continue on a first-timeout warning runs no code here, so the booking timer
                    // keeps running.
                    @Override
                    public void onPositiveClick(View view) {
                    }
                }).setNotCancelableOutside(true);
        mDialogBuilder.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBookingTimerEvent(BookingTimerEvent event) {
        // Only BookingSource.IBE counts as the NDC flow for the dialog texts and the next screen.
        BookingSource currentBookingStage = ExitFlowHelper.getCurrentSection(baseActivity);
        // An inactive activity returns without removing the sticky event, so the event stays
        // available to a later subscriber.
        if (!baseActivity.isActive()) {
            return;
        }
        showTimeoutDialog(event.timeoutType, currentBookingStage == BookingSource.IBE);
        // Removing the sticky event after the dialog is shown stops it from being delivered again
        // to later registrations.
        EventBus.getDefault().removeStickyEvent(BookingTimerEvent.class);
    }
}
