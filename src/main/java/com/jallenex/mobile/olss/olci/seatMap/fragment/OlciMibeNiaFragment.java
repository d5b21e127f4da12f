/*
 * Shows one passenger's seat-preference list. newInstance stores the passenger and the shared
 * MibeNiaViewModel as serializable arguments, onCreate reads them back, and onCreateView inflates
 * the layout, sets up the list and binds the view model. The list adapter is attached only when
 * the view model's preference map has an entry for this passenger id; otherwise the RecyclerView
 * is left with no adapter.
 */
package com.jallenex.mobile.olss.olci.seatMap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.FragmentOlciMibeNiaBinding;
import com.jallenex.mobile.olss.olci.seatMap.adapter.MibeNiaAdapter;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

import app.mmb.passenger.BookingPassenger;
import app.mibenia.MibeNiaViewModel;

public class OlciMibeNiaFragment extends TLBaseFragment {

    private BookingPassenger passenger;
    private MibeNiaViewModel mibeNiaViewModel;
    private FragmentOlciMibeNiaBinding mBinding;
    private MibeNiaAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public static OlciMibeNiaFragment newInstance(BookingPassenger passenger,
                                                         MibeNiaViewModel mibeNiaViewModel) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putSerializable("hubPassenger", passenger);
        bundle.putSerializable("seat_preference_view_model", mibeNiaViewModel);
        OlciMibeNiaFragment fragment = new OlciMibeNiaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The toggle is cleared before super.onCreate, so the value is already in place while the
        // base class runs its own onCreate.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // Without arguments, both passenger and view model stay null.
        if (getArguments() != null) {
            passenger = (BookingPassenger) getArguments().getSerializable("hubPassenger");
            mibeNiaViewModel = (MibeNiaViewModel) getArguments().getSerializable("seat_preference_view_model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_olci_seat_preference, container, false);
        // initView reads rvSeatSelection from mBinding, so it must run after the inflate above.
        initView();
        mBinding.setViewModel(mibeNiaViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released once the view is gone, so the fragment does not keep the old
        // view tree; onCreateView makes a new binding each time.
        mBinding = null;
    }

    private void initView() {

        mRecyclerView = mBinding.rvSeatSelection;

        // This guard matches the map lookup in MibeNiaAdapter's constructor, which needs an entry
        // for this passenger id.
        if (mibeNiaViewModel.getSeatPrefMap().containsKey(passenger.getPassengerId())) {
            mAdapter = new MibeNiaAdapter(mibeNiaViewModel, passenger);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        }
    }
}
