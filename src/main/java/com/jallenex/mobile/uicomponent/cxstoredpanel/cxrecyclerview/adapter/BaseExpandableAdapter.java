package com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.observable.BaseExpandableObservable;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.util.AdapterItemUtil;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-bound adapter over a flat list in which an expanded row's children stand right after it.
 * Subclasses give the layout of each view type and the binding variable of each model.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BindingViewHolder>
        implements BaseExpandableObservable.ItemListExpandCollapseListener {

    protected List<Object> mDataList;
    private final List<RecyclerView> mRecyclerViews = new ArrayList<>();
    private final AdapterItemUtil mUtil = new AdapterItemUtil();
    // The subclass's view type of each adapter view type key.
    private final SparseIntArray mItemTypes = new SparseIntArray();
    private final LayoutInflater mLayoutInflater;

    public BaseExpandableAdapter(Context context, List data) {
        mDataList = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemListCollapsed(@NonNull BaseExpandableObservable item) {
        collapseItem(mDataList.indexOf(item), item, true);
    }

    @Override
    public void onItemListExpanded(@NonNull BaseExpandableObservable item) {
        expandItem(mDataList.indexOf(item), item, true);
    }

    /**
     * Collapses every expanded row of the list.
     */
    public void collapseAllParents() {
        if (mDataList == null) {
            return;
        }
        // From the end, so collapsing a row does not move the rows still to be visited.
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            Object obj = mDataList.get(i);
            if (obj instanceof BaseExpandableObservable) {
                collapseItem(i, (BaseExpandableObservable) obj, false);
            }
        }
    }

    public final void collapseItem(int index, @NonNull BaseExpandableObservable item, boolean animate) {
        if (index < 0 || index >= mDataList.size() || !item.isExpand.get()) {
            return;
        }
        ObservableArrayList<Object> childList = item.getChildList();
        if (childList != null && !childList.isEmpty()) {
            int removedCount = removeChildren(index, childList);
            notifyItemRangeRemoved(index + 1, removedCount);
            item.setIsExpand(false);
            item.onExpansionToggled(findHolder(index), index, false);
            notifyItemRangeChanged(index + 1, mDataList.size() - index - 1);
        }
    }

    public void expandItem(int index, @NonNull BaseExpandableObservable item, boolean animate) {
        if (index < 0 || index >= mDataList.size() || item.isExpand.get()) {
            return;
        }
        ObservableArrayList<Object> childList = item.getChildList();
        int size = childList.size();
        for (int i = 0; i < size; i++) {
            mDataList.add(index + i + 1, childList.get(i));
        }
        notifyItemRangeInserted(index + 1, size);
        int pos = index + size;
        if (index != mDataList.size() - 1) {
            notifyItemRangeChanged(pos, mDataList.size() - pos);
        }
        item.setIsExpand(true);
        item.onExpansionToggled(findHolder(index), index, true);
    }

    /**
     * Removes the children that follow index, collapsing expanded children first.
     */
    private int removeChildren(int index, ObservableArrayList<Object> childList) {
        int childCount = childList.size();
        for (int i = childCount - 1; i >= 0; i--) {
            int pos = index + i + 1;
            if (pos >= mDataList.size()) {
                continue;
            }
            Object obj = mDataList.get(pos);
            if (obj instanceof BaseExpandableObservable) {
                collapseItem(pos, (BaseExpandableObservable) obj, false);
            }
            mDataList.remove(pos);
        }
        return childCount;
    }

    private BindingViewHolder findHolder(int index) {
        if (mRecyclerViews.isEmpty()) {
            return null;
        }
        return (BindingViewHolder) mRecyclerViews.get(0).findViewHolderForAdapterPosition(index);
    }

    /**
     * The layout of a view type as given by {@link #getItemViewType(Object)}.
     */
    public abstract int getItemLayout(int type);

    /**
     * The binding variable id the model is set to in its row.
     */
    public abstract int getVariable(Object data, int viewType);

    /**
     * The view type of a model; by default every row has the same type.
     */
    public int getItemViewType(Object data) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter's view type is a dense key of the subclass's type, so any int may be used.
        int type = getItemViewType(mDataList.get(position));
        int key = mUtil.getIntType(type);
        mItemTypes.put(key, type);
        return key;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int type = mItemTypes.get(viewType, -1);
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, getItemLayout(type), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        Object model = mDataList.get(position);
        ViewDataBinding binding = holder.getBinding();
        int variable = getVariable(model, getItemViewType(model));
        if (variable > 0) {
            binding.setVariable(variable, model);
        }
        binding.executePendingBindings();
        if (model instanceof BaseExpandableObservable) {
            BaseExpandableObservable expandable = (BaseExpandableObservable) model;
            expandable.setItemListExpandCollapseListener(this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerViews.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerViews.remove(recyclerView);
    }

    /**
     * Shows a new list; a null list is ignored.
     */
    public void updateData(List list) {
        if (list == null) {
            return;
        }
        mDataList = list;
        notifyDataSetChanged();
    }
}
