/*
 * Binds a travel-bubble reminder row to a FlightSearchResultViewModel. It shows the text from
 * getOdReminderMessage() and sets the external-browser icon's content description. The message is
 * read but never observed, so it refreshes only after setViewModel sets bit 0x1 or invalidateAll
 * sets 0x2 and a pass follows.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public class FlightSelectionTravelBubbleReminderItemBinding extends TravelBubbleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view has a binding tag, so mapBindings fills slots 0 to 2 by tag with no id table.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FlightSelectionTravelBubbleReminderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FlightSelectionTravelBubbleReminderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root, which doubles as the llTravelBubble field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[1]
        );
        // initial binders
        this.ivExternalBrowser.setTag(null);
        this.llTravelBubble.setTag(null);
        this.tvTravelBubbleContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; other ids return false.
        if (156 == variableId) {
            setViewModel((FlightSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, notifies observers of property 156 and requests a rebind. The new view
     * model's message then reaches the text view on the next pass.
     */
    public void setViewModel(@Nullable FlightSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.viewModel.FlightSearchResultViewModel viewModel = mViewModel;
        java.lang.String viewModelGetOdReminderMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // A null view model leaves the message null, and that null is passed to the
                    // text adapter below.
                    if (viewModel != null) {
                        // read viewModel.getOdReminderMessage()
                        viewModelGetOdReminderMessage = viewModel.getOdReminderMessage();
                    }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only for bit 0x2, that is after invalidateAll, and only when getBuildSdkInt
            // reports a level of at least 4.
            if (getBuildSdkInt() >= 4) {

                this.ivExternalBrowser.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTravelBubbleContent, viewModelGetOdReminderMessage);
        }
    }

}
