/*
 * Binds a consent accordion item: it finds the item's views, hands them to
 * ConsentAccordionBinding, and sets the arrow image's content description during a binding pass.
 * It keeps no model, so its only dirty state is the single bit that invalidateAll sets.
 * executeBindings takes and clears that bit under the lock before touching any view.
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

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemKrConsentAccordionBinding extends ConsentAccordionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemKrConsentAccordionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped. Indexes 0 (root) and 1 (arrow) are found through their tags, while
        // indexes 2 to 5 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public ItemKrConsentAccordionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[1], (CustomTextView) bindings[5], (CustomTextView) bindings[3], (View) bindings[4]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, narrows the
        // state to bit 1.
        this.mDirtyFlags = -1L;
        this.ctConsentAccordionArrow.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ignores both arguments and returns true for any id, since no view here depends on a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1, so this runs on the first pass and after later full
        // invalidations. The SDK check guards setContentDescription on very old platform levels.
        if ((dirtyFlags & (1L)) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ctConsentAccordionArrow.setContentDescription("TODO");
            }
        }
    }

    static {
        includedLayouts = null;
        // Maps layout ids to the slot indexes that the constructor casts. Changing an index here
        // means the matching cast there must change too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ctConsentAccordion, 2);
        viewsWithIds.put(R.id.ctConsentAccordionTitle, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.ctConsentAccordionContent, 5);

    }
}
