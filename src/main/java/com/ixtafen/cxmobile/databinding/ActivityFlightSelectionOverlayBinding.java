/*
 * Binds a FareOptionViewModel to the flight selection overlay layout. setData stores the model and
 * sets flag 0x1, invalidateAll sets flag 0x2, and both request a rebind. executeBindings then
 * copies the close text, select text and price into three text views. It uses the model's
 * fromSummary value to show either the views in slots 1 and 2 or the layout in slot 6. The model
 * is read only through getters and onFieldChange always returns false, so the views update only
 * after a new setData call or invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

public class ActivityFlightSelectionOverlayBinding extends DetailFlightInfoOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings places these three ids into slots 8 to 10 of the bindings array, next to the
        // views with bindings in slots 0 to 7; the constructor passes all of them to the
        // superclass.
        sViewsWithIds.put(R.id.llFlightSelectionOverlay, 8);
        sViewsWithIds.put(R.id.llFlightSelectionOverlayCtaSelect, 9);
        sViewsWithIds.put(R.id.rvFlightSelectionOverlay, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ActivityFlightSelectionOverlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 that the second
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityFlightSelectionOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable part of the model is registered. The
        // superclass receives the cancel button, the close text view and the three id-only views
        // by their slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Clears the tags that were used to locate each bound view, so their tag slots are left
        // empty.
        this.btnFlightSelectionOverlayCtaCancel.setTag(null);
        this.ctvDetailFlightOverlayClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it discards a pending 0x1 bit.
                // executeBindings tests mask 0x3, so the model is still read on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. A binding fresh from the constructor therefore reports pending
            // work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setData passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (27 == variableId) {
            setData((com.jallenex.mobile.viewModel.FareOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jallenex.mobile.viewModel.FareOptionViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so the content description step still
            // runs on that pass.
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
            // The flags are copied and cleared under the lock. A setData arriving while the views
            // below are updated sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCloseText = null;
        int dataFromSummaryViewGONEViewVISIBLE = 0;
        boolean dataFromSummary = false;
        int dataFromSummaryViewVISIBLEViewGONE1 = 0;
        java.lang.String dataPrice = null;
        java.lang.String dataSelectText = null;
        com.jallenex.mobile.viewModel.FareOptionViewModel data = mData;

        // Mask 0x3 matches either flag: a new model (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and fromSummary stays false. For
                // example, before setData is called, slots 1 and 2 are VISIBLE, slot 6 is GONE and
                // the three texts are set to null.
                if (data != null) {
                    // read data.closeText
                    dataCloseText = data.getCloseText();
                    // read data.fromSummary
                    dataFromSummary = data.isFromSummary();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.selectText
                    dataSelectText = data.getSelectText();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataFromSummary) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read data.fromSummary ? View.GONE : View.VISIBLE
                dataFromSummaryViewGONEViewVISIBLE = ((dataFromSummary) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.fromSummary ? View.VISIBLE : View.GONE
                dataFromSummaryViewVISIBLEViewGONE1 = ((dataFromSummary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x2, so the cancel button's content description is written on
        // the first pass and after invalidateAll, not on every setData.
        if ((dirtyFlags & 0x2L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.btnFlightSelectionOverlayCtaCancel.setContentDescription("TODO");
            }
        }
        // Example: fromSummary true gives slots 1 and 2 GONE and slot 6 VISIBLE; false gives the
        // reverse. Exactly one of the two groups is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDetailFlightOverlayClose, dataCloseText);
            this.mboundView1.setVisibility(dataFromSummaryViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(dataFromSummaryViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataSelectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataPrice);
            this.mboundView6.setVisibility(dataFromSummaryViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
