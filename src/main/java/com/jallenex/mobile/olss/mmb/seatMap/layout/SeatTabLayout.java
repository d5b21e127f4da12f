/*
 * Custom LinearLayout that inflates a seat-tab layout into itself and lists tab rows in a
 * RecyclerView. Every constructor calls initBinding, which attaches the layout and then sets up
 * the adapter, layout manager and a dashed divider, while the list is still null.
 * setSeatTabViewModel later supplies a SeatTabContainer, whose item view models are pushed into
 * the adapter before the container is bound to the layout. A SeatTabItemViewModel with tab type 0
 * gets the title layout, and every other row gets the item layout.
 */
package com.jallenex.mobile.olss.mmb.seatMap.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.databinding.SeatTabsBinding;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabContainer;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.adapter.ExpandableItemAdapter;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

import ui.decoration.DashedDivider;

public class SeatTabLayout extends LinearLayout {
    private SeatTabsBinding mBinding;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ExpandableItemAdapter mAdapter;
    private List seatTabList;
    private RecyclerView.ItemDecoration mDivider;
    private SeatTabContainer mSeatTabViewModel;
    /**
     * View type codes that getItemViewType returns for SeatTabItemViewModel rows. Neither code is
     * 0.
     */
    private static final int SEAT_TAB_TITLE = 1;
    private static final int SEAT_TAB_ITEM = 2;

    public SeatTabLayout(Context context) {
        super(context);
        initBinding(context);
    }

    public SeatTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public SeatTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding(context);
    }

    /**
     * Needs mAdapter, which every constructor creates through initBinding before this can be
     * called.
     */
    private void setSeatTabList(List list) {
        seatTabList = list;
        mAdapter.updateData(seatTabList);
    }

    public final void setupRecyclerView(Context context) {

        // seatTabList is null when this runs from a constructor. Rows appear only after
        // setSeatTabList passes a list through updateData.
        mAdapter = new ExpandableItemAdapter(context, seatTabList) {
            @NonNull
            @Override
            public int getItemLayout(int viewType) {
                // Any view type other than SEAT_TAB_TITLE gets the item layout, including types
                // the superclass returns for other data.
                if (viewType == SEAT_TAB_TITLE) {
                    return com.jallenex.mobile.olss.R.layout.layout_seat_tab_title;
                } else {
                    return com.jallenex.mobile.olss.R.layout.layout_seat_tab_item;
                }
            }

            @Override
            public int getVariable(Object item, int viewType) {
                if (viewType == 0) {
                    return BR.seattabtitlevm;
                } else {
                    return BR.seattabitemvm;
                }
            }

            // Example: a SeatTabItemViewModel with tab type 0 yields 1 (title), and one with type
            // 3 yields 2 (item). Objects of any other class fall back to the superclass's type.
            @Override
            public int getItemViewType(Object data) {
                if (data instanceof SeatTabItemViewModel) {
                    return ((SeatTabItemViewModel) data).getSeatTabType() == 0 ? SEAT_TAB_TITLE : SEAT_TAB_ITEM;
                }
                return super.getItemViewType(data);
            }
        };
        // Built from the mContext that initBinding stored, which is the same context passed into
        // this method on that path.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        Resources resources = getContext().getResources();

        // The gap, start margin and colour come from the app's R. The dash length and thickness
        // come from the uicomponent R imported at the top.
        mDivider = new DashedDivider.Builder(getContext())
                .setGap(resources.getDimensionPixelOffset(com.jallenex.mobile.olss.R.dimen.olci_hub_seat_tab_divider_dash_gap))
                .setLength(resources.getDimensionPixelOffset(R.dimen.divider_dash_length))
                .setThickness(resources.getDimensionPixelOffset(R.dimen.divider_dash_thickness))
                .setColor(ContextCompat.getColor(getContext(),com.jallenex.mobile.olss.R.color.cx_grey_light))
                .setMarginStart(resources.getDimensionPixelOffset(com.jallenex.mobile.olss.R.dimen.olci_hub_seat_tab_dash_margin_start))
                .setStartIndex(1).setBeforeEndIndex(1)
                .build();
        // Adds the divider only when the list has no decoration yet, so calling this method again
        // does not stack a second divider, though it does replace the adapter.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(mDivider);
        }
    }

    public final void initBinding(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout. It
        // must be inflated before mRecyclerView can be read from the binding.
        mBinding = DataBindingUtil.inflate(inflater, com.jallenex.mobile.olss.R.layout.layout_seat_tab, this, true);
        mRecyclerView = mBinding.rvCxSeatTabs;
        setupRecyclerView(context);


    }

    /**
     * Needs a non-null container. Its item list reaches the adapter before the container itself is
     * bound, and each call replaces both.
     */
    public void setSeatTabViewModel(SeatTabContainer viewModel) {
        mSeatTabViewModel = viewModel;
        setSeatTabList(mSeatTabViewModel.getSeatTabItemViewModels());
        mBinding.setViewModel(mSeatTabViewModel);
    }

}
