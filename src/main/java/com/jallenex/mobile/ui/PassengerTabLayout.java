/*
 * Compound view that inflates a data-bound passenger tab layout and shows a list of view models in
 * a RecyclerView. initView inflates the layout into this view, keeps references to its list,
 * notice text and border container, then builds the adapter and layout manager.
 * setPassengerTabViewModel is the entry point for data: it hands the model's list to the adapter
 * and binds the model to the layout. setExistError and setPaxTabNotifyMessage drive the error
 * state and its message separately.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel;
import com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel;
import com.jallenex.mobile.module.olci.viewModel.ActionItemViewModel;
import com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel;
import com.jallenex.mobile.module.olci.viewModel.PassengerInfoViewModel;
import com.jallenex.mobile.module.olci.viewModel.PassengerTabViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.adapter.ExpandableItemAdapter;
import com.ixtafen.cxmobile.databinding.PassengerTabBinding2;

import java.util.List;

public class PassengerTabLayout extends LinearLayout {

    /**
     * View-type codes shared by getItemViewType and getItemLayout; each code selects one item
     * layout.
     */
    private static final int TAB_PAX_TITLE = 0;
    private static final int TAB_DOC_ITEM_HEADER = 1;
    private static final int TAB_DOC_ITEM_SIMPLE = 2;
    private static final int TAB_DOC_ITEM_DETAIL = 3;
    private static final int TAB_DOC_ITEM_FOOTER = 4;
    private PassengerTabBinding2 mBinding;
    /**
     * Mixed list of item view models; null until setPassengerTabViewModel is called, so the
     * adapter is first built with null.
     */
    private List paxList;
    private ExpandableItemAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mPaxTabListLayout;
    private Context mContext;
    private String paxTabNotifyMessage;
    private com.jallenex.mobile.uicomponent.CustomTextView mCtvPaxTabNotifyView;
    private boolean existError;
    private PassengerTabViewModel mPassengerTabViewModel;

    public PassengerTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public PassengerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PassengerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the list and passes the same reference to the adapter through updateData.
     */
    private void setPaxList(List paxList) {
        this.paxList = paxList;
        mAdapter.updateData(paxList);
    }

    public final void setupRecyclerView(Context context) {
        // Each call creates a new adapter from the current paxList and installs it in the
        // RecyclerView.
        mAdapter = new ExpandableItemAdapter(context, paxList) {
            @Override
            @NonNull
            public int getItemLayout(int viewType) {
                // TAB_PAX_TITLE and any other code outside 1 to 4 fall to the default pax layout.
                switch (viewType) {
                    case TAB_DOC_ITEM_HEADER:
                        return R.layout.layout_passenger_tab_item_header;
                    case TAB_DOC_ITEM_SIMPLE:
                        return R.layout.layout_passenger_tab_item_simple;
                    case TAB_DOC_ITEM_DETAIL:
                        return R.layout.layout_passenger_tab_item_detail;
                    case TAB_DOC_ITEM_FOOTER:
                        return R.layout.layout_passenger_tab_item_footer;
                    default:
                        return R.layout.layout_passenger_tab_pax;
                }
            }

            @Override
            public int getItemViewType(Object item) {
                // The type is chosen by the item's class in this order; items of none of these
                // classes are left to the base adapter.
                if (item instanceof ContactInfoViewModel) {
                    return TAB_PAX_TITLE;
                } else if (item instanceof InfoStatusViewModel) {
                    return TAB_DOC_ITEM_HEADER;
                } else if (item instanceof ActionItemViewModel) {
                    return TAB_DOC_ITEM_FOOTER;
                } else if (item instanceof PassengerInfoViewModel) {
                    return TAB_DOC_ITEM_SIMPLE;
                } else if (item instanceof FlightInfoViewModel) {
                    return TAB_DOC_ITEM_DETAIL;
                }
                return super.getItemViewType(item);
            }

            // data-binding variable ids for each item type
            @Override
            public int getVariable(Object item, int viewType) {
                if (item instanceof ContactInfoViewModel) {
                    return 103;
                } else if (item instanceof InfoStatusViewModel) {
                    return 106;
                } else if (item instanceof ActionItemViewModel) {
                    return 105;
                } else if (item instanceof PassengerInfoViewModel) {
                    return 107;
                } else if (item instanceof FlightInfoViewModel) {
                    return 104;
                } else {
                    // Items of any other class get the same id as ContactInfoViewModel.
                    return 103;
                }
            }
        };

        // Uses mContext, which initView assigns before calling this method.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // With a software layer the RecyclerView is drawn without hardware acceleration.
        mRecyclerView.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Order matters: mContext and mRecyclerView must be set before setupRecyclerView, which uses
     * both. Inflating with attachToRoot true makes the layout a child of this LinearLayout.
     */
    public final void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_passenger_tab, this, true);
        mRecyclerView = mBinding.rvCxPaxTabs;
        mCtvPaxTabNotifyView = mBinding.ctvCxPaxTabNotifyMessage;
        mPaxTabListLayout = mBinding.llCxPaxTabListLayout;
        setupRecyclerView(context);
    }

    public String getPaxTabNotifyMessage() {
        return paxTabNotifyMessage;
    }

    /**
     * Only sets the text; whether the notice is visible is controlled by setExistError.
     */
    public void setPaxTabNotifyMessage(String paxTabNotifyMessage) {
        this.paxTabNotifyMessage = paxTabNotifyMessage;
        mCtvPaxTabNotifyView.setText(paxTabNotifyMessage);
    }

    /**
     * true gives a red border and shows the notice; false gives a grey border and hides the notice
     * with GONE, so it takes no space.
     */
    public void setExistError(boolean existError) {
        this.existError = existError;
        if (existError) {
            mPaxTabListLayout.setBackgroundResource(R.drawable.bg_viewbooking_rect_red_border);
            mCtvPaxTabNotifyView.setVisibility(VISIBLE);
         } else {
            mPaxTabListLayout.setBackgroundResource(R.drawable.bg_viewbooking_rect_grey_border);
            mCtvPaxTabNotifyView.setVisibility(GONE);
        }

    }

    /**
     * The list goes to the adapter before the model is bound to the layout; the model must be
     * non-null, since its list is read first.
     */
    public void setPassengerTabViewModel(PassengerTabViewModel mPassengerTabViewModel) {
        this.mPassengerTabViewModel = mPassengerTabViewModel;
        setPaxList(mPassengerTabViewModel.getViewModelList());
        mBinding.setViewModel(this.mPassengerTabViewModel);
    }
}
