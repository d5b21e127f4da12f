/*
 * Backs a booking summary card: bindable labels and booking flags, an adapter that shows either
 * every segment or only the default one, and two remark panels. One panel reports a disruption and
 * the other a segment flagged isCancelledByUn. The constructor reads segment 0, so the segment
 * list must be non-empty. Panel events either send action 16 to the registered CxMobileCallback or
 * open a cancel-booking web view. The adapter gets data only from refreshSegments, which runs on
 * setDefaultSegmentIndex or onToggleExpand.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.booking3.AppUtils;
import app.mmb.summary.BookingSummaryAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Deeplink;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DisruptionRebookInfo;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import localization.LocalizedStrings;

import listeners.CxMobileCallback;

public class BookingSummaryViewModel {

    private static final String FLIGHT_NUMBER_REPLACE_FORMAT = "{{flightnumber}}";

    private List<SegmentItemViewModel> segmentItemViewModels;
    /**
     * Held weakly, so mContext.get() can return null once the context is gone, and that null is
     * handed to openWebView as is.
     */
    private final WeakReference<Context> mContext;

    public ObservableField<String> showLessIndicator = new ObservableField<>();
    public ObservableField<String> showMoreIndicator = new ObservableField<>();
    public ObservableField<String> flightDate = new ObservableField<>();
    public ObservableField<Boolean> showFlightDate = new ObservableField<>();

    public ObservableField<String> bookingReference = new ObservableField<>();
    public ObservableField<String> bookingReferenceTitle = new ObservableField<>();
    public ObservableBoolean isOnHold = new ObservableBoolean();
    public ObservableBoolean isRedemptionBooking = new ObservableBoolean();
    public ObservableBoolean isCompanionBooking = new ObservableBoolean();
    public ObservableBoolean isStaffBooking = new ObservableBoolean();

    public ObservableField<String> staffPriorityLabel = new ObservableField<>();
    public ObservableBoolean multiBookingLabels = new ObservableBoolean(false);
    public ObservableBoolean isExpanded = new ObservableBoolean();

    public ObservableBoolean showDisruptionAlert = new ObservableBoolean(false);
    public ObservableField<String> disruptionAlertMessage = new ObservableField<>();
    public ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener = new ObservableField<>();

    public ObservableBoolean showUnCancelledAlert = new ObservableBoolean(false);
    public ObservableField<String> unCancelledAlertMessage = new ObservableField<>();
    public ObservableField<CXRemarkPanel.RemarkPanelEventListener> unRemarkPanelListener = new ObservableField<>();

    /**
     * The segment shown while collapsed. It must be a valid index, because refreshSegments takes
     * subList(index, index + 1).
     */
    private int defaultSegmentIndex;
    private CxMobileCallback callback;
    public BookingSummaryAdapter adapter;

    public BookingSummaryViewModel(Context context, boolean isExpanded, List<SegmentItemViewModel> segmentItemViewModels, List<Deeplink> deeplinks, boolean hasUnFlight) {
        mContext = new WeakReference<>(context);
        this.isExpanded.set(isExpanded);
        this.segmentItemViewModels = segmentItemViewModels;
        showLessIndicator.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.showLess"));
        // getShowMoreLabel reads segmentItemViewModels, so the list field has to be assigned
        // before this call.
        showMoreIndicator.set(getShowMoreLabel());
        bookingReferenceTitle.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.bookingReference"));
        setupDisruptionPanel();
        // The callback is usually still null at this point, but the panel lambdas read it only
        // when an event fires, so a later setCallback still applies.
        setupUnRemarkPanel(deeplinks, hasUnFlight);
        // The adapter is created empty and is filled only by refreshSegments.
        adapter = new BookingSummaryAdapter();
    }

    public final String unFlightWithoutTkAlertMessage(boolean isReAccommodation) {
        if(isReAccommodation) {
            return LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.unFlightWithoutTkAlertMsg");
        }
        return LocalizedStrings.getLocalizedString("frmMmbFlightDetails.UnFlightWithoutTkAlertMsg");
    }

    public final String getCancelledFlightNumber() {
        String cancelledFlightNumber = "";
        // Picks the flight number of the first segment flagged isCancelledByUn. The result is
        // empty when no segment is flagged or when that segment's number is null.
        for (SegmentItemViewModel segmentItemViewModel : segmentItemViewModels) {
            if(segmentItemViewModel.isCancelledByUn.get()) {
                cancelledFlightNumber = segmentItemViewModel.flightNumber.get();
                break;
            }
        }
        return cancelledFlightNumber != null ? cancelledFlightNumber : "";
    }

    public final String getShowMoreLabel() {
        String showMoreLabel = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.showMore");
        int segmentCount = segmentItemViewModels.size();
        if (!isSingleSegment()) {
            Map<String,Object> values = new HashMap<>();
            // "number" is the count of segments hidden when collapsed. With 3 segments it renders
            // 2. A single segment returns the label without rendering the template.
            values.put("number",segmentCount-1);
            return AppUtils.renderTemplate(showMoreLabel,values);
        } else {
            return showMoreLabel;
        }
    }

    public final void openBookingPage() {
        if(callback != null) {
            // Sends action code 16 with the first segment's compound key; nothing happens while no
            // callback is set.
            callback.onAction(16,"", segmentItemViewModels.get(0).compoundKey, -1,false);
        }
    }

    public final void handleDeeplinkNavigation(boolean isReAccommodationOn, List<Deeplink> deeplinks, String cancelBookingUrl, String flightNumber) {
        if (isReAccommodationOn) {
            openBookingPage();
        } else {
            navigateToCancelBooking(deeplinks, cancelBookingUrl,flightNumber);
        }
    }

    public final void setupUnRemarkPanel(List<Deeplink> deeplinks, boolean hasUnFlightWithoutTk) {
        // Counts as on only when the localized toggle string equals "TRUE" in any case and
        // hasUnFlightWithoutTk is true. The value is captured by the listener now, so later toggle
        // changes have no effect.
        boolean isReAccommodationOn = isReaccommodationToggleOn() && hasUnFlightWithoutTk;
        unCancelledAlertMessage.set(unFlightWithoutTkAlertMessage(isReAccommodationOn).replace(FLIGHT_NUMBER_REPLACE_FORMAT, getCancelledFlightNumber()));
        // The listener's second argument reaches onUnRemarkPanelEvent as removeAction and is used
        // as the cancel URL. Its fourth argument becomes the web view title, and its third is not
        // used.
        unRemarkPanelListener.set((type, button, cancelBookingUrl, flightNumber) -> onUnRemarkPanelEvent(isReAccommodationOn, deeplinks, type, button, cancelBookingUrl,flightNumber));
    }

    public final void setupDisruptionPanel() {
        // Fills the flight numbers from segment 0's rebookInfo, or an empty string when that is
        // null.
        disruptionAlertMessage.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.disruptionAlertMsg").replace(FLIGHT_NUMBER_REPLACE_FORMAT, segmentItemViewModels.get(0).rebookInfo.get() != null ? segmentItemViewModels.get(0).rebookInfo.get().getDisplayDisruptionFlightNumbers() : ""));
        // Whatever arguments the panel passes, onRemarkPanelEvent only sends action 16 through the
        // callback.
        remarkPanelListener.set((type, button, cancelBookingUrl, flightNumber) -> onRemarkPanelEvent(type, button, cancelBookingUrl, flightNumber));
    }

    public final boolean isReaccommodationToggleOn() {
        String toggle = LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.toggle");
        return (toggle.equalsIgnoreCase("TRUE"));
    }

    public boolean isSingleSegment() {
        return segmentItemViewModels.size() == 1;
    }

    public final void onUnRemarkPanelEvent(boolean isReAccomodationOn, List<Deeplink> deeplinks, CXRemarkPanel cxRemarkPanel, String removeAction, String actionTitle, String removeActionUrl) {
        handleDeeplinkNavigation(isReAccomodationOn, deeplinks, removeAction,removeActionUrl);
    }

    public final void onRemarkPanelEvent(CXRemarkPanel cxRemarkPanel, String removeAction, String actionTitle, String removeActionUrl) {
        if(callback != null) {
            callback.onAction(16,"", segmentItemViewModels.get(0).compoundKey, -1,false);
        }

    }

    public void onToggleExpand(View view) {
        // Flips the flag, then rebuilds the adapter contents to match the new state.
        isExpanded.set(!isExpanded.get());
        refreshSegments();
    }

    public final void navigateToCancelBooking(List<Deeplink> deeplinks, String cancelBookingUrl, String flightNumberTitle) {
        // With a non-empty deeplink list, only an entry whose page is CANCEL_BOOKING_PAGE is
        // opened. If none matches, nothing opens and cancelBookingUrl is ignored. The fallback URL
        // is used only for a null or empty list.
        if (deeplinks != null && !deeplinks.isEmpty()) {
            for (Deeplink deeplink : deeplinks) {
                if (TextUtils.equals("CANCEL_BOOKING_PAGE", deeplink.getPage())) {
                    OlssHelper.INSTANCE.openWebView(deeplink.getDeeplink(), flightNumberTitle, mContext.get());
                    break;
                }
            }
        } else {
            OlssHelper.INSTANCE.openWebView(cancelBookingUrl, flightNumberTitle, mContext.get());
        }
    }

    public void setCallback(CxMobileCallback callback) {
        this.callback = callback;
    }

    public void setDefaultSegmentIndex(int defaultSegmentIndex) {
        this.defaultSegmentIndex = defaultSegmentIndex;
        // Setting the index refreshes the adapter at once, so a collapsed card shows the new
        // segment.
        refreshSegments();
    }

    public final void refreshSegments() {
        if (isExpanded.get()) {
            adapter.setData(segmentItemViewModels);
        } else {
            // Collapsed, the adapter gets a one-element view of the list. For example, index 2
            // shows only the third segment.
            adapter.setData(segmentItemViewModels.subList(defaultSegmentIndex, defaultSegmentIndex + 1));
        }
    }

}
