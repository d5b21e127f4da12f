/*
 * Binds a FlightInfoViewModel to a flight row layout, covering departure and arrival city, flight
 * number, flight info text, a right-hand arrow and the row background. setPaxTabSolleBexDetailVM
 * stores the model under flag 0x20. Each of the model's five LiveData fields is observed in its
 * own slot, 0 to 4, and a change sets the matching bit, 0x1 to 0x10, through onFieldChange.
 * executeBindings reads and re-registers only the fields whose bit, the model bit or the
 * invalidate bit 0x40 is set, then updates the matching views. A click on the root view goes
 * through the ClickCallback created in the constructor to _internalCallbackOnClick, which calls
 * the model's onFlightClicked.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.generated.callback.ClickCallback;

/**
 * Implementing the listener lets the ClickCallback built with this binding route root-view clicks
 * back into _internalCallbackOnClick.
 */
public class PassengerTabItemDetailBinding extends PaxSolleBexDetailBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The only id-only view, mapped into slot 7 of the bindings array. Slots 0 to 6 hold the
        // views with bindings.
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public PassengerTabItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PassengerTabItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, one for each LiveData field of
        // the model.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.ctvSTArriveCity.setTag(null);
        this.ctvSTDepartureCity.setTag(null);
        this.ctvSTFlightNumber.setTag(null);
        this.customTextView4.setTag(null);
        this.ivSTFlight.setTag(null);
        this.ivSTShowMoreRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 1);
        // Runs after mCallback7 is created, so the first pass, which sets the click listener under
        // flag 0x40, never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x40),
                // so it alone makes every view refresh.
                mDirtyFlags = 0x40L;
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
        // 104 is the id of PaxTabSolleBexDetailVM; the same number is passed to
        // notifyPropertyChanged in its setter. Any other id is left unhandled and reported with
        // false.
        if (104 == variableId) {
            setPaxTabSolleBexDetailVM((com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaxTabSolleBexDetailVM(@Nullable com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel PaxTabSolleBexDetailVM) {
        this.mPaxTabSolleBexDetailVM = PaxTabSolleBexDetailVM;
        synchronized(this) {
            // 0x20 is in each field mask, so a new model makes all five LiveData fields be read
            // and re-observed on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order matches the registration calls in executeBindings: 0 departure city, 1
        // flight info, 2 is-last-item, 3 arrival city, 4 flight number. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onDepartureCityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFlightInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onIsLastItemChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onArrivalCityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFlightNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDepartureCityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabSolleBexDetailVMDepartureCity, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, sets a bit and returns true. The four
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlightInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabSolleBexDetailVMFlightInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsLastItemChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabSolleBexDetailVMIsLastItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArrivalCityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabSolleBexDetailVMArrivalCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlightNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabSolleBexDetailVMFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. Bits set by a LiveData change while
            // the views are being updated stay in mDirtyFlags for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String paxTabSolleBexDetailVMArrivalCityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> PaxTabSolleBexDetailVMIsLastItem = null;
        java.lang.String paxTabSolleBexDetailVMFlightNumberGet = null;
        java.lang.String paxTabSolleBexDetailVMDepartureCityGet = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem = null;
        java.lang.String paxTabSolleBexDetailVMFlightInfoGet = null;
        int paxTabSolleBexDetailVMIsLastItemItemShowMoreVISIBLEItemHideMoreGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> paxTabSolleBexDetailVMFlightNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> PaxTabSolleBexDetailVMArrivalCity = null;
        androidx.lifecycle.LiveData<java.lang.String> PaxTabSolleBexDetailVMDepartureCity = null;
        Drawable drawableMboundView0AndroidDrawableBorderGreyTopEmptyMboundView0AndroidDrawableBorderGreyTwoSides = null;
        androidx.lifecycle.LiveData<java.lang.String> PaxTabSolleBexDetailVMFlightInfo = null;
        com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel paxTabSolleBexDetailVM = mPaxTabSolleBexDetailVM;

        // 0x7f is the union of all seven flags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (paxTabSolleBexDetailVM != null) {
                        // read paxTabSolleBexDetailVM.departureCity
                        PaxTabSolleBexDetailVMDepartureCity = paxTabSolleBexDetailVM.mDepartureCity;
                    }
                    // Registration also happens when the model is null. Slot 0 then stops
                    // observing any departure city from an earlier model, and the text is set to
                    // null.
                    updateLiveDataRegistration(0, PaxTabSolleBexDetailVMDepartureCity);


                    if (PaxTabSolleBexDetailVMDepartureCity != null) {
                        // read paxTabSolleBexDetailVM.departureCity.getValue()
                        paxTabSolleBexDetailVMDepartureCityGet = PaxTabSolleBexDetailVMDepartureCity.getValue();
                    }
            }
            // 0x62 is 0x40 | 0x20 | 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (paxTabSolleBexDetailVM != null) {
                        // read paxTabSolleBexDetailVM.flightInfo
                        PaxTabSolleBexDetailVMFlightInfo = paxTabSolleBexDetailVM.mFlightInfo;
                    }
                    updateLiveDataRegistration(1, PaxTabSolleBexDetailVMFlightInfo);


                    if (PaxTabSolleBexDetailVMFlightInfo != null) {
                        // read paxTabSolleBexDetailVM.flightInfo.getValue()
                        paxTabSolleBexDetailVMFlightInfoGet = PaxTabSolleBexDetailVMFlightInfo.getValue();
                    }
            }
            // 0x64 is 0x40 | 0x20 | 0x4. Both the arrow visibility and the row background depend
            // on this one field.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (paxTabSolleBexDetailVM != null) {
                        // read paxTabSolleBexDetailVM.isLastItem
                        PaxTabSolleBexDetailVMIsLastItem = paxTabSolleBexDetailVM.mIsLastItem;
                    }
                    updateLiveDataRegistration(2, PaxTabSolleBexDetailVMIsLastItem);


                    if (PaxTabSolleBexDetailVMIsLastItem != null) {
                        // read paxTabSolleBexDetailVM.isLastItem.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem = PaxTabSolleBexDetailVMIsLastItem.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(paxTabSolleBexDetailVM.isLastItem.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem1) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(paxTabSolleBexDetailVM.isLastItem.getValue())) ? (View.VISIBLE) : (View.GONE)
                    paxTabSolleBexDetailVMIsLastItemItemShowMoreVISIBLEItemHideMoreGONE = ((androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(paxTabSolleBexDetailVM.isLastItem.getValue()) ? @drawable/border_grey_top_empty : @drawable/border_grey_two_sides
                    drawableMboundView0AndroidDrawableBorderGreyTopEmptyMboundView0AndroidDrawableBorderGreyTwoSides = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), (androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVMIsLastItemGetPaxTabSolleBexDetailVMIsLastItem1) ? (R.drawable.border_grey_top_empty) : (R.drawable.border_grey_two_sides));
            }
            // 0x68 is 0x40 | 0x20 | 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (paxTabSolleBexDetailVM != null) {
                        // read paxTabSolleBexDetailVM.arrivalCity
                        PaxTabSolleBexDetailVMArrivalCity = paxTabSolleBexDetailVM.mArrivalCity;
                    }
                    updateLiveDataRegistration(3, PaxTabSolleBexDetailVMArrivalCity);


                    if (PaxTabSolleBexDetailVMArrivalCity != null) {
                        // read paxTabSolleBexDetailVM.arrivalCity.getValue()
                        paxTabSolleBexDetailVMArrivalCityGet = PaxTabSolleBexDetailVMArrivalCity.getValue();
                    }
            }
            // 0x70 is 0x40 | 0x20 | 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (paxTabSolleBexDetailVM != null) {
                        // read paxTabSolleBexDetailVM.flightNumber
                        paxTabSolleBexDetailVMFlightNumber = paxTabSolleBexDetailVM.mFlightNumber;
                    }
                    updateLiveDataRegistration(4, paxTabSolleBexDetailVMFlightNumber);


                    if (paxTabSolleBexDetailVMFlightNumber != null) {
                        // read paxTabSolleBexDetailVM.flightNumber.getValue()
                        paxTabSolleBexDetailVMFlightNumberGet = paxTabSolleBexDetailVMFlightNumber.getValue();
                    }
            }
        }
        // Each text view is written only under its own field's mask, so a change to one city does
        // not reset the other texts.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSTArriveCity, paxTabSolleBexDetailVMArrivalCityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSTDepartureCity, paxTabSolleBexDetailVMDepartureCityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSTFlightNumber, paxTabSolleBexDetailVMFlightNumberGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTextView4, paxTabSolleBexDetailVMFlightInfoGet);
        }
        // These run only on the invalidate pass: content descriptions and the click listener are
        // set once, not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.ivSTFlight.setContentDescription("TODO");
                this.ivSTShowMoreRight.setContentDescription("TODO");
            }
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivSTShowMoreRight.setVisibility(paxTabSolleBexDetailVMIsLastItemItemShowMoreVISIBLEItemHideMoreGONE);
            // Example: isLastItem true shows the arrow and uses border_grey_top_empty. False, a
            // null value or a null model sets the arrow to GONE and uses border_grey_two_sides,
            // loaded through the root view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, drawableMboundView0AndroidDrawableBorderGreyTopEmptyMboundView0AndroidDrawableBorderGreyTwoSides);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read from the field at click time, so a click after a model swap reaches
        // the current model. sourceId is not checked, and mCallback7 with id 1 is the only
        // callback created here.
        com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel paxTabSolleBexDetailVM = mPaxTabSolleBexDetailVM;
        // paxTabSolleBexDetailVM != null
        boolean androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVM = false;



        // When no model is set, a click does nothing instead of throwing.
        androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVM = (paxTabSolleBexDetailVM) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxPaxTabSolleBexDetailVM) {




            paxTabSolleBexDetailVM.onFlightClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paxTabSolleBexDetailVM.departureCity
        flag 1 (0x2L): paxTabSolleBexDetailVM.flightInfo
        flag 2 (0x4L): paxTabSolleBexDetailVM.isLastItem
        flag 3 (0x8L): paxTabSolleBexDetailVM.arrivalCity
        flag 4 (0x10L): paxTabSolleBexDetailVM.flightNumber
        flag 5 (0x20L): paxTabSolleBexDetailVM
        flag 6 (0x40L): null
    flag mapping end*/
}
