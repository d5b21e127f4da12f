/*
 * Shows a mixed list in a RecyclerView: plain strings become section headers, FareRuleViewModel
 * items become fare rule rows and FlightRouteViewModel items become origin-destination rows.
 * getItemViewType picks the view type from each item's class, and onCreateViewHolder inflates the
 * matching data-binding layout. onBindViewHolder then casts the item back according to the
 * holder's class and passes it to that holder's bind. The list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.jallenex.mobile.adapters;

import app.security.ThrowHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.FareRuleViewModel;
import com.ixtafen.cxmobile.databinding.HeaderBinding;
import com.ixtafen.cxmobile.databinding.FareRulesItemBinding2;
import com.ixtafen.cxmobile.databinding.FareRulesOdItemBinding;

import app.payment.viewmodels.FlightRouteViewModel;

import java.util.List;

public class FareRulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 9998;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_OD = 2;

    /**
     * Only String, FareRuleViewModel and FlightRouteViewModel items are supported; see
     * getItemViewType.
     */
    private List<Object> viewModels;
    private Context mContext;

    public FareRulesAdapter(Context context, List<Object> viewModelList) {
        mContext = context;
        viewModels = viewModelList;
    }

    /**
     * Each holder keeps its binding. In bind it sets the variable and then calls
     * executePendingBindings, so the row shows the new data in the current layout pass rather than
     * on a later frame.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderBinding binding;

        public HeaderViewHolder(HeaderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(String header) {
            binding.setTitle(header);
            binding.executePendingBindings();
        }
    }

    public class FareRulesItemViewHolder extends RecyclerView.ViewHolder {
        FareRulesItemBinding2 binding;

        public FareRulesItemViewHolder(FareRulesItemBinding2 itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(FareRuleViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    public class FareRulesOdViewHolder extends RecyclerView.ViewHolder {
        FareRulesOdItemBinding binding;

        public FareRulesOdViewHolder(FareRulesOdItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(FlightRouteViewModel flightRouteViewModel) {
            binding.setViewModel(flightRouteViewModel);
            binding.executePendingBindings();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Object viewModel = viewModels.get(position);
        if (viewModel instanceof String) {
            return TYPE_HEADER;
        } else if (viewModel instanceof FareRuleViewModel) {
            return TYPE_CONTENT;
        } else if (viewModel instanceof FlightRouteViewModel) {
            return TYPE_OD;
        } else {
            // An item of any other class is reported through ThrowHelper.fail. If that call
            // returns, 0 is used, and onCreateViewHolder turns 0 into a header row.
            ThrowHelper.fail("Item type not defined");
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object viewModel = viewModels.get(position);
        // The casts hold only because the holder was created from this same position's view type.
        // If the list changes without a notify, a holder can meet an item of another class and
        // throw ClassCastException.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((String) viewModel);
        } else if (holder instanceof FareRulesItemViewHolder) {
            ((FareRulesItemViewHolder) holder).bind((FareRuleViewModel) viewModel);
        } else if (holder instanceof FareRulesOdViewHolder){
            ((FareRulesOdViewHolder) holder).bind((FlightRouteViewModel) viewModel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any view type other than content or OD, including the header type and 0, falls through
        // to the header layout.
        if (viewType == TYPE_CONTENT) {
            FareRulesItemBinding2 binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_fare_rules_item, parent, false);
            return new FareRulesItemViewHolder(binding);
        } else if (viewType == TYPE_OD){
            FareRulesOdItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_fare_rules_od_item, parent, false);
            return new FareRulesOdViewHolder(binding);
        } else  {
            HeaderBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_header, parent, false);
            return new HeaderViewHolder(binding);
        }
    }
}
