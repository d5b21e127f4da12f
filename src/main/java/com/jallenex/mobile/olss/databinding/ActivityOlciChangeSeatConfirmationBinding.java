/*
 * Binds a seat-change confirmation layout. Three header texts and a success alert are filled from
 * localized strings, and a CtaModel is pushed into an included button layout. The layout also
 * holds a status bar header and two RecyclerViews, which this class only exposes. mDirtyFlags uses
 * bit 0x1 for the CtaModel and bit 0x4 for a full refresh. Each rebind also runs the two included
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner each reach into them as
 * well.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import localization.LocalizedStrings;

public class ActivityOlciChangeSeatConfirmationBinding extends SeatChangeConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the alert bar layout as slot 5 and the CTA layout as slot 6,
        // so mapBindings returns their bindings rather than plain views.
        sIncludes.setIncludes(0, 
            new String[] {"layout_notification_alert_bar_olss", "olss_cta_general"},
            new int[] {5, 6},
            new int[] { R.layout.layout_notification_alert_bar_olss,
                R.layout.olss_cta_general});
        // Views with no binding expressions are found by id: the header as slot 4 and the two
        // lists as slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changeSeatConfirmationHeader, 4);
        sViewsWithIds.put(R.id.rvFlightSegmentList, 7);
        sViewsWithIds.put(R.id.rvPassengers, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    private final com.jallenex.mobile.olss.databinding.AlertMessageBinding mboundView01;
    private final com.jallenex.mobile.olss.databinding.ButtonBinding mboundView02;

    public ActivityOlciChangeSeatConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 observable fields up, which is why onFieldChange has no cases. The header
        // binding is built only when slot 4 was found; otherwise the parent receives null.
        super(bindingComponent, root, 0
            , (bindings[4] != null) ? StatusBarBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jallenex.mobile.olss.databinding.AlertMessageBinding) bindings[5];
        // Registering the included binding as contained routes its rebind requests through this
        // binding. Its changes are still applied by executeBindingsOn below.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.jallenex.mobile.olss.databinding.ButtonBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityOlciChangeSeatConfirmationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.CtaModel ctaModel = mCtaModel;
        // 0x5 is the CtaModel bit plus the refresh bit. Example: setCtaModel sets 0x1. 0x1 & 0x5
        // is non-zero, so the button gets the model, while 0x1 & 0x4 is 0, so the localized texts
        // are not written again.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView02.setCtaModel(ctaModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The alert is always marked successful. These values depend on no variable, so they
            // are written only on a full refresh.
            this.mboundView01.setIsSuccessful(true);
            this.mboundView01.setMessage(LocalizedStrings.getLocalizedString("olci.frmOlciChangeSeatConfirmation.seatChangeSuccess"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getLocalizedString("olci.frmOlciChangeSeatConfirmation.changeSeatSelection"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("olci.frmOlciChangeSeatConfirmation.changeSeatSelectionNote"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, LocalizedStrings.getLocalizedString("olci.frmOlciChangeSeatConfirmation.passengers"));
        }
        // Runs after the values have been handed to the included bindings, so those bindings apply
        // them in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaModel
        flag 1 (0x2L): summaryViewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the refresh bit, which also falls inside the CTA mask 0x5. It
                // also invalidates both included bindings so their views refresh in the same pass.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding's
        // executeBindings is what runs them.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the ctaModel and summaryViewModel ids; any other id returns false.
        if (BindingVariableIds.ctaModel == variableId) {
            setCtaModel((model.CtaModel) variable);
        }
        else if (BindingVariableIds.summaryViewModel == variableId) {
            setSummaryViewModel((app.mibenia.PaxSeatState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable model.CtaModel ctaModel) {
        this.mCtaModel = ctaModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.ctaModel);
        super.requestRebind();
    }
    public void setSummaryViewModel(@Nullable app.mibenia.PaxSeatState summaryViewModel) {
        this.mSummaryViewModel = summaryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layouts observe with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }
}
