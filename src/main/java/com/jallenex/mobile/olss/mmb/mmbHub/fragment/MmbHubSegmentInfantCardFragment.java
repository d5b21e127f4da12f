/*
 * Shows one infant card. The factory stores the infant key and a has-infant flag in the arguments.
 * When the view is created, the fragment reads them back, looks the infant up by key through the
 * hub helper, and binds the infant and the flag into a new card view model. The name view is
 * masked in the UI tracker.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.databinding.FragmentMmbHubInfantCardBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.PaxCardViewModel;

public class MmbHubSegmentInfantCardFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    @Nullable private FragmentMmbHubInfantCardBinding binding;
    /**
     * Public and rebuilt on every onCreateView.
     */
    public PaxCardViewModel mmbInfantCardViewModel;

    /**
     * Set as a side effect of getInfant, so it is valid only after that call.
     */
    private boolean isHasInfant;

    public static MmbHubSegmentInfantCardFragment newInstance(
        @NonNull String segmentPaxModelKey,
        boolean isHasInfant
    ) {
        MmbHubSegmentInfantCardFragment fragment = new MmbHubSegmentInfantCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BOOKING_SEGMENT_PAX_MODEL", segmentPaxModelKey);
        bundle.putBoolean("KEY_BOOKING_SEGMENT_HAS_INFANT_TAG", isHasInfant);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    public final BookingSegmentInfant getInfant(@Nullable Bundle arguments) {
        if (arguments != null && arguments.containsKey("BOOKING_SEGMENT_PAX_MODEL")) {
            String modelKey = arguments.getString("BOOKING_SEGMENT_PAX_MODEL", "");
            isHasInfant = arguments.getBoolean("KEY_BOOKING_SEGMENT_HAS_INFANT_TAG", false);
            if (!TextUtils.isEmpty(modelKey)) {
                return new MmbHubHelper(getContext()).getInfantByKey(modelKey);
            }
        }
        return null;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        mmbInfantCardViewModel = new PaxCardViewModel();
        // Java evaluates getInfant first, so isHasInfant has already been set from the arguments
        // when it is read here.
        mmbInfantCardViewModel.bindInfant(getInfant(getArguments()), isHasInfant);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mmb_hub_infant_card, container, false);
        binding.setViewModel(mmbInfantCardViewModel);
        // Masks the passenger name view in the UI tracker.
        LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.ctvCardPaxName);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
