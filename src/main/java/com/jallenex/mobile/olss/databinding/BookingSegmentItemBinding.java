/*
 * Binds one booking segment row: a SegmentItemViewModel's observable fields fill the departure and
 * arrival texts, the times, the flight number and date, the icons and the travel bubble, and
 * several flags switch views between visible and gone. Each of the 23 observable fields has a
 * local id from 0 to 22 and a matching bit in mDirtyFlags; setViewModel sets bit 0x800000 and
 * invalidateAll sets bit 0x1000000. A change handler or setter sets its bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the fields whose
 * bits are set, re-registers their listeners and writes the results into the views. Clicks on the
 * flight info layout go through a reused ViewModelClickListener to the view model's
 * onViewTripClick.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SegmentItemViewModel;

import booking.steps.StepIndicatorBindings;
import resources.ResourceDrawables;

/**
 * The view fields (ctv*, iv*, ll*, rlFlightInfoLayout, travelBubble) and mViewModel belong to
 * BookingSummarySegmentBinding; this subclass supplies them from the mapped bindings array and
 * holds the dirty-flag logic.
 */
public class BookingSegmentItemBinding extends BookingSummarySegmentBinding {
    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions still need a slot in the bindings array; this
     * map tells mapBindings which slot each such id takes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // llItemContainer goes to slot 20 and llSegmentArrivalTime to slot 21, after the tagged
        // views in slots 0 to 19; both are then passed to the superclass.
        sViewsWithIds.put(R.id.llItemContainer, 20);
        sViewsWithIds.put(R.id.llSegmentArrivalTime, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A plain View in slot 1 that is shown only while isCancelledByUn is true (see
     * mboundView1Visibility).
     */
    @NonNull
    private final View mboundView1;
    /**
     * Image in slot 19 that is visible only when isMultipleSegments is true and isAcceptedSegment
     * is false.
     */
    @NonNull
    private final ImageView mboundView19;
    /**
     * Created lazily on the first bind that has a view model, then reused; each rebind only swaps
     * the view model it forwards clicks to.
     */
    private ViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Bits 0x1 to 0x400000 mark observable fields 0 to 22, 0x800000 marks a new viewModel and
     * 0x1000000 marks a full rebind. The starting value -1 has every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;


    /**
     * Inflation entry point: mapBindings walks the root's tagged views into a 22-slot array
     * (indexes 0 to 21), which the next constructor unpacks.
     */
    public BookingSegmentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 23 passed to the superclass is the number of observable local fields, matching ids 0 to
     * 22 in onFieldChange. The casts after it take views from fixed array slots, so a slot's index
     * must match the order in which the layout's views were tagged.
     */
    public BookingSegmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
        );
        // The tags were written into the layout only so mapBindings could find the views; clearing
        // them leaves the views' tags free for other code.
        this.ctvDateDifferent.setTag(null);
        this.ctvDateDifferentDeparture.setTag(null);
        this.ctvNewFlight.setTag(null);
        this.ctvSegmentArrivalCity.setTag(null);
        this.ctvSegmentArrivalPort.setTag(null);
        this.ctvSegmentArrivalTime.setTag(null);
        this.ctvSegmentDepartureCity.setTag(null);
        this.ctvSegmentDeparturePort.setTag(null);
        this.ctvSegmentDepartureTime.setTag(null);
        this.ctvSegmentFlightDate.setTag(null);
        this.ctvSegmentFlightNumber.setTag(null);
        this.ivDisruptionShieldIcon.setTag(null);
        this.ivFlightIcon.setTag(null);
        this.ivHeaderShieldIcon.setTag(null);
        this.llAcceptedHeader.setTag(null);
        // The root, slot 1 and slot 19 have no named field in the superclass, so this class keeps
        // them in its own mboundView fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.rlFlightInfoLayout.setTag(null);
        this.travelBubble.setTag(null);
        // Marks the root view so it can later be looked up as belonging to this binding.
        setRootTag(root);
        // Without this, the first executeBindings would find no bits set and leave every view
        // unbound.
        invalidateAll();
    }

    /**
     * Requests a full rebind of every view on the next executeBindings pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x1000000 is included in every section mask tested in
            // executeBindings, so the single bit already forces each field to be re-read and any
            // other pending bits add nothing.
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own pending bits, which executeBindings clears at its start.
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
     * Only BR.viewModel is accepted; any other id returns false and stores nothing. A value that
     * is not a SegmentItemViewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SegmentItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * May be called with null; executeBindings then treats every field as null, false or 0 and
     * removes the click listener.
     */
    public void setViewModel(SegmentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x800000 is part of every per-field mask, so a new view model makes each field's
            // block re-read its observable from the new instance and move its listener
            // registration.
            mDirtyFlags |= 0x800000L;
        }
        // Lets code observing this binding's own properties learn that the viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // are folded into one pass.
        super.requestRebind();
    }

    /**
     * The framework calls this when an observable registered with updateRegistration(localFieldId,
     * ...) changes. The ids here must match those passed to updateRegistration in executeBindings;
     * the cast depends on that pairing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDeparturePortChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onDepartureCityChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onHeaderShieldIconChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onIsCancelledByUnChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onCanShowTravelBubbleChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onIsMultipleSegmentsChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onTravelBubbleLabelChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onTransportIconChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onDepartureTimeChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onArrivalTimeChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onDayDiffArrivalChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onDayDiffDepartureChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onFlightNumberChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onIsArrivalDayDifferentChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onIsPostAcceptSegmentsChanged((ObservableBoolean) object, fieldId);
            case 15:
                return onNewFlightTextChanged((ObservableField<String>) object, fieldId);
            case 16:
                return onTimeTextColorChanged((ObservableField<Integer>) object, fieldId);
            case 17:
                return onIsDepartureDayDifferentChanged((ObservableBoolean) object, fieldId);
            case 18:
                return onIsAcceptedSegmentChanged((ObservableBoolean) object, fieldId);
            case 19:
                return onFlightDateChanged((ObservableField<String>) object, fieldId);
            case 20:
                return onArrivalPortChanged((ObservableField<String>) object, fieldId);
            case 21:
                return onIsTravelBubbleChanged((ObservableBoolean) object, fieldId);
            case 22:
                return onArrivalCityChanged((ObservableField<String>) object, fieldId);
        }
        // An unknown id marks nothing dirty and returns false, so no rebind is scheduled for it.
        return false;
    }

    /**
     * Each handler follows one pattern: only a whole-object change notification (BR._all, which
     * ObservableField and ObservableBoolean send on set) marks the field's bit. Returning true
     * tells the framework to request a rebind, and any other fieldId is ignored. Local id 0 maps
     * to bit 0x1.
     */
    public final boolean onDeparturePortChanged(ObservableField<String> departurePort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDepartureCityChanged(ObservableField<String> departureCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, bit 0x4: read by the header shield icon block, whose mask is 0x1800004.
     */
    public final boolean onHeaderShieldIconChanged(ObservableField<Integer> headerShieldIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, bit 0x8: this bit is in two masks, 0x1800008 (new flight color and mboundView1)
     * and 0x1840008 (accepted header), so one cancellation change refreshes both.
     */
    public final boolean onIsCancelledByUnChanged(ObservableBoolean isCancelledByUn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, bit 0x10: drives only the travel bubble's visibility.
     */
    public final boolean onCanShowTravelBubbleChanged(ObservableBoolean canShowTravelBubble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, bit 0x20: the segment marker depends on this bit and on bit 0x40000.
     */
    public final boolean onIsMultipleSegmentsChanged(ObservableBoolean isMultipleSegments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTravelBubbleLabelChanged(ObservableField<String> travelBubbleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTransportIconChanged(ObservableField<Integer> transportIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDepartureTimeChanged(ObservableField<String> departureTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onArrivalTimeChanged(ObservableField<String> arrivalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDayDiffArrivalChanged(ObservableField<String> dayDiffArrival, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDayDiffDepartureChanged(ObservableField<String> dayDiffDeparture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlightNumberChanged(ObservableField<String> flightNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13, bit 0x2000: controls the arrival day-difference label's visibility; its text
     * comes from bit 0x400.
     */
    public final boolean onIsArrivalDayDifferentChanged(ObservableBoolean isArrivalDayDifferent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14, bit 0x4000: switches the flight icon and the disruption shield icon in opposite
     * directions.
     */
    public final boolean onIsPostAcceptSegmentsChanged(ObservableBoolean isPostAcceptSegments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNewFlightTextChanged(ObservableField<String> newFlightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16, bit 0x10000: one color is applied to four time-related text views.
     */
    public final boolean onTimeTextColorChanged(ObservableField<Integer> timeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsDepartureDayDifferentChanged(ObservableBoolean isDepartureDayDifferent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18, bit 0x40000: this bit is in the marker mask 0x1840020 and the header mask
     * 0x1840008, so accepting a segment recomputes both.
     */
    public final boolean onIsAcceptedSegmentChanged(ObservableBoolean isAcceptedSegment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the others, but private, so it is reachable only through onFieldChange
     * (local id 19, bit 0x80000).
     */
    private boolean onFlightDateChanged(ObservableField<String> flightDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onArrivalPortChanged(ObservableField<String> arrivalPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 21, bit 0x200000: picks both the bubble's background drawable and its text color.
     */
    public final boolean onIsTravelBubbleChanged(ObservableBoolean isTravelBubble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 22, bit 0x400000, the last field bit; bit 0x800000 above it belongs to the
     * viewModel variable.
     */
    public final boolean onArrivalCityChanged(ObservableField<String> arrivalCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values for every section whose mask matches the
     * snapshot, then it writes only those views whose masks match. The high bits it adds to the
     * local copy (0x2000000 and above) record which way a condition went and never reach
     * mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section in this pass sees the same view model even if setViewModel
        // runs meanwhile.
        SegmentItemViewModel viewModel = mViewModel;
        // These defaults are what the views get when viewModel or one of its fields is null: null
        // text, 0 for ints and colors, false for flags (which gives GONE for most visibilities).
        String viewModelDeparturePortGet = null;
        String viewModelDepartureCityGet = null;
        int viewModelHeaderShieldIconInt0 = 0;
        ObservableBoolean viewModelIsCancelledByUn = null;
        boolean viewModelIsCancelledByUnGet = false;
        int ctvNewFlightTextColor = 0;
        int mboundView1Visibility = 0;
        int travelBubbleVisibility = 0;
        boolean viewModelIsMultipleSegmentsGet = false;
        String viewModelTravelBubbleLabelGet = null;
        int viewModelTransportIconInt0 = 0;
        String viewModelDepartureTimeGet = null;
        String viewModelArrivalTimeGet = null;
        String viewModelDayDiffArrivalGet = null;
        String viewModelDayDiffDepartureGet = null;
        String viewModelFlightNumberGet = null;
        int ctvDateDifferentVisibility = 0;
        int ivFlightIconVisibility = 0;
        int ivDisruptionShieldIconVisibility = 0;
        String viewModelNewFlightTextGet = null;
        int timeTextColorViewModelGet = 0;
        int ctvDateDifferentDepartureVisibility = 0;
        ObservableBoolean viewModelIsAcceptedSegment = null;
        boolean viewModelIsAcceptedSegmentGet = false;
        String viewModelFlightDateGet = null;
        String viewModelArrivalPortGet = null;
        Drawable travelBubbleBackground = null;
        int travelBubbleTextColor = 0;
        ViewModelClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelArrivalCityGet = null;

        // 0x1ffffff covers bits 0 to 24, every field bit plus the viewModel and full-rebind bits;
        // the branch bits are not set yet at this point.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Each section mask is its own field bit plus 0x1800000, so it runs when that field
            // changed, the view model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x1800001L) != 0) {
                ObservableField<String> viewModelDeparturePort = null;
                if (viewModel != null) {
                    // read viewModel.departurePort
                    viewModelDeparturePort = viewModel.departurePort;
                }
                // Points local id 0 at the current observable, dropping the listener on any
                // previous one; with null it only removes the old registration.
                updateRegistration(0, viewModelDeparturePort);
                if (viewModelDeparturePort != null) {
                    viewModelDeparturePortGet = viewModelDeparturePort.get();
                }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                ObservableField<String> viewModelDepartureCity = null;
                if (viewModel != null) {
                    // read viewModel.departureCity
                    viewModelDepartureCity = viewModel.departureCity;
                }
                updateRegistration(1, viewModelDepartureCity);
                if (viewModelDepartureCity != null) {
                    viewModelDepartureCityGet = viewModelDepartureCity.get();
                }
            }
            if ((dirtyFlags & 0x1800004L) != 0) {
                ObservableField<Integer> viewModelHeaderShieldIcon = null;
                if (viewModel != null) {
                    // read viewModel.headerShieldIcon
                    viewModelHeaderShieldIcon = viewModel.headerShieldIcon;
                }
                updateRegistration(2, viewModelHeaderShieldIcon);
                // safeUnbox turns a missing field or a null Integer into 0, which becomes the
                // resource id handed to bindImageResource.
                viewModelHeaderShieldIconInt0 = ViewDataBinding.safeUnbox(viewModelHeaderShieldIcon != null ? viewModelHeaderShieldIcon.get() : null);
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCancelledByUn
                    viewModelIsCancelledByUn = viewModel.isCancelledByUn;
                }
                updateRegistration(3, viewModelIsCancelledByUn);
                if (viewModelIsCancelledByUn != null) {
                    viewModelIsCancelledByUnGet = viewModelIsCancelledByUn.get();
                }
                // Records the branch in high bits: true sets 0x1000010000000 and false sets
                // 0x800008000000.
                if((dirtyFlags & 0x1800008L) != 0) {
                    if(viewModelIsCancelledByUnGet) {
                            dirtyFlags |= 0x1000010000000L;
                    } else {
                            dirtyFlags |= 0x800008000000L;
                    }
                }


                    // read viewModel.isCancelledByUn ? cx_red : cx_light_green
                    ctvNewFlightTextColor = ViewDataBinding.getColorFromResource(ctvNewFlight, viewModelIsCancelledByUnGet ? R.color.cx_red : R.color.cx_light_green);
                    // read viewModel.isCancelledByUn ? View.VISIBLE : View.GONE
                    mboundView1Visibility = viewModelIsCancelledByUnGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                ObservableBoolean viewModelCanShowTravelBubble = null;
                if (viewModel != null) {
                    // read viewModel.canShowTravelBubble
                    viewModelCanShowTravelBubble = viewModel.canShowTravelBubble;
                }
                updateRegistration(4, viewModelCanShowTravelBubble);
                boolean viewModelCanShowTravelBubbleGet = false;
                if (viewModelCanShowTravelBubble != null) {
                    viewModelCanShowTravelBubbleGet = viewModelCanShowTravelBubble.get();
                }
                if((dirtyFlags & 0x1800010L) != 0) {
                    if(viewModelCanShowTravelBubbleGet) {
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.canShowTravelBubble ? View.VISIBLE : View.GONE
                    travelBubbleVisibility = viewModelCanShowTravelBubbleGet ? View.VISIBLE : View.GONE;
            }
            // Besides bit 0x20 the mask holds bit 0x40000 (isAcceptedSegment), so an acceptance
            // change also re-reads this flag, which the segment marker needs.
            if ((dirtyFlags & 0x1840020L) != 0) {
                ObservableBoolean viewModelIsMultipleSegments = null;
                if (viewModel != null) {
                    // read viewModel.isMultipleSegments
                    viewModelIsMultipleSegments = viewModel.isMultipleSegments;
                }
                updateRegistration(5, viewModelIsMultipleSegments);
                if (viewModelIsMultipleSegments != null) {
                    viewModelIsMultipleSegmentsGet = viewModelIsMultipleSegments.get();
                }
                // 0x1000000000 is set only when there are multiple segments; the block further
                // down tests it before reading isAcceptedSegment.
                if((dirtyFlags & 0x1840020L) != 0) {
                    if(viewModelIsMultipleSegmentsGet) {
                            dirtyFlags |= 0x1000000000L;
                    } else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {
                ObservableField<String> viewModelTravelBubbleLabel = null;
                if (viewModel != null) {
                    // read viewModel.travelBubbleLabel
                    viewModelTravelBubbleLabel = viewModel.travelBubbleLabel;
                }
                updateRegistration(6, viewModelTravelBubbleLabel);
                if (viewModelTravelBubbleLabel != null) {
                    viewModelTravelBubbleLabelGet = viewModelTravelBubbleLabel.get();
                }
            }
            if ((dirtyFlags & 0x1800080L) != 0) {
                ObservableField<Integer> viewModelTransportIcon = null;
                if (viewModel != null) {
                    // read viewModel.transportIcon
                    viewModelTransportIcon = viewModel.transportIcon;
                }
                updateRegistration(7, viewModelTransportIcon);
                // As with the header icon, a null field or value gives resource id 0.
                viewModelTransportIconInt0 = ViewDataBinding.safeUnbox(viewModelTransportIcon != null ? viewModelTransportIcon.get() : null);
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                ObservableField<String> viewModelDepartureTime = null;
                if (viewModel != null) {
                    // read viewModel.departureTime
                    viewModelDepartureTime = viewModel.departureTime;
                }
                updateRegistration(8, viewModelDepartureTime);
                if (viewModelDepartureTime != null) {
                    viewModelDepartureTimeGet = viewModelDepartureTime.get();
                }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                ObservableField<String> viewModelArrivalTime = null;
                if (viewModel != null) {
                    // read viewModel.arrivalTime
                    viewModelArrivalTime = viewModel.arrivalTime;
                }
                updateRegistration(9, viewModelArrivalTime);
                if (viewModelArrivalTime != null) {
                    viewModelArrivalTimeGet = viewModelArrivalTime.get();
                }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                ObservableField<String> viewModelDayDiffArrival = null;
                if (viewModel != null) {
                    // read viewModel.dayDiffArrival
                    viewModelDayDiffArrival = viewModel.dayDiffArrival;
                }
                updateRegistration(10, viewModelDayDiffArrival);
                if (viewModelDayDiffArrival != null) {
                    viewModelDayDiffArrivalGet = viewModelDayDiffArrival.get();
                }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                ObservableField<String> viewModelDayDiffDeparture = null;
                if (viewModel != null) {
                    // read viewModel.dayDiffDeparture
                    viewModelDayDiffDeparture = viewModel.dayDiffDeparture;
                }
                updateRegistration(11, viewModelDayDiffDeparture);
                if (viewModelDayDiffDeparture != null) {
                    viewModelDayDiffDepartureGet = viewModelDayDiffDeparture.get();
                }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                ObservableField<String> viewModelFlightNumber = null;
                if (viewModel != null) {
                    // read viewModel.flightNumber
                    viewModelFlightNumber = viewModel.flightNumber;
                }
                updateRegistration(12, viewModelFlightNumber);
                if (viewModelFlightNumber != null) {
                    viewModelFlightNumberGet = viewModelFlightNumber.get();
                }
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                ObservableBoolean viewModelIsArrivalDayDifferent = null;
                if (viewModel != null) {
                    // read viewModel.isArrivalDayDifferent
                    viewModelIsArrivalDayDifferent = viewModel.isArrivalDayDifferent;
                }
                updateRegistration(13, viewModelIsArrivalDayDifferent);
                boolean viewModelIsArrivalDayDifferentGet = false;
                if (viewModelIsArrivalDayDifferent != null) {
                    viewModelIsArrivalDayDifferentGet = viewModelIsArrivalDayDifferent.get();
                }
                if((dirtyFlags & 0x1802000L) != 0) {
                    if(viewModelIsArrivalDayDifferentGet) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isArrivalDayDifferent ? View.VISIBLE : View.GONE
                    ctvDateDifferentVisibility = viewModelIsArrivalDayDifferentGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                ObservableBoolean viewModelIsPostAcceptSegments = null;
                if (viewModel != null) {
                    // read viewModel.isPostAcceptSegments
                    viewModelIsPostAcceptSegments = viewModel.isPostAcceptSegments;
                }
                updateRegistration(14, viewModelIsPostAcceptSegments);
                boolean viewModelIsPostAcceptSegmentsGet = false;
                if (viewModelIsPostAcceptSegments != null) {
                    viewModelIsPostAcceptSegmentsGet = viewModelIsPostAcceptSegments.get();
                }


                    // read viewModel.isPostAcceptSegments ? View.GONE : View.VISIBLE
                    ivFlightIconVisibility = viewModelIsPostAcceptSegmentsGet ? View.GONE : View.VISIBLE;
                    // read viewModel.isPostAcceptSegments ? View.VISIBLE : View.GONE
                    ivDisruptionShieldIconVisibility = viewModelIsPostAcceptSegmentsGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x1804000L) != 0) {
                    if(viewModelIsPostAcceptSegmentsGet) {
                            dirtyFlags |= 0x400000000000L;
                    } else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x1804000L) != 0) {
                    if(viewModelIsPostAcceptSegmentsGet) {
                            dirtyFlags |= 0x4000000000L;
                    } else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                ObservableField<String> viewModelNewFlightText = null;
                if (viewModel != null) {
                    // read viewModel.newFlightText
                    viewModelNewFlightText = viewModel.newFlightText;
                }
                updateRegistration(15, viewModelNewFlightText);
                if (viewModelNewFlightText != null) {
                    viewModelNewFlightTextGet = viewModelNewFlightText.get();
                }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                ObservableField<Integer> viewModelTimeTextColor = null;
                if (viewModel != null) {
                    // read viewModel.timeTextColor
                    viewModelTimeTextColor = viewModel.timeTextColor;
                }
                updateRegistration(16, viewModelTimeTextColor);
                timeTextColorViewModelGet = ViewDataBinding.safeUnbox(viewModelTimeTextColor != null ? viewModelTimeTextColor.get() : null);
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                ObservableBoolean viewModelIsDepartureDayDifferent = null;
                if (viewModel != null) {
                    // read viewModel.isDepartureDayDifferent
                    viewModelIsDepartureDayDifferent = viewModel.isDepartureDayDifferent;
                }
                updateRegistration(17, viewModelIsDepartureDayDifferent);
                boolean viewModelIsDepartureDayDifferentGet = false;
                if (viewModelIsDepartureDayDifferent != null) {
                    viewModelIsDepartureDayDifferentGet = viewModelIsDepartureDayDifferent.get();
                }


                    // read viewModel.isDepartureDayDifferent ? View.VISIBLE : View.GONE
                    ctvDateDifferentDepartureVisibility = viewModelIsDepartureDayDifferentGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x1820000L) != 0) {
                    if(viewModelIsDepartureDayDifferentGet) {
                            dirtyFlags |= 0x4000000000000L;
                    } else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // The mask includes bit 0x8 (isCancelledByUn) as well as 0x40000, because the accepted
            // header below is an OR of both flags and needs both values in the same pass.
            if ((dirtyFlags & 0x1840008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAcceptedSegment
                    viewModelIsAcceptedSegment = viewModel.isAcceptedSegment;
                }
                updateRegistration(18, viewModelIsAcceptedSegment);
                if (viewModelIsAcceptedSegment != null) {
                    viewModelIsAcceptedSegmentGet = viewModelIsAcceptedSegment.get();
                }
                if((dirtyFlags & 0x1840008L) != 0) {
                    if(viewModelIsAcceptedSegmentGet) {
                            // Accepted sets 0x100000000. Not accepted sets 0x80000000, which makes
                            // the later block read isCancelledByUn, the second operand of the
                            // header's OR.
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                ObservableField<String> viewModelFlightDate = null;
                if (viewModel != null) {
                    // read viewModel.flightDate
                    viewModelFlightDate = viewModel.flightDate;
                }
                updateRegistration(19, viewModelFlightDate);
                if (viewModelFlightDate != null) {
                    viewModelFlightDateGet = viewModelFlightDate.get();
                }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {
                ObservableField<String> viewModelArrivalPort = null;
                if (viewModel != null) {
                    // read viewModel.arrivalPort
                    viewModelArrivalPort = viewModel.arrivalPort;
                }
                updateRegistration(20, viewModelArrivalPort);
                if (viewModelArrivalPort != null) {
                    viewModelArrivalPortGet = viewModelArrivalPort.get();
                }
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {
                ObservableBoolean viewModelIsTravelBubble = null;
                if (viewModel != null) {
                    // read viewModel.isTravelBubble
                    viewModelIsTravelBubble = viewModel.isTravelBubble;
                }
                updateRegistration(21, viewModelIsTravelBubble);
                boolean viewModelIsTravelBubbleGet = false;
                if (viewModelIsTravelBubble != null) {
                    viewModelIsTravelBubbleGet = viewModelIsTravelBubble.get();
                }
                if((dirtyFlags & 0x1a00000L) != 0) {
                    if(viewModelIsTravelBubbleGet) {
                            dirtyFlags |= 0x10000000000L;
                    } else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // Two pairs of branch bits come from the same flag: 0x10000000000/0x8000000000 and
                // 0x400000000/0x200000000.
                if((dirtyFlags & 0x1a00000L) != 0) {
                    if(viewModelIsTravelBubbleGet) {
                            dirtyFlags |= 0x400000000L;
                    } else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.isTravelBubble ? mmb_travel_bubble_bg : mmb_non_travel_bubble_bg
                if (viewModelIsTravelBubbleGet) {
                    travelBubbleBackground = ResourceDrawables.getDrawable(travelBubble.getContext(), R.drawable.mmb_travel_bubble_bg);
                } else {
                    travelBubbleBackground = ResourceDrawables.getDrawable(travelBubble.getContext(), R.drawable.mmb_non_travel_bubble_bg);
                }
                    // read viewModel.isTravelBubble ? mmb_travel_bubble_label_text : mmb_non_travel_bubble_label_text
                    travelBubbleTextColor = ViewDataBinding.getColorFromResource(travelBubble, viewModelIsTravelBubbleGet ? R.color.mmb_travel_bubble_label_text : R.color.mmb_non_travel_bubble_label_text);
            }
            // Skipped when viewModel is null. The listener local then stays null, and the write
            // step below removes any click handler from rlFlightInfoLayout.
            if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {

                    // read (viewModel::onViewTripClick)
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x1c00000L) != 0) {
                ObservableField<String> viewModelArrivalCity = null;
                if (viewModel != null) {
                    // read viewModel.arrivalCity
                    viewModelArrivalCity = viewModel.arrivalCity;
                }
                updateRegistration(22, viewModelArrivalCity);
                if (viewModelArrivalCity != null) {
                    viewModelArrivalCityGet = viewModelArrivalCity.get();
                }
            }
        }

        // the segment marker shows for multiple segments that are not accepted
        boolean showSegmentMarker = false;
        // Reached when isMultipleSegments was true in this pass; isAcceptedSegment is re-read here
        // even if its own block did not run, so the marker has a current value.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isAcceptedSegment
                viewModelIsAcceptedSegment = viewModel.isAcceptedSegment;
            }
            updateRegistration(18, viewModelIsAcceptedSegment);
            if (viewModelIsAcceptedSegment != null) {
                viewModelIsAcceptedSegmentGet = viewModelIsAcceptedSegment.get();
            }
            if((dirtyFlags & 0x1840008L) != 0) {
                if(viewModelIsAcceptedSegmentGet) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // The marker needs a not-accepted segment, so this holds the negation of the accepted
            // flag.
            showSegmentMarker = !viewModelIsAcceptedSegmentGet;
        }
        int mboundView19Visibility = 0;
        if ((dirtyFlags & 0x1840020L) != 0) {
            // Example: multiple=true and accepted=false gives VISIBLE; multiple=true and
            // accepted=true gives GONE; multiple=false gives GONE without using the accepted
            // value.
            showSegmentMarker = viewModelIsMultipleSegmentsGet && showSegmentMarker;
            if((dirtyFlags & 0x1840020L) != 0) {
                if(showSegmentMarker) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                // read viewModel.isMultipleSegments && !viewModel.isAcceptedSegment ? View.VISIBLE : View.GONE
                mboundView19Visibility = showSegmentMarker ? View.VISIBLE : View.GONE;
        }
        // Set when the segment is not accepted. The cancellation flag is read here too, so the
        // header's OR has a current second operand even when only the accepted bit was dirty.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isCancelledByUn
                viewModelIsCancelledByUn = viewModel.isCancelledByUn;
            }
            updateRegistration(3, viewModelIsCancelledByUn);
            if (viewModelIsCancelledByUn != null) {
                viewModelIsCancelledByUnGet = viewModelIsCancelledByUn.get();
            }
            if((dirtyFlags & 0x1800008L) != 0) {
                if(viewModelIsCancelledByUnGet) {
                        dirtyFlags |= 0x1000010000000L;
                } else {
                        dirtyFlags |= 0x800008000000L;
                }
            }
        }
        int llAcceptedHeaderVisibility = 0;
        if ((dirtyFlags & 0x1840008L) != 0) {
            // Example: accepted=false and cancelledByUn=true still shows the header; it is hidden
            // only when both are false.
            boolean showAcceptedHeader = viewModelIsAcceptedSegmentGet || viewModelIsCancelledByUnGet;
            if((dirtyFlags & 0x1840008L) != 0) {
                if(showAcceptedHeader) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                // read viewModel.isAcceptedSegment || viewModel.isCancelledByUn ? View.VISIBLE : View.GONE
                llAcceptedHeaderVisibility = showAcceptedHeader ? View.VISIBLE : View.GONE;
        }
        // Write phase: each view is touched only when a bit it depends on is in the snapshot, so
        // unchanged views are left alone.
        if ((dirtyFlags & 0x1800400L) != 0) {

            TextViewBindingAdapter.setText(this.ctvDateDifferent, viewModelDayDiffArrivalGet);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {

            // All four time-related labels share one color, so one timeTextColor change repaints
            // them together.
            this.ctvDateDifferent.setTextColor(timeTextColorViewModelGet);
            this.ctvDateDifferentDeparture.setTextColor(timeTextColorViewModelGet);
            this.ctvSegmentArrivalTime.setTextColor(timeTextColorViewModelGet);
            this.ctvSegmentDepartureTime.setTextColor(timeTextColorViewModelGet);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {

            this.ctvDateDifferent.setVisibility(ctvDateDifferentVisibility);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {

            TextViewBindingAdapter.setText(this.ctvDateDifferentDeparture, viewModelDayDiffDepartureGet);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {

            this.ctvDateDifferentDeparture.setVisibility(ctvDateDifferentDepartureVisibility);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {

            TextViewBindingAdapter.setText(this.ctvNewFlight, viewModelNewFlightTextGet);
        }
        // The new-flight color and mboundView1's visibility both come from isCancelledByUn and
        // share one mask, so they are always written together.
        if ((dirtyFlags & 0x1800008L) != 0) {

            this.ctvNewFlight.setTextColor(ctvNewFlightTextColor);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentArrivalCity, viewModelArrivalCityGet);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentArrivalPort, viewModelArrivalPortGet);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentArrivalTime, viewModelArrivalTimeGet);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentDepartureCity, viewModelDepartureCityGet);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentDeparturePort, viewModelDeparturePortGet);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentDepartureTime, viewModelDepartureTimeGet);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentFlightDate, viewModelFlightDateGet);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSegmentFlightNumber, viewModelFlightNumberGet);
        }
        // The two icons are written together from one flag, so exactly one of them is visible
        // after a bind that has a view model.
        if ((dirtyFlags & 0x1804000L) != 0) {

            this.ivDisruptionShieldIcon.setVisibility(ivDisruptionShieldIconVisibility);
            this.ivFlightIcon.setVisibility(ivFlightIconVisibility);
        }
        // These content descriptions are constants and depend on no field, so they are set only on
        // a full rebind (bit 0x1000000) and never on field changes.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (getBuildSdkInt() >= 4) {

                ivDisruptionShieldIcon.setContentDescription("TODO");
                ivFlightIcon.setContentDescription("TODO");
                ivHeaderShieldIcon.setContentDescription("TODO");
                this.mboundView19.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x1800080L) != 0) {

            // Both image views get an int resource id, 0 when the view model or its field is
            // missing; what bindImageResource does with 0 is left to that method.
            StepIndicatorBindings.bindImageResource(this.ivFlightIcon, viewModelTransportIconInt0);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {

            StepIndicatorBindings.bindImageResource(this.ivHeaderShieldIcon, viewModelHeaderShieldIconInt0);
        }
        if ((dirtyFlags & 0x1840008L) != 0) {

            // Uses the mask that holds both the accepted and cancelled bits, matching the OR
            // computed above.
            this.llAcceptedHeader.setVisibility(llAcceptedHeaderVisibility);
        }
        if ((dirtyFlags & 0x1840020L) != 0) {

            this.mboundView19.setVisibility(mboundView19Visibility);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {

            // Runs on every viewModel change or full rebind; with no view model it passes null and
            // removes the click handler.
            this.rlFlightInfoLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // Background and text color share the isTravelBubble mask, so the bubble never shows one
        // style's background with the other's color.
        if ((dirtyFlags & 0x1a00000L) != 0) {

            ViewBindingAdapter.setBackground(this.travelBubble, travelBubbleBackground);
            this.travelBubble.setTextColor(travelBubbleTextColor);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {

            TextViewBindingAdapter.setText(this.travelBubble, viewModelTravelBubbleLabelGet);
        }
        // Visibility comes from canShowTravelBubble alone, independent of the isTravelBubble style
        // and the label text.
        if ((dirtyFlags & 0x1800010L) != 0) {

            this.travelBubble.setVisibility(travelBubbleVisibility);
        }
    }

    /**
     * A reusable click forwarder, so rebinding does not allocate a new listener each time; its
     * value is replaced on each bind that has a view model.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private SegmentItemViewModel value;
        public ViewModelClickListener setValue(SegmentItemViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller assign the result straight to the
            // view, so no handler is attached when there is nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls setValue only with a non-null view model, so a listener it has
            // attached always has a value to call.
            this.value.onViewTripClick(view);
        }
    }
}
