/*
 * Binds one string onto a bullet-point text row. setItemText stores the text, raises bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * writes the stored text into tvBulletText when bit 0x1 or the construction bit 0x2 is set. The
 * bindings array has three slots: the root row at 0, the text view at 1 and the bullet view, found
 * by id, at 2.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class BulletPointTextItemBinding extends BulletTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the bullet view is found by id; the text view and the root are located through
        // their binding tags instead.
        sViewsWithIds.put(R.id.tvBullet, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BulletPointTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BulletPointTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // The root row is not one of the parent's views, so it is kept in this class, and its tag
        // is cleared like the text view's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBulletText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 81 is routed to setItemText; a non-String value makes the cast throw
        // ClassCastException.
        if (81 == variableId) {
            setItemText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemText(@Nullable String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 81, the same id setVariable accepts, and then schedules a
        // rebind so the new text reaches the view.
        notifyPropertyChanged(81);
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
            // Copying and zeroing under the lock means a setItemText call made during this pass
            // sets a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextJavaLangStringNull = null;

        itemTextJavaLangStringNull = mItemText;

        // Mask 0x3 covers both bits: after construction the flags are 0x2, so 0x2 & 0x3 = 0x2 and
        // the text, still null, is written; after setItemText("Hi") the flags are 0x1, giving 0x1,
        // and "Hi" is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBulletText, itemTextJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): itemText
        flag 1 (0x2L): null
    flag mapping end*/
}
