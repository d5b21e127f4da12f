/*
 * Maps the views of the cx_remark_panel layout, rooted at a LinearLayout, into the fields of
 * CxRemarkPanelBinding and tracks pending bindings. mapBindings fills a 9-slot array in which slot
 * 0 is the root and slots 1 to 8 are the ids in sViewsWithIds. The private constructor then casts
 * those slots into the superclass. mDirtyFlags is guarded by the object's lock: invalidateAll
 * marks it and calls requestRebind, and executeBindings clears it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRemarkPanelBindingImpl extends CxRemarkPanelBinding {

    /**
     * There are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the casts below, e.g. R.id.vRemarkPanelTopShadow goes to slot
     * 1, which is passed as the last View argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vRemarkPanelTopShadow, 1);
        sViewsWithIds.put(R.id.rlRemarkPanel, 2);
        sViewsWithIds.put(R.id.ivRemarkPanelIcon, 3);
        sViewsWithIds.put(R.id.ctvRemarkPanelTitle, 4);
        sViewsWithIds.put(R.id.svRemarkPanelContent, 5);
        sViewsWithIds.put(R.id.llTextContentHolder, 6);
        sViewsWithIds.put(R.id.ctvRemarkPanelContent, 7);
        sViewsWithIds.put(R.id.vRemarkPanelBottomShadow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxRemarkPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: root slot 0 plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CxRemarkPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing observable is watched; the slots are ordered to
        // match the superclass constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Slot 0 has no mapped id and is taken from the root; its tag is cleared once the views
        // are mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // Leaves the binding marked as pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true.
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
        // setVariable(BR.remarkPanelEventListener, l) stores l and returns true; every other id is
        // rejected with false.
        if (BR.remarkPanelEventListener == variableId) {
            setRemarkPanelEventListener((com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarkPanelEventListener(@Nullable com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener RemarkPanelEventListener) {
        // Stores the listener only; mDirtyFlags is left alone, so no rebind is requested.
        this.mRemarkPanelEventListener = RemarkPanelEventListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the listener, so a binding pass only resets the flags to
            // 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
