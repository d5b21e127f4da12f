/*
 * Binds the views of one flight-segment row to a SegmentViewModel. Twenty-one LiveData fields and
 * the view model itself are each observed in a numbered slot, and each change sets one bit in the
 * shared dirty mask. executeBindings takes and clears that mask under the object's lock. It then
 * re-reads only the sources whose bits are set, turns empty text into GONE visibilities and
 * Booleans into visibilities or backgrounds, and writes each view under the same mask it used to
 * compute the value. A pass is scheduled by invalidateAll, which the constructor calls, by
 * setViewModel, or by any observed change.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The superclass supplies the id-named views handed to its constructor, such as clODName and
 * tvStatus, and the mViewModel field written by setViewModel.
 */
public class FlightRearrangementSegmentBinding extends FlightRearrangementItemBinding {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indices for views that mapBindings must find by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ivTransportLine is the only entry, placed at index 29, the last of the 30 slots, and
        // passed to the superclass from bindings[29].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTransportLine, 29);
    }

    /**
     * One bit per change source. Bits 0 to 20 are the LiveData slots, bit 21 is the view model
     * object, and bits 22 to 25 are its flightTimeColor, transportIndicatorIcon,
     * cabinClassBackgroundColor and cabinClassColor properties. Bit 26 is a full invalidate.
     * Guarded by this object's lock. The starting value of -1 is replaced by invalidateAll before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each mboundViewN field holds bindings[N]. For example, mboundView25 is index 25, and the
     * cast in the constructor fixes its view type.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView19;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final CustomTextView mboundView21;
    @NonNull
    private final CustomTextView mboundView22;
    @NonNull
    private final CustomTextView mboundView25;
    @NonNull
    private final ConstraintLayout mboundView26;
    @NonNull
    private final CustomTextView mboundView28;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    /**
     * Index 0 of the bindings array, cast to LinearLayout; the cast throws if the view at that
     * index has another type.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 30-slot array (indices 0 to 29) from the views' binding
     * tags and from sViewsWithIds. The work then continues in the array constructor.
     */
    public FlightRearrangementSegmentBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the superclass constructor's parameter order, so an index or type mismatch
     * throws ClassCastException here. The 22 is the number of observer slots (0 to 21), matching
     * the cases in onFieldChange.
     */
    public FlightRearrangementSegmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 22
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[20]
                , (View) bindings[29]
                , (ConstraintLayout) bindings[23]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[4]);
        // The tags were only needed while mapBindings located the views; clearing them leaves the
        // views untagged once captured.
        this.clODName.setTag(null);
        this.clODTerminal.setTag(null);
        this.llCabinClassContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (CustomTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (CustomTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAircraftType.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvBookingReference.setTag(null);
        this.tvCabinClass.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDestinationCode.setTag(null);
        this.tvOriginCode.setTag(null);
        this.tvOriginName.setTag(null);
        this.tvStatus.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Sets bit 26 and schedules the first pass, so every view gets its initial value even
        // before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than OR-ing it, dropping any per-field bits. Bit 26 is part of every
     * mask that guards a view write in executeBindings, so every value is re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Any bit counts, including those set by onFieldChange handlers. Once executeBindings clears
     * the mask this returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is supported. Any other id returns false so the caller knows the
     * layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null object of another type throws ClassCastException here; null is accepted
            // and binds every field as empty.
            setViewModel((com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Callers may pass null. Every value then resolves to null, false or 0, and the text fields
     * become GONE.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel ViewModel) {
        // Observes the view model in slot 21, replacing whatever object was observed there, so its
        // property notifications reach onViewModelChanged.
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 21 is part of every field mask in executeBindings, so a new view model re-reads
            // all twenty-one LiveData fields and the four getters.
            mDirtyFlags |= 0x200000L;
        }
        // Lets anything observing this binding's own properties learn that the viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers here must match the ids passed to updateLiveDataRegistration in
     * executeBindings. If a number changes in one place only, a change is routed to the wrong
     * handler and the wrong bit. Returning true means a bit was set and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAircraftTypeChanged((MutableLiveData) object, fieldId);
            case 1:
                return onDestinationTerminalChanged((MutableLiveData) object, fieldId);
            case 2:
                return onDurationChanged((MutableLiveData) object, fieldId);
            case 3:
                return onArrivalTimeDayDiffChanged((MutableLiveData) object, fieldId);
            case 4:
                return onStopOverPortChanged((MutableLiveData) object, fieldId);
            case 5:
                return onFareClassChanged((MutableLiveData) object, fieldId);
            case 6:
                return onHasDividerChanged((MutableLiveData) object, fieldId);
            case 7:
                return onDestinationCodeChanged((MutableLiveData) object, fieldId);
            case 8:
                return onStatusChanged((MutableLiveData) object, fieldId);
            case 9:
                return onIsCancelledChanged((MutableLiveData) object, fieldId);
            case 10:
                return onDestinationNameChanged((MutableLiveData) object, fieldId);
            case 11:
                return onDepartureTimeChanged((MutableLiveData) object, fieldId);
            case 12:
                return onArrivalTimeChanged((MutableLiveData) object, fieldId);
            case 13:
                return onIsProtectedChanged((MutableLiveData) object, fieldId);
            case 14:
                return onCabinClassChanged((MutableLiveData) object, fieldId);
            case 15:
                return onIsShowTransportIndicatorInOriginChanged((MutableLiveData) object, fieldId);
            case 16:
                return onOperatingCompanyChanged((MutableLiveData) object, fieldId);
            case 17:
                return onDateAndFlightNumChanged((MutableLiveData) object, fieldId);
            case 18:
                return onOriginCodeChanged((MutableLiveData) object, fieldId);
            case 19:
                return onOriginNameChanged((MutableLiveData) object, fieldId);
            case 20:
                return onOriginTerminalChanged((MutableLiveData) object, fieldId);
            case 21:
                return onViewModelChanged((SegmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData changes arrive as BR._all, the only id handled. Sets bit 0, which executeBindings
     * tests with 0x4200001 to refresh tvAircraftType's text and visibility.
     */
    public final boolean onAircraftTypeChanged(MutableLiveData<String> aircraftType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1. The 0x4200002 mask then refreshes mboundView22's text and its GONE-when-empty
     * visibility.
     */
    public final boolean onDestinationTerminalChanged(MutableLiveData<String> destinationTerminal, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2. Under 0x4200004 only mboundView6's text changes, because duration has no
     * visibility rule.
     */
    public final boolean onDurationChanged(MutableLiveData<String> duration, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3. Under 0x4200008 both mboundView8's text and its visibility are refreshed.
     */
    public final boolean onArrivalTimeDayDiffChanged(MutableLiveData<String> arrivalTimeDayDiff, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 4. Under 0x4200010 the stop-over port updates mboundView15's text and the
     * visibility of both mboundView12 and mboundView15.
     */
    public final boolean onStopOverPortChanged(MutableLiveData<String> stopOverPort, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 5. Under 0x4200020 only mboundView25's text is refreshed; its colour depends on bit
     * 25 instead.
     */
    public final boolean onFareClassChanged(MutableLiveData<String> fareClass, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 6. Under 0x4200040 the Boolean drives only mboundView1's visibility.
     */
    public final boolean onHasDividerChanged(MutableLiveData<Boolean> hasDivider, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 7. Under 0x4200080 tvDestinationCode's text and visibility are refreshed.
     */
    public final boolean onDestinationCodeChanged(MutableLiveData<String> destinationCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 8. Under 0x4200100 only tvStatus's text is refreshed; status colour comes through
     * the flightTimeColor property instead.
     */
    private boolean onStatusChanged(MutableLiveData<String> status, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 9. Under 0x4200200 it toggles clODTerminal, llCabinClassContainer and mboundView26
     * together.
     */
    public final boolean onIsCancelledChanged(MutableLiveData<Boolean> isCancelled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 10. This bit is in two masks: 0x4200400 for mboundView19, and 0x4280400, which also
     * re-reads the origin name and recomputes the visibility of the combined name row.
     */
    public final boolean onDestinationNameChanged(MutableLiveData<String> destinationName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 11. Under 0x4200800 only tvDepartureTime's text is refreshed.
     */
    public final boolean onDepartureTimeChanged(MutableLiveData<String> departureTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 12. Under 0x4201000 only tvArrivalTime's text is refreshed.
     */
    public final boolean onArrivalTimeChanged(MutableLiveData<String> arrivalTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 13. Under 0x4202000 mboundView2's background drawable is swapped.
     */
    public final boolean onIsProtectedChanged(MutableLiveData<Boolean> isProtected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 14. Under 0x4204000 tvCabinClass's text and visibility are refreshed.
     */
    public final boolean onCabinClassChanged(MutableLiveData<String> cabinClass, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 15. Under 0x4208000 the four indicator image visibilities flip together.
     */
    public final boolean onIsShowTransportIndicatorInOriginChanged(MutableLiveData<Boolean> isShowTransportIndicatorInOrigin, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 16. Under 0x4210000 mboundView28's text and visibility are refreshed.
     */
    public final boolean onOperatingCompanyChanged(MutableLiveData<String> operatingCompany, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 17. Under 0x4220000 tvBookingReference's text is refreshed.
     */
    public final boolean onDateAndFlightNumChanged(MutableLiveData<String> dateAndFlightNum, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 18. Under 0x4240000 tvOriginCode's text and visibility are refreshed.
     */
    public final boolean onOriginCodeChanged(MutableLiveData<String> originCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 19. This feeds both tvOriginName under 0x4280000 and the combined name row under
     * 0x4280400.
     */
    public final boolean onOriginNameChanged(MutableLiveData<String> originName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 20. Under 0x4300000 mboundView21's text and visibility are refreshed.
     */
    public final boolean onOriginTerminalChanged(MutableLiveData<String> originTerminal, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * BR._all sets bit 21, which re-reads everything. Each named property sets one of bits 22 to
     * 25, so only its getter and the views tied to it are touched. For example, flightTimeColor
     * sets 0x400000 and matches the 0x4600000 mask, so only getStatusTextColor is called and only
     * the two time views are recoloured. Unlisted property ids return false.
     */
    public final boolean onViewModelChanged(com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case BR.flightTimeColor: {
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.transportIndicatorIcon: {
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case BR.cabinClassBackgroundColor: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case BR.cabinClassColor: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Local copy of the mask. During the pass, bits above 26 are OR-ed into this copy only,
        // never into mDirtyFlags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        final SegmentViewModel viewModel = mViewModel;
        String viewModelStopOverPortValue;
        Drawable viewModelTransportIndicatorIcon;
        int viewModelHasDividerVisibility;
        boolean viewModelDestinationNameIsEmpty;
        boolean viewModelOriginNameIsEmpty;
        String viewModelOriginTerminalValue;
        int viewModelDestinationNameVisibility;
        String viewModelDurationValue;
        int viewModelArrivalTimeDayDiffVisibility;
        String viewModelDestinationCodeValue;
        int viewModelDestinationCodeVisibility;
        String viewModelStatusValue;
        String viewModelCabinClassValue;
        String viewModelDepartureTimeValue;
        String viewModelArrivalTimeValue;
        int viewModelCabinClassVisibility;
        int viewModelOperatingCompanyVisibility;
        String viewModelOriginCodeValue;
        int viewModelOriginCodeVisibility;
        String viewModelDateAndFlightNumValue;
        String viewModelOriginNameValue;
        int viewModelOriginNameVisibility;
        String viewModelFareClassValue;
        int viewModelAircraftTypeVisibility;
        String viewModelAircraftTypeValue;
        String viewModelArrivalTimeDayDiffValue;
        int viewModelStopOverPortVisibility;
        Drawable viewModelIsProtectedBackground;
        ColorDrawable viewModelCabinClassBackgroundColor;
        int viewModelIsShowTransportIndicatorInOriginVisibility;
        int viewModelIsShowTransportIndicatorInOriginInverseVisibility;
        String viewModelOperatingCompanyValue;
        int viewModelOriginTerminalVisibility;
        int viewModelIsCancelledVisibility;
        LiveData viewModelDestinationName;
        int viewModelDestinationTerminalVisibility;
        String viewModelDestinationNameValue;
        String viewModelDestinationTerminalValue;
        int viewModelCabinClassColor;
        int viewModelFlightTimeColor;

        // 0x7ffffff covers bits 0 to 26. If none is set, every value takes the default branch
        // below and no view write below runs, because each write mask lies inside these bits.
        if ((dirtyFlags & 0x7ffffffL) != 0) {

            // The field pattern used for each LiveData: the mask is the field's own bit plus bit
            // 21 (view model) and bit 26 (invalidate). A missing view model or LiveData yields
            // null. TextUtils.isEmpty treats null and "" alike, so either makes the view GONE,
            // while a value such as "ABC" makes it VISIBLE.
            if ((dirtyFlags & 0x4200001L) != 0) {
                LiveData viewModelAircraftType = null;
                if (viewModel != null) {
                    viewModelAircraftType = viewModel.aircraftType;
                }
                // Re-registers slot 0 on every pass, so after setViewModel the new view model's
                // LiveData is the one observed.
                updateLiveDataRegistration(0, viewModelAircraftType);

                viewModelAircraftTypeValue = null;
                if (viewModelAircraftType != null) {
                    viewModelAircraftTypeValue = (String) viewModelAircraftType.getValue();
                }
                boolean viewModelAircraftTypeIsEmpty = TextUtils.isEmpty(viewModelAircraftTypeValue);
                // Repeats the outer test and records the chosen branch in a bit above 26 of the
                // local copy; only a later step reads any of these bits.
                if ((dirtyFlags & 0x4200001L) != 0) {
                    if (viewModelAircraftTypeIsEmpty) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                viewModelAircraftTypeVisibility = viewModelAircraftTypeIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelAircraftTypeVisibility = 0;
                viewModelAircraftTypeValue = null;
            }

            // Runs for bits 21, 22 or 26. safeUnbox turns a null colour, or a null view model,
            // into 0.
            if ((dirtyFlags & 0x4600000L) != 0) {
                viewModelFlightTimeColor = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getStatusTextColor() : null);
            } else {
                viewModelFlightTimeColor = 0;
            }

            // Destination terminal: the text goes to mboundView22, which becomes GONE when the
            // text is null or empty.
            if ((dirtyFlags & 0x4200002L) != 0) {
                LiveData viewModelDestinationTerminal = null;
                if (viewModel != null) {
                    viewModelDestinationTerminal = viewModel.destinationTerminal;
                }
                updateLiveDataRegistration(1, viewModelDestinationTerminal);

                viewModelDestinationTerminalValue = null;
                if (viewModelDestinationTerminal != null) {
                    viewModelDestinationTerminalValue = (String) viewModelDestinationTerminal.getValue();
                }
                boolean viewModelDestinationTerminalIsEmpty = TextUtils.isEmpty(viewModelDestinationTerminalValue);
                if ((dirtyFlags & 0x4200002L) != 0) {
                    if (viewModelDestinationTerminalIsEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                viewModelDestinationTerminalVisibility = viewModelDestinationTerminalIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelDestinationTerminalValue = null;
                viewModelDestinationTerminalVisibility = 0;
            }

            // Duration only sets text. No emptiness check is made, so an empty value leaves
            // mboundView6 visible but blank.
            if ((dirtyFlags & 0x4200004L) != 0) {
                LiveData viewModelDuration = null;
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                }
                updateLiveDataRegistration(2, viewModelDuration);

                viewModelDurationValue = null;
                if (viewModelDuration != null) {
                    viewModelDurationValue = (String) viewModelDuration.getValue();
                }
            } else {
                viewModelDurationValue = null;
            }

            // Arrival day difference: a value such as "+1" shows mboundView8, while null or ""
            // hides it.
            if ((dirtyFlags & 0x4200008L) != 0) {
                LiveData viewModelArrivalTimeDayDiff = null;
                if (viewModel != null) {
                    viewModelArrivalTimeDayDiff = viewModel.arrivalTimeDayDiff;
                }
                updateLiveDataRegistration(3, viewModelArrivalTimeDayDiff);

                viewModelArrivalTimeDayDiffValue = null;
                if (viewModelArrivalTimeDayDiff != null) {
                    viewModelArrivalTimeDayDiffValue = (String) viewModelArrivalTimeDayDiff.getValue();
                }
                boolean viewModelArrivalTimeDayDiffIsEmpty = TextUtils.isEmpty(viewModelArrivalTimeDayDiffValue);
                if ((dirtyFlags & 0x4200008L) != 0) {
                    if (viewModelArrivalTimeDayDiffIsEmpty) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                viewModelArrivalTimeDayDiffVisibility = viewModelArrivalTimeDayDiffIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelArrivalTimeDayDiffVisibility = 0;
                viewModelArrivalTimeDayDiffValue = null;
            }

            // One emptiness check drives two views. An empty stop-over port hides both
            // mboundView12 and the mboundView15 text.
            if ((dirtyFlags & 0x4200010L) != 0) {
                LiveData viewModelStopOverPort = null;
                if (viewModel != null) {
                    viewModelStopOverPort = viewModel.stopOverPort;
                }
                updateLiveDataRegistration(4, viewModelStopOverPort);

                viewModelStopOverPortValue = null;
                if (viewModelStopOverPort != null) {
                    viewModelStopOverPortValue = (String) viewModelStopOverPort.getValue();
                }
                boolean viewModelStopOverPortIsEmpty = TextUtils.isEmpty(viewModelStopOverPortValue);
                if ((dirtyFlags & 0x4200010L) != 0) {
                    if (viewModelStopOverPortIsEmpty) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                viewModelStopOverPortVisibility = viewModelStopOverPortIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelStopOverPortVisibility = 0;
                viewModelStopOverPortValue = null;
            }

            // Fare class sets only text, with no visibility rule.
            if ((dirtyFlags & 0x4200020L) != 0) {
                LiveData viewModelFareClass = null;
                if (viewModel != null) {
                    viewModelFareClass = viewModel.fareClass;
                }
                updateLiveDataRegistration(5, viewModelFareClass);

                viewModelFareClassValue = null;
                if (viewModelFareClass != null) {
                    viewModelFareClassValue = (String) viewModelFareClass.getValue();
                }
            } else {
                viewModelFareClassValue = null;
            }

            // Starts as null so that, when the view model is null, the image views are cleared
            // rather than keeping an old icon.
            viewModelTransportIndicatorIcon = null;
            // Bits 21, 23 or 26; the same icon is later set on both mboundView9 and mboundView10.
            if ((dirtyFlags & 0x4a00000L) != 0) {
                if (viewModel != null) {
                    viewModelTransportIndicatorIcon = viewModel.getTransportIcon();
                }
            }

            // The polarity is the reverse of the text fields: true shows mboundView1. A null
            // LiveData or a null value unboxes to false, which hides it.
            if ((dirtyFlags & 0x4200040L) != 0) {
                LiveData viewModelHasDivider = null;
                if (viewModel != null) {
                    viewModelHasDivider = viewModel.hasDivider;
                }
                updateLiveDataRegistration(6, viewModelHasDivider);

                boolean viewModelHasDividerValue = ViewDataBinding.safeUnbox(viewModelHasDivider != null ? (Boolean) viewModelHasDivider.getValue() : null);
                viewModelHasDividerVisibility = viewModelHasDividerValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x4200040L) != 0) {
                    if (viewModelHasDividerValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                viewModelHasDividerVisibility = 0;
            }

            // Destination code: text and visibility for tvDestinationCode, hidden when empty.
            if ((dirtyFlags & 0x4200080L) != 0) {
                LiveData viewModelDestinationCode = null;
                if (viewModel != null) {
                    viewModelDestinationCode = viewModel.destinationCode;
                }
                updateLiveDataRegistration(7, viewModelDestinationCode);

                viewModelDestinationCodeValue = null;
                if (viewModelDestinationCode != null) {
                    viewModelDestinationCodeValue = (String) viewModelDestinationCode.getValue();
                }
                boolean viewModelDestinationCodeIsEmpty = TextUtils.isEmpty(viewModelDestinationCodeValue);
                viewModelDestinationCodeVisibility = viewModelDestinationCodeIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x4200080L) != 0) {
                    if (viewModelDestinationCodeIsEmpty) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
            } else {
                viewModelDestinationCodeValue = null;
                viewModelDestinationCodeVisibility = 0;
            }

            // Status sets only tvStatus's text; an empty status leaves the view visible.
            if ((dirtyFlags & 0x4200100L) != 0) {
                LiveData viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.status;
                }
                updateLiveDataRegistration(8, viewModelStatus);

                viewModelStatusValue = null;
                if (viewModelStatus != null) {
                    viewModelStatusValue = (String) viewModelStatus.getValue();
                }
            } else {
                viewModelStatusValue = null;
            }

            // Inverse visibility: isCancelled true makes the three containers GONE, while false, a
            // null value or a missing view model leaves them VISIBLE.
            if ((dirtyFlags & 0x4200200L) != 0) {
                LiveData viewModelIsCancelled = null;
                if (viewModel != null) {
                    viewModelIsCancelled = viewModel.isCancelled;
                }
                updateLiveDataRegistration(9, viewModelIsCancelled);

                boolean viewModelIsCancelledValue = ViewDataBinding.safeUnbox(viewModelIsCancelled != null ? (Boolean) viewModelIsCancelled.getValue() : null);
                if ((dirtyFlags & 0x4200200L) != 0) {
                    if (viewModelIsCancelledValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                viewModelIsCancelledVisibility = viewModelIsCancelledValue ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsCancelledVisibility = 0;
            }

            // The destination-name LiveData and its emptiness are declared outside this block
            // because the name-row step below reads and may reload them.
            if ((dirtyFlags & 0x4200400L) != 0) {
                viewModelDestinationName = null;
                if (viewModel != null) {
                    viewModelDestinationName = viewModel.destinationName;
                }
                updateLiveDataRegistration(10, viewModelDestinationName);

                viewModelDestinationNameValue = null;
                if (viewModelDestinationName != null) {
                    viewModelDestinationNameValue = (String) viewModelDestinationName.getValue();
                }
                viewModelDestinationNameIsEmpty = TextUtils.isEmpty(viewModelDestinationNameValue);
                if ((dirtyFlags & 0x4200400L) != 0) {
                    if (viewModelDestinationNameIsEmpty) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                viewModelDestinationNameVisibility = viewModelDestinationNameIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                // Cleared when bit 10 is not dirty. The later step can still reload the LiveData
                // if the origin name turned out empty.
                viewModelDestinationName = null;
                viewModelDestinationNameValue = null;
                viewModelDestinationNameVisibility = 0;
                viewModelDestinationNameIsEmpty = false;
            }

            // Departure time sets only text; its colour comes from the flightTimeColor value.
            if ((dirtyFlags & 0x4200800L) != 0) {
                LiveData viewModelDepartureTime = null;
                if (viewModel != null) {
                    viewModelDepartureTime = viewModel.departureTime;
                }
                updateLiveDataRegistration(11, viewModelDepartureTime);

                viewModelDepartureTimeValue = null;
                if (viewModelDepartureTime != null) {
                    viewModelDepartureTimeValue = (String) viewModelDepartureTime.getValue();
                }
            } else {
                viewModelDepartureTimeValue = null;
            }

            // Null unless bits 21, 24 or 26 are set and a view model exists; a null background is
            // still written under 0x5200000.
            viewModelCabinClassBackgroundColor = null;
            if ((dirtyFlags & 0x5200000L) != 0) {
                if (viewModel != null) {
                    viewModelCabinClassBackgroundColor = viewModel.getCabinBackground();
                }
            }

            // Arrival time sets only text, with the same colour as departure time.
            if ((dirtyFlags & 0x4201000L) != 0) {
                LiveData viewModelArrivalTime = null;
                if (viewModel != null) {
                    viewModelArrivalTime = viewModel.arrivalTime;
                }
                updateLiveDataRegistration(12, viewModelArrivalTime);

                viewModelArrivalTimeValue = null;
                if (viewModelArrivalTime != null) {
                    viewModelArrivalTimeValue = (String) viewModelArrivalTime.getValue();
                }
            } else {
                viewModelArrivalTimeValue = null;
            }

            // A null view model, a null LiveData or a null value all unbox to false, which selects
            // the regular segment drawable. The drawable is resolved with mboundView2's context so
            // theme attributes apply.
            if ((dirtyFlags & 0x4202000L) != 0) {
                LiveData viewModelIsProtected = null;
                if (viewModel != null) {
                    viewModelIsProtected = viewModel.isProtected;
                }
                updateLiveDataRegistration(13, viewModelIsProtected);

                boolean viewModelIsProtectedValue = ViewDataBinding.safeUnbox(viewModelIsProtected != null ? (Boolean) viewModelIsProtected.getValue() : null);
                if ((dirtyFlags & 0x4202000L) != 0) {
                    if (viewModelIsProtectedValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }

                // protected segments get their own background
                viewModelIsProtectedBackground = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                        viewModelIsProtectedValue ? R.drawable.background_rearrange_segment_protected
                                : R.drawable.background_rearrange_segment);
            } else {
                viewModelIsProtectedBackground = null;
            }

            // Cabin class: tvCabinClass text, GONE when empty.
            if ((dirtyFlags & 0x4204000L) != 0) {
                LiveData viewModelCabinClass = null;
                if (viewModel != null) {
                    viewModelCabinClass = viewModel.cabinClass;
                }
                updateLiveDataRegistration(14, viewModelCabinClass);

                viewModelCabinClassValue = null;
                if (viewModelCabinClass != null) {
                    viewModelCabinClassValue = (String) viewModelCabinClass.getValue();
                }
                boolean viewModelCabinClassIsEmpty = TextUtils.isEmpty(viewModelCabinClassValue);
                viewModelCabinClassVisibility = viewModelCabinClassIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x4204000L) != 0) {
                    if (viewModelCabinClassIsEmpty) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
            } else {
                viewModelCabinClassValue = null;
                viewModelCabinClassVisibility = 0;
            }

            // One Boolean yields two opposite visibilities. True shows mboundView9 and
            // mboundView13 and hides mboundView10 and mboundView11; false or null does the
            // reverse.
            if ((dirtyFlags & 0x4208000L) != 0) {
                LiveData viewModelIsShowTransportIndicatorInOrigin = null;
                if (viewModel != null) {
                    viewModelIsShowTransportIndicatorInOrigin = viewModel.isShowTransportIndicatorInOrigin;
                }
                updateLiveDataRegistration(15, viewModelIsShowTransportIndicatorInOrigin);

                boolean viewModelIsShowTransportIndicatorInOriginValue = ViewDataBinding.safeUnbox(viewModelIsShowTransportIndicatorInOrigin != null
                        ? (Boolean) viewModelIsShowTransportIndicatorInOrigin.getValue() : null);
                viewModelIsShowTransportIndicatorInOriginVisibility = viewModelIsShowTransportIndicatorInOriginValue ? View.VISIBLE : View.GONE;
                viewModelIsShowTransportIndicatorInOriginInverseVisibility = viewModelIsShowTransportIndicatorInOriginValue ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x4208000L) != 0) {
                    if (viewModelIsShowTransportIndicatorInOriginValue) {
                        dirtyFlags |= 0x1010000000L;
                    } else {
                        dirtyFlags |= 0x808000000L;
                    }
                }
            } else {
                viewModelIsShowTransportIndicatorInOriginVisibility = 0;
                viewModelIsShowTransportIndicatorInOriginInverseVisibility = 0;
            }

            // Operating company goes to mboundView28, which is hidden when empty.
            if ((dirtyFlags & 0x4210000L) != 0) {
                LiveData viewModelOperatingCompany = null;
                if (viewModel != null) {
                    viewModelOperatingCompany = viewModel.operatingCompany;
                }
                updateLiveDataRegistration(16, viewModelOperatingCompany);

                viewModelOperatingCompanyValue = null;
                if (viewModelOperatingCompany != null) {
                    viewModelOperatingCompanyValue = (String) viewModelOperatingCompany.getValue();
                }
                boolean viewModelOperatingCompanyIsEmpty = TextUtils.isEmpty(viewModelOperatingCompanyValue);
                viewModelOperatingCompanyVisibility = viewModelOperatingCompanyIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x4210000L) != 0) {
                    if (viewModelOperatingCompanyIsEmpty) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                viewModelOperatingCompanyValue = null;
                viewModelOperatingCompanyVisibility = 0;
            }

            // The date and flight number text goes to tvBookingReference; there is no visibility
            // rule.
            if ((dirtyFlags & 0x4220000L) != 0) {
                LiveData viewModelDateAndFlightNum = null;
                if (viewModel != null) {
                    viewModelDateAndFlightNum = viewModel.dateAndFlightNum;
                }
                updateLiveDataRegistration(17, viewModelDateAndFlightNum);

                viewModelDateAndFlightNumValue = null;
                if (viewModelDateAndFlightNum != null) {
                    viewModelDateAndFlightNumValue = (String) viewModelDateAndFlightNum.getValue();
                }
            } else {
                viewModelDateAndFlightNumValue = null;
            }

            // Origin code: tvOriginCode text, GONE when empty.
            if ((dirtyFlags & 0x4240000L) != 0) {
                LiveData viewModelOriginCode = null;
                if (viewModel != null) {
                    viewModelOriginCode = viewModel.originCode;
                }
                updateLiveDataRegistration(18, viewModelOriginCode);

                viewModelOriginCodeValue = null;
                if (viewModelOriginCode != null) {
                    viewModelOriginCodeValue = (String) viewModelOriginCode.getValue();
                }
                boolean viewModelOriginCodeIsEmpty = TextUtils.isEmpty(viewModelOriginCodeValue);
                viewModelOriginCodeVisibility = viewModelOriginCodeIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x4240000L) != 0) {
                    if (viewModelOriginCodeIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                viewModelOriginCodeValue = null;
                viewModelOriginCodeVisibility = 0;
            }

            // Runs for bits 21, 25 or 26. A null colour unboxes to 0, and the result colours both
            // mboundView25 and tvCabinClass.
            if ((dirtyFlags & 0x6200000L) != 0) {
                viewModelCabinClassColor = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getCabinTextColor() : null);
            } else {
                viewModelCabinClassColor = 0;
            }

            // The mask includes the destination-name bit 10, so a destination-name change alone
            // also re-reads the origin name, which the name-row decision below needs.
            if ((dirtyFlags & 0x4280400L) != 0) {
                LiveData viewModelOriginName = null;
                if (viewModel != null) {
                    viewModelOriginName = viewModel.originName;
                }
                updateLiveDataRegistration(19, viewModelOriginName);

                viewModelOriginNameValue = null;
                if (viewModelOriginName != null) {
                    viewModelOriginNameValue = (String) viewModelOriginName.getValue();
                }
                viewModelOriginNameIsEmpty = TextUtils.isEmpty(viewModelOriginNameValue);
                if ((dirtyFlags & 0x4280400L) != 0) {
                    if (viewModelOriginNameIsEmpty) {
                        // When the origin name is empty, this bit triggers the step below, which
                        // loads the destination name even if bit 10 was clean.
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x4280000L) != 0) {
                    if (viewModelOriginNameIsEmpty) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }

                // GONE only when the origin name is empty and its own bits (19, 21 or 26) are
                // dirty. If only bit 10 fired, the value becomes VISIBLE, but tvOriginName's write
                // also needs 0x4280000 and so does not run.
                if ((dirtyFlags & 0x4280000L) != 0 && viewModelOriginNameIsEmpty) {
                    viewModelOriginNameVisibility = View.GONE;
                } else {
                    viewModelOriginNameVisibility = View.VISIBLE;
                }
            } else {
                viewModelOriginNameValue = null;
                viewModelOriginNameIsEmpty = false;
                viewModelOriginNameVisibility = 0;
            }

            // Origin terminal: mboundView21 text, hidden when empty.
            if ((dirtyFlags & 0x4300000L) != 0) {
                LiveData viewModelOriginTerminal = null;
                if (viewModel != null) {
                    viewModelOriginTerminal = viewModel.originTerminal;
                }
                updateLiveDataRegistration(20, viewModelOriginTerminal);

                viewModelOriginTerminalValue = null;
                if (viewModelOriginTerminal != null) {
                    viewModelOriginTerminalValue = (String) viewModelOriginTerminal.getValue();
                }
                boolean viewModelOriginTerminalIsEmpty = TextUtils.isEmpty(viewModelOriginTerminalValue);
                if ((dirtyFlags & 0x4300000L) != 0) {
                    if (viewModelOriginTerminalIsEmpty) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                viewModelOriginTerminalVisibility = viewModelOriginTerminalIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelOriginTerminalVisibility = 0;
                viewModelOriginTerminalValue = null;
            }
        } else {
            // Defaults for a pass with no tracked bit. View.VISIBLE is 0, but none of these reach
            // a view, because every write below is guarded by bits that are clear here.
            viewModelDestinationNameVisibility = 0;
            viewModelIsCancelledVisibility = 0;
            viewModelOriginTerminalVisibility = 0;
            viewModelHasDividerVisibility = 0;
            viewModelDestinationTerminalVisibility = 0;
            viewModelCabinClassBackgroundColor = null;
            viewModelStopOverPortVisibility = 0;
            viewModelTransportIndicatorIcon = null;
            viewModelIsProtectedBackground = null;
            viewModelOriginTerminalValue = null;
            viewModelDestinationTerminalValue = null;
            viewModelIsShowTransportIndicatorInOriginInverseVisibility = 0;
            viewModelIsShowTransportIndicatorInOriginVisibility = 0;
            viewModelStopOverPortValue = null;
            viewModelDestinationName = null;
            viewModelAircraftTypeVisibility = 0;
            viewModelAircraftTypeValue = null;
            viewModelDestinationNameValue = null;
            viewModelArrivalTimeDayDiffVisibility = 0;
            viewModelArrivalTimeDayDiffValue = null;
            viewModelDurationValue = null;
            viewModelDestinationNameIsEmpty = false;
            viewModelOperatingCompanyValue = null;
            viewModelFareClassValue = null;
            viewModelOriginNameIsEmpty = false;
            viewModelArrivalTimeValue = null;
            viewModelDateAndFlightNumValue = null;
            viewModelCabinClassValue = null;
            viewModelDepartureTimeValue = null;
            viewModelDestinationCodeValue = null;
            viewModelOriginCodeValue = null;
            viewModelOriginNameValue = null;
            viewModelStatusValue = null;
            viewModelFlightTimeColor = 0;
            viewModelDestinationCodeVisibility = 0;
            viewModelCabinClassVisibility = 0;
            viewModelOperatingCompanyVisibility = 0;
            viewModelOriginCodeVisibility = 0;
            viewModelCabinClassColor = 0;
            viewModelOriginNameVisibility = 0;
        }

        // an empty origin name needs the destination name to decide on the name row
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            // The destination-name block may have been skipped when only the origin name changed,
            // leaving the local LiveData null, so it is fetched from the view model again.
            if (viewModel != null) {
                viewModelDestinationName = viewModel.destinationName;
            }
            // Uses slot 10 again, the same slot as the destination-name block, so the LiveData
            // stays observed either way.
            updateLiveDataRegistration(10, viewModelDestinationName);

            if (viewModelDestinationName != null) {
                viewModelDestinationNameValue = (String) viewModelDestinationName.getValue();
            }
            // If the LiveData is still null, the previous value is kept: null from initialisation
            // or the value already read this pass.
            viewModelDestinationNameIsEmpty = TextUtils.isEmpty(viewModelDestinationNameValue);
            if ((dirtyFlags & 0x4200400L) != 0) {
                if (viewModelDestinationNameIsEmpty) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        }

        // Visibility of clODName, derived from both names.
        int viewModelODNameVisibility;
        // Same mask as the origin-name block, so both emptiness values are fresh here. For
        // example, origin "" with destination "" gives GONE; origin "" with destination "Y" gives
        // VISIBLE; origin "X" gives VISIBLE whatever the destination.
        if ((dirtyFlags & 0x4280400L) != 0) {
            // the name row is hidden only when both names are empty
            if (!viewModelOriginNameIsEmpty) {
                // Reuses the destination flag as the combined result, so after this line it no
                // longer describes the destination name alone.
                viewModelDestinationNameIsEmpty = false;
            }
            if ((dirtyFlags & 0x4280400L) != 0) {
                if (viewModelDestinationNameIsEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            viewModelODNameVisibility = viewModelDestinationNameIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            viewModelODNameVisibility = 0;
        }

        // From here each view write uses the same mask that computed its value, so the defaults of
        // a skipped computation are never written.
        if ((dirtyFlags & 0x4280400L) != 0) {
            this.clODName.setVisibility(viewModelODNameVisibility);
        }
        // Cancellation hides the terminal row, the cabin class container and mboundView26
        // together, and shows them again when the flag clears.
        if ((dirtyFlags & 0x4200200L) != 0) {
            this.clODTerminal.setVisibility(viewModelIsCancelledVisibility);
            this.llCabinClassContainer.setVisibility(viewModelIsCancelledVisibility);
            this.mboundView26.setVisibility(viewModelIsCancelledVisibility);
        }
        // llCabinClassContainer takes its visibility from cancellation and its background from the
        // cabin colour under separate masks, so either can change alone.
        if ((dirtyFlags & 0x5200000L) != 0) {
            ViewBindingAdapter.setBackground(this.llCabinClassContainer, viewModelCabinClassBackgroundColor);
        }
        // The divider view follows hasDivider only.
        if ((dirtyFlags & 0x4200040L) != 0) {
            this.mboundView1.setVisibility(viewModelHasDividerVisibility);
        }
        // Both indicator slots get the same icon. Which of the two is visible is decided
        // separately under 0x4208000.
        if ((dirtyFlags & 0x4a00000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, viewModelTransportIndicatorIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelTransportIndicatorIcon);
        }
        // mboundView12 is not in this group; its visibility follows the stop-over port.
        if ((dirtyFlags & 0x4208000L) != 0) {
            this.mboundView10.setVisibility(viewModelIsShowTransportIndicatorInOriginInverseVisibility);
            this.mboundView11.setVisibility(viewModelIsShowTransportIndicatorInOriginInverseVisibility);
            this.mboundView13.setVisibility(viewModelIsShowTransportIndicatorInOriginVisibility);
            this.mboundView9.setVisibility(viewModelIsShowTransportIndicatorInOriginVisibility);
        }
        // Content descriptions are constant, so they are set only on a full rebind (bit 26), and
        // only when the build SDK level is 4 or higher.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView10.setContentDescription("TODO");
                this.mboundView11.setContentDescription("TODO");
                this.mboundView12.setContentDescription("TODO");
                this.mboundView13.setContentDescription("TODO");
                this.mboundView9.setContentDescription("TODO");
            }
        }
        // The stop-over text and its image share one visibility, so an empty port hides both.
        if ((dirtyFlags & 0x4200010L) != 0) {
            this.mboundView12.setVisibility(viewModelStopOverPortVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelStopOverPortValue);
            this.mboundView15.setVisibility(viewModelStopOverPortVisibility);
        }
        // mboundView19 shows the destination name alone; clODName's visibility above also takes
        // the origin name into account.
        if ((dirtyFlags & 0x4200400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelDestinationNameValue);
            this.mboundView19.setVisibility(viewModelDestinationNameVisibility);
        }
        // Under 0x4202000 the background follows the protected flag computed above.
        if ((dirtyFlags & 0x4202000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelIsProtectedBackground);
        }
        // The origin terminal text and its GONE-when-empty visibility are written together.
        if ((dirtyFlags & 0x4300000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelOriginTerminalValue);
            this.mboundView21.setVisibility(viewModelOriginTerminalVisibility);
        }
        // The destination terminal text and its visibility are written together, mirroring the
        // origin terminal.
        if ((dirtyFlags & 0x4200002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, viewModelDestinationTerminalValue);
            this.mboundView22.setVisibility(viewModelDestinationTerminalVisibility);
        }
        // Only text is written here; the colour of the same view is written in the next block
        // under bit 25.
        if ((dirtyFlags & 0x4200020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, viewModelFareClassValue);
        }
        // Cabin text colour applies to both the fare class view and tvCabinClass, so they always
        // match.
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.mboundView25.setTextColor(viewModelCabinClassColor);
            this.tvCabinClass.setTextColor(viewModelCabinClassColor);
        }
        // The operating company row is hidden when the value is null or empty.
        if ((dirtyFlags & 0x4210000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, viewModelOperatingCompanyValue);
            this.mboundView28.setVisibility(viewModelOperatingCompanyVisibility);
        }
        // Duration is written without a visibility change.
        if ((dirtyFlags & 0x4200004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDurationValue);
        }
        // The day-difference view is hidden when empty.
        if ((dirtyFlags & 0x4200008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelArrivalTimeDayDiffValue);
            this.mboundView8.setVisibility(viewModelArrivalTimeDayDiffVisibility);
        }
        // The aircraft type's text and visibility change together under bit 0.
        if ((dirtyFlags & 0x4200001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAircraftType, viewModelAircraftTypeValue);
            this.tvAircraftType.setVisibility(viewModelAircraftTypeVisibility);
        }
        // Only the arrival time text changes here; its colour is set under 0x4600000.
        if ((dirtyFlags & 0x4201000L) != 0) {
            TextViewBindingAdapter.setText(this.tvArrivalTime, viewModelArrivalTimeValue);
        }
        // Both time views share the status-derived colour, which is 0 when it is absent.
        if ((dirtyFlags & 0x4600000L) != 0) {
            this.tvArrivalTime.setTextColor(viewModelFlightTimeColor);
            this.tvDepartureTime.setTextColor(viewModelFlightTimeColor);
        }
        // Only text; an empty value leaves the view visible.
        if ((dirtyFlags & 0x4220000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookingReference, viewModelDateAndFlightNumValue);
        }
        // The cabin class text and its GONE-when-empty visibility.
        if ((dirtyFlags & 0x4204000L) != 0) {
            TextViewBindingAdapter.setText(this.tvCabinClass, viewModelCabinClassValue);
            this.tvCabinClass.setVisibility(viewModelCabinClassVisibility);
        }
        // Only the departure time text; its colour is set together with the arrival time.
        if ((dirtyFlags & 0x4200800L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartureTime, viewModelDepartureTimeValue);
        }
        // The destination code text and its visibility, mirroring the origin code.
        if ((dirtyFlags & 0x4200080L) != 0) {
            TextViewBindingAdapter.setText(this.tvDestinationCode, viewModelDestinationCodeValue);
            this.tvDestinationCode.setVisibility(viewModelDestinationCodeVisibility);
        }
        // The origin code text and its GONE-when-empty visibility.
        if ((dirtyFlags & 0x4240000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginCode, viewModelOriginCodeValue);
            this.tvOriginCode.setVisibility(viewModelOriginCodeVisibility);
        }
        // Needs bit 19, 21 or 26; a destination-name change alone does not rewrite tvOriginName.
        if ((dirtyFlags & 0x4280000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginName, viewModelOriginNameValue);
            this.tvOriginName.setVisibility(viewModelOriginNameVisibility);
        }
        // Only the status text; its colour is not set in this binding.
        if ((dirtyFlags & 0x4200100L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusValue);
        }
    }
}
