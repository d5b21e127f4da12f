/*
 * RecyclerView adapter that shows a list of strings and narrows it by a search query. filter
 * stores the query, rebuilds filterList from dataList with matchesQuery and refreshes;
 * getItemCount and onBindViewHolder then read filterList while a query is set and dataList
 * otherwise. Each row shows its text with the query highlighted and reports a tap to the callback
 * as action 1 with the row's string.
 */
package com.jallenex.mobile.olss.singleTextSelection;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.AppUtils;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.CountryCodeSelectionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import callback.CxMobileCallback;

public class SingleTextSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<String> dataList;
    private final List<String> filterList = new ArrayList<>();
    private final CxMobileCallback callback;
    private String mSearchMsg = "";

    public SingleTextSelectionAdapter(Context context, List<String> dataList,
                                      CxMobileCallback callback) {
        this.dataList = dataList;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountryCodeSelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.
                item_single_text_selection, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A non-empty query counts only filterList, so a query with no matches shows zero rows
        // rather than the full list.
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return filterList.size();
        } else if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Expects an already lower-cased query, as filter passes it. Splits the lowered item on single
     * spaces and strips leading special characters from each word, matching if any word starts
     * with the query; e.g. "ko" matches "Hong Kong" through "kong". The last line also accepts a
     * prefix of the whole lowered item.
     */
    public final boolean matchesQuery(String dataItem, String query) {
        List<String> items = Arrays.asList(dataItem.toLowerCase(Locale.getDefault()).split(" "));
        for (String item : items) {
            // Strip leading special characters before matching
            while (AppUtils.startsWithSpecialChar(item)) {
                item = item.substring(1);
            }
            if (item.startsWith(query)) {
                return true;
            }
        }

        return dataItem.toLowerCase(Locale.getDefault()).startsWith(query);
    }

    public void filter(String query) {
        this.mSearchMsg = query;
        filterList.clear();
        String lowerCaseQuery = mSearchMsg.toLowerCase(Locale.getDefault());
        // A query whose first character the helper treats as special matches nothing, leaving
        // filterList empty.
        if (!AppUtils.startsWithSpecialChar(lowerCaseQuery)) {
            for (String dataItem : dataList) {
                if (matchesQuery(dataItem, lowerCaseQuery)) {
                    filterList.add(dataItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final String callbackValue;
        // Positions index filterList whenever it holds items and dataList otherwise, in line with
        // the list getItemCount counted.
        if (!filterList.isEmpty()) {
            callbackValue = filterList.get(position);
        } else {
            callbackValue = dataList.get(position);
        }
        itemHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION is passed as the index, so the receiver must locate the value
                // itself.
                callback.onAction(1, null, callbackValue, RecyclerView.NO_POSITION,
                        false);
            }
        });

        itemHolder.getBinding().setValue(Html.fromHtml(AppUtils.highlightMatch(mSearchMsg, callbackValue)));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CountryCodeSelectionBinding binding;

        public ItemViewHolder(CountryCodeSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CountryCodeSelectionBinding getBinding() {
            return binding;
        }
    }
}
