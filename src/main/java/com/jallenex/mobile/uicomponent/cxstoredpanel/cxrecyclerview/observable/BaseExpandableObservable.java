package com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.observable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import java.io.Serializable;

/**
 * Row model of an expandable list: while isExpand is true its children stand in the adapter's
 * list right after it (see BaseExpandableAdapter).
 */
public abstract class BaseExpandableObservable extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    public final ObservableArrayList<Object> mChildList = new ObservableArrayList<>();
    /**
     * Set by the adapter; true while the children are in the adapter's list.
     */
    public final ObservableBoolean isExpand = new ObservableBoolean(false);
    protected ItemListExpandCollapseListener mItemListExpandCollapseListener;

    public void setItemListExpandCollapseListener(ItemListExpandCollapseListener listener) {
        mItemListExpandCollapseListener = listener;
    }

    public ObservableArrayList<Object> getChildList() {
        return mChildList;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand.set(isExpand);
    }

    /**
     * Called after the adapter expanded or collapsed this row; the holder is null when the row
     * has no bound view at the moment.
     */
    public abstract void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded);

    public interface ItemListExpandCollapseListener {
        void onItemListCollapsed(@NonNull BaseExpandableObservable item);

        void onItemListExpanded(@NonNull BaseExpandableObservable item);
    }
}
