/*
 * Gives typed access to the image, title, info text, info icon, container and divider of one row,
 * and exposes the current view model through a getter; setViewModel is abstract.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ndc.tellatro.NdcTellaTroItemViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Views for one fare conditions row, with an NdcTellaTroItemViewModel and a round-trip flag
 * as bindable properties.
 */
public abstract class SummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ndcTellaTroImage;
    @NonNull
    public final CustomTextView ndcTellaTroInfo;
    @NonNull
    public final ImageView ndcTellaTroInfoImage;
    @NonNull
    public final RelativeLayout ndcTellaTroItem;
    @NonNull
    public final CustomTextView ndcTellaTroTitle;
    @NonNull
    public final View vHeaderDivider;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and it must be checked
     * for null before unboxing. This class declares no setter for it.
     */
    @Bindable
    protected Boolean mIsRoundTrip;
    @Bindable
    protected NdcTellaTroItemViewModel mViewModel;

    public abstract void setViewModel(NdcTellaTroItemViewModel viewModel);

    /**
     * Two ImageView arguments and two CustomTextView arguments alternate in the list; passing them
     * in the wrong order compiles but swaps the views.
     */
    public SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ndcTellaTroImage, CustomTextView ndcTellaTroInfo,
            ImageView ndcTellaTroInfoImage, RelativeLayout ndcTellaTroItem,
            CustomTextView ndcTellaTroTitle, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ndcTellaTroImage = ndcTellaTroImage;
        this.ndcTellaTroInfo = ndcTellaTroInfo;
        this.ndcTellaTroInfoImage = ndcTellaTroInfoImage;
        this.ndcTellaTroItem = ndcTellaTroItem;
        this.ndcTellaTroTitle = ndcTellaTroTitle;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * Returns the last model stored in mViewModel, or null before any model has been set.
     */
    public NdcTellaTroItemViewModel getViewModel() {
        return mViewModel;
    }
}
