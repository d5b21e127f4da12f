/*
 * Binds a passenger-name input tip item: six text views receive strings read from a
 * PassengerNameInputTipModel, and one image view gets a content description. Setting the model
 * through setData or setVariable sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits, then reads the model once and pushes
 * every text. Every method that touches the shared mDirtyFlags does so inside synchronized(this).
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

@SuppressWarnings("all")
public class ItemPassengerNameInputTipBinding extends PassengerNameInputTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctvPassengerNameInputTipSampleName, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView7;

    public ItemPassengerNameInputTipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 9 views, slots 0 to 8, which the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPassengerNameInputTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 and slot 3 go to the superclass as its sample-name text view and image view; the
        // local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and requests a rebind, so the first executeBindings applies the content
        // description and all texts even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops earlier bits, but 0x2 alone still passes both
                // the 0x3 and 0x2 checks in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setData or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted, the same id setData announces; any other id leaves the
        // binding unchanged and returns false to show it was not handled.
        if (27 == variableId) {
            setData((com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel Data) {
        // The field is written outside the lock and only the dirty bit is set under it; listeners
        // are notified with id 27 before the rebind is requested.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Copying and clearing the bits in one synchronized block means a setData arriving
            // during binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFamilyNameTitle = null;
        java.lang.String dataSubhead = null;
        com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel Data = mData;
        java.lang.String dataGivenName = null;
        java.lang.String dataFamilyName = null;
        java.lang.String dataGuideline = null;
        java.lang.String dataGivenNameTitle = null;

        // Mask 0x3 covers both bits, so the getters run after setData alone (0x1) or invalidateAll
        // alone (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model all six strings stay null and the text views are passed null,
                // so no text from an earlier model is kept.
                if (Data != null) {
                    // read data.familyNameTitle
                    dataFamilyNameTitle = Data.getFamilyNameTitle();
                    // read data.givenName
                    dataGivenName = Data.getGivenName();
                    // read data.subhead
                    dataSubhead = Data.getSubhead();
                    // read data.guideline
                    dataGuideline = Data.getGuideline();
                    // read data.givenNameTitle
                    dataGivenNameTitle = Data.getGivenNameTitle();
                    // read data.familyName
                    dataFamilyName = Data.getFamilyName();
                }
        }
        // Only the invalidate bit 0x2 reaches this, so setting a new model through setData alone
        // does not touch the image.
        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imageView2.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts go to layout slots in order: 1 subhead, 2 guideline, 4 and 5 family name title
            // and value, 6 and 7 given name title and value; slot 3 is the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSubhead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGuideline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFamilyNameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataFamilyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataGivenNameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGivenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
