package com.jallenex.mobile.olss.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ExpiryDate;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirection;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfoRedirectionItem;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog.PopUpWindowBuilder;

import app.booking3.AppUtils;
import listeners.CustomErrorDialogCallback;
import app.session.PassengerBookingManager;
import localization.LocalizedStrings;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BookingUtils {

    /**
     * The content line hyphen.
     */
    private static final String HYPHEN = "-";
    /**
     * The constant TAG.
     */
    private static final String TAG = "t";
    private static Map<String, Locale> appLocaleMap = new HashMap<>();


    /**
     * Format expiry date .
     *
     * @param date the date
     * @return the string
     */
    public static String formatExpiryDate(String date) {

        ExpiryDate expiryDate = parseExpiryDate(date);

        if (expiryDate == null) {
            return null;
        }

        return String.join(HYPHEN, expiryDate.getYear(), expiryDate.getMonth(), expiryDate.getDay());
    }

    /**
     * Gets expiry date.
     *
     * @param expiryDate the expiry date
     * @return the expiry date
     */
    public static ExpiryDate parseExpiryDate(String expiryDate) {

        ExpiryDate result = null;

        Date date = AppUtils.parseDate(expiryDate, LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.dateFormat"));
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            result = new ExpiryDate();
            result.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            result.setMonth(String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1));
            result.setDay(String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
            result.setDate(AppUtils.formatDate(date, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()));
        }
        return result;
    }

    /**
     * The type Carrier connect details.
     */
    public static class CarrierConnectDetails {
        /**
         * The Title.
         */
        String title = "";
        /**
         * The Content.
         */
        String content = "";
        /**
         * The Deep link.
         */
        String deepLink;
    }

    /**
     * Extract CC details carrier connect details.
     *
     * @param mmbModel the mmb model
     * @return the carrier connect details
     */
    public static CarrierConnectDetails extractCarrierConnectDetails(MmbBookingModel mmbModel) {
        CarrierConnectDetails carrierConnectDetails = new CarrierConnectDetails();
        List<BookingSegment> segments;
        if (mmbModel != null) {
            segments = mmbModel.getSegments();
            if (segments != null && !segments.isEmpty()) {
                for (BookingSegment segment : segments) {
                    if (segment != null) {
                        CarrierConnectInfo carrierConnectInfo = segment.getCarrierConnectInfo();
                        if (carrierConnectInfo != null) {
                            carrierConnectDetails.deepLink = carrierConnectInfo.getDeepLink();
                            CarrierConnectInfoRedirection redirection = carrierConnectInfo.getRedirection();

                            if (redirection != null) {
                                CarrierConnectInfoRedirectionItem acceptance = redirection.getAcceptance();
                                if (acceptance != null) {
                                    carrierConnectDetails.title = acceptance.getTitle();
                                    carrierConnectDetails.content = acceptance.getContent();
                                }
                            }
                        } // end if carrierConnectInfo != null
                    } // end if segment != null

                } // end for
            } // end if segments != null && !segments.isEmpty()
        } // end if mmbModel != null
        return carrierConnectDetails;
    }

    /**
     * The method checks if no passenger is checked in.
     *
     * @param segment
     * @return TRUE - if all passengers are not checked in
     * @return FALSE - if any passenger is checked in
     */
    public static boolean allPassengersNotCheckedIn(BookingSegment segment) {
        for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
            CprPassengerSegment findPassenger = PassengerBookingManager.getInstance().findCprPassengerSegment(PassengerBookingManager.getInstance().getJourneyId3(), segment.getSegmentId(), passenger.getPassengerId());
            if (findPassenger != null && findPassenger.getCheckedIn()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The method checks if any of the passengers are mbp allowed.
     *
     * @param segment
     * @return TRUE - if any passenger is mbp allowed
     * @return FALSE - if all passengers are not mbp allowed
     */
    public static boolean anyPassengerMbpAllowed(BookingSegment segment) {
        for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
            if (PassengerBookingManager.getInstance().findCprPassenger(PassengerBookingManager.getInstance().getJourneyId3(), passenger.getPassengerId()).isMbpIsAllowed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method checks if any of the passengers' mbp is not available.
     *
     * @param segment
     * @return TRUE - if any passenger' mbp is not available
     * @return FALSE - if all passengers' mbp are available
     */
    public static boolean anyPassengerMbpUnavailable(BookingSegment segment) {
        for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
            if (!PassengerBookingManager.getInstance().findCprPassenger(PassengerBookingManager.getInstance().getDisplayPassengerModel().getJourneyId(), passenger.getPassengerId()).isMbpIsAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method checks if any of the passengers are not mbp allowed.
     *
     * @param segment
     * @return TRUE - if any passenger is not mbp allowed
     * @return FALSE - if all passengers are mbp allowed
     */
    public static boolean anyPassengerMbpNotAllowed(BookingSegment segment) {

        for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
            if (!PassengerBookingManager.getInstance().findCprPassenger(PassengerBookingManager.getInstance().getJourneyId3(), passenger.getPassengerId()).isMbpIsAllowed()) {
                return true;
            }
        }
        return false;
    }

    public static void openCarrierDeepLink(final Context context, String ccDeepLink) {

        if (TextUtils.isEmpty(ccDeepLink)) {
            return;
        }
        CustomErrorDialog customDialog = new CustomErrorDialog(context);
        customDialog.createBuilder().setTitle(LocalizedStrings.getLocalizedString("general.frmProfile.openExternalBrowserPopupTitle"))
                .setContent(LocalizedStrings.getLocalizedString("general.frmProfile.openExternalBrowserPopupContent"), context)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.cancel"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onNegativeClick(View view) {
                    }

                    @Override
                    public void onPositiveClick(View view) {
                        Intent mmbrHub = new Intent(context, MmbHubActivity.class);
                        mmbrHub.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_CC");
                        context.startActivity(mmbrHub);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ccDeepLink));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).setCloseButtonHidden(true).show();
    }

    public static void showCarrierConnectDialog(final Context context, View parentView, MmbBookingModel mmbModel, final Activity activity) {
        CarrierConnectDetails ccDetails = extractCarrierConnectDetails(mmbModel);

        final String finalDeepLink = ccDetails.deepLink;

        new PopUpWindowBuilder(context, parentView, activity)
                .setTitle(ccDetails.title)
                .setContent(ccDetails.content, context)
                .setHorizontalButtons(true)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.proceed"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.takeMeBack"))
                .setCloseButtonHidden(true)
                .setFocusable(true)
                .setOnClickListener(new PopUpWindowBuilder.PopUpClickListener() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        openCarrierDeepLink(context, finalDeepLink);
                    }
                }).show();
    }
}
