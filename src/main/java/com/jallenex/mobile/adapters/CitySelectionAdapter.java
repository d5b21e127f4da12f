/*
 * Shows city and airport search results in a RecyclerView and reports the tapped row's airport
 * code through a CxMobileCallback. With no search text the whole sorted list is shown. filter
 * stores the text, rebuilds a sorted list of the models whose code, short name, city or country
 * matches, and refreshes the view. Rows are bound from the filtered list whenever it holds
 * anything, and from the full list otherwise.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.CitySelectionModel;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.ixtafen.cxmobile.databinding.AirportResultItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import listeners.CxMobileCallback;

/**
 * CitySelectionAdapter for city search result recyclerView
 */
public class CitySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CitySelectionModel> mData;
    private List<CitySelectionModel> mFilterCodeList = new ArrayList<>();
    private Context mContext;
    private String mSearchMsg = "";
    private CxMobileCallback mCxMobileCallback;

    public CitySelectionAdapter(List<CitySelectionModel> mData, Context ctx, CxMobileCallback callback) {
        mContext = ctx;
        this.mData = mData;
        mCxMobileCallback = callback;
        // The passed list is sorted in place, so the caller's list is reordered too; the natural
        // order of CitySelectionModel decides the order.
        Collections.sort(mData);
    }

    @Override
    public int getItemCount() {
        return TextUtils.isEmpty(mSearchMsg) ? mData.size() : mFilterCodeList.size();
    }

    /**
     * searchKey is compared as given, so it must already be lowercase, and filter passes it that
     * way. Each space-separated word of the lowercased text is tested with startsWith, and then
     * the whole text: the key "hong k" matches no single word of "Hong Kong" but does match the
     * whole string.
     */
    public final boolean matchesSearch(String searchString, String searchKey) {
        List<String> wordList = Arrays.asList(searchString.toLowerCase(Locale.getDefault()).split(" "));
        for (String word : wordList)
            if (word.startsWith(searchKey))
                return true;

        if (searchString.toLowerCase(Locale.getDefault()).startsWith(searchKey))
            return true;

        return false;

    }

    public void filter(String s) {
        mSearchMsg = s;
        mFilterCodeList.clear();
        String keyword = mSearchMsg.toLowerCase(Locale.getDefault());
        // A keyword whose first character CommonUtils treats as special adds no matches;
        // mSearchMsg is not empty then, so the list shows no rows.
        if (!CommonUtils.isFirstChartContainsSpecialChart(keyword)) {
            for (CitySelectionModel model : mData) {
                if (matchesSearch(model.getAirportCode(), keyword)
                        || matchesSearch(model.getAirportShortName(), keyword)
                        || matchesSearch(model.getCityName(), keyword)
                        || matchesSearch(model.getCountryName(), keyword)) {
                    mFilterCodeList.add(model);
                }
            }
        }
        Collections.sort(mFilterCodeList);
        notifyDataSetChanged();
    }

    public void setData(List<CitySelectionModel> list) {
        // The new list is used as given: it is not sorted, and no refresh is triggered here.
        mData = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CitySelectionModel airportModel = mFilterCodeList.size() > 0 ? mFilterCodeList.get(position) : mData.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row's airport code is passed on; nothing happens when no callback was
                // given.
                if (mCxMobileCallback != null)
                    mCxMobileCallback.onAction(1, v, airportModel.getAirportCode(), -1, false);
            }
        });

        if (holder instanceof AirportViewHolder) {
            ((AirportViewHolder) holder).binding.setCitySelectionModel(airportModel);
            ((AirportViewHolder) holder).binding.setSearchMsg(mSearchMsg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        AirportResultItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_airports_search_result_item, parent, false);

        return new AirportViewHolder(binding);
    }

    public class AirportViewHolder extends RecyclerView.ViewHolder {
        AirportResultItemBinding binding;

        public AirportViewHolder(AirportResultItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
