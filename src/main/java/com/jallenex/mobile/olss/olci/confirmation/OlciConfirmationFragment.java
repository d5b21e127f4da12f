/*
 * Shows one segment's confirmation list in a RecyclerView, with the segment id and the page
 * position handed in through the argument bundle built by newInstance. Results pushed in from
 * outside through setDownloadSuccess and setSegmentDownloadResult go straight to the adapter when
 * it exists, or wait in cached fields until setupAdapter builds or reattaches it. The adapter
 * outlives the view: onDestroyView detaches it and drops the binding, and the next onCreateView
 * attaches the same instance again.
 */
package com.jallenex.mobile.olss.olci.confirmation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.OnConfirmationResultListener;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.databinding.OlciConfirmationBinding3;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

public class OlciConfirmationFragment extends TLBaseFragment {

    public static final String FLIGHT_POSITION = "flight_position";
    public static final String SEGMENT_ID = "segment_id";
    private String mSegmentId;
    private OlciConfirmationBinding3 mBinding;
    private OlciConfirmationAdapter adapter;
    private RecyclerView recyclerView;
    private int flightPosition;
    /**
     * Pending results kept while no adapter exists, with null meaning nothing pending; the remark
     * segment and its flag are applied only when both are set.
     */
    private Boolean cachedIsDownloadSuccess;
    private BookingSegment cachedRemarkMsgMFlight;
    private Boolean cachedRemarkMsgIsDownloadSuccess;

    private void initRecyclerView(){
        recyclerView = mBinding.rvOlciConfirmation;
    }

    private void setupAdapter() {
        // With no segment id no adapter is made or attached, so any later results stay in the
        // cached fields.
        if(!TextUtils.isEmpty(mSegmentId)) {
            if (adapter == null) {
                // Created only once; the listener casts the host activity to
                // OlciConfirmationActivity and opens its seat map for the reported segment and
                // position, ignoring the success flag.
                adapter = new OlciConfirmationAdapter(getContext(), mSegmentId,flightPosition, false,
                        (OnConfirmationResultListener) (success, segmentId, position) -> ((OlciConfirmationActivity)getActivity()).openSeatMap(segmentId, position));
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            // Cached values are cleared once applied, so a later view recreation does not apply
            // them a second time.
            if (cachedIsDownloadSuccess != null) {
                adapter.setDownloadSuccess(cachedIsDownloadSuccess);
                cachedIsDownloadSuccess = null;
            }
            if (cachedRemarkMsgMFlight != null && cachedRemarkMsgIsDownloadSuccess != null) {
                adapter.updateRemarkViewModel(cachedRemarkMsgMFlight, cachedRemarkMsgIsDownloadSuccess);
                cachedRemarkMsgMFlight = null;
                cachedRemarkMsgIsDownloadSuccess = null;
            }
        }
    }

    public static OlciConfirmationFragment newInstance(String segmentId, int flightPosition) {
        OlciConfirmationFragment fragment = new OlciConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(SEGMENT_ID, segmentId);
        args.putInt(FLIGHT_POSITION, flightPosition);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDownloadSuccess(boolean isDownloadSuccess) {
        if (adapter != null) {
            adapter.setDownloadSuccess(isDownloadSuccess);
        } else {
            // Only the latest value is kept; a second call before the adapter exists overwrites
            // the first.
            cachedIsDownloadSuccess = isDownloadSuccess;
        }
    }

    public void setSegmentDownloadResult(BookingSegment segment , boolean result){
        if (adapter != null) {
            adapter.updateRemarkViewModel(segment,result);
        } else {
            cachedRemarkMsgIsDownloadSuccess = result;
            // Segment and result are stored as a pair and later applied together in setupAdapter.
            cachedRemarkMsgMFlight = segment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSegmentId = getArguments().getString(SEGMENT_ID);
            // Without arguments mSegmentId stays null and flightPosition stays 0.
            flightPosition = getArguments().getInt(FLIGHT_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_olci_confirmation, container, false);
        initRecyclerView();
        // This runs after the view is inflated, so the cached results are applied and an existing
        // adapter is reattached on every view recreation.
        setupAdapter();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter releases the old view tree while the fragment keeps the
            // adapter for the next onCreateView.
            recyclerView.setAdapter(null);
        }
        mBinding = null;
    }
}
