/*
 * Concrete binding for the group-field layout. A static table maps twelve child view IDs to slots
 * 1 to 12, and the constructor reads those slots plus the root from the mapped array and forwards
 * them in the superclass's parameter order. Its one variable, the action listener, can be set by
 * type or by BR ID through setVariable, and setting it stores the reference without touching the
 * dirty flags or requesting a rebind. executeBindings only clears the flags, so no view is updated
 * from the listener here.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;

public class CxGroupFieldBindingImpl extends CxGroupFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes the private constructor reads, and slot 0 is
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ctvHeader, 1);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.rlCode, 2);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ivShowMore, 3);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ctvCodeTitle, 4);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ctvCode, 5);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.rlInputNumber, 6);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.llIcon, 7);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ivInformationIcon, 8);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ivNotifyIcon, 9);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ctvInputNumberTitle, 10);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.cetInputNumber, 11);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.ctvRemarkMessage, 12);
    }
    /**
     * The root LinearLayout, kept privately because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxGroupFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots: the root at index 0 plus the twelve IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CxGroupFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // cetInputNumber is passed first but sits in slot 11, and ctvHeader is passed fourth but
        // sits in slot 1.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings sets the
                // word back to 0.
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
        // Returns true only when variableId equals BR.actionListener, and any other ID returns
        // false and changes nothing. A non-null object that is not an ActionListener throws
        // ClassCastException, while null passes the cast.
        if (BR.actionListener == variableId) {
            setActionListener((com.jallenex.mobile.uicomponent.CXGroupField.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.jallenex.mobile.uicomponent.CXGroupField.ActionListener ActionListener) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested.
        this.mActionListener = ActionListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so running the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
