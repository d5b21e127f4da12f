/*
 * Base adapter for lists drawn through data binding. Subclasses supply a layout and a view model
 * for each position; the base uses the layout id as the view type, inflates that layout and binds
 * the view model into the holder. Data is replaced as a whole through setData.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import viewholder.BindingViewHolder;

public abstract class MmbHubBaseAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Raw list shared with subclasses, which cast the entries themselves.
     */
    protected List data = new ArrayList<>();

    public List getData() {
        return data;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List data) {
        // The list is stored by reference, and then every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, because getItemViewType returns getItemLayout.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            viewType,
            parent,
            false
        );
        return new BindingViewHolder(viewDataBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id is the view type, rows with different layouts get separate holders
        // and recycling pools.
        return getItemLayout(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder viewHolder, int position) {
        viewHolder.bind(getItemViewModel(position));
    }

    @LayoutRes
    public abstract int getItemLayout(int position);

    public abstract Object getItemViewModel(int position);
}
