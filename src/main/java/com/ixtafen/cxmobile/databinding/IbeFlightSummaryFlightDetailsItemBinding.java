/*
 * Binds a flight details row whose views carry no expressions: it has no variables, no observable
 * slots and a single dirty bit. The constructor hands the mapped views to the parent. The first
 * executeBindings writes a content description to three image views; after that, executeBindings
 * changes no view unless invalidateAll is called again.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryFlightDetailsItemBinding extends FlightInfoBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Text views with ids get indices 4 to 9, after the tagged views at 0 to 3, filling the 10
        // slots mapBindings is asked for.
        sViewsWithIds.put(R.id.ctFlightNo, 4);
        sViewsWithIds.put(R.id.ctFlightDate, 5);
        sViewsWithIds.put(R.id.ctFlightPort1, 6);
        sViewsWithIds.put(R.id.ctFlightPort1Time, 7);
        sViewsWithIds.put(R.id.ctFlightPort2, 8);
        sViewsWithIds.put(R.id.ctFlightPort2Time, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public IbeFlightSummaryFlightDetailsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public IbeFlightSummaryFlightDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing is registered for onFieldChange to track.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.ctTransportIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.seperator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding uses; it is set here and cleared by executeBindings.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, so callers always get true and no rebind is
        // scheduled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll and on SDK level 4 or above; otherwise the pass just
        // clears the flags.
        if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 4) {
            this.ctTransportIcon.setContentDescription("TODO");
            this.mboundView1.setContentDescription("TODO");
            this.seperator.setContentDescription("TODO");
        }
    }
}
