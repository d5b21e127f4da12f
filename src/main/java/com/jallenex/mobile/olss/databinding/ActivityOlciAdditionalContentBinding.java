/*
 * Binds a screen layout with a LinearLayout root to the shared basic-input-form views: a
 * status-bar header, a subtitle text view and a nested scroll view. It has no variables and no
 * observed fields. The only work is to fill the subtitle with a localized string. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings then writes that text.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.R;
import localization.LocalizedStrings;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public class ActivityOlciAdditionalContentBinding extends BasicInputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header and the scroll view are located by resource id into slots 2 and 3 of the
        // bindings array; mapBindings fills slots 0 and 1 (root and subtitle) without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.svBasicInputForm, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 1 is used. invalidateAll sets it and executeBindings clears it; the starting -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityOlciAdditionalContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOlciAdditionalContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot is wrapped in its own StatusBarBinding only when a view was found there;
        // otherwise the base receives null.
        super(bindingComponent, root, 0
                , bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null, (CustomTextView) bindings[1]
                , (NestedScrollView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the subtitle string is looked up again only on a
        // full rebind.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation" +
                    ".additionalPageContent"));
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
