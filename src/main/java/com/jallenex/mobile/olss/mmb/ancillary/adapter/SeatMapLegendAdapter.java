/*
 * Feeds a RecyclerView with the legend entries of a seat map model, with an optional header view
 * at position 0. Once a header is set, every position shifts by one: the count grows by one,
 * position 0 reports the header type, and item positions are decremented before the legend list is
 * indexed. The header holder wraps the caller's own View instance, while legend rows are inflated
 * through data binding. A null model or a null legend list gives an empty list.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.ItemLegendIconBinding;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2;

import java.util.ArrayList;

public class SeatMapLegendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_ITEM = 1;

    private final SeatMapLegendModelV2 mSeatMapLegendModel;

    private View mHeaderView;

    public SeatMapLegendAdapter(SeatMapLegendModelV2 SeatMapLegendModel) {
        mSeatMapLegendModel = SeatMapLegendModel;
    }

    @Override
    public int getItemCount() {
        // Example: a legend of 3 entries gives a count of 3 without a header and 4 with one.
        if (mSeatMapLegendModel == null || mSeatMapLegendModel.getLegend() == null) {
            return 0;
        } else if (mHeaderView == null) {
            return mSeatMapLegendModel.getLegend().size();
        } else {
            return mSeatMapLegendModel.getLegend().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a legend row, so position 0 is the first legend
        // entry.
        if (mHeaderView == null) {
            return VIEW_TYPE_ITEM;
        }
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * The first call inserts a row at 0 and raises the count by one. Later calls only replace the
     * view, so the count is unchanged and position 0 is reported as changed rather than inserted.
     */
    public void setHeaderView(@NonNull View headerView) {
        View origHeaderView = mHeaderView;
        mHeaderView = headerView;

        if (origHeaderView == null) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LegendItemViewHolder) {
            ItemLegendIconBinding itemView = ((LegendItemViewHolder) holder).itemBinding;
            // Example: with a header set, adapter position 1 maps to legend index 0.
            if (mHeaderView != null) {
                position--;
            }
            bindLegendItem(itemView.tvLegendText, itemView.ivLegendIcon, position);
        }

    }

    /**
     * The position must already be a zero-based legend index, with the header shift removed. With
     * no legend, both views are hidden. Otherwise the legend key at that index supplies both the
     * icon and the text. Both views are then set visible again, which undoes an earlier hide on a
     * recycled row.
     */
    public final void bindLegendItem(TextView tvLegendText, ImageView ivLegendIcon, int position) {
        if (mSeatMapLegendModel == null || mSeatMapLegendModel.getLegend() == null) {
            ivLegendIcon.setVisibility(View.GONE);
            tvLegendText.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> legendList = mSeatMapLegendModel.getLegend();
        // An icon resource of -1 means the entry has no icon, so the image view is cleared of
        // whatever it showed before.
        if (mSeatMapLegendModel.getIconRes(legendList.get(position)) != -1) {
            ivLegendIcon.setImageResource(mSeatMapLegendModel.getIconRes(legendList.get(position)));
        } else {
            ivLegendIcon.setImageDrawable(null);
        }
        tvLegendText.setText(mSeatMapLegendModel.getIconStr(legendList.get(position)));
        tvLegendText.setVisibility(View.VISIBLE);
        ivLegendIcon.setVisibility(View.VISIBLE);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            // The header holder reuses the exact View passed to setHeaderView rather than
            // inflating a new one.
            return new HeaderViewHolder(mHeaderView);
        } else {
            ItemLegendIconBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_legend_icon, parent, false);
            return new LegendItemViewHolder(binding);
        }

    }


    public static class LegendItemViewHolder extends RecyclerView.ViewHolder {
        ItemLegendIconBinding itemBinding;

        public LegendItemViewHolder(ItemLegendIconBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
