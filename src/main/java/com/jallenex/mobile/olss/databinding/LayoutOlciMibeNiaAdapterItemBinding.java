/*
 * Binds one list row, made of a text label, a radio button and two image views, to a single String
 * variable. setName stores the text, marks bit 1 dirty and asks for a rebind, and executeBindings
 * later writes the stored text into the label. The radio button is exposed to callers but has no
 * value bound to it here.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutOlciMibeNiaAdapterItemBinding extends MibeNiaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a changed name and bit 2 a full invalidation. The constructor's invalidateAll
     * sets 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    static {
        // Only the radio button is looked up by id. The other four slots are found through the
        // layout's binding tags, which the constructor then clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rbMibeNiaItem, 4);
    }

    public LayoutOlciMibeNiaAdapterItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutOlciMibeNiaAdapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the superclass fields: 3 is ivLine, 4 is the radio button, 1 is
        // tvMibeNia.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RadioButton) bindings[4], (CustomTextView) bindings[1]);
        this.ivLine.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView2 = imageView;
        imageView.setTag((Object) null);
        this.tvMibeNia.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written before the dirty bit is set, so the next executeBindings sees the new
     * text.
     */
    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setName that arrives mid-pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = this.mName;
        long flags = dirtyFlags;
        // Mask 3 covers a name change or a full invalidation. For example, right after
        // construction the flags are 2, so the label is still set, to null if no name has been
        // given.
        long nameFlags = flags & 3;
        if ((flags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivLine.setContentDescription("TODO");
            this.mboundView2.setContentDescription("TODO");
        }
        if (nameFlags != 0) {
            TextViewBindingAdapter.setText(this.tvMibeNia, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone is enough, because the name mask in executeBindings includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any other variable id is declined with false. A value for the name id must be a String,
        // or the cast throws.
        if (BR.name != variableId) {
            return false;
        }
        setName((String) value);
        return true;
    }
}
