/*
 * Shows passenger name input tips in a single row layout, one row per tip model. Each bind fills
 * the row from its model and runs the tip's sample text through the app's hyperlink handler. A
 * null list is treated as empty.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.ixtafen.cxmobile.databinding.PassengerNameInputTipBinding;

import java.util.ArrayList;

public class PassengerNameTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PassengerNameInputTipModel> dataList;
    private Context mContext;
    /**
     * Built once from the constructor's context and reused for every row inflated.
     */
    private LayoutInflater mInflater;


    public PassengerNameTipAdapter(Context context, ArrayList<PassengerNameInputTipModel> dataList) {
        super();
        this.mContext = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never reached with it.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter creates only NameTipViewHolder, so the cast holds for every row.
        NameTipViewHolder mHolder = (NameTipViewHolder) holder;
        // A new handler is made on each bind, so a recycled row gets links for its current tip's
        // sample and not a previous one's.
        AppHyperlinkHandler hyperlinkHandler = new AppHyperlinkHandler(mHolder.getBinding().ctvPassengerNameInputTipSampleName, dataList.get(position).getSample());
        hyperlinkHandler.attachToApplication();
        mHolder.getBinding().setData(dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PassengerNameInputTipBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_passenger_name_input_tip, parent, false);
        return new NameTipViewHolder(binding);
    }


    public class NameTipViewHolder extends RecyclerView.ViewHolder {
        private PassengerNameInputTipBinding binding;

        public NameTipViewHolder(PassengerNameInputTipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PassengerNameInputTipBinding getBinding() {
            return binding;
        }
    }

}
