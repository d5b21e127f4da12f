/*
 * Binds a FlightInfoOverlayViewModel, and the LiveData values of its nested FlightInfo, onto the
 * views of a flight-info overlay layout. Each observed LiveData has a local field id from 0 to 26
 * and a matching bit in a long dirty mask. Bit 27 marks a new view model and bit 28 marks a full
 * refresh. LiveData callbacks enter through onFieldChange, which sets the field's bit and lets the
 * base class schedule a rebind; setViewModel and invalidateAll set their own bits and request the
 * rebind directly. executeBindings takes and clears the mask under the object lock, re-registers
 * and reads only the dirty LiveData, derives texts, drawables and visibilities from them, and
 * writes each view only when a mask covering its inputs is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import app.ndc.flight.FlightInfoOverlayViewModel;

import com.jallenex.mobile.binder.TextBinder;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The unchecked casts in onFieldChange narrow the observed object to a LiveData of the element
 * type that its local field id was registered with.
 */
@SuppressWarnings("unchecked")
public class NdcFlightOverlayBinding extends FlightOverlayBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings has no include section to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array indices 28 to 33. These are views that carry an id but no
     * binding expression, so mapBindings places them in the array by id rather than by tag. The
     * superclass receives these six views, but executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlFlightNumAndClass, 28);
        sViewsWithIds.put(R.id.vDividerFlightNum, 29);
        sViewsWithIds.put(R.id.flScheduleTime, 30);
        sViewsWithIds.put(R.id.rlODAirportAndDate, 31);
        sViewsWithIds.put(R.id.llMealContainer, 32);
        sViewsWithIds.put(R.id.ctvNdcFlightOverlayDuration, 33);
    }
    /**
     * Bits 0 to 26 mirror the local field ids, bit 27 is the view model and bit 28 is a full
     * refresh. Bits 29 to 44 are only ever set on the local copy inside executeBindings, never on
     * this field. The starting value of -1 makes hasPendingBindings report true until the
     * constructor's invalidateAll replaces it with bit 28 alone.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * From here down are views that only this subclass holds. The constructor takes them from
     * binding indices 11, 13, 14, 18, 22, 23, 25, 26, 5, 7 and 8.
     */
    @NonNull
    private final CustomTextView ctvDepartureTerminal;
    @NonNull
    private final CustomTextView ctvArrivalTerminal;
    @NonNull
    private final CustomTextView ctvOperatedBy;
    /**
     * Its text is a localized label, written only on a full refresh (bit 28) and never on a
     * LiveData change.
     */
    @NonNull
    private final CustomTextView ctvStopsLabel;
    /**
     * Gets only its content description, on a full refresh. Its visibility follows the enclosing
     * llTransitVisa container.
     */
    @NonNull
    private final ImageView ivTransitVisaIcon;
    @NonNull
    private final CustomTextView ctvTransitVisaDetail;
    /**
     * Shown when isOperatedByUO is false and hidden when it is true, independently of the
     * llOtherOperatorReminder row that contains it.
     */
    @NonNull
    private final ImageView ivOtherOperatorIcon;
    /**
     * Filled through TextBinder.setHtmlHyperlink rather than plain setText, so the remark string
     * passes through that binder.
     */
    @NonNull
    private final CustomTextView ctvOtherOperatorRemark;
    @NonNull
    private final CustomTextView ctvDepartureTime;
    @NonNull
    private final CustomTextView ctvArrivalTime;
    @NonNull
    private final CustomTextView ctvArrivalDayDiff;


    /**
     * The inflation-time constructor. mapBindings walks the root view and gathers 34 views,
     * indices 0 to 33, into one array. It finds bound views by tag and the remaining ones through
     * sViewsWithIds.
     */
    public NdcFlightOverlayBinding(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the view array. Twenty-two views go to the superclass constructor, and the rest go to
     * this class's final fields. It then clears the binding tags and calls invalidateAll so that
     * the first pass writes every view.
     */
    public NdcFlightOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the count of observable local fields, ids 0 to 26, and the base class sizes its
        // per-field listener storage by it. Any new observed LiveData needs an id below this
        // count, a matching onFieldChange case and a matching dirty bit.
        super(bindingComponent, root, 27
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[33]
            , (CustomTextView) bindings[17]
            , (FrameLayout) bindings[30]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[31]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[9]
            , (View) bindings[29]
            );
        // mapBindings located these bound views through their tags. Setting each tag to null
        // removes those markers once the view reference is held in a field.
        this.ctvAircraftName.setTag(null);
        this.ctvCabinNotMatchMessage.setTag(null);
        this.ctvFareAndClass.setTag(null);
        this.ctvFlightNum.setTag(null);
        this.ctvMealDescription.setTag(null);
        this.ctvStopoverName.setTag(null);
        this.ivCabinDifferenceIcon.setTag(null);
        this.ivMeal.setTag(null);
        this.ivNdcFlightOverlayTransportIcon.setTag(null);
        this.llOtherOperatorReminder.setTag(null);
        this.llStopOver.setTag(null);
        this.llTransitVisa.setTag(null);
        // Index 0 is always the layout root, a FrameLayout here.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ctvDepartureTerminal = (CustomTextView) bindings[11];
        this.ctvDepartureTerminal.setTag(null);
        this.ctvArrivalTerminal = (CustomTextView) bindings[13];
        this.ctvArrivalTerminal.setTag(null);
        this.ctvOperatedBy = (CustomTextView) bindings[14];
        this.ctvOperatedBy.setTag(null);
        this.ctvStopsLabel = (CustomTextView) bindings[18];
        this.ctvStopsLabel.setTag(null);
        this.ivTransitVisaIcon = (ImageView) bindings[22];
        this.ivTransitVisaIcon.setTag(null);
        this.ctvTransitVisaDetail = (CustomTextView) bindings[23];
        this.ctvTransitVisaDetail.setTag(null);
        this.ivOtherOperatorIcon = (ImageView) bindings[25];
        this.ivOtherOperatorIcon.setTag(null);
        this.ctvOtherOperatorRemark = (CustomTextView) bindings[26];
        this.ctvOtherOperatorRemark.setTag(null);
        this.ctvDepartureTime = (CustomTextView) bindings[5];
        this.ctvDepartureTime.setTag(null);
        this.ctvArrivalTime = (CustomTextView) bindings[7];
        this.ctvArrivalTime.setTag(null);
        this.ctvArrivalDayDiff = (CustomTextView) bindings[8];
        this.ctvArrivalDayDiff.setTag(null);
        this.rlNdcFlightOverlayDuration.setTag(null);
        this.tvArrivalAirPort.setTag(null);
        this.tvDepartureAirPort.setTag(null);
        this.tvNdcFlightOverlayMonth.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads these
        // fields. Bit 28 makes the first executeBindings run each compute and apply step,
        // including the once-only content descriptions and stops label.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing. Bit 28 alone is enough because every mask in executeBindings
     * includes it; for example, 0x18000001 & 0x10000000 is non-zero, so the remark is reread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Called outside the lock, so the base class can schedule the pass without holding this
        // object's monitor.
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings. This binding has no child
     * bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 156, the viewModel variable, is accepted. Any other id returns false so the
     * caller knows it was not consumed. A non-null value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((FlightInfoOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 27 is part of every mask, so a new model makes the next pass re-fetch flightInfo,
     * re-register every LiveData under the new objects and rewrite every bound view. mViewModel is
     * assigned outside the lock, and executeBindings reads it once at the start of each pass.
     */
    @Override
    public void setViewModel(@Nullable FlightInfoOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that variable 156 changed, separately from scheduling
        // the view update.
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    /**
     * localFieldId is the id that was passed to updateLiveDataRegistration, so this table, the
     * registration ids and the handler bits must stay aligned. For example, id 14 goes to
     * onChangeArrivalCode, which sets 0x4000, which is 1 << 14. Unknown ids return false, and no
     * rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherOperatorRemark((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeTransitVisaDetail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeMealTypesDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeIsTransitVisaRequired((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeMarketingFlightNum((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeDepartureDate((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeIsMealIconGreen((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeIsOperatedByOther((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeArrivalDayDiff((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeDepartureTime((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeTransportIcon((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeAircraftTypeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeNeedShowDuration((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeDurationBackground((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 14 :
                return onChangeArrivalCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeArrivalTime((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeDisplayStops((androidx.lifecycle.LiveData<Spanned>) object, fieldId);
            case 17 :
                return onChangeCabinTypeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeRbd((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeJourneyCabinTypeCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeDepartureTerminal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 21 :
                return onChangeOperatorName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeIsOperatedByUO((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeIsDiffCabin((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeHasStopover((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeDepartureCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 26 :
                return onChangeArrivalTerminal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern. fieldId 0 means the whole value changed, which is how
     * LiveData changes are reported, and any other id is ignored. Returning true tells the base
     * class to schedule a rebind. Bit 0x1 brings the remark back through mask 0x18000001.
     */
    public final boolean onChangeOtherOperatorRemark(androidx.lifecycle.MutableLiveData<String> otherOperatorRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is 1 << 1 and is read under mask 0x18000002, which writes ctvTransitVisaDetail. The
     * text is refreshed even while the container is hidden.
     */
    public final boolean onChangeTransitVisaDetail(androidx.lifecycle.MutableLiveData<String> transitVisaDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is 1 << 2 and feeds ctvMealDescription through mask 0x18000004.
     */
    public final boolean onChangeMealTypesDescription(androidx.lifecycle.MutableLiveData<String> mealTypesDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also part of the stopover mask 0x19000008. A change here therefore rereads
     * hasStopover as well, because the transit visa row is only shown when both values are true.
     */
    public final boolean onChangeIsTransitVisaRequired(androidx.lifecycle.MutableLiveData<Boolean> isTransitVisaRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is 1 << 4 and feeds ctvFlightNum through mask 0x18000010.
     */
    public final boolean onChangeMarketingFlightNum(androidx.lifecycle.MutableLiveData<String> marketingFlightNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is 1 << 5. The departure date goes into tvNdcFlightOverlayMonth through mask
     * 0x18000020.
     */
    public final boolean onChangeDepartureDate(androidx.lifecycle.MutableLiveData<String> departureDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is 1 << 6 and selects between the green and grey meal drawables in executeBindings.
     */
    public final boolean onChangeIsMealIconGreen(androidx.lifecycle.MutableLiveData<Boolean> isMealIconGreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is 1 << 7 and drives the visibility of llOtherOperatorReminder.
     */
    public final boolean onChangeIsOperatedByOther(androidx.lifecycle.MutableLiveData<Boolean> isOperatedByOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is 1 << 8 and feeds ctvArrivalDayDiff through mask 0x18000100.
     */
    public final boolean onChangeArrivalDayDiff(androidx.lifecycle.MutableLiveData<String> arrivalDayDiff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is 1 << 9 and feeds ctvDepartureTime through mask 0x18000200.
     */
    public final boolean onChangeDepartureTime(androidx.lifecycle.MutableLiveData<String> departureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The transport icon is read from the view model itself, not from flightInfo. Its bit 0x400 is
     * therefore left out of 0x1ffecbff, and it is handled after the flightInfo block.
     */
    public final boolean onChangeTransportIcon(androidx.lifecycle.LiveData<Integer> transportIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is 1 << 11 and feeds ctvAircraftName through mask 0x18000800.
     */
    public final boolean onChangeAircraftTypeName(androidx.lifecycle.MutableLiveData<String> aircraftTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Another value read from the view model directly. Bit 0x1000 is left out of 0x1ffecbff and
     * drives the visibility of the duration container.
     */
    public final boolean onChangeNeedShowDuration(androidx.lifecycle.MutableLiveData<Boolean> needShowDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Read from the view model directly. Bit 0x2000 only changes the background of the duration
     * container, not its visibility.
     */
    public final boolean onChangeDurationBackground(androidx.lifecycle.MutableLiveData<Drawable> durationBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is 1 << 14. The code is turned into a label by viewModel.getCarrierLabel before
     * it reaches tvArrivalAirPort.
     */
    public final boolean onChangeArrivalCode(androidx.lifecycle.MutableLiveData<String> arrivalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is 1 << 15 and feeds ctvArrivalTime through mask 0x18008000.
     */
    public final boolean onChangeArrivalTime(androidx.lifecycle.MutableLiveData<String> arrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Read from the view model directly. Bit 0x10000 feeds ctvStopoverName as a Spanned, so its
     * styling is kept.
     */
    public final boolean onChangeDisplayStops(androidx.lifecycle.LiveData<Spanned> displayStops, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The cabin name and the rbd (bits 0x20000 and 0x40000) share mask 0x18060000. A change to
     * either one rebuilds the single fare-and-class text from both current values.
     */
    public final boolean onChangeCabinTypeName(androidx.lifecycle.MutableLiveData<String> cabinTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRbd(androidx.lifecycle.MutableLiveData<String> rbd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 is 1 << 19. It only changes the mismatch message text; its visibility depends on
     * isDiffCabin, bit 0x800000.
     */
    public final boolean onChangeJourneyCabinTypeCode(androidx.lifecycle.MutableLiveData<String> journeyCabinTypeCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is 1 << 20 and feeds ctvDepartureTerminal through mask 0x18100000.
     */
    public final boolean onChangeDepartureTerminal(androidx.lifecycle.MutableLiveData<String> departureTerminal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 is 1 << 21. The operator name goes through viewModel.buildOperatedByText before
     * it reaches ctvOperatedBy.
     */
    public final boolean onChangeOperatorName(androidx.lifecycle.MutableLiveData<String> operatorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 is 1 << 22 and drives only the visibility of ivOtherOperatorIcon, with the
     * logic inverted.
     */
    public final boolean onChangeIsOperatedByUO(androidx.lifecycle.MutableLiveData<Boolean> isOperatedByUO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 is 1 << 23 and controls the visibility of both ctvCabinNotMatchMessage and
     * ivCabinDifferenceIcon.
     */
    public final boolean onChangeIsDiffCabin(androidx.lifecycle.MutableLiveData<Boolean> isDiffCabin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 is 1 << 24. hasStopover decides both the llStopOver visibility and whether the
     * transit visa requirement is read at all.
     */
    public final boolean onChangeHasStopover(androidx.lifecycle.MutableLiveData<Boolean> hasStopover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 is 1 << 25 and falls under mask 0x1a000000 (bits 25, 27 and 28), which
     * refreshes tvDepartureAirPort.
     */
    public final boolean onChangeDepartureCode(androidx.lifecycle.MutableLiveData<String> departureCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 is 1 << 26 and falls under mask 0x1c000000 (bits 26, 27 and 28), which writes
     * ctvArrivalTerminal.
     */
    public final boolean onChangeArrivalTerminal(androidx.lifecycle.MutableLiveData<String> arrivalTerminal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. It snapshots the dirty bits, then computes each dirty value, then
     * writes views. Branch bits from 2^29 to 2^44 are added to the local copy along the way, and
     * only 2^34 is tested again later in the pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step. A change that lands while the pass runs
        // sets a new bit in mDirtyFlags, which triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every value in this pass comes from the same model even if
        // setViewModel runs at the same time. That call's bit 27 will cause a later pass.
        FlightInfoOverlayViewModel viewModel = mViewModel;
        Spanned displayStops;
        String arrivalTerminal;
        int otherOperatorIconVisibility;
        FlightInfoOverlayViewModel.FlightInfo flightInfo;
        String aircraftTypeName;
        String arrivalAirportLabel;
        String departureTerminal;
        String departureAirportLabel;
        String arrivalDayDiff;
        int cabinNotMatchVisibility;
        Spanned fareAndClass;
        int durationVisibility;
        String departureDate;
        String cabinNotMatchMessage;
        String departureTime;
        String mealTypesDescription;
        int stopOverVisibility;
        boolean hasStopover;
        String otherOperatorRemark;
        Drawable mealIcon;
        String marketingFlightNum;
        int otherOperatorVisibility;
        String arrivalTime;
        Drawable durationBackground;
        int transportIcon;
        String transitVisaDetail;
        String operatedByText;

        // 0x1fffffff covers bits 0 to 28. If none of them is set, the outer else assigns
        // placeholders, and no apply step below fires.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // 0x1ffecbff is every bit except 10, 12, 13 and 16, the four values taken straight
            // from the view model. When only those changed, flightInfo is not fetched.
            if ((dirtyFlags & 0x1ffecbffL) != 0) {
                if (viewModel != null) {
                    // Fetched again on every pass that needs it. After a model change, the
                    // LiveData of the new FlightInfo replaces the old registrations.
                    flightInfo = viewModel.getFlightInfo();
                } else {
                    flightInfo = null;
                }
                // This pattern repeats below. If the field's bit or bit 27 or 28 is set, the code
                // fetches the LiveData, registers it under its id and reads its value. A null
                // flightInfo registers null and produces a null value.
                if ((dirtyFlags & 0x18000001L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getOtherOperatorRemark();
                    } else {
                        liveData = null;
                    }
                    // Registering under id 0 replaces whatever LiveData was observed at that id
                    // before. Only the current object's changes reach onFieldChange case 0 after
                    // this.
                    updateLiveDataRegistration(0, liveData);
                    if (liveData != null) {
                        // The value is taken synchronously. A LiveData that has never been set
                        // gives null here, which reaches the view as null text.
                        otherOperatorRemark = (String) liveData.getValue();
                    } else {
                        otherOperatorRemark = null;
                    }
                } else {
                    // This null is a placeholder. The apply step at the end uses the same mask, so
                    // a clean field is never overwritten with it.
                    otherOperatorRemark = null;
                }
                if ((dirtyFlags & 0x18000002L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getTransitVisaDetail();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(1, liveData);
                    if (liveData != null) {
                        transitVisaDetail = (String) liveData.getValue();
                    } else {
                        transitVisaDetail = null;
                    }
                } else {
                    transitVisaDetail = null;
                }
                if ((dirtyFlags & 0x18000004L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getMealTypesDescription();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(2, liveData);
                    if (liveData != null) {
                        mealTypesDescription = (String) liveData.getValue();
                    } else {
                        mealTypesDescription = null;
                    }
                } else {
                    mealTypesDescription = null;
                }
                if ((dirtyFlags & 0x18000010L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getMarketingFlightNum();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(4, liveData);
                    if (liveData != null) {
                        marketingFlightNum = (String) liveData.getValue();
                    } else {
                        marketingFlightNum = null;
                    }
                } else {
                    marketingFlightNum = null;
                }
                if ((dirtyFlags & 0x18000020L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getDepartureDate();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(5, liveData);
                    if (liveData != null) {
                        departureDate = (String) liveData.getValue();
                    } else {
                        departureDate = null;
                    }
                } else {
                    departureDate = null;
                }
                // safeUnbox turns a null Boolean into false. A meal flag with no value therefore
                // picks the grey icon, and only an explicit true picks green.
                long mealIconDirty = dirtyFlags & 0x18000040L;
                if (mealIconDirty != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getIsMealIconGreen();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(6, liveData);
                    boolean isMealIconGreen = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (mealIconDirty != 0) {
                        // Records which branch was taken in the local copy only, as bit 2^44 for
                        // green or 2^43 for grey. Nothing later in the pass tests these bits.
                        dirtyFlags |= isMealIconGreen ? 17592186044416L : 8796093022208L;
                    }
                    // Resolved through AppCompatResources with ivMeal's context, so the drawable
                    // matches that view's theme.
                    mealIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMeal.getContext(),
                            isMealIconGreen ? R.drawable.icn_ndc_flight_info_overlay_meal_green
                            : R.drawable.icn_ndc_flight_info_overlay_meal_grey);
                } else {
                    mealIcon = null;
                }
                long otherOperatorDirty = dirtyFlags & 0x18000080L;
                if (otherOperatorDirty != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getIsOperatedByOther();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(7, liveData);
                    // A null value unboxes to false, so the other-operator reminder row is GONE
                    // unless the flag is explicitly true.
                    boolean isOperatedByOther = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (otherOperatorDirty != 0) {
                        dirtyFlags |= isOperatedByOther ? 274877906944L : 137438953472L;
                    }
                    if (!isOperatedByOther) {
                        otherOperatorVisibility = View.GONE;
                    } else {
                        otherOperatorVisibility = View.VISIBLE;
                    }
                } else {
                    // 0 is numerically View.VISIBLE, but it is never applied, because the write at
                    // the end is guarded by the same 0x18000080 mask.
                    otherOperatorVisibility = 0;
                }
                if ((dirtyFlags & 0x18000100L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getArrivalDayDiff();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(8, liveData);
                    if (liveData != null) {
                        arrivalDayDiff = (String) liveData.getValue();
                    } else {
                        arrivalDayDiff = null;
                    }
                } else {
                    arrivalDayDiff = null;
                }
                if ((dirtyFlags & 0x18000200L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getDepartureTime();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(9, liveData);
                    if (liveData != null) {
                        departureTime = (String) liveData.getValue();
                    } else {
                        departureTime = null;
                    }
                } else {
                    departureTime = null;
                }
                if ((dirtyFlags & 0x18000800L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getAircraftTypeName();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(11, liveData);
                    if (liveData != null) {
                        aircraftTypeName = (String) liveData.getValue();
                    } else {
                        aircraftTypeName = null;
                    }
                } else {
                    aircraftTypeName = null;
                }
                if ((dirtyFlags & 0x18004000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getArrivalCode();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(14, liveData);
                    // The raw code is not shown directly. viewModel.getCarrierLabel turns it into
                    // the text for tvArrivalAirPort, and a null view model gives a null label.
                    String arrivalCode = liveData != null ? (String) liveData.getValue() : null;
                    if (viewModel != null) {
                        arrivalAirportLabel = viewModel.getCarrierLabel(arrivalCode);
                    } else {
                        arrivalAirportLabel = null;
                    }
                } else {
                    arrivalAirportLabel = null;
                }
                if ((dirtyFlags & 0x18008000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getArrivalTime();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(15, liveData);
                    if (liveData != null) {
                        arrivalTime = (String) liveData.getValue();
                    } else {
                        arrivalTime = null;
                    }
                } else {
                    arrivalTime = null;
                }
                // One block registers two ids, 17 and 18, because both values feed a single text.
                // Either one may be null when it is passed to buildFareAndClassText.
                if ((dirtyFlags & 0x18060000L) != 0) {
                    androidx.lifecycle.LiveData cabinTypeNameLiveData;
                    androidx.lifecycle.LiveData rbdLiveData;
                    if (flightInfo != null) {
                        cabinTypeNameLiveData = flightInfo.getCabinTypeName();
                        rbdLiveData = flightInfo.getRbd();
                    } else {
                        rbdLiveData = null;
                        cabinTypeNameLiveData = null;
                    }
                    updateLiveDataRegistration(17, cabinTypeNameLiveData);
                    updateLiveDataRegistration(18, rbdLiveData);
                    String cabinTypeName = cabinTypeNameLiveData != null ? (String) cabinTypeNameLiveData.getValue() : null;
                    String rbd = rbdLiveData != null ? (String) rbdLiveData.getValue() : null;
                    if (viewModel != null) {
                        // buildFareAndClassText returns a Spanned, so the fare text can carry
                        // styling into ctvFareAndClass.
                        fareAndClass = viewModel.buildFareAndClassText(cabinTypeName, rbd);
                    } else {
                        fareAndClass = null;
                    }
                } else {
                    fareAndClass = null;
                }
                if ((dirtyFlags & 0x18080000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getJourneyCabinTypeCode();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(19, liveData);
                    String journeyCabinTypeCode = liveData != null ? (String) liveData.getValue() : null;
                    if (viewModel != null) {
                        // Only the text is built here. The message is shown or hidden by the
                        // isDiffCabin block, so a text change alone does not change its
                        // visibility.
                        cabinNotMatchMessage = viewModel.buildCabinMismatchRemark(journeyCabinTypeCode);
                    } else {
                        cabinNotMatchMessage = null;
                    }
                } else {
                    cabinNotMatchMessage = null;
                }
                if ((dirtyFlags & 0x18100000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getDepartureTerminal();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(20, liveData);
                    if (liveData != null) {
                        departureTerminal = (String) liveData.getValue();
                    } else {
                        departureTerminal = null;
                    }
                } else {
                    departureTerminal = null;
                }
                if ((dirtyFlags & 0x18200000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getOperatorName();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(21, liveData);
                    String operatorName = liveData != null ? (String) liveData.getValue() : null;
                    if (viewModel != null) {
                        // The operator name reaches the view only through buildOperatedByText.
                        // With no view model the text is null even if the name is set.
                        operatedByText = viewModel.buildOperatedByText(operatorName);
                    } else {
                        operatedByText = null;
                    }
                } else {
                    operatedByText = null;
                }
                long operatedByUoDirty = dirtyFlags & 0x18400000L;
                if (operatedByUoDirty != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getIsOperatedByUO();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(22, liveData);
                    // The logic is inverted. For example, a null value unboxes to false and makes
                    // ivOtherOperatorIcon VISIBLE, and only an explicit true hides it.
                    boolean isOperatedByUO = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (operatedByUoDirty != 0) {
                        dirtyFlags |= !isOperatedByUO ? 1099511627776L : 549755813888L;
                    }
                    otherOperatorIconVisibility = !isOperatedByUO ? View.VISIBLE : View.GONE;
                } else {
                    otherOperatorIconVisibility = 0;
                }
                long diffCabinDirty = dirtyFlags & 0x18800000L;
                if (diffCabinDirty != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getIsDiffCabin();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(23, liveData);
                    boolean isDiffCabin = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    // One value drives two views, the message and its icon, so they are always
                    // shown or hidden together.
                    cabinNotMatchVisibility = isDiffCabin ? View.VISIBLE : View.GONE;
                    dirtyFlags = diffCabinDirty != 0 ? dirtyFlags | (isDiffCabin ? 4398046511104L : 2199023255552L) : dirtyFlags;
                } else {
                    cabinNotMatchVisibility = 0;
                }
                // 0x19000008 includes bit 3, the transit visa flag. hasStopover is therefore
                // reread whenever the requirement changes, because the visa row needs both values.
                long stopoverDirty = dirtyFlags & 0x19000008L;
                if (stopoverDirty != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getHasStopover();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(24, liveData);
                    hasStopover = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (stopoverDirty != 0) {
                        // Bit 2^34, set when hasStopover is true, is the bit that the transit visa
                        // read below tests. When hasStopover is false, that LiveData is not read
                        // or re-registered on this pass.
                        dirtyFlags |= hasStopover ? 17179869184L : 8589934592L;
                    }
                    // 0x19000000 leaves out bit 3. When only the visa requirement changed,
                    // hasStopover is read but the llStopOver visibility is left unchanged. The
                    // apply check uses this same mask.
                    if ((dirtyFlags & 0x19000000L) != 0) {
                        dirtyFlags |= hasStopover ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlags & 0x19000000L) != 0) {
                        stopOverVisibility = hasStopover ? View.VISIBLE : View.GONE;
                    } else {
                        stopOverVisibility = 0;
                    }
                } else {
                    hasStopover = false;
                    stopOverVisibility = 0;
                }
                // The departure label gets the same getCarrierLabel treatment as the arrival code,
                // under mask 0x1a000000 (bits 25, 27 and 28).
                if ((dirtyFlags & 0x1a000000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getDepartureCode();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(25, liveData);
                    String departureCode = liveData != null ? (String) liveData.getValue() : null;
                    if (viewModel != null) {
                        departureAirportLabel = viewModel.getCarrierLabel(departureCode);
                    } else {
                        departureAirportLabel = null;
                    }
                } else {
                    departureAirportLabel = null;
                }
                // The last flightInfo field. The block is guarded by mask 0x1c000000 (bits 26, 27
                // and 28).
                if ((dirtyFlags & 0x1c000000L) != 0) {
                    androidx.lifecycle.LiveData liveData;
                    if (flightInfo != null) {
                        liveData = flightInfo.getArrivalTerminal();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(26, liveData);
                    if (liveData != null) {
                        arrivalTerminal = (String) liveData.getValue();
                    } else {
                        arrivalTerminal = null;
                    }
                } else {
                    arrivalTerminal = null;
                }
            } else {
                // Only the view-model-direct bits (10, 12, 13 and 16) are dirty here. Every
                // flightInfo-derived value takes a placeholder that its matching apply mask will
                // skip.
                arrivalTerminal = null;
                departureAirportLabel = null;
                aircraftTypeName = null;
                mealTypesDescription = null;
                flightInfo = null;
                departureTime = null;
                transitVisaDetail = null;
                otherOperatorVisibility = 0;
                otherOperatorRemark = null;
                marketingFlightNum = null;
                departureDate = null;
                mealIcon = null;
                arrivalDayDiff = null;
                otherOperatorIconVisibility = 0;
                cabinNotMatchVisibility = 0;
                arrivalAirportLabel = null;
                arrivalTime = null;
                fareAndClass = null;
                departureTerminal = null;
                operatedByText = null;
                cabinNotMatchMessage = null;
                hasStopover = false;
                stopOverVisibility = 0;
            }
            // The four values read straight from the view model (ids 10, 12, 13 and 16) are
            // computed even when the flightInfo block was skipped.
            if ((dirtyFlags & 0x18000400L) != 0) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTransportIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                // A null or unset LiveData unboxes to 0, and that 0 is what
                // BookingDataModel.setImageResource receives.
                transportIcon = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                transportIcon = 0;
            }
            long durationDirty = dirtyFlags & 0x18001000L;
            if (durationDirty != 0) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isNeedShowDuration();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                // A null value unboxes to false, so the duration container is GONE unless showing
                // it was explicitly requested.
                boolean needShowDuration = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (durationDirty != 0) {
                    dirtyFlags |= needShowDuration ? 1073741824L : 536870912L;
                }
                if (!needShowDuration) {
                    durationVisibility = View.GONE;
                } else {
                    durationVisibility = View.VISIBLE;
                }
            } else {
                durationVisibility = 0;
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDurationBackgroundRes();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    // The value is used as a Drawable and applied as the background of
                    // rlNdcFlightOverlayDuration.
                    durationBackground = (Drawable) liveData.getValue();
                } else {
                    durationBackground = null;
                }
            } else {
                durationBackground = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDisplayStops();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    displayStops = (Spanned) liveData.getValue();
                } else {
                    displayStops = null;
                }
            } else {
                displayStops = null;
            }
        } else {
            // No bit is set, so nothing is computed and no apply guard below can pass.
            transportIcon = 0;
            arrivalTerminal = null;
            departureTerminal = null;
            cabinNotMatchVisibility = 0;
            displayStops = null;
            stopOverVisibility = 0;
            aircraftTypeName = null;
            mealTypesDescription = null;
            mealIcon = null;
            operatedByText = null;
            transitVisaDetail = null;
            otherOperatorVisibility = 0;
            cabinNotMatchMessage = null;
            marketingFlightNum = null;
            fareAndClass = null;
            flightInfo = null;
            departureDate = null;
            departureAirportLabel = null;
            durationBackground = null;
            durationVisibility = 0;
            arrivalDayDiff = null;
            arrivalTime = null;
            departureTime = null;
            otherOperatorRemark = null;
            hasStopover = false;
            otherOperatorIconVisibility = 0;
            arrivalAirportLabel = null;
        }

        // transit visa requirement is only read while the flight has a stopover
        boolean isTransitVisaRequired;
        // Bit 2^34 can only have been set by the stopover block on this same pass. Registration id
        // 3 is therefore refreshed only when hasStopover is true.
        if ((dirtyFlags & 0x400000000L) != 0) {
            androidx.lifecycle.LiveData liveData;
            if (flightInfo != null) {
                liveData = flightInfo.getIsTransitVisaRequired();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(3, liveData);
            isTransitVisaRequired = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            isTransitVisaRequired = false;
        }
        // This is the same mask as the stopover block, so hasStopover is current whenever this
        // branch runs.
        long transitVisaDirty = dirtyFlags & 0x19000008L;
        int transitVisaVisibility;
        if (transitVisaDirty != 0) {
            // For example, if the visa flag is true and hasStopover is true, llTransitVisa is
            // VISIBLE. If hasStopover is false, the row is GONE whatever the visa LiveData holds.
            if (!hasStopover) {
                isTransitVisaRequired = false;
            }
            if (transitVisaDirty != 0) {
                dirtyFlags |= isTransitVisaRequired ? 4294967296L : 2147483648L;
            }
            transitVisaVisibility = isTransitVisaRequired ? View.VISIBLE : View.GONE;
        } else {
            transitVisaVisibility = 0;
        }

        // Apply phase. Each view is written only under the mask that guarded the computation of
        // its value, so placeholder nulls and zeros never reach a view.
        if ((dirtyFlags & 0x18000800L) != 0) {
            TextViewBindingAdapter.setText(this.ctvAircraftName, aircraftTypeName);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCabinNotMatchMessage, cabinNotMatchMessage);
        }
        // The visibility write is kept separate from the text write at the lines above, so a
        // change to the cabin code alone does not touch visibility.
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.ctvCabinNotMatchMessage.setVisibility(cabinNotMatchVisibility);
            this.ivCabinDifferenceIcon.setVisibility(cabinNotMatchVisibility);
        }
        if ((dirtyFlags & 0x18060000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvFareAndClass, fareAndClass);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            TextViewBindingAdapter.setText(this.ctvFlightNum, marketingFlightNum);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            TextViewBindingAdapter.setText(this.ctvMealDescription, mealTypesDescription);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvStopoverName, displayStops);
        }
        // Runs only on a full refresh (bit 28), not on setViewModel alone. These values do not
        // depend on any model data.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivCabinDifferenceIcon.setContentDescription("TODO");
                this.ivMeal.setContentDescription("TODO");
                this.ivNdcFlightOverlayTransportIcon.setContentDescription("TODO");
                this.ivTransitVisaIcon.setContentDescription("TODO");
                this.ivOtherOperatorIcon.setContentDescription("TODO");
            }
            // The label is fetched from LocalizationHandler by key once per full refresh, so a
            // different string only shows after another invalidateAll.
            TextViewBindingAdapter.setText(this.ctvStopsLabel,
                    com.jallenex.mobile.handlers.LocalizationHandler.getString("ibe.popIbeFlightDetail.stops"));
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMeal, mealIcon);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            // The icon is an integer passed to BookingDataModel.setImageResource rather than to an
            // ImageView setter.
            BookingDataModel.setImageResource(this.ivNdcFlightOverlayTransportIcon, transportIcon);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            this.llOtherOperatorReminder.setVisibility(otherOperatorVisibility);
        }
        // 0x19000000 leaves out the visa bit, which keeps this write in line with the
        // hasStopover-only recomputation above.
        if ((dirtyFlags & 0x19000000L) != 0) {
            this.llStopOver.setVisibility(stopOverVisibility);
        }
        // The transit visa row is written under the full stopover mask, so it responds to changes
        // in either hasStopover or the visa requirement.
        if ((dirtyFlags & 0x19000008L) != 0) {
            this.llTransitVisa.setVisibility(transitVisaVisibility);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDepartureTerminal, departureTerminal);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvArrivalTerminal, arrivalTerminal);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvOperatedBy, operatedByText);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(this.ctvTransitVisaDetail, transitVisaDetail);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            this.ivOtherOperatorIcon.setVisibility(otherOperatorIconVisibility);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            // The remark goes through TextBinder.setHtmlHyperlink, which receives the view, the
            // text and the fixed arguments 1 and null.
            TextBinder.setHtmlHyperlink(this.ctvOtherOperatorRemark, otherOperatorRemark, 1, null);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDepartureTime, departureTime);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvArrivalTime, arrivalTime);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            TextViewBindingAdapter.setText(this.ctvArrivalDayDiff, arrivalDayDiff);
        }
        // The visibility and background of the duration container have separate masks, so a
        // background change leaves the visibility as it is.
        if ((dirtyFlags & 0x18001000L) != 0) {
            this.rlNdcFlightOverlayDuration.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            ViewBindingAdapter.setBackground(this.rlNdcFlightOverlayDuration, durationBackground);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            TextViewBindingAdapter.setText(this.tvArrivalAirPort, arrivalAirportLabel);
        }
        // Guarded by 0x1a000000 to match the departure-code block, where the label was built
        // through getCarrierLabel.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartureAirPort, departureAirportLabel);
        }
        // The departure date string is written as-is into tvNdcFlightOverlayMonth without further
        // formatting.
        if ((dirtyFlags & 0x18000020L) != 0) {
            TextViewBindingAdapter.setText(this.tvNdcFlightOverlayMonth, departureDate);
        }
    }
}
