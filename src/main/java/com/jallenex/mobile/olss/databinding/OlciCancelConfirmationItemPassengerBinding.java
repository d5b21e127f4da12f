/*
 * Fills one passenger row of a cancellation confirmation list from a CancelConfirmationViewModel:
 * passenger name and id, an optional infant name, a masking setting applied to both names, and a
 * plain View in slot 4 shown only for the last item. setViewModel, or a change in one of five
 * observables, sets bits in mDirtyFlags. executeBindings takes and clears them, re-reads and
 * re-registers only the affected observables in slots 0–4, then pushes text, visibility and
 * masking into the views. The view model itself is not observed, so swapped fields or a changed
 * passenger id show only after another setViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flighttime.CancelConfirmationViewModel;

import com.jallenex.mobile.olss.BR;

public class OlciCancelConfirmationItemPassengerBinding extends PassengerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The View in slot 4 is driven only by isPassengerListLastItem: VISIBLE for the last row, GONE
     * otherwise.
     */
    @NonNull
    private final View mboundView4;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, all five bound views, slots 0–4, are located through their binding tags
        // rather than by resource id.
        sViewsWithIds = null;
    }

    public OlciCancelConfirmationItemPassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OlciCancelConfirmationItemPassengerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 5 observable slots match cases 0–4 in onFieldChange; the view model has no slot of its
        // own.
        super(bindingComponent, root, 5
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvInfantName.setTag(null);
        this.tvPaxID.setTag(null);
        this.tvPaxName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this forces a full refresh; with
            // no view model, texts are null and both optional views are GONE.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CancelConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelConfirmationViewModel ViewModel) {
        // Not passed to updateRegistration, so change notifications from the view model object
        // itself never reach this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so setting any view model, including null, re-reads
            // every property.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit, as listed in the flag mapping; slot 2 (masking) marks 0x4,
        // which rebinds both name views together.
        switch (localFieldId) {
            case 0 :
                return onInfantNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShowInfantNameChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onMaskingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLastItemChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPassengerNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onInfantNameChanged(androidx.databinding.ObservableField<java.lang.String> infantName, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowInfantNameChanged(androidx.databinding.ObservableBoolean isShowInfantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaskingChanged(androidx.databinding.ObservableField<java.lang.Boolean> masking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLastItemChanged(androidx.databinding.ObservableBoolean LastItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPassengerNameChanged(androidx.databinding.ObservableField<java.lang.String> passengerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a notification during the view updates
        // sets new bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infantNameGet = null;
        androidx.databinding.ObservableBoolean viewModel = null;
        java.lang.String paxIdFragC = null;
        int viewModelIsShowInfantNameAndroidVIS = 0;
        androidx.databinding.ObservableField<java.lang.String> infantName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> masking = null;
        int viewModelIsPassengerListLastItemAndroidV = 0;
        java.lang.Boolean maskingGet = null;
        androidx.databinding.ObservableBoolean LastItem = null;
        boolean lastItemGet = false;
        androidx.databinding.ObservableField<java.lang.String> passengerName = null;
        boolean isShowInfantNameGet = false;
        java.lang.String passengerNameGet = null;
        boolean maskingGetSafeUnbox = false;
        CancelConfirmationViewModel viewModel1 = mViewModel;

        // 0x7f spans flags 0–6; each inner mask is one observable's bit plus 0x60, the view-model
        // and full-refresh bits.
        if ((dirtyFlags & 0x7fL) != 0) {


                // getPassengerId() is a plain getter, read only on flag 5 or 6; a changed id
                // appears only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x60L) != 0 && viewModel1 != null) {
                    // read viewModel.getPassengerId()
                    paxIdFragC = viewModel1.getPassengerId();
                }



            // 0x61 means infantName changed (0x1) or the view model bits are set; for example, a
            // new infant name sets only 0x1, so just the text of tvInfantName is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.infantName
                        infantName = viewModel1.infantName;
                    }
                    // Registering even a null field drops any observer left on a previous view
                    // model's infantName.
                    updateRegistration(0, infantName);


                    if (infantName != null) {
                        // read viewModel.infantName.get()
                        infantNameGet = infantName.get();
                    }
            }
            // 0x62: isShowInfantName toggled, or the view model bits. For example, calling
            // set(true) on it reaches onShowInfantNameChanged, sets 0x2, and only tvInfantName's
            // visibility is updated to VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.isShowInfantName
                        viewModel = viewModel1.isShowInfantName;
                    }
                    updateRegistration(1, viewModel);


                    if (viewModel != null) {
                        // read viewModel.isShowInfantName.get()
                        isShowInfantNameGet = viewModel.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(isShowInfantNameGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isShowInfantName.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowInfantNameAndroidVIS = ((isShowInfantNameGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Boolean into false, so an unset masking field reaches
            // maskControl as false.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.isMaskingInfantName
                        masking = viewModel1.isMaskingInfantName;
                    }
                    updateRegistration(2, masking);


                    if (masking != null) {
                        // read viewModel.isMaskingInfantName.get()
                        maskingGet = masking.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingInfantName.get())
                    maskingGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(maskingGet);
            }
            // 0x68 covers isPassengerListLastItem (0x8) and the view model bits; only the slot-4
            // View depends on it.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.isPassengerListLastItem
                        LastItem = viewModel1.isPassengerListLastItem;
                    }
                    updateRegistration(3, LastItem);


                    if (LastItem != null) {
                        // read viewModel.isPassengerListLastItem.get()
                        lastItemGet = LastItem.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(lastItemGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isPassengerListLastItem.get() ? View.VISIBLE : View.GONE
                    viewModelIsPassengerListLastItemAndroidV = ((lastItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70: passengerName (0x10) or the view model bits; the fetched text may be null when
            // the field or view model is absent.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel1 != null) {
                        // read viewModel.passengerName
                        passengerName = viewModel1.passengerName;
                    }
                    updateRegistration(4, passengerName);


                    if (passengerName != null) {
                        // read viewModel.passengerName.get()
                        passengerNameGet = passengerName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // GONE rather than INVISIBLE removes the view from layout entirely on every row but
            // the last.
            this.mboundView4.setVisibility(viewModelIsPassengerListLastItemAndroidV);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null infantNameGet is passed straight through to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfantName, infantNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // GONE collapses the infant line when isShowInfantName is false, so rows without an
            // infant take no extra height.
            this.tvInfantName.setVisibility(viewModelIsShowInfantNameAndroidVIS);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // One masking value drives both name views, so they are always masked or unmasked
            // together whenever bit 0x4 or the view model bits are set.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvInfantName, maskingGetSafeUnbox);
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvPaxName, maskingGetSafeUnbox);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs only under 0x60 because the id has no observable of its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaxID, paxIdFragC);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passenger name text is refreshed on its own bit 0x10 or a view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaxName, passengerNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): infantName
        flag 1 (0x2L): viewModel.isShowInfantName
        flag 2 (0x4L): masking
        flag 3 (0x8L): viewModel.isPassengerListLastItem
        flag 4 (0x10L): passengerName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
