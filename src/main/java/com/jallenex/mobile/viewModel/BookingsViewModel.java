/*
 * Keeps hasUnhandledDisruptedFlightsInBookings in step with booking data delivered through
 * EventBus. Its three subscriber methods all pass a response to updateDisruptionFlag, which sets
 * the flag from sign-in state, session state, the request type and the returned booking data. The
 * other observable fields have no initial value, so they are null until assigned. The subscriber
 * methods run only while the instance is registered with EventBus.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider;
import com.jallenex.mobile.core.helper.dataHelper.Resource;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.utils.AppUtils;

import app.booking.data.BookingResource;
import app.booking.model.ResponseWrapper;
import booking.action.RetrieveBookingAction;
import responsemodel.ExtraResponse;
import responsemodel.SuccessResponse;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BookingsViewModel {

    public ObservableBoolean observeIsAMMember;
    public ObservableField<String> userName;
    public ObservableBoolean isMaskingUserName;
    public ObservableField<String> memberTier;
    public ObservableBoolean isMemberTierShow;
    public ObservableBoolean isLoggedIn;
    public ObservableBoolean enableIFECatalog;
    public ObservableField<String> ifeCatalogTitle;
    public ObservableBoolean hasBookingData;
    public ObservableBoolean isBookingDataLoading;
    public ObservableBoolean observeIsMPOMember;
    public ObservableBoolean extraPaddingForStatusBar;
    public ObservableBoolean hasUnhandledDisruptedFlightsInBookings = new ObservableBoolean();
    private CobrandCardDataProvider cobrandCardDataProvider;
    private List<BookingDataModel> bookings;

    /**
     * Signed out, the flag is always false. Signed in with an active session, a summary list sets
     * it true if any non-null booking is disrupted, has disruption info and not all protected
     * flights accepted. Without an active session, a single detail booking is tested the same way.
     * Example: a disrupted booking with unaccepted protected flights sets true. Responses matching
     * no branch leave the flag unchanged.
     */
    public final void updateDisruptionFlag(ResponseWrapper response) {
        if (!AppUtils.isSignedIn()) {
            hasUnhandledDisruptedFlightsInBookings.set(false);
        } else if (AppUtils.isSessionActive() && RetrieveBookingAction.isRetrieveSummary(response.getRequestDataModel()) && response.getDataModel() != null && response.getDataModel() instanceof List) {
            // Every list element must be an MmbBookingModel, or the loop throws
            // ClassCastException.
            for (MmbBookingModel booking: (List<MmbBookingModel>) response.getDataModel()) {
                if (booking != null && booking.getIsDisrupted() && booking.getDisruptionInfo() != null && !booking.getDisruptionInfo().getIsAllProtectedFlightsAccepted()) {
                    hasUnhandledDisruptedFlightsInBookings.set(true);
                    return;
                }
            }
            hasUnhandledDisruptedFlightsInBookings.set(false);
        } else if (!AppUtils.isSessionActive() && RetrieveBookingAction.isRetrieveDetail(response.getRequestDataModel()) && response.getDataModel() != null && response.getDataModel() instanceof MmbBookingModel) {
            MmbBookingModel booking = (MmbBookingModel) response.getDataModel();
            if (booking.getIsDisrupted() && booking.getDisruptionInfo() != null && !booking.getDisruptionInfo().getIsAllProtectedFlightsAccepted()) {
                hasUnhandledDisruptedFlightsInBookings.set(true);
                return;
            }
            hasUnhandledDisruptedFlightsInBookings.set(false);
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event, before post returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBookingDataEvent(BookingResource<Object> event) {
        // Only SUMMARY events are handled. CACHE data is wrapped as SuccessResponse and SUCCESS
        // data as ExtraResponse, both tagged with a summary action so updateDisruptionFlag can
        // test the request type. Other statuses are ignored.
        if (event.getServiceType() == BookingResource.ServiceType.SUMMARY) {
            final RetrieveBookingAction action = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_SUMMARY");
            if (event.getStatus() == Resource.ResourceStatus.CACHE) {
                updateDisruptionFlag(new SuccessResponse(action, event.getData()));
            } else if (event.getStatus() == Resource.ResourceStatus.SUCCESS) {
                updateDisruptionFlag(new ExtraResponse(action, event.getData()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCacheDataReady(SuccessResponse response) {
        updateDisruptionFlag(response);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSuccess(ExtraResponse response) {
        updateDisruptionFlag(response);
    }
}
