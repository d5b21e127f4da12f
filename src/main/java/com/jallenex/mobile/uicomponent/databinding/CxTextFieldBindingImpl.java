/*
 * Concrete binding for cx_text_field. A static table gives each view with an id a slot,
 * mapBindings fills a twelve-element array from the inflated root, and the constructor hands slots
 * 1 to 11 to the superclass while keeping slot 0 as the LinearLayout mboundView0. It binds no
 * observable fields and no layout expressions, so executeBindings only clears the dirty flags that
 * invalidateAll set. Every read and write of mDirtyFlags after construction holds this object's
 * lock.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxTextFieldBindingImpl extends CxTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the bindings[] indices cast in the private
        // constructor. For example, R.id.cetCxTextInputFieldEditText maps to 9, and bindings[9]
        // becomes the edit-text field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvHeader, 1);
        sViewsWithIds.put(R.id.rlCxTextInputField, 2);
        sViewsWithIds.put(R.id.llCxImageFiled, 3);
        sViewsWithIds.put(R.id.ivCxTextInputFieldNotifyIcon, 4);
        sViewsWithIds.put(R.id.ivCxTextInputFieldInfoIcon, 5);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 6);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldTitle, 7);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldRemark, 8);
        sViewsWithIds.put(R.id.cetCxTextInputFieldEditText, 9);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldNotifyMessage, 10);
        sViewsWithIds.put(R.id.textInputFieldBottomSpace, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CxTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 plus the eleven slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CxTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Space) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with root, then invalidateAll schedules the first
        // bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any non-zero value makes hasPendingBindings true until executeBindings resets it.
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
        // Only the textFieldEventListener id is accepted. A value of another type throws
        // ClassCastException at the cast, and any other id returns false without changing state.
        if (BR.textFieldEventListener == variableId) {
            setTextFieldEventListener((com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener without marking flags dirty or requesting a rebind. executeBindings
     * writes nothing to views, so there is nothing to refresh.
     */
    public void setTextFieldEventListener(@Nullable com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener TextFieldEventListener) {
        this.mTextFieldEventListener = TextFieldEventListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the whole bind pass: no view is updated, and hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
