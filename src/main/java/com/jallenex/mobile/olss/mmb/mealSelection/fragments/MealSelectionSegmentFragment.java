/*
 * Shows the meal choices for one passenger of a booking segment in a list. The segment, the
 * passenger index and an infant flag arrive through fragment arguments. onCreate reads the
 * arguments and onCreateView inflates the layout and builds the list adapter. setUserVisibleHint
 * then calls loadMealsIfVisible, which refreshes the adapter's meal selection only when the view
 * is ready and the page is visible. needsLoad reports whether that refresh has happened yet, and
 * isApplyAllChecked reads the apply-all flags of the passenger's meal or the first infant's meal.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.AppUtils;
import app.error2.OlssErrorHandler;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.databinding.MealSelectionSegmentBinding;
import com.jallenex.mobile.olss.mmb.mealSelection.adapters.MealSelectionRecyclerAdapter;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

public class MealSelectionSegmentFragment extends TLBaseFragment {
    public final static String TAG = "MealSelectionSegmentFragment";

    private BookingSegment dbBookingSegment;
    private BookingSegmentPassenger bookingSegmentPassenger;
    private int selectedPassengerIndex;
    private boolean isEnterFromInfant;
    private Context mContext;
    private MealSelectionRecyclerAdapter mealListAdapter;
    private RecyclerView rvMealSelection;
    private MealSelectionSegmentBinding mBinding;
    private Boolean isViewInitiated = false;
    private Boolean isVisibleToUser = false;
    private boolean isMealsLoaded = false;

    private void bindViews() {
        rvMealSelection = mBinding.rvMealSelection;
    }

    private void setupRecyclerView() {
        // For a null segment the server-down error is shown and the adapter stays null.
        // onCreateView uses that null to keep isViewInitiated false.
        if (dbBookingSegment == null) {
            OlssErrorHandler.Companion.createInstance().showServerDownError(getContext(), null);
            return;
        }
        // Assumes selectedPassengerIndex is inside the passenger list. The index is the one passed
        // to newInstance, or 0 when no arguments were set.
        bookingSegmentPassenger = dbBookingSegment.getSegmentPassengers().get(selectedPassengerIndex);
        // The adapter's boolean comes from AppUtils.isCxOrKa applied to the segment's operating
        // company.
        mealListAdapter = new MealSelectionRecyclerAdapter(mContext, bookingSegmentPassenger, AppUtils.isCxOrKa(dbBookingSegment.getTransportInfo().getOperatingCompany()));
        rvMealSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMealSelection.setAdapter(mealListAdapter);
        // The adapter picks the starting row from isEnterFromInfant, so the list opens at the
        // passenger's or the infant's name entry.
        rvMealSelection.getLayoutManager().scrollToPosition(mealListAdapter.getNameItemPosition(isEnterFromInfant));
    }

    /**
     * These argument keys must match the ones read in onCreate. The segment travels as a
     * Serializable.
     */
    public static MealSelectionSegmentFragment newInstance(BookingSegment dbBookingSegment, int selectedPassengerIndex, boolean isEnterFromInfant) {
        Bundle args = new Bundle();
        MealSelectionSegmentFragment fragment = new MealSelectionSegmentFragment();
        args.putSerializable("booking_segment", dbBookingSegment);
        args.putInt("passenger_index", selectedPassengerIndex);
        args.putBoolean("is_enter_meal_selection_from_infant", isEnterFromInfant);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isApplyAllChecked() {
        Boolean shouldShowMrz = false;
        // The passenger's own meal is checked first. The first infant's meal is consulted only
        // when the passenger's meal is not both able and checked. This needs
        // bookingSegmentPassenger, which is set only by setupRecyclerView.
        if (bookingSegmentPassenger.getMeal().getIsAbleToApplyAll() && bookingSegmentPassenger.getMeal().getIsCheckedAtApplyAll()) {
            shouldShowMrz = true;
        } else if (!OlssHelper.INSTANCE.isListNullOrEmpty(bookingSegmentPassenger.getInfants())) {
            if (bookingSegmentPassenger.getInfants().get(0).getMeal().getIsAbleToApplyAll() && bookingSegmentPassenger.getInfants().get(0).getMeal().getIsCheckedAtApplyAll()) {
                shouldShowMrz = true;
            }
        }
        return shouldShowMrz;
    }


    public void loadMealsIfVisible() {
        // Both flags are needed because the visibility hint can arrive before the view and adapter
        // exist, or the view can be built while the page is hidden. The refresh runs again each
        // time the page becomes visible, while isMealsLoaded only records the first run.
        if (!isVisibleToUser || !isViewInitiated) {
            return;
        }

        mealListAdapter.updateMealSelection();
        isMealsLoaded = true;
    }

    /** True until this page's meals have been loaded once by loadMealsIfVisible. */
    public boolean needsLoad() {
        return !isMealsLoaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is already false while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dbBookingSegment = (BookingSegment) getArguments().getSerializable("booking_segment");
            selectedPassengerIndex = getArguments().getInt("passenger_index");
            isEnterFromInfant = getArguments().getBoolean("is_enter_meal_selection_from_infant", false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_meal_selection_segment, container, false);
        bindViews();
        setupRecyclerView();
        // Set only after the adapter exists, so loadMealsIfVisible can rely on it. On an early
        // return for a null segment it stays false because the adapter is null.
        isViewInitiated = mealListAdapter != null;
        return mBinding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before loadMealsIfVisible, which reads this flag.
        this.isVisibleToUser = isVisibleToUser;
        loadMealsIfVisible();
    }

}
