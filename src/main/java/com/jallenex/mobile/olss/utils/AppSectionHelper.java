/*
 * Works out which booking flow the app is in and, when the user leaves a flow, shows a
 * confirmation dialog before continuing. It also opens pages in the in-app web view.
 * handleAppSection and handleAppSectionDialog resolve the section from the ancillary cart state.
 * For OTHER the callback completes at once; for any other section showExitDialog builds a dialog,
 * and the callback runs only when the user confirms. openWebView removes one token from the
 * default user agent and hands off to openWebViewWithUserAgent, which rewrites the URL and starts
 * the web view activity.
 */
package com.jallenex.mobile.olss.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import app.boh.BookingSource;
import app.context.AppContextHolder;
import app.log2.LoggerKt;

import com.jallenex.mobile.olss.activities.OLSSWebViewActivity;
import com.jallenex.mobile.olss.interfaces.ActionListener;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.AppSectionResolver;
import com.jallenex.mobile.tl.uicomponent.utils.UrlUtils;
import com.jallenex.mobile.uicomponent.CxWebViewActivity;

import localization.LocalizedStrings;
import caldatra.CaldaTraUrlRewriter;
import dialog.CustomDialog;
import callbacks.CompletionCallback;
import listeners.CustomErrorDialogCallback;

public class AppSectionHelper {
    /**
     * resolveAppSection writes its debug line only when this tag is loggable at DEBUG level.
     */
    static final String TAG = "h";

    public enum AppSection {
        IBE, PAYMENT, OLCI, NOTIFICATION, LOUNGE, NDC, OTHER, MMB_ANCILLARY;

        /**
         * Maps a BookingSource to a section. Null and any source not listed below give OTHER, so
         * this method never returns PAYMENT.
         */
        public static AppSection fromAppSection(BookingSource appSection) {
            if (appSection == null) {
                return OTHER;
            }

            switch (appSection) {
                case IBE:
                    return IBE;
                case OLCI:
                    return OLCI;
                case Notification:
                    return NOTIFICATION;
                case Lounge:
                    return LOUNGE;
                case NDC:
                    return NDC;
                case MMBAncillary:
                    return MMB_ANCILLARY;
                default:
                    return OTHER;
            }
        }
    }

    /**
     * appSectionId is not read. The section comes from AppSectionResolver, which is told whether
     * the ancillary cart has selected products. The callback completes immediately for OTHER;
     * otherwise it runs only after the positive button is pressed, and never on cancel.
     */
    public static void handleAppSectionDialog(Activity activity, int appSectionId, CompletionCallback callback) {
        AppSection appSection = AppSection.fromAppSection(AppSectionResolver.getAppSectionWithFlags(activity, AncillaryDataManager.INSTANCE.hasSelectedProducts(), false));

        // No exit prompt is needed for OTHER, so the flow continues straight away if a callback
        // was given.
        if (appSection.equals(AppSection.OTHER)) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        showExitDialog(activity, appSection, callback);
    }

    public static void handleAppSection(Activity activity, CompletionCallback callback) {
        // Passes -1 as the section id, which handleAppSectionDialog ignores.
        handleAppSectionDialog(activity, -1, callback);
    }
    /**
     * Delegates with -1 as the id; the result is whatever resolveAppSection returns.
     */
    public static AppSection getAppSection(Activity activity) {
        return resolveAppSection(activity, -1);
    }

    // Only logs the calling activity; always resolves to OTHER
    public static AppSection resolveAppSection(Activity activity, int appSectionId) {
        // The guard means the class-name string is only built, and activity only read, when debug
        // logging for TAG is enabled.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "checkAppSection, activity: " + activity.getLocalClassName());
        }

        return AppSection.OTHER;
    }

    public static void openWebView(String url, String title, Activity activity, boolean useSimpleHeader) {
        // Example: an agent containing "... Version/4.0 Mobile ..." becomes "... Mobile ...". The
        // word boundaries and the trailing \s* remove the token and the space after it, and only
        // the first match is removed.
        String userAgent = WebSettings.getDefaultUserAgent(activity);
        String newUserAgent = userAgent.replaceFirst("\\bVersion/4\\.0\\b\\s*", "");
        openWebViewWithUserAgent(url, title, activity, useSimpleHeader, newUserAgent);
    }

    public static void openWebViewWithUserAgent(String url, String title, Activity activity, boolean useSimpleHeader, String userAgent) {
        // The URL is rewritten before the intent is built, so the web view loads the rewritten
        // address and not the one passed in.
        url = CaldaTraUrlRewriter.rewriteUrl(activity, url);
        // The title has its HTML stripped before display, and OLSSWebViewActivity is the class the
        // intent starts.
        Intent intent = CxWebViewActivity.Companion.newIntent(activity, UrlUtils.INSTANCE.stripHtml(title), true, true, true, url, "", useSimpleHeader, OLSSWebViewActivity.class);
        // The custom user agent travels as an intent extra under this key, for the web view screen
        // to read.
        intent.putExtra("ARGUMENT_WEB_VIEW_CUSTOM_UA", userAgent);
        activity.startActivity(intent);
    }

    /**
     * Cancel and confirm are the default button labels. Sections not handled in the switch below,
     * such as IBE, NDC and PAYMENT, keep an empty title and empty content.
     */
    public static void showExitDialog(Activity activity, AppSection appSection, CompletionCallback callback) {
        String title = "";
        String content = "";
        String negativeText = LocalizedStrings.getLocalizedString("common.cancel");
        String positiveText = LocalizedStrings.getLocalizedString("olci.common.confirm");

        // Both dialog kinds share this callback. The negative click does nothing, so cancelling
        // never completes the callback.
        CustomErrorDialogCallback dialogCallback =  new CustomErrorDialogCallback() {
            @Override
            public void onPositiveClick(View triggeredView) {
                // Leaving the ancillary flow clears its stored cart first. If the callback is an
                // ActionListener, execute() also runs, before onComplete.
                if (appSection.equals(AppSection.MMB_ANCILLARY)) {
                    AncillaryDataManager.INSTANCE.resetAll(activity);
                    if (callback instanceof ActionListener) {
                        ((ActionListener) callback).execute();
                    }
                }

                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onNegativeClick(View triggeredView) {}
        };


        switch (appSection) {
            case OLCI:
                title = LocalizedStrings.getLocalizedString("olci.common.exitAlertTitle");
                content = LocalizedStrings.getLocalizedString("olci.common.exitAlertDetail");
                break;
            case NOTIFICATION:
                title = LocalizedStrings.getLocalizedString("general.frmNotifications.exitNotiFlowPopupTitle");
                content = LocalizedStrings.getLocalizedString("general.frmNotifications.exitNotiFlowPopupContent");
                positiveText = LocalizedStrings.getLocalizedString("common.yes");
                break;
            case LOUNGE:
                title = LocalizedStrings.getLocalizedString("mpo.common.exitClaimFlowTitle");
                content = LocalizedStrings.getLocalizedString("mpo.common.exitClaimFlowContent");
                break;
            case MMB_ANCILLARY:
                title = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderTitle");
                content = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderMessage");
                positiveText = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderLeaveCta");
                // With no break, control falls into default, which only breaks, so the values set
                // here are kept.
                negativeText = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.label.shopCartExitBookingReminderStayCta");
            default:
                break;
        }

        // The ancillary reminder uses CustomDialog and is non-cancelable, so the user must pick
        // stay or leave. Every other section uses CustomErrorDialog, which is cancelable.
        if (appSection == AppSection.MMB_ANCILLARY) {
            new CustomDialog.Builder()
                    .setTitle(title)
                    .setContent(content).setNegativeButton(negativeText)
                    .setPositiveButton(positiveText)
                    .setCancelable(false)
                    .setCallback(dialogCallback)
                    .build().show(activity);
        } else {
            new CustomErrorDialog(activity)
                    .createBuilder()
                    .setContent(content, AppContextHolder.INSTANCE.getContext())
                    .setTitle(title)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setCancelable(true)
                    .setCallback(dialogCallback)
                    .show();
        }
    }
}
