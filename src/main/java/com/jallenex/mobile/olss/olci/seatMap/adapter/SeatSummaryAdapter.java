/*
 * Binds a list of PassengerItemModel entries into rows, one per entry, and gives each row's
 * binding its model directly. The view type is each model's layout type, so RecyclerView keeps a
 * separate recycle pool for each value, even though onCreateViewHolder inflates the same segment
 * binding for every type.
 */
package com.jallenex.mobile.olss.olci.seatMap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.databinding.OlciPassengerSegmentBinding;
import app.checkin.PassengerItemModel;

import java.util.List;

public class SeatSummaryAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as given, so rows show whatever it holds, and changes to it need
     * the usual notify calls to be redrawn.
     */
    private final List<PassengerItemModel> mData;

    public SeatSummaryAdapter(Context context, List<PassengerItemModel> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getLayoutType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassengerItemModel model = mData.get(position);
        SeatSummaryViewHolder viewHolder = (SeatSummaryViewHolder) holder;
        viewHolder.binding.setViewModel(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds each row to the parent itself.
        OlciPassengerSegmentBinding binding = OlciPassengerSegmentBinding.inflate(layoutInflater, parent, false);
        return new SeatSummaryViewHolder(binding);
    }

    public class SeatSummaryViewHolder extends RecyclerView.ViewHolder {

        OlciPassengerSegmentBinding binding;

        public SeatSummaryViewHolder(OlciPassengerSegmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
