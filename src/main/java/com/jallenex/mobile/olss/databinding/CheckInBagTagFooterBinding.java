package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

/**
 * Binding of layout_mmb_hub_check_in_bag_tag_footer_item. (the footer of the checked-in bag tag list: total pieces). The layout has no binding expressions: the root is index 0 and the
 * views are found by id (indexes 1 to 3).
 */
public class CheckInBagTagFooterBinding extends BaggageFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFooterMessage, 1);
        sViewsWithIds.put(R.id.tvMessageBaggageNumber, 2);
        sViewsWithIds.put(R.id.vDivider, 3);
    }

    private long mDirtyFlags = -1;

    public CheckInBagTagFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckInBagTagFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (View) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
