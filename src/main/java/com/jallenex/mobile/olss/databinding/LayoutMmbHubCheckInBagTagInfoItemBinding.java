package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

/**
 * Binding of layout_mmb_hub_check_in_bag_tag_info_item. (one checked-in bag: tag number, passenger, weight, destination). The layout has no binding expressions: the root is index 0 and the
 * views are found by id (indexes 1 to 9).
 */
public class LayoutMmbHubCheckInBagTagInfoItemBinding extends MmbBaggageTagInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBagTagContent, 1);
        sViewsWithIds.put(R.id.tvBagTagTitle, 2);
        sViewsWithIds.put(R.id.tvBagWeightContent, 3);
        sViewsWithIds.put(R.id.tvBagWeightTitle, 4);
        sViewsWithIds.put(R.id.tvDestinationContent, 5);
        sViewsWithIds.put(R.id.tvDestinationTitle, 6);
        sViewsWithIds.put(R.id.tvPassengerNameContent, 7);
        sViewsWithIds.put(R.id.tvPassengerNameTitle, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
    }

    private long mDirtyFlags = -1;

    public LayoutMmbHubCheckInBagTagInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutMmbHubCheckInBagTagInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (View) bindings[9]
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
