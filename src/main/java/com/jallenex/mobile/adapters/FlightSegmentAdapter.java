/*
 * Lists flight segments in a RecyclerView, binding each FlightInfoItemViewModel into an inflated
 * FlightSegmentItemBinding. While binding, it sets the last row's isLastItem flag from
 * showLastItemSeparator and hides the save-to-phone icon on every row. It therefore changes the
 * view models the caller passed in.
 */
package com.jallenex.mobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.viewModel.FlightInfoItemViewModel;
import com.ixtafen.cxmobile.databinding.FlightSegmentItemBinding;

import java.util.ArrayList;

public class FlightSegmentAdapter extends RecyclerView.Adapter<FlightSegmentAdapter.FlightSegmentViewHolder> {

    private ArrayList<FlightInfoItemViewModel> flightSegementItemViewModels;
    public static final String TAG = OriginAdapter.class.getName();
    /**
     * When true, the last row is bound with isLastItem false, so the layout draws it like any
     * other row.
     */
    private boolean showLastItemSeparator;
    private boolean isFromBoardingPassHubPage;

    public FlightSegmentAdapter(ArrayList<FlightInfoItemViewModel> flightSegementItemViewModels, boolean showLastItemSeparator, boolean isFromBoardingPassHubPage) {
        this.flightSegementItemViewModels = flightSegementItemViewModels;
        this.showLastItemSeparator = showLastItemSeparator;
        this.isFromBoardingPassHubPage = isFromBoardingPassHubPage;
    }

    public static class FlightSegmentViewHolder extends RecyclerView.ViewHolder {

        FlightSegmentItemBinding binding;

        public FlightSegmentViewHolder(FlightSegmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(FlightInfoItemViewModel item) {
            binding.setItemViewModel(item);
            binding.executePendingBindings();
        }
    }

    @Override
    public FlightSegmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FlightSegmentItemBinding flightSegmentItemBinding = FlightSegmentItemBinding.inflate(layoutInflater, parent, false);
        return new FlightSegmentViewHolder(flightSegmentItemBinding);
    }

    @Override
    public void onBindViewHolder(FlightSegmentViewHolder holder, final int position) {
        // Only the final position is written; the other items keep whatever isLastItem value they
        // already had. Example: with 3 segments and showLastItemSeparator false, binding position
        // 2 sets that item's isLastItem to true.
        if(position == flightSegementItemViewModels.size()-1) {
            if (showLastItemSeparator) {
                flightSegementItemViewModels.get(position).isLastItem.set(false);
            } else {
                flightSegementItemViewModels.get(position).isLastItem.set(true);
            }
        }

        // The save-to-phone icon is hidden on every row, whatever the constructor flags are.
        holder.binding.ivSaveToPhone.setVisibility(View.GONE);

        holder.bind(flightSegementItemViewModels.get(position));

    }

    @Override
    public int getItemCount() {
        return flightSegementItemViewModels.size();
    }
}
