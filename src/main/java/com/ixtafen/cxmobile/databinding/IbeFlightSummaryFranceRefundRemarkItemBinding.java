/*
 * Binds the France refund remark layout by finding its views and handing the two remark texts and
 * the shadow line to FranceRefundBinding. The layout has no bound variables or observables: the
 * dirty flag only records that a first pass is due, and executeBindings just clears it.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryFranceRefundRemarkItemBinding extends FranceRefundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding tag go into these slots of the bindings array; slot
        // 0 holds the root, so mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.tvFranceRefundRemark1, 1);
        sViewsWithIds.put(R.id.tvFranceRefundRemark2, 2);
        sViewsWithIds.put(R.id.vLineShadow, 3);
    }

    @NonNull
    private final LinearLayout boundView0;

    /**
     * One bit, set by invalidateAll, shows that a pass is pending; hasPendingBindings is true
     * until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public IbeFlightSummaryFranceRefundRemarkItemBinding(DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IbeFlightSummaryFranceRefundRemarkItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 0 means nothing is registered, so onFieldChange never has a change to
        // report.
        super(_bindingComponent, _root, 0, (CustomTextView) _bindings[1], (CustomTextView) _bindings[2], (View) _bindings[3]);
        this.boundView0 = (LinearLayout) _bindings[0];
        this.boundView0.setTag(null);
        setRootTag(_root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values are read or pushed to views, so a pass only marks the binding as up to date.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
