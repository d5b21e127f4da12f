/*
 * Lists flight details in a RecyclerView: the first row is a header and every later row is a
 * timeline entry, each bound to its FlightDetailItem through data binding. getItemViewType picks
 * the type from the position alone, and both onCreateViewHolder and onBindViewHolder branch on
 * that type. Because of this, the inflated layout and the binding class cast during binding always
 * match. The holder keeps no view references, so bindings are recovered from the item view.
 */
package com.jallenex.mobile.module.olci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;
import com.ixtafen.cxmobile.databinding.FlightDetailBinding;
import com.ixtafen.cxmobile.databinding.FlightTimelineBinding;

import java.util.ArrayList;

public class FlightDetailsAdapter extends RecyclerView.Adapter<FlightDetailsAdapter.FlightDetailViewHolder> {

        public static final int TYPE_HEADER = 0;
        public static final int TYPE_BODY = 1;

        /**
         * Holds the caller's list itself rather than a copy, so the caller must notify the adapter
         * after changing it; a null list is treated as empty by getItemCount.
         */
        private ArrayList<FlightDetailItem> mData;
        private Context mContext;

        public FlightDetailsAdapter(Context context, ArrayList<FlightDetailItem> flightDetailItems){
            this.mContext = context;
            mData = flightDetailItems;
        }

        @Override
        public FlightDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FlightDetailViewHolder viewHolder = null;
            if (viewType == TYPE_HEADER) {
                FlightDetailBinding odb = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_olci_flight_details_header, parent, false);
                viewHolder = new FlightDetailViewHolder(odb.getRoot());
            } else {
                FlightTimelineBinding otb = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_olci_flight_details, parent, false);
                viewHolder = new FlightDetailViewHolder(otb.getRoot());
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(FlightDetailViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                // The holder stores no binding, so it is fetched back from the root view inflated
                // in onCreateViewHolder; the cast holds because both methods use the same type
                // decision.
                FlightDetailBinding odb = (FlightDetailBinding) DataBindingUtil.getBinding(holder.itemView);
                odb.setModel(mData.get(position));
                odb.executePendingBindings();
                // The adapter position is stored as the view's tag and overwritten on every
                // rebind.
                holder.itemView.setTag(position);
            }else{
                FlightTimelineBinding otb = (FlightTimelineBinding) DataBindingUtil.getBinding(holder.itemView);
                otb.setModel(mData.get(position));
                otb.executePendingBindings();
                holder.itemView.setTag(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only index 0 is a header: with three items, row 0 uses the header layout and rows 1
            // and 2 the timeline layout; a single item shows just the header.
            return position == 0? TYPE_HEADER: TYPE_BODY;
        }

        @Override
        public int getItemCount() {
            return mData != null? mData.size(): 0;
        }

        public class FlightDetailViewHolder extends RecyclerView.ViewHolder{
            public FlightDetailViewHolder(View itemView) {
                super(itemView);
            }
        }
}
