/*
 * Binds a travel-document name row with three inputs: a name text, a flag that masks that text
 * through ViewBinder.maskControl, and a flag that shows or hides the whole row. Each setter stores
 * its value, sets its own dirty bit (name 0x1, visibility 0x2, masking 0x4), notifies its property
 * id and requests a rebind, while invalidateAll sets 0x8. executeBindings tests each value against
 * its bit combined with 0x8. So after a single setter, only the views that depend on that value
 * are touched.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemTravelDocumentCheckExtraInfoBinding extends NameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone: slots 0 to 2 are all found through layout tags, so
     * mapBindings gets null here and 3 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

        public ItemTravelDocumentCheckExtraInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        public ItemTravelDocumentCheckExtraInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // NameBinding takes only the name text view from slot 2; the root layout and the image
            // are held by this class.
            super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                );
            this.ctvName.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageView) bindings[1];
            this.mboundView1.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit included in every mask below (0x9, 0xa, 0xc), so one
                // invalidate rebinds the name, the masking, the visibility and the image
                // description.
                mDirtyFlags = 0x8L;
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
        // 68, 72 and 94 map to the three setters; a value of the wrong type for a known id makes
        // the cast throw ClassCastException.
        if (68 == variableId) {
            setIsMaskingName((java.lang.Boolean) variable);
        }
        else if (72 == variableId) {
            setIsNameFieldVisible((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMaskingName(@Nullable java.lang.Boolean IsMaskingName) {
        this.mIsMaskingName = IsMaskingName;
        synchronized(this) {
            // Setters only OR in their own bit, so several calls before one pass combine; for
            // example, setName then setIsMaskingName leaves 0x5, and both the text and the mask
            // are applied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsNameFieldVisible(@Nullable java.lang.Boolean IsNameFieldVisible) {
        this.mIsNameFieldVisible = IsNameFieldVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean isNameFieldVisible = mIsNameFieldVisible;
        java.lang.Boolean isMaskingName = mIsMaskingName;
        int androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisibleIsNameFieldVisibleViewVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMaskingName = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset visibility flag makes the row
            // GONE.
            androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisible = androidx.databinding.ViewDataBinding.safeUnbox(isNameFieldVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisibleIsNameFieldVisibleViewVISIBLEGONE = androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Unboxed only when masking changed or everything is dirty; a null flag reaches
            // maskControl as false.
            androidxDatabindingViewDataBindingSafeUnboxIsMaskingName = androidx.databinding.ViewDataBinding.safeUnbox(isMaskingName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs for 0x1 or 0x8. For example, setIsNameFieldVisible alone leaves flags at 0x2,
            // which misses mask 0x9, so the text is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvName, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Placed after setText in the same pass, so when both bits are set the masking call
            // follows the new text.
            ViewBinder.maskControl(this.ctvName, androidxDatabindingViewDataBindingSafeUnboxIsMaskingName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Hides or shows the whole row layout, not just the name view.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNameFieldVisibleIsNameFieldVisibleViewVISIBLEGONE);
        }
        // Only a full refresh sets the image's description; the three setters never reach this
        // block.
        if ((dirtyFlags & 0x8L) != 0) {
            // content descriptions are only set from API level 4 on
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
