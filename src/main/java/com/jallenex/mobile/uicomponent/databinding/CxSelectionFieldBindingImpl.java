/*
 * Binds the cx_selection_field layout by locating the root LinearLayout and fourteen identified
 * views once, then handing them to the parent constructor. After that, it keeps only a dirty-flag
 * word shared by invalidateAll, hasPendingBindings and executeBindings under the object's own
 * lock. The two listener setters store their values without setting a bit or requesting a rebind.
 * executeBindings writes nothing to the views and only clears the flags, so a binding pass leaves
 * every view as it was inflated.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxSelectionFieldBindingImpl extends CxSelectionFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so fourteen ids
        // plus the root account for the 15 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvHeader, 1);
        sViewsWithIds.put(R.id.rlCxSelectionField, 2);
        sViewsWithIds.put(R.id.llCxImageFiled, 3);
        sViewsWithIds.put(R.id.ivCxSelectionFieldNotifyIcon, 4);
        sViewsWithIds.put(R.id.ivCxSelectionFieldInfoIcon, 5);
        sViewsWithIds.put(R.id.rlIconContainer, 6);
        sViewsWithIds.put(R.id.ivCxSelectionFieldShowMoreIcon, 7);
        sViewsWithIds.put(R.id.ivCxSelectionFieldCrossMarkIcon, 8);
        sViewsWithIds.put(R.id.llCxSelectionFieldInputArea, 9);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldTitle, 10);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldContent, 11);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldRemark, 12);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldNotifyMessage, 13);
        sViewsWithIds.put(R.id.selectionFieldBottomSpace, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxSelectionFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an Object array of 15 slots
        // using the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CxSelectionFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // always returns false. The slot order differs from the parameter order: the content text
        // is the first argument but comes from slot 11.
        super(bindingComponent, root, 0,
            (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Space) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings reports true
        // until that pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings clearing the same
                // word.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has been requested but has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the two listener variables, so an unrelated variable id
     * is rejected rather than ignored silently. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onSelectionFieldClickListener == variableId) {
            setOnSelectionFieldClickListener((com.jallenex.mobile.uicomponent.CXSelectionField.OnSelectionFieldOnClickListener) variable);
        }
        else if (BR.onInfoIconClickListener == variableId) {
            setOnInfoIconClickListener((com.jallenex.mobile.uicomponent.CXSelectionField.OnInfoIconClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSelectionFieldClickListener(@Nullable com.jallenex.mobile.uicomponent.CXSelectionField.OnSelectionFieldOnClickListener OnSelectionFieldClickListener) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mOnSelectionFieldClickListener = OnSelectionFieldClickListener;
    }
    @Override
    public void setOnInfoIconClickListener(@Nullable com.jallenex.mobile.uicomponent.CXSelectionField.OnInfoIconClickListener OnInfoIconClickListener) {
        this.mOnInfoIconClickListener = OnInfoIconClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the entire pass: hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
