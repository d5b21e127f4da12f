/*
 * Turns one SegmentPassengerBanner into bindable fields for a promotion banner and handles taps on
 * it. The constructor copies the banner's content, title, image, url and id into observable
 * fields, picks a header image aspect ratio from the banner type and derives the active flag from
 * the id. A tap goes from onClick to handleClick, which waits for ServiceCallHelper's checked call
 * and then opens the url as a web page or, when there is no url, passes the id to handleUrl. That
 * path can open the IFE catalog screen or start the PressReader flow, which looks up booking,
 * segment and passenger records by the stored keys and hands them to the launcher callback.
 */
package com.jallenex.mobile.olss.mmb.promotionBanner.viewModels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.ifecatalog.presentation.IFECatalogActivity;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;

import app.error2.OlssHtmlLinkHandler;

import callbacks.AvailabilityCallback;
import callbacks.PassengerDetailsCallback;

import app.log2.LoggerKt;

import localization.LocalizedStrings;

public class PromotionBannerViewModel implements View.OnClickListener {
    public static final String TAG = "a";
    public static final String TYPE_IMAGE_TITLE = "imageTitle";
    public static final String TYPE_TEXT_IMAGE_TITLE = "textAndImageTitle";
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> headerImage = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<String> id = new ObservableField<>();
    public ObservableBoolean isActive = new ObservableBoolean();
    /**
     * Drawable used in place of the header image; the constructor sets the same icon for every
     * banner.
     */
    public final int defaultImage ;
    /**
     * Width over height of the header image: 22/9 (about 2.44) for imageTitle and 8/9 (about 0.89)
     * for every other type.
     */
    public final float headerImageAspectRatio;
    /**
     * Keys that openPressReader passes to MmbHubHelper to look up the booking, segment and
     * passenger.
     */
    private final String compoundKey, segmentId, passengerId;
    /**
     * Either callback may be null; openPressReader checks each one before calling it.
     */
    private final PassengerDetailsCallback pressReaderLauncher;
    private final AvailabilityCallback pressReaderTracker;
    final String type;

    public PromotionBannerViewModel(SegmentPassengerBanner segmentPassengerBanner, String compoundKey, String segmentId, String passengerId,  PassengerDetailsCallback pressReaderCallback, AvailabilityCallback pressReaderTracker) {
        this.compoundKey = compoundKey;
        this.segmentId = segmentId;
        this.passengerId = passengerId;
        this.pressReaderLauncher = pressReaderCallback;
        this.pressReaderTracker = pressReaderTracker;

        // A banner without a type is handled as textAndImageTitle.
        type = (segmentPassengerBanner.getType() != null) ? segmentPassengerBanner.getType() : TYPE_TEXT_IMAGE_TITLE;
        content.set(segmentPassengerBanner.getContent());
        headerTitle.set(segmentPassengerBanner.getTitle());
        headerImage.set(segmentPassengerBanner.getImage());
        url.set(segmentPassengerBanner.getUrl());
        id.set(segmentPassengerBanner.getId());
        defaultImage=R.drawable.icon_mmb_banner_default;

        // Each branch assigns the final field exactly once, as Java requires, and the default case
        // gives unknown types the same 8/9 ratio.
        switch (type) {
            case TYPE_IMAGE_TITLE:
                headerImageAspectRatio = (float) 22 / 9;
                break;
            case TYPE_TEXT_IMAGE_TITLE:
                headerImageAspectRatio = (float) 8 / 9;
                break;
            default:
                headerImageAspectRatio = (float) 8 / 9;
                break;
        }
        // Ids ending in "Inactive" mark the banner inactive; a null id leaves the banner active.
        isActive.set(id.get() == null || !id.get().endsWith("Inactive"));
       }

    @Override
    public void onClick(View view) {

        // Clicks are ignored when the content is an anchor tag
        if (!this.content.get().matches("<a(?=[>\\s])[^>]*>")) {
            handleClick(view);
        }
    }

    @SuppressLint("LogUsage")
    public void handleClick(View view) {
       final Context context = view.getContext();
        // url and id are read when the service call finishes, not at tap time, so the fields'
        // values at that moment are the ones used.
        ServiceCallHelper.callServiceChecked(context, false, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                // url takes priority over id, so a banner with both only opens the web page.
                if (!OlssHelper.INSTANCE.isNullOrEmpty(url.get())) {
                    openPageFromUrl(PromotionBannerViewModel.this, context, url.get());
                } else if (!OlssHelper.INSTANCE.isNullOrEmpty(id.get())) {
                    handleId(PromotionBannerViewModel.this, context, id.get());
                } else if (Log.isLoggable(TAG, Log.DEBUG)) {
                    LoggerKt.logDebug("PromotionBannerViewModel", "No URL or ID found, nothing to handle");
                }

            }
        });
    }

    /**
     * The id is handled as a link target, so an id such as "x.ifecatalog" opens the catalog.
     */
    public static void handleId(PromotionBannerViewModel viewModel, Context context, String id) {
        viewModel.handleUrl(context, id);
    }

    public static void openPageFromUrl(PromotionBannerViewModel viewModel, Context context, String url) {
        viewModel.openWebPage(context, url);
    }

    public final void handleUrl(Context context, String url) {
        // Both patterns must match the whole string. The first needs at least one word character
        // after ".pressreader", as in "banner.pressreaderActive", and the second needs
        // ".ifecatalog" at the very end. Strings matching neither are ignored.
        if (url.matches(".*\\.pressreader\\w+")) {
            openPressReader(context);
        } else if (url.matches(".*\\.ifecatalog$")) {
            OlssHelper.INSTANCE.trackEcatalogEvent("MMB");
            openIfeCatalog(context);
        }
    }

    /**
     * OlssHtmlLinkHandler decides how the url is opened; the tracking event then fires for any url
     * that contains "studioka".
     */
    public final void openWebPage(Context context, String url) {
        OlssHtmlLinkHandler handler = new OlssHtmlLinkHandler(context, "", false);
        handler.handleLink(url, "", "", false);
        if(url.contains("studioka")){
            OlssHelper.INSTANCE.trackKaStudioBannerEvent();
        }
    }

    /**
     * Starts IFECatalogActivity with IFECATALOG_ENABLE_BACK set to true in its extras.
     */
    public final void openIfeCatalog(Context context) {
        Intent intent = new Intent(context, IFECatalogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IFECATALOG_ENABLE_BACK", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void openPressReader(Context context) {
        // Nothing happens unless the id ends with "Active"; availability is then reported as true
        // before any lookup.
        if (id.get().endsWith("Active")) {
            if (pressReaderTracker!= null) {
                pressReaderTracker.onAvailabilityChanged(context, true);
            }
            // Records are fetched from MmbHubHelper on every tap, using the keys given to the
            // constructor.
            MmbHubHelper mmbHubHelper = new MmbHubHelper(context);
            MmbBookingModel mmbBookingModel = mmbHubHelper.getBookingByCompoundKey(compoundKey);
            BookingSegment bookingSegment = mmbHubHelper.getSegmentByKey(segmentId);
            BookingSegmentPassenger bookingSegmentPassenger = mmbHubHelper.getPassengerByKey(passengerId);
            if (pressReaderLauncher != null) {
                // Passes the flight date-time, the passenger's family name, given name and title,
                // the booking reference and the segment id to the launcher.
                pressReaderLauncher.onPassengerDetailsConfirmed(context, bookingSegment.getTransportInfo().getFlightDateTime(), bookingSegmentPassenger.getFamilyName(), bookingSegmentPassenger.getGivenName(), bookingSegmentPassenger.getTitle(), mmbBookingModel.getBookingReference(), bookingSegment.getSegmentId());
            } else {
                // Without a launcher, availability is reported as false after having been reported
                // true above, and a dialog shows the localized inactive message with an OK button.
                if(pressReaderTracker!= null) {
                    pressReaderTracker.onAvailabilityChanged(context, false);
                }

                CustomErrorDialog checkinLandingErrorDialog = new CustomErrorDialog(context);
                checkinLandingErrorDialog.createBuilder()
                        .setContent(LocalizedStrings.getLocalizedString("common.pressReaderButtonInactivateMessage"), context)
                        .setPositiveText(LocalizedStrings.getLocalizedString("common.ok")).show();
            }

        }
    }
}
