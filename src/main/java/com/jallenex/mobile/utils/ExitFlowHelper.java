/*
 * Decides what happens when the user leaves a booking-related flow. handleExit works out the
 * current section from the activity, whether any ancillary products are selected and whether the
 * booking timer is running. The Other and Notification sections complete at once; every other
 * section gets a confirmation dialog. The dialog's positive button leads to leaveFlow, which ends
 * sessions, resets shared booking state and then calls back. The negative button leads to
 * finishForStay. The state changed here sits in the singletons BookingState, AncillaryDataManager
 * and PaymentSessionManager.
 */
package com.jallenex.mobile.utils;

import android.app.Activity;
import android.view.View;

import app.boh.BookingSource;
import app.booking.BookingState;

import com.jallenex.mobile.activities.DeepLinkActivity;
import com.jallenex.mobile.handlers.BookingTimerHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.RefreshListener;
import com.jallenex.mobile.manager.PaymentSessionManager;
import com.jallenex.mobile.module.ndcBooking.activity.NdcPaymentSummaryActivity;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.AppSectionResolver;

import callbacks.CompletionCallback;
import listeners.CustomErrorDialogCallback;

public class ExitFlowHelper {

    /**
     * Handles the STAY choice of the exit dialog
     */
    public static void onStay(Activity activity, BookingSource section) {
        finishForStay(activity, section);
    }

    /**
     * Handles the LEAVE choice of the exit dialog
     */
    public static void onLeave(Activity activity, BookingSource section, CompletionCallback callback) {
        leaveFlow(activity, section, callback);
    }

    /**
     * Exits the current flow.
     * Decides which section user is in and show popup accordingly
     */
    public static void handleExit(Activity activity, CompletionCallback callback) {
        BookingSource section = getCurrentSection(activity);
        // The Other section skips the dialog. Booking sources are reset and completion is reported
        // only when a callback is given; with a null callback nothing happens.
        if (section.equals(BookingSource.Other)) {
            if (callback != null) {
                BookingState.INSTANCE.resetBookingSources();
                callback.onComplete();
            }
            return;
        }

        // The Notification section skips the dialog and resets nothing, even though showExitDialog
        // has text for it when called directly.
        if (section == BookingSource.Notification) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        showExitDialog(activity, section, callback);
    }

    /**
     * Determines which section user is currently in
     *
     * @return current section (IBE, Payment, MMBAncillary, etc.)
     */
    public static BookingSource getCurrentSection(Activity activity) {
        // The resolver combines the activity with two flags: whether ancillary products are
        // selected and whether the booking timer is running.
        return AppSectionResolver.getAppSectionWithFlags(activity,
                AncillaryDataManager.INSTANCE.hasSelectedProducts(),
                BookingTimerHandler.isBookingTimerRunning(activity)
        );
    }

    /**
     * Clears data based on current section
     */
    public static void cleanupSection(Activity activity, BookingSource section) {
        // NDC, Lounge, OLCI and any other section fall to the default case and clear nothing here.
        switch (section) {

            case IBE:
                BookingTimerHandler.stopBookingTimer(activity);
                PaymentSessionManager.getInstance().endSession(activity);
                break;

            case Payment:
                PaymentSessionManager.getInstance().endSession(activity);
                break;

            case MMBAncillary:
                AncillaryDataManager.INSTANCE.resetAll(activity);
                PaymentSessionManager.getInstance().endSession(activity);
                break;

            default:
                break;
        }
    }

    /**
     * Action for STAY button
     */
    public static void finishForStay(Activity activity, BookingSource section) {
        // Staying only closes a DeepLinkActivity; any other activity stays on screen.
        if (section.equals(BookingSource.MMBAncillary)) {
            TealiumEventTracker.trackExitBookingCart("STAY");
        }
        if (activity instanceof DeepLinkActivity) {
            activity.finish();
        }
    }

    /**
     * Action for LEAVE button
     */
    public static void leaveFlow(Activity activity, BookingSource section, CompletionCallback callback) {

        // Sessions and timers end before booking sources are reset and before the callback runs,
        // so the callback sees the cleared state.
        cleanupSection(activity, section);

        if (section.equals(BookingSource.IBE) || section.equals(BookingSource.NDC)) {
            BookingState.INSTANCE.resetBookingSources();
        }

        if (section.equals(BookingSource.MMBAncillary)) {
            TealiumEventTracker.trackExitBookingCart("LEAVE");
            // A callback that also implements RefreshListener is refreshed before onComplete runs.
            if (callback instanceof RefreshListener) {
                ((RefreshListener) callback).onRefresh();
            }
        }

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Shows exit confirmation dialog based on current section
     */
    public static void showExitDialog(Activity activity,
                                      BookingSource section,
                                      CompletionCallback callback) {

        String title;
        String desc;
        String confirmText = MessageHandler.getMessage("common.confirm");
        String cancelText = MessageHandler.getMessage("common.cancel");

        // Positive means leave and negative means stay. The MMBAncillary labels below match that
        // mapping.
        CustomErrorDialogCallback dialogCallback =
                new CustomErrorDialogCallback() {
                    @Override
                    public void onNegativeClick(View v) {
                        ExitFlowHelper.onStay(activity, section);
                    }

                    @Override
                    public void onPositiveClick(View v) {
                        ExitFlowHelper.onLeave(activity, section, callback);
                    }
                };

        switch (section) {

            case Lounge:
                title = MessageHandler.getMessage("mpo.common.exitClaimFlowTitle");
                desc = MessageHandler.getMessage("mpo.common.exitClaimFlowContent");
                break;

            case Notification:
                title = MessageHandler.getMessage(
                        "general.frmNotifications.exitNotiFlowPopupTitle");
                desc = MessageHandler.getMessage(
                        "general.frmNotifications.exitNotiFlowPopupContent");
                confirmText = MessageHandler.getMessage("common.yes");
                break;

            case IBE:
            case NDC:
            case Payment:
                // These popup flags are cleared as soon as the dialog is built, whichever button
                // is chosen later.
                SharedPreferenceHelper.setPopUpInSearchFlight(activity, false);
                BookingState.INSTANCE.setHasShownWithin24HoursPopup(false);

                // On the NDC payment summary screen, payment exit text replaces the general
                // booking exit text.
                if (activity instanceof NdcPaymentSummaryActivity) {
                    title = MessageHandler.getMessage("payment.common.exitAlertTitle");
                    desc = MessageHandler.getMessage("payment.common.exitAlertDetail");
                } else {
                    title = MessageHandler.getMessage("ibe.common.exitAlertTitle");
                    desc = MessageHandler.getMessage("ibe.common.exitAlertDetail");
                }
                break;

            case OLCI:
                title = MessageHandler.getMessage("olci.common.exitAlertTitle");
                desc = MessageHandler.getMessage("olci.common.exitAlertDetail");
                break;

            case MMBAncillary:
                title = MessageHandler.getMessage(
                        "mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderTitle");
                desc = MessageHandler.getMessage(
                        "mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderMessage");
                confirmText = MessageHandler.getMessage(
                        "mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderLeaveCta");
                cancelText = MessageHandler.getMessage(
                        "mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderStayCta");
                break;

            // Other sections get an empty title and message but keep the common confirm and cancel
            // labels.
            default:
                title = "";
                desc = "";
                break;
        }

        new DialogFactory(activity).newBuilder()
                .setTitle(title)
                .setMessage(desc)
                .setPositiveStr(confirmText)
                .setNegativeStr(cancelText)
                .setCancelable(true)
                .setCallback(dialogCallback)
                .show();
    }
}
