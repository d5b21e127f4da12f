/*
 * Binds a seat-map tab item to a SeatTabItemViewModel. Four text views show the flight number, the
 * departure and arrival cities and the seat info. The seat-info text also takes a font and a
 * colour, the right arrow is shown or made invisible, and a click on the root layout is forwarded
 * to the model. Each of the model's seven observable fields has its own listener slot and dirty
 * bit, 0x1 to 0x40. A new model sets 0x80 and a full invalidation sets 0x100. executeBindings
 * snapshots these bits and re-reads and re-applies a field only when its own bit or one of the two
 * model-wide bits is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Also serves as the click callback target for the listener created in the constructor.
 */
public class LayoutSeatTabItemBinding extends SeatTabItemBinding implements InternalClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llFlight has an id but no binding expression, so it is found by id into slot 7 instead of
     * through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFlight, 7);
    }

    /**
     * Bits 0x1 to 0x40 follow the local field ids 0 to 6 used in onFieldChange. 0x80 marks a new
     * model and 0x100 a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Attached to the root only on a full invalidation. It reads the current model at click time,
     * so replacing the model needs no re-attachment.
     */
    private final android.view.View.OnClickListener mCallback1;

    public LayoutSeatTabItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, including slot 7 found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutSeatTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields tracked, one per local id 0 to 6. The views follow
        // in the order the superclass constructor takes them, with llFlight last.
        super(bindingComponent, root, 7,
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (LinearLayout) bindings[7]);
        this.mDirtyFlags = -1;
        this.ctvSTArriveCity.setTag(null);
        this.ctvSTDepartureCity.setTag(null);
        this.ctvSTFlightNumber.setTag(null);
        this.ctvSTSeatInfo.setTag(null);
        this.ivSTFlight.setTag(null);
        this.ivSTShowMoreRight.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new InternalClickListener(this, 1);
        // Overwrites the -1 set above with 0x100. That bit alone selects every block in
        // executeBindings, because every mask includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the seattabitemvm id. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BindingVariableIds.seattabitemvm == variableId) {
            setSeatTabItemViewModel((SeatTabItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSeatTabItemViewModel(SeatTabItemViewModel SeatTabItemVM) {
        // Bit 0x80 forces every field to be re-read and re-registered on the next pass, since each
        // mask from 0x181 to 0x1c0 includes it. The click listener and content descriptions are
        // not re-applied.
        this.mSeattabitemvm = SeatTabItemVM;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariableIds.seattabitemvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id passed to updateRegistration in executeBindings. The
        // casts depend on that pairing, so a changed id would cast the wrong observable.
        switch (localFieldId) {
            case 0:
                return onFlightNumberChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSeatInfoTextColorChanged((ObservableInt) object, fieldId);
            case 2:
                return onArrivalCityChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onSeatInfoTextStyleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onDepartureCityChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onSeatInfoChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onShowTheArrowChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onFlightNumberChanged(ObservableField<String> SeatTabItemVMFlightNumber, int fieldId) {
        // A whole-object notification sets bit 0x1, which mask 0x181 turns into a rewrite of the
        // flight number only. Returning true asks the base class to rebind; other field ids are
        // ignored.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSeatInfoTextColorChanged(ObservableInt SeatTabItemVMSeatInfoTextColor, int fieldId) {
        // Same pattern with bit 0x2, which feeds mask 0x182 and so re-applies only the seat-info
        // text colour.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onArrivalCityChanged(ObservableField<String> SeatTabItemVMArrivalCity, int fieldId) {
        // Bit 0x4 feeds mask 0x184, which re-sets only the arrival city text.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSeatInfoTextStyleChanged(ObservableField<String> SeatTabItemVMSeatInfoTextStyle, int fieldId) {
        // Bit 0x8 feeds mask 0x188, which re-applies only the seat-info font.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDepartureCityChanged(ObservableField<String> SeatTabItemVMDepartureCity, int fieldId) {
        // Bit 0x10 feeds mask 0x190, which re-sets only the departure city text.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSeatInfoChanged(ObservableField<String> SeatTabItemVMSeatInfo, int fieldId) {
        // Bit 0x20 feeds mask 0x1a0, which re-sets only the seat-info text.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onShowTheArrowChanged(ObservableField<Boolean> SeatTabItemVMShowTheArrow, int fieldId) {
        // Bit 0x40 feeds mask 0x1c0, which updates only the arrow's visibility.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets notifications that arrive during this
        // pass queue another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String seatTabItemVMFlightNumberGet = null;
        java.lang.String seatTabItemVMArrivalCityGet = null;
        java.lang.String seatTabItemVMSeatInfoTextStyleGet = null;
        java.lang.String seatTabItemVMDepartureCityGet = null;
        int seatTabItemVMSeatInfoTextColorGet = 0;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel seatTabItemVM = mSeattabitemvm;
        int seatTabItemVMShowTheArrowGetViewVISIBLEViewINVISIBLE = 0;
        java.lang.String seatTabItemVMSeatInfoGet = null;

        // 0x1ff is the union of all nine bits, so any dirty cause enters here. Each inner mask is
        // one field bit plus 0x180. Example: a seatInfo change alone gives 0x20, and 0x20 & 0x1a0
        // is non-zero while every other mask gives zero, so only ctvSTSeatInfo's text is
        // rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {
                ObservableField<java.lang.String> seatTabItemVMFlightNumber = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.flightNumber
                    seatTabItemVMFlightNumber = seatTabItemVM.flightNumber;
                }
                // Moves the slot-0 listener onto the current model's observable. With a null model
                // null is passed and the value stays null.
                updateRegistration(0, seatTabItemVMFlightNumber);

                if (seatTabItemVMFlightNumber != null) {
                    // read seatTabItemVM.flightNumber.get()
                    seatTabItemVMFlightNumberGet = seatTabItemVMFlightNumber.get();
                }
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                ObservableInt seatTabItemVMSeatInfoTextColor = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.seatInfoTextColor
                    seatTabItemVMSeatInfoTextColor = seatTabItemVM.seatInfoTextColor;
                }
                // With a null model or a null field the colour stays 0, which setTextColor applies
                // as fully transparent.
                updateRegistration(1, seatTabItemVMSeatInfoTextColor);

                if (seatTabItemVMSeatInfoTextColor != null) {
                    // read seatTabItemVM.seatInfoTextColor.get()
                    seatTabItemVMSeatInfoTextColorGet = seatTabItemVMSeatInfoTextColor.get();
                }
            }
            if (((dirtyFlags & 0x184L) != 0)) {
                ObservableField<java.lang.String> seatTabItemVMArrivalCity = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.arrivalCity
                    seatTabItemVMArrivalCity = seatTabItemVM.arrivalCity;
                }
                updateRegistration(2, seatTabItemVMArrivalCity);

                if (seatTabItemVMArrivalCity != null) {
                    // read seatTabItemVM.arrivalCity.get()
                    seatTabItemVMArrivalCityGet = seatTabItemVMArrivalCity.get();
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {
                ObservableField<java.lang.String> seatTabItemVMSeatInfoTextStyle = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.seatInfoTextStyle
                    seatTabItemVMSeatInfoTextStyle = seatTabItemVM.seatInfoTextStyle;
                }
                updateRegistration(3, seatTabItemVMSeatInfoTextStyle);

                if (seatTabItemVMSeatInfoTextStyle != null) {
                    // read seatTabItemVM.seatInfoTextStyle.get()
                    seatTabItemVMSeatInfoTextStyleGet = seatTabItemVMSeatInfoTextStyle.get();
                }
            }
            if (((dirtyFlags & 0x190L) != 0)) {
                ObservableField<java.lang.String> seatTabItemVMDepartureCity = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.departureCity
                    seatTabItemVMDepartureCity = seatTabItemVM.departureCity;
                }
                updateRegistration(4, seatTabItemVMDepartureCity);

                if (seatTabItemVMDepartureCity != null) {
                    // read seatTabItemVM.departureCity.get()
                    seatTabItemVMDepartureCityGet = seatTabItemVMDepartureCity.get();
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {
                ObservableField<java.lang.String> seatTabItemVMSeatInfo = null;

                if (seatTabItemVM != null) {
                    // read seatTabItemVM.seatInfo
                    seatTabItemVMSeatInfo = seatTabItemVM.seatInfo;
                }
                updateRegistration(5, seatTabItemVMSeatInfo);

                if (seatTabItemVMSeatInfo != null) {
                    // read seatTabItemVM.seatInfo.get()
                    seatTabItemVMSeatInfoGet = seatTabItemVMSeatInfo.get();
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                ObservableField<java.lang.Boolean> seatTabItemVMShowTheArrow = null;
                java.lang.Boolean seatTabItemVMShowTheArrowGetBoxed = null;
                if (seatTabItemVM != null) {
                    // read seatTabItemVM.showTheArrow
                    seatTabItemVMShowTheArrow = seatTabItemVM.showTheArrow;
                }
                updateRegistration(6, seatTabItemVMShowTheArrow);


                if (seatTabItemVMShowTheArrow != null) {
                    // read seatTabItemVM.showTheArrow.get()
                    seatTabItemVMShowTheArrowGetBoxed = seatTabItemVMShowTheArrow.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing value makes the arrow
                // INVISIBLE.
                boolean seatTabItemVMShowTheArrowGet = ViewDataBinding.safeUnbox(seatTabItemVMShowTheArrowGetBoxed);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(seatTabItemVMShowTheArrowGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read seatTabItemVM.showTheArrow.get() ? View.VISIBLE : View.INVISIBLE
                    seatTabItemVMShowTheArrowGetViewVISIBLEViewINVISIBLE = ((seatTabItemVMShowTheArrowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each view's write sits under its own mask, so one field's change never resets the other
        // views.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSTArriveCity, seatTabItemVMArrivalCityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSTDepartureCity, seatTabItemVMDepartureCityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSTFlightNumber, seatTabItemVMFlightNumberGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The seat-info view is written three ways, font, colour and text, each under its own
            // mask. A style change therefore leaves its text and colour alone.
            TextViewBindings.bindCustomFont(this.ctvSTSeatInfo, seatTabItemVMSeatInfoTextStyleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.ctvSTSeatInfo.setTextColor(seatTabItemVMSeatInfoTextColorGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.ctvSTSeatInfo, seatTabItemVMSeatInfoGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivSTFlight.setContentDescription("TODO");
                this.ivSTShowMoreRight.setContentDescription("TODO");
            }
            // Attached only on a full invalidation. mCallback1 stays the same object for the whole
            // life of the binding.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the row does
            // not shift when the arrow hides.
            this.ivSTShowMoreRight.setVisibility(seatTabItemVMShowTheArrowGetViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // seatTabItemVM != null
        boolean seatTabItemVmJavaLangObjectNull;
        // sourceId is never checked because mCallback1 is the only listener that calls back here.
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel seatTabItemVM = mSeattabitemvm;



        seatTabItemVmJavaLangObjectNull = (seatTabItemVM) != (null);
        // A click with no model set is dropped. Otherwise the clicked view is passed to the
        // model's onSeatTabClick.
        if (seatTabItemVmJavaLangObjectNull) {


            seatTabItemVM.onSeatTabClick(callbackArg_0);
        }
    }

}
