/*
 * Shows one passenger check-in card. The factory packs the passenger key, index, check-in flag and
 * journey id into the arguments. onCreateView unpacks them, looks the passenger up by key through
 * the hub helper, and passes the passenger, flag and journey id to a new card view model built
 * with the host activity. The name and remark views are masked in the UI tracker.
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

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.databinding.CheckInCardBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentPaxCardViewModel;

public class MmbHubSegmentPaxCardFragment extends Fragment {

    @Nullable
    private MmbHubSegmentPaxCardViewModel mHubSegmentPaxCardViewModel;

    @Nullable
    private CheckInCardBinding binding;

    /**
     * Set as a side effect of getPax.
     */
    private String paxIdentifier;

    /**
     * Position in the passenger list, or -1 when the argument is absent.
     */
    private int paxIndex;

    public static MmbHubSegmentPaxCardFragment newInstance(
        @NonNull String segmentPaxModelKey,
        int paxIndex,
        boolean isCanCheckIn,
        String currentJourneyId
    ) {
        MmbHubSegmentPaxCardFragment fragment = new MmbHubSegmentPaxCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BOOKING_SEGMENT_PAX_MODEL", segmentPaxModelKey);
        bundle.putString("BOOKING_CURRENT_JOURNEY_ID", currentJourneyId);
        bundle.putBoolean("KEY_BOOKING_SEGMENT_CAN_CHECK_IN", isCanCheckIn);
        bundle.putInt("BOOKING_SEGMENT_PAX_INDEX", paxIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * False when the arguments are null or the key is absent; otherwise it is the stored flag.
     */
    public final boolean getCanCheckIn(@Nullable Bundle arguments) {
        return arguments != null && arguments.containsKey("KEY_BOOKING_SEGMENT_CAN_CHECK_IN") &&
            arguments.getBoolean("KEY_BOOKING_SEGMENT_CAN_CHECK_IN", false);
    }

    /**
     * Empty string when the arguments or the key are missing; Bundle.getString with a default also
     * returns "" when null was stored, so a null journey id from the pager comes back as "".
     */
    public final String getJourneyId(@Nullable Bundle arguments) {
        return (arguments != null && arguments.containsKey("BOOKING_CURRENT_JOURNEY_ID")) ?
            arguments.getString("BOOKING_CURRENT_JOURNEY_ID", "") :
            "";
    }

    @Nullable
    public final BookingSegmentPassenger getPax(@Nullable Bundle arguments) {
        if (arguments != null && arguments.containsKey("BOOKING_SEGMENT_PAX_MODEL")) {
            paxIdentifier = arguments.getString("BOOKING_SEGMENT_PAX_MODEL", "");
            // A new helper is created for each lookup, using the fragment's current context.
            return new MmbHubHelper(getContext()).getPassengerByKey(paxIdentifier);
        }
        return null;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Reads the arguments without a null check, so the fragment relies on them being set
        // through newInstance.
        paxIndex = getArguments().getInt("BOOKING_SEGMENT_PAX_INDEX", -1);
        // The helper getters each handle null arguments, and the host activity is passed along
        // with the unpacked values.
        mHubSegmentPaxCardViewModel = new MmbHubSegmentPaxCardViewModel(
            getActivity(),
            getPax(getArguments()),
            getCanCheckIn(getArguments()),
            getJourneyId(getArguments())
        );

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mmb_hub_pax_card, container, false);
        binding.setViewModel(mHubSegmentPaxCardViewModel);
        LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.ctvCardPaxName);
        LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.ctvCardRemark);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
