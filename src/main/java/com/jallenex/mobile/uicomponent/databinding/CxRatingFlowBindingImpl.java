/*
 * Maps the views of a ScrollView-rooted layout into the typed fields of CxRatingFlowBinding and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the root and
 * fill a 21-slot array: slot 0 is the root, and slots 1 to 20 are the views keyed in
 * sViewsWithIds. The private constructor casts each slot and hands it to the superclass. One long,
 * mDirtyFlags, is shared under the object's lock by invalidateAll, hasPendingBindings and
 * executeBindings. invalidateAll marks it and asks for a rebind, and executeBindings clears it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRatingFlowBindingImpl extends CxRatingFlowBinding {

    /**
     * No layouts are included here, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; each number here must match the cast of
     * that slot in the private constructor, e.g. R.id.btnRatingDialogConfirm goes to slot 19,
     * which is cast to CXCtaButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ratingDialog, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.ratingDialogStar1, 3);
        sViewsWithIds.put(R.id.ratingDialogStar2, 4);
        sViewsWithIds.put(R.id.ratingDialogStar3, 5);
        sViewsWithIds.put(R.id.ratingDialogStar4, 6);
        sViewsWithIds.put(R.id.ratingDialogStar5, 7);
        sViewsWithIds.put(R.id.tvTellMoreDetail, 8);
        sViewsWithIds.put(R.id.ratingRadioGroup, 9);
        sViewsWithIds.put(R.id.radioBtn1, 10);
        sViewsWithIds.put(R.id.radioBtn2, 11);
        sViewsWithIds.put(R.id.radioBtn3, 12);
        sViewsWithIds.put(R.id.dialog_comment, 13);
        sViewsWithIds.put(R.id.llInputOversizeHint, 14);
        sViewsWithIds.put(R.id.errorIcon, 15);
        sViewsWithIds.put(R.id.tvInputOversizeHint, 16);
        sViewsWithIds.put(R.id.thankYouDialog, 17);
        sViewsWithIds.put(R.id.thankYouTitle, 18);
        sViewsWithIds.put(R.id.btnRatingDialogConfirm, 19);
        sViewsWithIds.put(R.id.btnRedirectAppStore, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CxRatingFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slot 0 for the root plus slots 1 to 20 from the id map;
        // a new mapped view needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CxRatingFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange always returns false. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[19]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[11]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXRadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            );
        // No id maps to slot 0, so mapBindings fills it from the root itself; clearing its tag
        // afterwards removes the marker used for that lookup.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on the view find this instance.
        setRootTag(root);
        // Makes the flags non-zero right away, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog id is recognised; setVariable(BR.dialog, d) stores d and returns true.
        if (BR.dialog == variableId) {
            setDialog((com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow) variable);
        }
        else {
            // Any other id leaves state untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow Dialog) {
        // Stores the value in the superclass field without touching mDirtyFlags, so
        // hasPendingBindings does not change.
        this.mDialog = Dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the binding watches no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the dialog, so a binding pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
