/*
 * Shows a flat list of models in a RecyclerView where an expandable row inserts its child models
 * directly after itself in the shared data list and removes them again on collapse. Binding
 * registers the adapter as the expand/collapse listener of each expandable row that has children,
 * so the row's own click handling calls back into onExpand or onCollapse. expandItem and
 * collapseItem edit the list, post RecyclerView change notices, set the row's flag and then tell
 * the row through onExpandStateChanged. View types pass through getItemViewType, which keeps the
 * raw type for onCreateViewHolder to pick the layout.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.baggage3.AppLogger;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.observable.ExpandableItem;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.util.AdapterItemUtil;
import viewholder.BindingViewHolder2;

public abstract class ExpandableItemAdapter extends RecyclerView.Adapter<BindingViewHolder2>
	implements ExpandableItem.ExpandCollapseListener {

	private ExpandCollapseMarker mExpandCollapseListener;
	protected List<Object> mDataList;
	/**
	 * RecyclerViews this adapter is attached to; only the first is used to look up a row's holder
	 * when its expand state changes.
	 */
	private final List<RecyclerView> mRecyclerViews;
	private final AdapterItemUtil mUtil = new AdapterItemUtil();
	/**
	 * Raw type from the most recent getItemViewType call, read by onCreateViewHolder.
	 */
	private int mItemType;
	private final LayoutInflater mLayoutInflater;

	public ExpandableItemAdapter(Context context, List<Object> data) {
		// The caller's list is kept by reference, so expanding and collapsing add to and remove
		// from that same list.
		mDataList = data;
		mRecyclerViews = new ArrayList<RecyclerView>();
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void onCollapse(@NonNull ExpandableItem item) {
		// indexOf finds the row's current position, which shifts as rows above it expand or
		// collapse.
		collapseItem(mDataList.indexOf(item), item, true);
	}

	@Override
	public void onExpand(@NonNull ExpandableItem item) {
		expandItem(mDataList.indexOf(item), item, true);
	}

	/**
	 * Does nothing unless the row is expanded and has at least one child. For example, at index 2
	 * with 3 children in a 10-item list, positions 3 to 5 are removed, then rows 3 to 6 of the
	 * remaining 7 are marked changed.
	 */
	public final void collapseItem(int index, @NonNull ExpandableItem expandableSummaryModel, boolean animate) {
		if (!expandableSummaryModel.isExpand.get()) {
			return;
		}

		ObservableArrayList<Object> childList = expandableSummaryModel.getChildList();
		if (childList != null && !childList.isEmpty()) {

			int removedCount = removeChildren(index, childList);
			notifyItemRangeRemoved(index + 1, removedCount);
			expandableSummaryModel.setIsExpand(false);
			if (!mRecyclerViews.isEmpty()) {
				RecyclerView recyclerView = mRecyclerViews.get(0);
				// findViewHolderForAdapterPosition gives null when the row has no laid-out holder,
				// so onExpandStateChanged must accept a null holder.
				expandableSummaryModel.onExpandStateChanged((BindingViewHolder2) recyclerView.findViewHolderForAdapterPosition(index), index, false);
			}
			notifyItemRangeChanged(index + 1, mDataList.size() - index - 1);
		}
	}

	@Override
	public int getItemCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The raw type is kept for the following onCreateViewHolder call
		mItemType = getItemViewType(mDataList.get(position));
		return mUtil.getIntType(mItemType);
	}

	public void expandItem(int index, @NonNull ExpandableItem expandableItem, boolean animate) {
		// Out-of-range positions, such as -1 from indexOf for a row not in the list, are ignored.
		if (index < 0 || index >= mDataList.size()) {
			return;
		}

		if (expandableItem.isExpand.get()) {
			return;
		}
		ObservableArrayList<Object> childList = expandableItem.getChildList();
		// Children go in from index + 1 in childList order; with index 2 and 3 children they fill
		// positions 3, 4 and 5, and pos becomes 5, the last inserted one.
		int size = childList.size();
		for (int i = 0; i < size; i++) {
			mDataList.add(index + i + 1, childList.get(i));
		}
		notifyItemRangeInserted(index + 1, size);
		int pos = index + size;
		// Once any child was inserted this test passes; it only skips the change notice when there
		// were no children and the row is last.
		if (index != mDataList.size() - 1) {
			notifyItemRangeChanged(pos, mDataList.size() - pos);
		}
		expandableItem.setIsExpand(true);
		if (!mRecyclerViews.isEmpty()) {
			RecyclerView recyclerView = mRecyclerViews.get(0);
			expandableItem.onExpandStateChanged((BindingViewHolder2) recyclerView.findViewHolderForAdapterPosition(index), index, true);
		}
	}

	// Removes the children following index, collapsing nested expandable children first
	public final int removeChildren(int index, ObservableArrayList<Object> childList) {
		// Expects the children to sit directly after index in childList order. Walking from the
		// last child back keeps the positions of children not yet visited unchanged as each one is
		// removed.
		int childCount = childList.size();
		for (int i = childCount - 1; i >= 0; i--) {
			int pos = index + i + 1;
			Object obj = mDataList.get(pos);

			// An expanded nested row is collapsed first so its own children, which follow it, go
			// before it does; a failure there is logged and the row is still removed.
			if (obj instanceof ExpandableItem) {
				ExpandableItem expandableSummaryModel = (ExpandableItem) obj;
				try {
					collapseItem(pos, expandableSummaryModel, false);
				} catch (Exception e) {
					AppLogger.error(e.getMessage());
				}
			}
			mDataList.remove(pos);
		}
		// Only the direct children are counted; nested rows already posted their own removal
		// notice.
		return childCount;
	}

	public abstract int getItemLayout(int vt);

	public abstract int getVariable(Object model, int position);

	/**
	 * Default raw view type; subclasses override it to tell rows apart.
	 */
	public int getItemViewType(Object model) {
		return -1;
	}

	@Override
	public void onBindViewHolder(BindingViewHolder2 holder, int i) {
		Object model = mDataList.get(i);
		ViewDataBinding binding = holder.getBinding();
		int var = getVariable(model, i);
		// The variable id comes from the subclass, and pending bindings run at once so the holder
		// shows this model right away rather than on a later frame.
		binding.setVariable(var, model);
		binding.executePendingBindings();

		if (model instanceof ExpandableItem) {
			ExpandableItem expandableSummaryModel = (ExpandableItem) model;
			// Only rows with children get the listener here, so a row bound while childless has no
			// listener to receive its expand or collapse requests.
			if (expandableSummaryModel.getChildList() != null && !expandableSummaryModel.getChildList().isEmpty()) {
				expandableSummaryModel.setItemListExpandCollapseListener(this);
			}
		}
	}

	@Override
	@NonNull
	public BindingViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
		// getItemLayout receives the raw type, not the mapped int type that arrives as viewtype.
		ViewDataBinding binding =
			DataBindingUtil.inflate(mLayoutInflater, getItemLayout(mItemType), viewGroup, false);
		return new BindingViewHolder2<>(binding);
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

	public void updateData(@NonNull  List<Object> list) {
		// An empty list is ignored and the current data stays; otherwise the new list is taken by
		// reference and every row is rebound.
		if (list.isEmpty()) {
			return;
		}
		mDataList = list;
		notifyDataSetChanged();
	}

	public interface ExpandCollapseMarker {}
}
