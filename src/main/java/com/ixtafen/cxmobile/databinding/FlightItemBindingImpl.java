/*
 * Binds one flight row layout to a FlightItemViewModel: the row's text views, image views, remark
 * panel, price panel and two included divider layouts are filled from LiveData values that the
 * view model and its remark panel, flight info and price objects expose. Each observed LiveData
 * and each included divider owns one bit in a 64-bit dirty mask (bits 0 to 29), bit 30 marks a
 * newly set view model and bit 31 marks a full invalidation. Change callbacks and setViewModel
 * only set bits and ask for a rebind. executeBindings later takes a snapshot of the mask, re-reads
 * and re-observes only the values whose bits are set, and writes just those values to their views.
 * Clicks on the price panel and the flight info row go through two reusable listener classes that
 * forward to the current view model.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ndc.flight.FlightItemViewModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters;

/**
 * The views named in the super call are reached through inherited fields, and mDirtyFlags holds
 * the pending-change bits. Each value that executeBindings reads is guarded by a mask made of its
 * own bit plus bits 30 and 31, so a value is also refreshed when the view model is replaced or
 * everything is invalidated.
 */
public class FlightItemBindingImpl extends FlightItemBinding {

    /**
     * Tells mapBindings that two copies of the divider include layout are nested in this layout:
     * one under slot 0, the root, stored at bindings index 23, and one under slot 18 stored at
     * index 22. The included bindings are created and placed into those slots of the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that take no binding expressions to slots 24 to 28 of the
     * bindings array, so mapBindings can still find them and the constructor can hand them to the
     * super class as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the slot count, indices 0 to 28, and must match the count passed to mapBindings in
        // the constructor, or the include and id slots above would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
            new String[] {"layout_ndc_divider_item"},
            new int[] {23},
            new int[] {R.layout.layout_ndc_divider_item});
        sIncludes.setIncludes(18,
            new String[] {"layout_ndc_divider_item"},
            new int[] {22},
            new int[] {R.layout.layout_ndc_divider_item});
        // Views found by id fill the slots after the tagged views (1 to 21) and the two includes
        // (22 and 23).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llClassPanel, 24);
        sViewsWithIds.put(R.id.llDateAndFlightNumberPanel, 25);
        sViewsWithIds.put(R.id.vFlightDateDivider, 26);
        sViewsWithIds.put(R.id.llFlightODPanel, 27);
        sViewsWithIds.put(R.id.rlPriceAmount, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private FlightInfoClickListener mFlightInfoClickListener;
    @Nullable
    private PriceInfoClickListener mPriceInfoClickListener;

    /**
     * Walks the inflated view tree once with the include and id tables to build the bindings array
     * of 29 entries, then delegates to the array constructor.
     */
    public FlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Any slot with no matching view in the tree stays null in the array, and the cast in the
        // next constructor simply passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and passes them to the super class together with 30, the number of
     * local observer slots; that count matches field ids 0 to 29 handled in onFieldChange, and a
     * higher id used with updateLiveDataRegistration would fall outside the observer table.
     */
    public FlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.view.View) bindings[26]
            , (com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) bindings[22]
            );
        // Clears the tag that identified each bound view while the tree was mapped, so later code
        // that reads view tags does not see the mapping values.
        this.crpFlightRemarkMsg.setTag(null);
        this.ctvArrivalCode.setTag(null);
        this.ctvArrivalTime.setTag(null);
        this.ctvDepartureCode.setTag(null);
        this.ctvDepartureTime.setTag(null);
        this.ctvLabelCabinNameAndClass.setTag(null);
        this.ctvLabelFlightDate.setTag(null);
        this.ctvLabelFlightDestinationCrossDay.setTag(null);
        this.ctvLabelFlightNumber.setTag(null);
        this.ctvLabelFlightType.setTag(null);
        this.ctvPriceCurrency.setTag(null);
        this.ctvPriceNumber.setTag(null);
        this.ctvPriceSupplement.setTag(null);
        this.flJourneysDivider.setTag(null);
        this.ivDepartureCabinDiffIcon.setTag(null);
        this.ivFlightNumberNotify.setTag(null);
        this.ivFlightODArrow.setTag(null);
        this.llPricePanel.setTag(null);
        // The root LinearLayout is kept in a private field, not passed to the super class, and
        // only has its mapping tag cleared; no expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFlightInfo.setTag(null);
        this.tvFareType.setTag(null);
        // Registers the included divider binding as a child so its change notifications reach this
        // binding as local field 24 and its lifecycle and rebind calls are forwarded from here.
        setContainedBinding(this.vFlightItemDivider);
        this.vFlightODDivider.setTag(null);
        // Same registration for the price panel divider, which reports its changes as local field
        // 0.
        setContainedBinding(this.vPricePanelDivider);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Requests the first full bind; the initial all-ones mask in mDirtyFlags is replaced here
        // by the single full-invalidation bit.
        invalidateAll();
    }

    /**
     * Forces every expression to be re-evaluated on the next executeBindings, including the
     * one-time content description setup that runs only under bit 31.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-field bits are dropped because bit 31
                // is in every guard mask and already covers them.
                mDirtyFlags = 0x80000000L;
        }
        // The included dividers keep their own dirty state, so they must be invalidated separately
        // or they would not be rebound along with this row.
        vPricePanelDivider.invalidateAll();
        vFlightItemDivider.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vPricePanelDivider.hasPendingBindings()) {
            return true;
        }
        if (vFlightItemDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((FlightItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlightItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses for its snapshot, so a
            // change made during a bind is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x40000000L;
        }
        // Tells observers of this binding that variable 156 changed before the rebind is queued.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vPricePanelDivider.setLifecycleOwner(lifecycleOwner);
        vFlightItemDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included price panel divider, not LiveData; its bit 0 is left out of
            // the value-computing mask 0xfefffffe, so this change alone only reaches
            // executeBindingsOn for that divider.
            case 0 :
                return onPricePanelDividerChanged((com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) object, fieldId);
            case 1 :
                return onCabinLabelColorChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onDisplayJourneyFareFamilyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onLastSegmentInJourneyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFlightTypeTitleDisplayChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onFareTypeChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onFlightNumberChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onPriceSupplementChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onRemarkTypeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onArrivalDayDiffChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onDepartureTimeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onTransportIconChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onFlightTypeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onFareTypeTitleDisplayChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onShowPaddingBetweenJourneysChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onArrivalCodeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onPriceAmountChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onPriceCurrencyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onRemarkDisplayChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return onDisplayCabinClassChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20 :
                return onJourneyCabinColorChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return onArrivalTimeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22 :
                return onCabinTypeNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 23 :
                return onJourneyCabinBgColorChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Slot 24 is the other included divider, the flight item divider, and is also left out
            // of 0xfefffffe.
            case 24 :
                return onFlightItemDividerChanged((com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) object, fieldId);
            case 25 :
                return onDiffCabinChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 26 :
                return onDepartureCodeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 27 :
                return onDateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 28 :
                return onRemarkContentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 29 :
                return onPriceDisplayChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // An unknown slot id marks nothing and returns false, so no rebind is requested.
        return false;
    }
    /**
     * Each handler below reacts only to field id 0, which is the id sent when the whole observed
     * object changed; any other field id is ignored and returns false, so no rebind follows.
     */
    public final boolean onPricePanelDividerChanged(com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 sets nothing in the value section of executeBindings; it only matters
                    // for hasPendingBindings and the child rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCabinLabelColorChanged(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is in the flight info mask and the fare title mask, so a change in the fare family
     * flag also re-reads the title display that decides whether the flag is read at all.
     */
    public final boolean onDisplayJourneyFareFamilyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLastSegmentInJourneyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlightTypeTitleDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFareTypeChanged(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlightNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceSupplementChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onArrivalDayDiffChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDepartureTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onTransportIconChanged(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlightTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 is the fare title display; it shares mask 0xc0002004 with bit 2, and together they
     * decide the fare type visibility.
     */
    public final boolean onFareTypeTitleDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowPaddingBetweenJourneysChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onArrivalCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceAmountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceCurrencyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 drives the remark panel's visibility only; the remark content and type have their own
     * bits, 28 and 8.
     */
    public final boolean onRemarkDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDisplayCabinClassChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onJourneyCabinColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onArrivalTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCabinTypeNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onJourneyCabinBgColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like bit 0, bit 24 is outside the value-computing mask, so it only leads to the included
     * divider being rebound.
     */
    public final boolean onFlightItemDividerChanged(com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onDiffCabinChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onDepartureCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 is part of mask 0xe0000000, the guard for the price panel's visibility, and of mask
     * 0xe0030080, which loads the price object.
     */
    public final boolean onPriceDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock, so any change that arrives while this method
        // runs sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local so every value in this pass comes from the same
        // object, even if setViewModel runs meanwhile.
        FlightItemViewModel viewModel = mViewModel;
        String arrivalTime;
        String priceSupplement;
        String priceAmount;
        boolean fareTitleDisplay;
        Drawable transportIcon;
        int journeysDividerVisibility;
        PriceInfoClickListener priceInfoClickListener;
        int itemDividerVisibility;
        String flightType;
        int remarkPanelType;
        String fareType;
        Spanned cabinLabel;
        FlightInfoClickListener flightInfoClickListener;
        int cabinBgColor;
        int odArrowVisibility;
        String departureCode;
        String flightDate;
        int diffCabinVisibility;
        int remarkVisibility;
        String remarkContent;
        String flightNumber;
        String arrivalDayDiff;
        String arrivalCode;
        int cabinLabelColor;
        String departureTime;
        int pricePanelVisibility;
        int fareTextColor;
        String priceCurrency;
        int flightTypeVisibility;

        // 0xfefffffe is every low bit except 0 and 24, the two included dividers. If only those
        // changed, the whole value section is skipped and the else branch below fills in defaults.
        if ((dirtyFlags & 0xfefffffeL) != 0) {
            // 0xd0040100 joins bits 8, 18 and 28 (remark type, remark display and remark content)
            // with bits 30 and 31; the remark panel object is fetched once for all three.
            if ((dirtyFlags & 0xd0040100L) != 0) {
                FlightItemViewModel.RemarkPanel viewModelRemarkPanel = null;
                if (viewModel != null) {
                    viewModelRemarkPanel = viewModel.getRemarkPanel();
                }
                // Guard 0xc0000100 is bit 8 plus 30 and 31. For example, a remark type change sets
                // 0x100, which passes 0xfefffffe, 0xd0040100 and this mask, while the display and
                // content blocks fall to their defaults and are not applied.
                if ((dirtyFlags & 0xc0000100L) != 0) {
                    LiveData<Integer> remarkTypeLiveData = null;
                    if (viewModelRemarkPanel != null) {
                        remarkTypeLiveData = viewModelRemarkPanel.getDisplayStatus();
                    }
                    // Re-points observer slot 8 at the current LiveData; a null argument drops the
                    // old observation, so a changed or missing remark panel stops feeding stale
                    // updates.
                    updateLiveDataRegistration(8, remarkTypeLiveData);
                    // safeUnbox turns a null LiveData or a null value into 0, so the remark panel
                    // type falls back to 0 in that case.
                    remarkPanelType = ViewDataBinding.safeUnbox(remarkTypeLiveData != null ? remarkTypeLiveData.getValue() : null);
                } else {
                    remarkPanelType = 0;
                }
                // Kept in a local because it is both the guard for reading the display flag and
                // the test for recording which branch was taken.
                long remarkDisplayFlags = dirtyFlags & 0xc0040000L;
                if (remarkDisplayFlags != 0) {
                    LiveData<Boolean> remarkDisplayLiveData = null;
                    if (viewModelRemarkPanel != null) {
                        remarkDisplayLiveData = viewModelRemarkPanel.getDisplay();
                    }
                    updateLiveDataRegistration(18, remarkDisplayLiveData);
                    boolean remarkDisplay = ViewDataBinding.safeUnbox(remarkDisplayLiveData != null ? remarkDisplayLiveData.getValue() : null);
                    // Records the branch taken in bits above 31 of the local mask only; these bits
                    // never go back to mDirtyFlags.
                    if (remarkDisplayFlags != 0) {
                        dirtyFlags |= remarkDisplay ? 0x800000000L : 0x400000000L;
                    }
                    // A null or false display value hides the remark panel with GONE, so it takes
                    // no space in the row.
                    remarkVisibility = remarkDisplay ? View.VISIBLE : View.GONE;
                } else {
                    remarkVisibility = 0;
                }
                // 0xd0000000 is bit 28 plus 30 and 31; the content string is passed on as is, null
                // included.
                if ((dirtyFlags & 0xd0000000L) != 0) {
                    LiveData<String> remarkContentLiveData = null;
                    if (viewModelRemarkPanel != null) {
                        remarkContentLiveData = viewModelRemarkPanel.getDisplayContent();
                    }
                    updateLiveDataRegistration(28, remarkContentLiveData);
                    if (remarkContentLiveData != null) {
                        remarkContent = remarkContentLiveData.getValue();
                    } else {
                        remarkContent = null;
                    }
                } else {
                    remarkContent = null;
                }
            } else {
                // Defaults for when no remark bit is set; they are never applied because the view
                // writes below use the same masks.
                remarkVisibility = 0;
                remarkPanelType = 0;
                remarkContent = null;
            }
            // The cabin label color comes straight from the view model as an Integer; a null value
            // unboxes to 0, which as an Android color int is fully transparent.
            if ((dirtyFlags & 0xc0000002L) != 0) {
                LiveData<Integer> cabinLabelColorLiveData = null;
                if (viewModel != null) {
                    cabinLabelColorLiveData = viewModel.getCabinLabelColor();
                }
                updateLiveDataRegistration(1, cabinLabelColorLiveData);
                cabinLabelColor = ViewDataBinding.safeUnbox(cabinLabelColorLiveData != null ? cabinLabelColorLiveData.getValue() : null);
            } else {
                cabinLabelColor = 0;
            }
            // Bit 3 is the last-segment flag; one boolean drives two views with opposite
            // visibility.
            long lastSegmentFlags = dirtyFlags & 0xc0000008L;
            if (lastSegmentFlags != 0) {
                LiveData<Boolean> lastSegmentLiveData = null;
                if (viewModel != null) {
                    lastSegmentLiveData = viewModel.getLastSegmentInJourney();
                }
                updateLiveDataRegistration(3, lastSegmentLiveData);
                boolean lastSegment = ViewDataBinding.safeUnbox(lastSegmentLiveData != null ? lastSegmentLiveData.getValue() : null);
                if (lastSegmentFlags != 0) {
                    dirtyFlags |= lastSegment ? 0x8000000000L : 0x4000000000L;
                }
                // For example, true gives item divider GONE and origin-destination arrow VISIBLE,
                // and false or null gives the reverse, so the divider appears after every segment
                // except the last one in a journey.
                itemDividerVisibility = lastSegment ? View.GONE : View.VISIBLE;
                odArrowVisibility = lastSegment ? View.VISIBLE : View.GONE;
            } else {
                itemDividerVisibility = 0;
                odArrowVisibility = 0;
            }
            // 0xce68b654 is the union of every value read from the flight info object (bits 4, 6,
            // 9, 10, 12, 13, 15, 19, 21, 22, 25, 26, 27) plus bit 2 and bits 30 and 31; the flight
            // info object is fetched once for all of them.
            if ((dirtyFlags & 0xce68b654L) != 0) {
                FlightItemViewModel.FlightInfo flightInfo = null;
                if (viewModel != null) {
                    flightInfo = viewModel.getFlightInfo();
                }
                // The flight type text (bit 12) and its visibility (bit 4) are separate: the text
                // can change while the view stays hidden.
                long flightTypeFlags = dirtyFlags & 0xc0000010L;
                if (flightTypeFlags != 0) {
                    LiveData<Boolean> flightTypeDisplayLiveData = null;
                    if (flightInfo != null) {
                        flightTypeDisplayLiveData = flightInfo.getTitleDisplay();
                    }
                    updateLiveDataRegistration(4, flightTypeDisplayLiveData);
                    boolean flightTypeDisplay = ViewDataBinding.safeUnbox(flightTypeDisplayLiveData != null ? flightTypeDisplayLiveData.getValue() : null);
                    if (flightTypeFlags != 0) {
                        dirtyFlags |= flightTypeDisplay ? 0x200000000L : 0x100000000L;
                    }
                    flightTypeVisibility = flightTypeDisplay ? View.VISIBLE : View.GONE;
                } else {
                    flightTypeVisibility = 0;
                }
                // Each string block below repeats one pattern: fetch the LiveData if the flight
                // info exists, move the observer slot to it, and take its current value or null.
                // Null clears the target text when it is applied.
                if ((dirtyFlags & 0xc0000040L) != 0) {
                    LiveData<String> flightNumberLiveData = null;
                    if (flightInfo != null) {
                        flightNumberLiveData = flightInfo.getMarketingFlightNum();
                    }
                    updateLiveDataRegistration(6, flightNumberLiveData);
                    if (flightNumberLiveData != null) {
                        flightNumber = flightNumberLiveData.getValue();
                    } else {
                        flightNumber = null;
                    }
                } else {
                    flightNumber = null;
                }
                if ((dirtyFlags & 0xc0000200L) != 0) {
                    LiveData<String> arrivalDayDiffLiveData = null;
                    if (flightInfo != null) {
                        arrivalDayDiffLiveData = flightInfo.getArrivalDayDiff();
                    }
                    updateLiveDataRegistration(9, arrivalDayDiffLiveData);
                    if (arrivalDayDiffLiveData != null) {
                        arrivalDayDiff = arrivalDayDiffLiveData.getValue();
                    } else {
                        arrivalDayDiff = null;
                    }
                } else {
                    arrivalDayDiff = null;
                }
                if ((dirtyFlags & 0xc0000400L) != 0) {
                    LiveData<String> departureTimeLiveData = null;
                    if (flightInfo != null) {
                        departureTimeLiveData = flightInfo.getDepartureTime();
                    }
                    updateLiveDataRegistration(10, departureTimeLiveData);
                    if (departureTimeLiveData != null) {
                        departureTime = departureTimeLiveData.getValue();
                    } else {
                        departureTime = null;
                    }
                } else {
                    departureTime = null;
                }
                if ((dirtyFlags & 0xc0001000L) != 0) {
                    LiveData<String> flightTypeLiveData = null;
                    if (flightInfo != null) {
                        flightTypeLiveData = flightInfo.getFlightType();
                    }
                    updateLiveDataRegistration(12, flightTypeLiveData);
                    if (flightTypeLiveData != null) {
                        flightType = flightTypeLiveData.getValue();
                    } else {
                        flightType = null;
                    }
                } else {
                    flightType = null;
                }
                // 0xc0002004 is bits 2 and 13 plus 30 and 31; fareTitleDisplay must be computed
                // whenever this mask matches because the fare type visibility after this section
                // reads it under the same mask.
                long fareTitleFlags = dirtyFlags & 0xc0002004L;
                if (fareTitleFlags != 0) {
                    LiveData<Boolean> fareTitleDisplayLiveData = null;
                    if (flightInfo != null) {
                        fareTitleDisplayLiveData = flightInfo.getTitleDisplay();
                    }
                    updateLiveDataRegistration(13, fareTitleDisplayLiveData);
                    fareTitleDisplay = ViewDataBinding.safeUnbox(fareTitleDisplayLiveData != null ? fareTitleDisplayLiveData.getValue() : null);
                    if (fareTitleFlags != 0) {
                        // Unlike the other branch markers, the true marker 0x200000000000 is read
                        // later in this method: it is the only path that loads the fare family
                        // flag.
                        if (fareTitleDisplay) {
                            dirtyFlags |= 0x200000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                        }
                    }
                } else {
                    fareTitleDisplay = false;
                }
                if ((dirtyFlags & 0xc0008000L) != 0) {
                    LiveData<String> arrivalCodeLiveData = null;
                    if (flightInfo != null) {
                        arrivalCodeLiveData = flightInfo.getArrivalCode();
                    }
                    updateLiveDataRegistration(15, arrivalCodeLiveData);
                    if (arrivalCodeLiveData != null) {
                        arrivalCode = arrivalCodeLiveData.getValue();
                    } else {
                        arrivalCode = null;
                    }
                } else {
                    arrivalCode = null;
                }
                // The cabin label joins two LiveData values, bits 19 and 22, so a change to either
                // one re-reads both and re-registers both observer slots.
                if ((dirtyFlags & 0xc0480000L) != 0) {
                    LiveData<String> displayCabinClassLiveData;
                    LiveData<String> cabinTypeNameLiveData;
                    if (flightInfo != null) {
                        displayCabinClassLiveData = flightInfo.getDisplayCabinClass();
                        cabinTypeNameLiveData = flightInfo.getCabinTypeName();
                    } else {
                        cabinTypeNameLiveData = null;
                        displayCabinClassLiveData = null;
                    }
                    updateLiveDataRegistration(19, displayCabinClassLiveData);
                    updateLiveDataRegistration(22, cabinTypeNameLiveData);
                    String displayCabinClass = displayCabinClassLiveData != null ? displayCabinClassLiveData.getValue() : null;
                    String cabinTypeName = cabinTypeNameLiveData != null ? cabinTypeNameLiveData.getValue() : null;
                    if (viewModel != null) {
                        // The view model builds the styled label from the cabin type name first
                        // and the display cabin class second; without a view model the label is
                        // null and the text is cleared.
                        cabinLabel = viewModel.buildCabinLabel(cabinTypeName, displayCabinClass);
                    } else {
                        cabinLabel = null;
                    }
                } else {
                    cabinLabel = null;
                }
                if ((dirtyFlags & 0xc0200000L) != 0) {
                    LiveData<String> arrivalTimeLiveData = null;
                    if (flightInfo != null) {
                        arrivalTimeLiveData = flightInfo.getArrivalTime();
                    }
                    updateLiveDataRegistration(21, arrivalTimeLiveData);
                    if (arrivalTimeLiveData != null) {
                        arrivalTime = arrivalTimeLiveData.getValue();
                    } else {
                        arrivalTime = null;
                    }
                } else {
                    arrivalTime = null;
                }
                // A null or false diff-cabin value hides the cabin difference icon with GONE.
                long diffCabinFlags = dirtyFlags & 0xc2000000L;
                if (diffCabinFlags != 0) {
                    LiveData<Boolean> diffCabinLiveData = null;
                    if (flightInfo != null) {
                        diffCabinLiveData = flightInfo.getDiffCabin();
                    }
                    updateLiveDataRegistration(25, diffCabinLiveData);
                    boolean isDiffCabin = ViewDataBinding.safeUnbox(diffCabinLiveData != null ? diffCabinLiveData.getValue() : null);
                    diffCabinVisibility = isDiffCabin ? View.VISIBLE : View.GONE;
                    if (diffCabinFlags != 0) {
                        dirtyFlags |= isDiffCabin ? 0x800000000000L : 0x400000000000L;
                    }
                } else {
                    diffCabinVisibility = 0;
                }
                if ((dirtyFlags & 0xc4000000L) != 0) {
                    LiveData<String> departureCodeLiveData = null;
                    if (flightInfo != null) {
                        departureCodeLiveData = flightInfo.getDepartureCode();
                    }
                    updateLiveDataRegistration(26, departureCodeLiveData);
                    if (departureCodeLiveData != null) {
                        departureCode = departureCodeLiveData.getValue();
                    } else {
                        departureCode = null;
                    }
                } else {
                    departureCode = null;
                }
                if ((dirtyFlags & 0xc8000000L) != 0) {
                    LiveData<String> dateLiveData = null;
                    if (flightInfo != null) {
                        dateLiveData = flightInfo.getDate();
                    }
                    updateLiveDataRegistration(27, dateLiveData);
                    if (dateLiveData != null) {
                        flightDate = dateLiveData.getValue();
                    } else {
                        flightDate = null;
                    }
                } else {
                    flightDate = null;
                }
            } else {
                diffCabinVisibility = 0;
                flightTypeVisibility = 0;
                fareTitleDisplay = false;
                departureCode = null;
                flightDate = null;
                flightNumber = null;
                arrivalDayDiff = null;
                flightType = null;
                arrivalCode = null;
                departureTime = null;
                cabinLabel = null;
                arrivalTime = null;
            }
            // The fare type text comes from the view model itself, not from flight info; its
            // visibility is decided separately from bits 2 and 13.
            if ((dirtyFlags & 0xc0000020L) != 0) {
                LiveData<String> fareTypeLiveData = null;
                if (viewModel != null) {
                    fareTypeLiveData = viewModel.getFareType();
                }
                updateLiveDataRegistration(5, fareTypeLiveData);
                if (fareTypeLiveData != null) {
                    fareType = fareTypeLiveData.getValue();
                } else {
                    fareType = null;
                }
            } else {
                fareType = null;
            }
            // The transport icon drawable is later set on the origin-destination image; null
            // clears the image.
            if ((dirtyFlags & 0xc0000800L) != 0) {
                LiveData<Drawable> transportIconLiveData = null;
                if (viewModel != null) {
                    transportIconLiveData = viewModel.getTransportIcon();
                }
                updateLiveDataRegistration(11, transportIconLiveData);
                if (transportIconLiveData != null) {
                    transportIcon = transportIconLiveData.getValue();
                } else {
                    transportIcon = null;
                }
            } else {
                transportIcon = null;
            }
            // The listeners depend only on which view model is set, so they are rebuilt only on
            // bits 30 and 31. Each one is created the first time it is needed and then reused,
            // with its target view model swapped in.
            if ((dirtyFlags & 0xc0000000L) != 0 && viewModel != null) {
                // read viewModel::onPriceInfoClick
                priceInfoClickListener = (((mPriceInfoClickListener == null) ? (mPriceInfoClickListener = new PriceInfoClickListener()) : mPriceInfoClickListener).setValue(viewModel));
                // read viewModel::onFlightInfoClick
                flightInfoClickListener = (((mFlightInfoClickListener == null) ? (mFlightInfoClickListener = new FlightInfoClickListener()) : mFlightInfoClickListener).setValue(viewModel));
            } else {
                // Without a view model both listeners are null, and the views get a null click
                // listener when they are written below.
                flightInfoClickListener = null;
                priceInfoClickListener = null;
            }
            // Bit 14 decides whether the padding frame between journeys is shown; a null or false
            // value gives GONE.
            long paddingFlags = dirtyFlags & 0xc0004000L;
            if (paddingFlags != 0) {
                LiveData<Boolean> paddingLiveData = null;
                if (viewModel != null) {
                    paddingLiveData = viewModel.getShowPaddingBetweenJourneys();
                }
                updateLiveDataRegistration(14, paddingLiveData);
                boolean padding = ViewDataBinding.safeUnbox(paddingLiveData != null ? paddingLiveData.getValue() : null);
                if (paddingFlags != 0) {
                    dirtyFlags |= padding ? 0x80000000000L : 0x40000000000L;
                }
                journeysDividerVisibility = padding ? View.VISIBLE : View.GONE;
            } else {
                journeysDividerVisibility = 0;
            }
            // 0xe0030080 joins bits 7, 16, 17 and 29 (supplement, amount, currency and display)
            // with bits 30 and 31; the price object is fetched once from the view model for all
            // four.
            if ((dirtyFlags & 0xe0030080L) != 0) {
                FlightItemViewModel.Price2 price2 = null;
                if (viewModel != null) {
                    price2 = viewModel.getPrice();
                }
                if ((dirtyFlags & 0xc0000080L) != 0) {
                    LiveData<String> supplementLiveData = null;
                    if (price2 != null) {
                        supplementLiveData = price2.getSupplement();
                    }
                    updateLiveDataRegistration(7, supplementLiveData);
                    if (supplementLiveData != null) {
                        priceSupplement = supplementLiveData.getValue();
                    } else {
                        priceSupplement = null;
                    }
                } else {
                    priceSupplement = null;
                }
                if ((dirtyFlags & 0xc0010000L) != 0) {
                    LiveData<String> amountLiveData = null;
                    if (price2 != null) {
                        amountLiveData = price2.getAmount();
                    }
                    updateLiveDataRegistration(16, amountLiveData);
                    if (amountLiveData != null) {
                        priceAmount = amountLiveData.getValue();
                    } else {
                        priceAmount = null;
                    }
                } else {
                    priceAmount = null;
                }
                if ((dirtyFlags & 0xc0020000L) != 0) {
                    LiveData<String> currencyLiveData = null;
                    if (price2 != null) {
                        currencyLiveData = price2.getCurrency();
                    }
                    updateLiveDataRegistration(17, currencyLiveData);
                    if (currencyLiveData != null) {
                        priceCurrency = currencyLiveData.getValue();
                    } else {
                        priceCurrency = null;
                    }
                } else {
                    priceCurrency = null;
                }
                // Uses its own mask 0xe0000000, bit 29 plus 30 and 31, which is the same mask that
                // later guards the price panel's visibility.
                long priceDisplayFlags = dirtyFlags & 0xe0000000L;
                if (priceDisplayFlags != 0) {
                    LiveData<Boolean> priceDisplayLiveData = null;
                    if (price2 != null) {
                        priceDisplayLiveData = price2.getDisplay();
                    }
                    updateLiveDataRegistration(29, priceDisplayLiveData);
                    boolean priceDisplay = ViewDataBinding.safeUnbox(priceDisplayLiveData != null ? priceDisplayLiveData.getValue() : null);
                    if (priceDisplayFlags != 0) {
                        dirtyFlags |= priceDisplay ? 0x20000000000L : 0x10000000000L;
                    }
                    // A null or false display value hides the whole price panel, including its
                    // included divider and its click target.
                    pricePanelVisibility = priceDisplay ? View.VISIBLE : View.GONE;
                } else {
                    pricePanelVisibility = 0;
                }
            } else {
                pricePanelVisibility = 0;
                priceCurrency = null;
                priceSupplement = null;
                priceAmount = null;
            }
            // The journey cabin color is later used as the fare type text color; null unboxes to
            // 0, a transparent color.
            if ((dirtyFlags & 0xc0100000L) != 0) {
                LiveData<Integer> cabinColorLiveData = null;
                if (viewModel != null) {
                    cabinColorLiveData = viewModel.getJourneyCabinColor();
                }
                updateLiveDataRegistration(20, cabinColorLiveData);
                fareTextColor = ViewDataBinding.safeUnbox(cabinColorLiveData != null ? cabinColorLiveData.getValue() : null);
            } else {
                fareTextColor = 0;
            }
            // The cabin background color is passed to a custom adapter for the fare type view;
            // null unboxes to 0.
            if ((dirtyFlags & 0xc0800000L) != 0) {
                LiveData<Integer> cabinBgColorLiveData = null;
                if (viewModel != null) {
                    cabinBgColorLiveData = viewModel.getJourneyCabinBgColor();
                }
                updateLiveDataRegistration(23, cabinBgColorLiveData);
                cabinBgColor = ViewDataBinding.safeUnbox(cabinBgColorLiveData != null ? cabinBgColorLiveData.getValue() : null);
            } else {
                cabinBgColor = 0;
            }
        } else {
            flightTypeVisibility = 0;
            remarkVisibility = 0;
            remarkPanelType = 0;
            cabinLabelColor = 0;
            cabinBgColor = 0;
            fareTextColor = 0;
            pricePanelVisibility = 0;
            fareTitleDisplay = false;
            itemDividerVisibility = 0;
            odArrowVisibility = 0;
            diffCabinVisibility = 0;
            journeysDividerVisibility = 0;
            priceCurrency = null;
            arrivalTime = null;
            flightDate = null;
            arrivalDayDiff = null;
            flightNumber = null;
            cabinLabel = null;
            departureTime = null;
            flightType = null;
            departureCode = null;
            remarkContent = null;
            arrivalCode = null;
            transportIcon = null;
            fareType = null;
            flightInfoClickListener = null;
            priceInfoClickListener = null;
            priceSupplement = null;
            priceAmount = null;
        }
        // the fare family flag is only read while the title display is true
        boolean displayFareFamily;
        // Bit 45 is set in this pass only when fareTitleDisplay was read as true, so the fare
        // family LiveData is looked up and its observer slot 2 updated only then.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            LiveData<Boolean> displayFareFamilyLiveData = null;
            if (viewModel != null) {
                displayFareFamilyLiveData = viewModel.getDisplayJourneyFareFamily();
            }
            // Because this registration is skipped while the title display is false, slot 2 keeps
            // whatever LiveData it observed before until the title display becomes true again.
            updateLiveDataRegistration(2, displayFareFamilyLiveData);
            displayFareFamily = ViewDataBinding.safeUnbox(displayFareFamilyLiveData != null ? displayFareFamilyLiveData.getValue() : null);
        } else {
            displayFareFamily = false;
        }
        // Same mask as the title display block, which ensures fareTitleDisplay has been computed
        // in this pass before it is tested here.
        long fareTypeFlags = dirtyFlags & 0xc0002004L;
        int fareTypeVisibility;
        if (fareTypeFlags != 0) {
            // Forces the fare type hidden whenever the title display is false. For example, title
            // false and fare family true gives GONE, while title true and fare family true gives
            // VISIBLE.
            if (!fareTitleDisplay) {
                displayFareFamily = false;
            }
            if (fareTypeFlags != 0) {
                // Records the branch in a higher local bit, in the same way as the other boolean
                // results.
                dirtyFlags |= displayFareFamily ? 0x2000000000000L : 0x1000000000000L;
            }
            fareTypeVisibility = displayFareFamily ? View.VISIBLE : View.GONE;
        } else {
            fareTypeVisibility = 0;
        }
        // From here on each view is written only when its own mask matches, using exactly the
        // masks that computed its value, so defaults from skipped blocks never reach a view.
        if ((dirtyFlags & 0xc0040000L) != 0) {
            this.crpFlightRemarkMsg.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {
            this.crpFlightRemarkMsg.setRemarkPanelContent(remarkContent);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            this.crpFlightRemarkMsg.setRemarkPanelType(remarkPanelType);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvArrivalCode, arrivalCode);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvArrivalTime, arrivalTime);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDepartureCode, departureCode);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDepartureTime, departureTime);
        }
        if ((dirtyFlags & 0xc0480000L) != 0) {
            // The label is styled text, so the String overload is not used; bits 19 and 22 both
            // lead here.
            TextViewBindingAdapter.setText(this.ctvLabelCabinNameAndClass, cabinLabel);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            // The label's text color has its own bit, 1, so a color change does not rebuild the
            // label text.
            this.ctvLabelCabinNameAndClass.setTextColor(cabinLabelColor);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabelFlightDate, flightDate);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabelFlightDestinationCrossDay, arrivalDayDiff);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabelFlightNumber, flightNumber);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabelFlightType, flightType);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            this.ctvLabelFlightType.setVisibility(flightTypeVisibility);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvPriceCurrency, priceCurrency);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvPriceNumber, priceAmount);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            TextViewBindingAdapter.setText(this.ctvPriceSupplement, priceSupplement);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            this.flJourneysDivider.setVisibility(journeysDividerVisibility);
        }
        // Bit 31 alone, so these content descriptions are set only on a full invalidation, never
        // on a view model change; they depend on no variable. The check keeps the call to build
        // level 4 and above.
        if ((dirtyFlags & 0x80000000L) != 0 && getBuildSdkInt() >= 4) {
            this.ivDepartureCabinDiffIcon.setContentDescription("TODO");
            this.ivFlightNumberNotify.setContentDescription("TODO");
            this.ivFlightODArrow.setContentDescription("TODO");
            this.vFlightODDivider.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            this.ivDepartureCabinDiffIcon.setVisibility(diffCabinVisibility);
        }
        // One bit updates two views, the arrow and the included divider, so both stay opposite to
        // each other.
        if ((dirtyFlags & 0xc0000008L) != 0) {
            this.ivFlightODArrow.setVisibility(odArrowVisibility);
            // The visibility is set on the root view of the included divider binding, not on a
            // view of this layout.
            this.vFlightItemDivider.getRoot().setVisibility(itemDividerVisibility);
        }
        // A new or removed view model replaces both click listeners at once; null removes the
        // forwarding.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.llPricePanel.setOnClickListener(priceInfoClickListener);
            this.rlFlightInfo.setOnClickListener(flightInfoClickListener);
        }
        // The visibility write uses mask 0xe0000000, which holds bit 29, so a change in the price
        // display flag alone reaches this call.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            this.llPricePanel.setVisibility(pricePanelVisibility);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            this.tvFareType.setTextColor(fareTextColor);
        }
        // Guarded by bits 2 and 13, so a change in either the fare family flag or the title
        // display updates this visibility.
        if ((dirtyFlags & 0xc0002004L) != 0) {
            this.tvFareType.setVisibility(fareTypeVisibility);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFareType, fareType);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            // The background color is applied through a custom adapter of the app rather than a
            // setter on the view.
            ViewBindingAdapters.setCabinLabelBackgroundColor(this.tvFareType, cabinBgColor);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // The transport icon is drawn on the view named as a divider, which is an image view
            // here.
            ImageViewBindingAdapter.setImageDrawable(this.vFlightODDivider, transportIcon);
        }
        // The included dividers are bound last, after this pass has set their parent views and the
        // item divider's visibility; each does work only if it has pending changes.
        executeBindingsOn(vPricePanelDivider);
        executeBindingsOn(vFlightItemDivider);
    }
    // listener forwarding clicks on the price panel
    public static class PriceInfoClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each setValue call.
         */
        private FlightItemViewModel value;
        /**
         * Returns this listener only for a non-null view model, so the caller's null check and
         * this result agree and a listener without a target is not attached.
         */
        public PriceInfoClickListener setValue(FlightItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's price info handler.
            value.onPriceInfoClick(view);
        }
    }
    // listener forwarding clicks on the flight info row
    public static class FlightInfoClickListener implements android.view.View.OnClickListener{
        private FlightItemViewModel value;
        /**
         * Same reuse pattern as the price listener: store the view model and return null instead
         * of a listener without a target.
         */
        public FlightInfoClickListener setValue(FlightItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's flight info handler.
            value.onFlightInfoClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
