/*
 * Shows the MibeNia options for one passenger in a RecyclerView, together with a remark panel.
 * Callers build it through newInstance, which stores the view model, passenger index and option
 * list in the argument Bundle. onCreate reads these back, and onCreateView inflates the layout,
 * binds the view model and calls initView to wire the adapter and the panel. The passenger index
 * picks which seat reminder the panel shows. Links tapped in the panel open through an
 * OlssHtmlLinkHandler set to the bottom sheet option.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.SeatSelectionBinding2;
import com.jallenex.mobile.olss.mmb.seatMap.adapter.MibeNiaAdapter;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

import app.error2.OlssHtmlLinkHandler;

import java.io.Serializable;
import java.util.List;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;

public class MmbMibeNiaFragment extends TLBaseFragment {
    private SeatSelectionBinding2 mBinding;
    private MibeNiaViewModel mViewModel;
    private int passengerIndex;
    private RecyclerView mRecyclerView;
    private MibeNiaAdapter mAdapter;
    private List<MibeNiaCodeListModel> preferenceOptions;

    /**
     * The three Bundle keys written here must match the ones read in onCreate. The option list is
     * cast to Serializable, so a List implementation that is not Serializable makes this method
     * throw ClassCastException.
     */
    public static MmbMibeNiaFragment newInstance(MibeNiaViewModel viewModel,
                                                        int passengerIndex,
                                                        List<MibeNiaCodeListModel> options) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("seat_preference_view_model", viewModel);
        // The int is boxed to Integer here, which is why onCreate casts the value back to Integer.
        bundle.putSerializable("BOOKING_SEGMENT_PAX_INDEX", passengerIndex);
        bundle.putSerializable("mibeNiaOptions", (Serializable) options);

        MmbMibeNiaFragment fragment = new MmbMibeNiaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads mBinding, mViewModel, preferenceOptions and passengerIndex, so it has to run after
     * onCreate and after inflation in onCreateView.
     */
    private void initView(){
        mRecyclerView = mBinding.rvSeatSelection;
        mAdapter = new MibeNiaAdapter(mViewModel, preferenceOptions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getLayoutManager();

        mBinding.remarkPanel.setRemarkPanelEventListener((panel, s, s1, s2) -> showRemarkPanel(panel,s,s1,s2));
        mBinding.remarkPanel.setRemarkPanelContent(mViewModel.getSeatReminder(passengerIndex));
    }

    /**
     * The first string from the panel event serves as both the handler's constructor argument and
     * the first argument of onUrlClicked. The other two strings pass through unchanged.
     */
    public final void showRemarkPanel(CXRemarkPanel panel, String s1, String s2, String s3) {
        OlssHtmlLinkHandler htmlLinkHandler = new OlssHtmlLinkHandler(getContext(), s1, true);
        htmlLinkHandler.setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION);
        htmlLinkHandler.onUrlClicked(s1,s2,s3);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate runs, so any use of this flag inside the base onCreate
        // already sees false.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mViewModel = (MibeNiaViewModel) getArguments().getSerializable("seat_preference_view_model");
            preferenceOptions = (List<MibeNiaCodeListModel>) getArguments().getSerializable("mibeNiaOptions");
            // Unboxing throws NullPointerException if the index key is missing from the arguments.
            passengerIndex = (Integer) getArguments().getSerializable("BOOKING_SEGMENT_PAX_INDEX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_seat_preference, container, false);
        mBinding.setViewModel(mViewModel);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped together with its view hierarchy. initView reassigns the
        // RecyclerView and adapter on the next onCreateView.
        mBinding = null;
    }
}
