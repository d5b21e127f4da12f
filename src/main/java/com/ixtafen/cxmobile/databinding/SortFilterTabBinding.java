/*
 * Holds six views of a sort and filter tab bar as public final fields that callers reach directly.
 * A subclass supplies these views already located, passing them through the constructor together
 * with the observer slot count that goes on to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SortFilterTabBinding extends ViewDataBinding {
	@NonNull
	public final ImageView ivSort;
	@NonNull
	public final RelativeLayout llAtoZSort;
	@NonNull
	public final LinearLayout llFilterTab;
	@NonNull
	public final CustomTextView tvAtoZ;
	@NonNull
	public final CustomTextView tvMoreOfferFilter;
	@NonNull
	public final CustomTextView tvSort;

	/**
	 * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
	 * sets how many observer slots the base binding keeps.
	 */
	public SortFilterTabBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView ivSort,
			RelativeLayout llAtoZSort, LinearLayout llFilterTab,
			CustomTextView tvAtoZ, CustomTextView tvMoreOfferFilter,
			CustomTextView tvSort) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivSort = ivSort;
		this.llAtoZSort = llAtoZSort;
		this.llFilterTab = llFilterTab;
		this.tvAtoZ = tvAtoZ;
		this.tvMoreOfferFilter = tvMoreOfferFilter;
		this.tvSort = tvSort;
	}
}
