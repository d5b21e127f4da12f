/*
 * Lists flight search results as summary rows in a RecyclerView and reports a tapped row to the
 * supplied callback. The list starts empty and is replaced wholesale by updateFlights. The date
 * shown in every row comes from setSelectDate, which must be called before the next rebind because
 * bindItem reads it at that point. The Context used for status colours is captured on the first
 * onCreateViewHolder, ahead of any bind.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.ixtafen.cxmobile.databinding.LayoutFlightSummaryItemBinding;
import callback.CxMobileCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightSummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "l";

    /**
     * Starts as an empty list so getItemCount is 0 before the first update.
     */
    private List<FlightModel> mData = new ArrayList<>();
    private Context mContext;
    private CxMobileCallback mCxMobileCallback;
    private Date mSelectDate;

    public FlightSummaryListAdapter(CxMobileCallback callback) {
        mCxMobileCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public final void bindItem(SummaryViewHolder viewHolder, FlightModel model) {
        LayoutFlightSummaryItemBinding binding2 = viewHolder.binding;
        binding2.setDate(mSelectDate);
        binding2.setFlight(model);

        // The text colour comes from the flight's summary-status colour resource, resolved through
        // the Context saved in onCreateViewHolder.
        viewHolder.binding.tvFlightStatus.setTextColor(mContext.getResources().getColor(model.getFlightSummaryStatusColorRes()));
    }

    public void updateFlights(SearchFlightModel model) {
        // A null model keeps the current list but still refreshes every row.
        if (model != null) {
            mData = model.getFlights();
        }

        notifyDataSetChanged();
    }

    public final void bindClickListener(RecyclerView.ViewHolder viewHolder, int i, FlightModel model) {
        // Each bind installs a new listener that replaces the old one, so a recycled row reports
        // the flight it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap is ignored. Otherwise the callback gets action code 1,
                // the flight, an empty string, the position as it was at bind time, and false.
                if (getCallback() != null) {
                    int index = Integer.valueOf(i);
                    getCallback().onAction(1, model, "", index, false);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only SummaryViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        if (viewHolder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;
            FlightModel model = mData.get(i);
            bindClickListener(summaryViewHolder, i, model);
            bindItem(summaryViewHolder, model);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        LayoutFlightSummaryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_flight_summary_item, viewGroup, false);
        return new SummaryViewHolder(binding);
    }

    private CxMobileCallback getCallback() {
        return mCxMobileCallback;
    }

    public void setSelectDate(Date date) {
        mSelectDate = date;
    }


    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        LayoutFlightSummaryItemBinding binding;

        public SummaryViewHolder(LayoutFlightSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
