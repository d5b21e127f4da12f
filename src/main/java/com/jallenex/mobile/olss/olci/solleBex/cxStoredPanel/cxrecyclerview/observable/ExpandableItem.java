/*
 * Base model for a list row that can show child rows beneath it: it owns the child list and an
 * observable expanded flag, and receives the adapter as its expand/collapse listener during
 * binding. Subclasses react through onExpandStateChanged, which the adapter calls after updating
 * the list and the flag.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.observable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

import viewholder.BindingViewHolder2;

public abstract class ExpandableItem extends BaseObservable implements Serializable {

	private static final long serialVersionUID = 674719495171953373L;

	public final ObservableArrayList<Object> mChildList = new ObservableArrayList<>();
	public final ObservableBoolean isExpand = new ObservableBoolean(false);
	protected ExpandCollapseListener mItemListExpandCollapseListener;

	public void setItemListExpandCollapseListener(ExpandCollapseListener listener) {
		mItemListExpandCollapseListener = listener;
	}

	public ObservableArrayList<Object> getChildList() {
		return mChildList;
	}

	public void setIsExpand(boolean isExpand) {
		this.isExpand.set(isExpand);
	}

	/**
	 * holder is null when the row has no laid-out view holder; position is the row's index in the
	 * adapter list.
	 */
	public abstract void onExpandStateChanged(BindingViewHolder2 holder, int position, boolean isExpand);

	public interface ExpandCollapseListener {
		void onCollapse(@NonNull ExpandableItem item);
		void onExpand(@NonNull ExpandableItem item);
	}
}
