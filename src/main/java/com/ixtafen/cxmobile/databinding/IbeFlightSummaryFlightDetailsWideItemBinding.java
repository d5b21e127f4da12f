/*
 * Binds a wide flight summary row whose flight number, date, port and time texts are looked up but
 * never filled; apart from clearing view tags, its binding pass only sets content descriptions on
 * three images. Construction maps the inflated hierarchy into a ten-slot array, hands the typed
 * views to FlightInfoBinding3, tags the root and calls invalidateAll. invalidateAll sets dirty bit
 * 0x1 and schedules executeBindings, which consumes the bit under the lock and writes the
 * descriptions only when it was set.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryFlightDetailsWideItemBinding extends FlightInfoBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 4 to 9 of the bindings array; slots 0 to 3 are found through
     * tags placed in the layout, not by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightNo, 4);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightDate, 5);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightPort1, 6);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightPort1Time, 7);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightPort2, 8);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctFlightPort2Time, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

        public IbeFlightSummaryFlightDetailsWideItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 10 sizes the array to slots 0 through 9, matching the highest index put in
            // sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
        public IbeFlightSummaryFlightDetailsWideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots are cast and passed in the order the parent constructor declares, which is not
            // index order: slot 5 (ctFlightDate) comes before slot 4 (ctFlightNo). Changing a
            // view's type in the layout makes the matching cast throw ClassCastException.
            super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
            // Clears the tag mapBindings used to find this view, so the tag does not stay on it.
            this.ctTransportIcon.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageView) bindings[1];
            this.mboundView1.setTag(null);
            this.seperator.setTag(null);
            // Stores this binding as the root's tag so it can be looked up again from the root
            // view.
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, discarding the initial all-ones value; 0x1
                // is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that runs during
            // the pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // content descriptions are only set from API level 4 on
            if (getBuildSdkInt() >= 4) {
                this.ctTransportIcon.setContentDescription("TODO");
                this.mboundView1.setContentDescription("TODO");
                this.seperator.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
