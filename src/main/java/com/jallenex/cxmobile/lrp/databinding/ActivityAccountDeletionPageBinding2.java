/*
 * Binds the account deletion page layout by extending ActivityAccountDeletionPageBinding. The
 * static id table tells mapBindings which slot of the bindings array each view goes into, and the
 * constructors cast those slots into the superclass fields. A dirty-flag word, guarded by this
 * object's lock, decides whether executeBindings has work to do. On binding, the only change it
 * makes is setting the back icon's localized content description.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.ConfirmFlowViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class ActivityAccountDeletionPageBinding2 extends ActivityAccountDeletionPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its index in the bindings array; index 0 (root) and index 1 (back
        // icon) have no entry here, and the six-slot array covers indices 0 to 5.
        sViewsWithIds = new SparseIntArray();
        // 与布局文件中的 id 一一对应
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textToolbarTitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rlLoadingHolder, 5);
    }

    /**
     * Starts with every bit set, so it reads as pending from the start; invalidateAll in the
     * constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    // 布局文件最外层标签（即根布局控件）
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityAccountDeletionPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the container, 1 to the back icon, 5 to the loading holder, 3 to the
        // title text and 2 to the toolbar; the 0 is the count of observable local fields, which is
        // why onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[5], (CustomTextView) bindings[3], (Toolbar) bindings[2]);
        this.ivIconBack.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first binding pass sets the content
        // description.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConfirmFlowViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so an invalidation made during this update is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x2 is the only bit tested; invalidateAll sets it, so the description is refreshed
        // after each full invalidation and skipped otherwise.
        if ((dirtyFlags & 0x2) != 0L) {
            if (getBuildSdkInt() >= 4) {
                // 通过 LocalizedStrings.getLocalizedString 获取多语言的内容
                this.ivIconBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id changes nothing and returns false, while a
        // value that is not a ConfirmFlowViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityAccountDeletionPageBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array from the root view using sViewsWithIds; sIncludes is
        // null because this layout declares no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

}
