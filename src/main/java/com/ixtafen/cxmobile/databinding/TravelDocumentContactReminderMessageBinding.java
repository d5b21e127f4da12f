/*
 * Binds a nullable reminder message string into a single root text view. setReminderMessage stores
 * the string, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets full-refresh bit
 * 0x2. executeBindings takes and clears the bits under the lock and sets the text when either bit
 * is set. There are no included layouts or observed fields, so onFieldChange always returns false.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class TravelDocumentContactReminderMessageBinding extends ReminderMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no included layouts and no id-only views; slot 0,
        // the root text view, is the only binding slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CustomTextView mboundView0;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TravelDocumentContactReminderMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, since nothing here is an observable that onFieldChange must
        // track.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, so any pending bits become just the full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 118 is the reminder message; a value for it must be a String or null, or the
        // cast throws ClassCastException. Other ids return false.
        if (118 == variableId) {
            setReminderMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReminderMessage(@Nullable String ReminderMessage) {
        this.mReminderMessage = ReminderMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property observers with the same id used by setVariable.
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observed fields, so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setter that runs after this point
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String reminderMessage = mReminderMessage;

        // Mask 0x3 covers both the message bit and the full-refresh bit. For example, after the
        // constructor's invalidateAll, 0x2 & 0x3 = 0x2 and the text is set, even to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, reminderMessage);
        }
    }

    public TravelDocumentContactReminderMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root using the null include and id tables and fills a single slot
        // with the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): reminderMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
