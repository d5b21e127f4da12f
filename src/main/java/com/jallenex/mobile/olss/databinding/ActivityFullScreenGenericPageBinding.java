package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of activity_full_screen_generic_page. The layout has no binding expressions: the root
 * rlPopupRoot is index 0 and the other views are found by id (indexes 1 to 10); the page fills
 * them in itself.
 */
public class ActivityFullScreenGenericPageBinding extends FullScreenGenericPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ctvPopUpTitle, 2);
        sViewsWithIds.put(R.id.ctvContent, 3);
        sViewsWithIds.put(R.id.llCtnBtns, 4);
        sViewsWithIds.put(R.id.llBtnGroup, 5);
        sViewsWithIds.put(R.id.ctvPositiveBtn, 6);
        sViewsWithIds.put(R.id.ctvNegativeBtn, 7);
        sViewsWithIds.put(R.id.llHorizonBtnGroup, 8);
        sViewsWithIds.put(R.id.ctvHorizonNegativeBtn, 9);
        sViewsWithIds.put(R.id.ctvHorizonPositiveBtn, 10);
    }

    private long mDirtyFlags = -1;

    public ActivityFullScreenGenericPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenGenericPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (CXCtaButton) bindings[9]
                , (CXCtaButton) bindings[10]
                , (CXCtaButton) bindings[7]
                , (CustomTextView) bindings[2]
                , (CXCtaButton) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[0]
        );
        this.rlPopupRoot.setTag(null);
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
