/*
 * Lists country code strings in a RecyclerView and narrows them to a search query. applyFilter
 * stores the query, rebuilds filterList from the entries whose words or whole text start with it,
 * and refreshes every row. getItemCount and onBindViewHolder then read from either the full list
 * or the filtered list. Each row shows its text with the query highlighted by
 * PaymentViewUtils.highlightMatch and rendered as HTML, and a tap reports the string to the
 * callback with tag 1.
 */
package com.jallenex.mobile.payment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.activity.SelectionCallback;
import com.jallenex.mobile.payment.databinding.PaymentItemSingleTextSelectionBinding;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;

import app.payment.ui.PaymentViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> dataList;
    private final ArrayList<String> filterList = new ArrayList<>();
    private final SelectionCallback callback;
    private final LayoutInflater inflater;
    private String mSearchMsg = "";

    public CountryCodeAdapter(Context context, ArrayList<String> dataList, SelectionCallback callback){
        this.dataList = dataList;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    // True if any word (leading special characters stripped) or the whole value starts with the prefix
    private boolean matchesPrefix(String value, String prefix) {
        String[] texts = value.toLowerCase(Locale.US).split(" ");
        for (String text: Arrays.asList(texts)) {
            // Every leading special character is stripped, so with the prefix "86" the word "+86"
            // becomes "86" and matches.
            while (CommonUtils.isFirstChartContainsSpecialChart(text)) {
                text = text.substring(1);
            }
            if (text.startsWith(prefix)) {
                return true;
            }
        }
        // Checking the whole value also catches prefixes that span a space, such as "united s"
        // against "United States". The prefix must already be lowercase, as applyFilter makes it.
        return value.toLowerCase(Locale.US).startsWith(prefix);
    }


    @Override
    public int getItemCount() {
        // The choice depends on the query text rather than on filterList, so a query with no
        // matches shows zero rows; a null dataList counts as empty.
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return filterList.size();
        } else {
            return dataList != null ? dataList.size() : 0;
        }
    }

    public void applyFilter(String filterString) {
        mSearchMsg = filterString;
        filterList.clear();
        filterString = filterString.toLowerCase(Locale.US);
        // A query that starts with a special character matches nothing, so for "+86" filterList
        // stays empty and no rows show.
        if (!CommonUtils.isFirstChartContainsSpecialChart(filterString)) {
            for (String item: dataList) {
                if (matchesPrefix(item, filterString)) {
                    filterList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodeViewHolder viewHolder = (CountryCodeViewHolder) holder;
        // This agrees with getItemCount: with a non-empty query, filterList is empty only when
        // there are zero rows, so this branch reads dataList only when the query is empty.
        final String data = filterList.isEmpty() ? dataList.get(position) : filterList.get(position);
        viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the string matters here, because the activity checks tag 1 and ignores the
                // null item and the -1 position.
                callback.onSelection(1, null, data, -1, false);
            }
        });
        viewHolder.getBinding().setValue(Html.fromHtml(PaymentViewUtils.highlightMatch(mSearchMsg, data)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is inflated with attachToParent false because RecyclerView adds it itself.
        PaymentItemSingleTextSelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.payment_item_single_text_selection, parent, false);
        return new CountryCodeViewHolder(binding);
    }

    public static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        private final PaymentItemSingleTextSelectionBinding binding;

        public CountryCodeViewHolder(PaymentItemSingleTextSelectionBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public PaymentItemSingleTextSelectionBinding getBinding() {
            return binding;
        }
    }
}
