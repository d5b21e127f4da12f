/*
 * Shows one booking's status card. newInstance wraps the booking in a BookingCardViewModel and
 * stores it in the arguments bundle under "booking_model". onCreateView reads it back and binds it
 * to the inflated layout. Create instances through newInstance: with the bare constructor there
 * are no arguments, so getArguments() in onCreateView is null.
 */
package com.jallenex.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;
import com.jallenex.mobile.viewModel.BookingCardViewModel;
import com.ixtafen.cxmobile.databinding.FlightInfoBinding;

public class CurrentBookingStatusFragment extends TLBaseFragment {

    private final String TAG = this.getClass().getSimpleName();
    private BookingCardViewModel mCurrentBookingStatusBannerViewModel;

    /**
     * Default constructor.
     */
    public CurrentBookingStatusFragment() {
    }

    /**
     * @param bookingDataModel booking model
     * @return instance of {@link CurrentBookingStatusFragment}
     */
    public static CurrentBookingStatusFragment newInstance(
            MmbBookingModel bookingDataModel) {
        CurrentBookingStatusFragment statusFragmentObj = new CurrentBookingStatusFragment();
        // The view model is built from the booking, and the booking reference is also set on it
        // explicitly.
        BookingCardViewModel bookingStatusViewModel = new BookingCardViewModel(bookingDataModel);
        bookingStatusViewModel.setBookingReference(bookingDataModel.getBookingReference());
        Bundle resultBundle = new Bundle();
        // Keeping the model in the arguments bundle lets it survive when the system recreates the
        // fragment. putSerializable requires BookingCardViewModel to be Serializable.
        resultBundle.putSerializable("booking_model", bookingStatusViewModel);
        statusFragmentObj.setArguments(resultBundle);
        return statusFragmentObj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FlightInfoBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.current_booking_status_post_login, container, false);
        View view = viewDataBinding.getRoot();
        // The key must match the one used in newInstance. Each view creation re-reads the stored
        // copy, not a live booking.
        mCurrentBookingStatusBannerViewModel = (BookingCardViewModel) this.getArguments().getSerializable("booking_model");
        viewDataBinding.setViewModel(mCurrentBookingStatusBannerViewModel);
        return view;
    }
}
