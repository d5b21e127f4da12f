/*
 * Expandable row model that also carries the stored document info it displays; its expand-state
 * hook does nothing, leaving any reaction to subclasses.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel;

import androidx.databinding.ObservableField;

import java.io.Serializable;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.observable.ExpandableItem;
import viewholder.BindingViewHolder2;

public class StoredItemViewModel extends ExpandableItem implements Serializable {

	private static final long serialVersionUID = -9168169189520649394L;
	protected StoredSolleBexInfo storedTDCommonInfo;
	public final ObservableField<Boolean> isFillInNewSolleBexInfo = new ObservableField<>(false);

	public StoredSolleBexInfo getStoredTDCommonInfo() {
		return storedTDCommonInfo;
	}

	public void setStoredTDCommonInfo(StoredSolleBexInfo storedTDCommonInfo) {
		this.storedTDCommonInfo = storedTDCommonInfo;
	}

	/**
	 * Left empty so plain item rows change no state when expanded or collapsed;
	 * StoredSummaryViewModel overrides it.
	 */
	@Override
	public void onExpandStateChanged(BindingViewHolder2 holder, int position, boolean isExpand) {
	}
}
