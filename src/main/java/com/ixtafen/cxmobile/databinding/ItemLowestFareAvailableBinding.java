/*
 * Binds a lowest-fare item, showing a FlightSearchResultViewModel's lowest-fare indicator as the
 * text of boundView3. Two dirty bits drive the work: setViewModel sets 0x1 when it stores a new
 * model, and invalidateAll sets 0x2 to ask for a full refresh. The setters and executeBindings
 * touch mDirtyFlags only inside synchronized(this). executeBindings swaps the flags to zero before
 * acting, so a change that arrives mid-bind sets fresh bits for the next pass instead of being
 * lost.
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

public class ItemLowestFareAvailableBinding extends ScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final ImageView boundView1;
    @NonNull
    private final ImageView boundView2;
    @NonNull
    private final CustomTextView boundView3;

    static {
        sIncludes = null;
        // No views are looked up by id; all four are reached through binding tags and fill slots 0
        // to 3.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemLowestFareAvailableBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots match the four boundView fields, and the constructor casts each one to
        // its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLowestFareAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
        );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (CustomTextView) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full refresh and does not include 0x1, yet executeBindings still
                // rereads the model, because its text step tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false, so the caller knows the
        // variable belongs elsewhere.
        if (156 == variableId) {
            setViewModel((FlightSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FlightSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flags only the model bit, then announces property 156 and schedules a rebind; the
            // shown text does not change until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLowestFareIndicatorToString = null;
        FlightSearchResultViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero, so the
        // indicator is reread, while 0x1 & 0x2 is zero, so the step guarded by 0x2 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the indicator stays null, and boundView3's text is then set to
                // null.
                if (viewModel != null) {
                    // read viewModel.lowestFareIndicator
                    viewModelLowestFareIndicatorToString = viewModel.getLowestFareIndicator();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.boundView1.setContentDescription("TODO");
                this.boundView2.setContentDescription("TODO");
            }
        }
        // This runs for both bits, so clearing the model also clears the shown text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.boundView3, viewModelLowestFareIndicatorToString);
        }
    }
}
