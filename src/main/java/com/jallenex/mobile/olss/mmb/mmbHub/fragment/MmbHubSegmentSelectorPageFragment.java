/*
 * Shows one flight segment page. The factory stores a segment key and an on-hold flag.
 * onCreateView looks the segment up through the hub helper and binds the segment and the flag into
 * a new segment view model.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.databinding.FlightSegmentStatusBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.BookingSegmentViewModel;

public class MmbHubSegmentSelectorPageFragment extends Fragment {

    private FlightSegmentStatusBinding binding;

    /**
     * Public and rebuilt each time the view is created.
     */
    public BookingSegmentViewModel mmbHubSegmentSelectorPageViewModel;

    public static MmbHubSegmentSelectorPageFragment newInstance(
            @NonNull String segmentPaxModelKey, boolean isOnHold) {
        MmbHubSegmentSelectorPageFragment fragment = new MmbHubSegmentSelectorPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BOOKING_SEGMENT_MODEL", segmentPaxModelKey);
        bundle.putBoolean("KEY_BOOKING_MODEL_IS_ON_HOLD", isOnHold);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    public final BookingSegment getSegment(@Nullable Bundle arguments) {
        if (arguments != null && arguments.containsKey("BOOKING_SEGMENT_MODEL")) {
            String modelKey = arguments.getString("BOOKING_SEGMENT_MODEL", "");

            return new MmbHubHelper(getContext()).getSegmentByKey(modelKey);
        }
        return null;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The on-hold flag falls back to false when the argument is absent.
        mmbHubSegmentSelectorPageViewModel = new BookingSegmentViewModel(
                getSegment(getArguments()),
                getArguments().getBoolean("KEY_BOOKING_MODEL_IS_ON_HOLD", false));

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_mmb_hub_segment_selector_page, container, false);
        binding.setViewModel(mmbHubSegmentSelectorPageViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view tree is not kept.
        binding = null;
    }
}
