/*
 * Binds one passenger's check-in confirmation row to a PassengerStatusModel. Twenty-eight
 * observable fields of the model each own one bit (0-27) in dirtyFlags, and the onChange handlers
 * set that bit when the field reports a change. setViewModel sets bit 28 and invalidateAll sets
 * bit 29, and every read and write mask in executeBindings includes both of those bits.
 * executeBindings takes a snapshot of the flags, rereads only the fields whose bits are set, and
 * records which branch each boolean took as extra derived bits that later steps test. It then
 * writes only the views whose inputs changed. The MBP text gets a reusable ViewModelClickListener
 * that forwards taps to the model.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import app.bookingui.PassengerStatusModel;
import localization.LocalizedStrings;

public class OlciConfirmationBinding2  extends ZendeBexPassengerBinding  {

    /**
     * No included layouts are passed to mapBindings, so the bindings array holds only views that
     * belong to this layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Holds views that have an id but no binding expression of their own; mapBindings places them
     * at the index stored here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // ivSingleToken goes to index 44, the last of the 45 slots that mapBindings fills, and the
        // constructor hands it to the superclass as a FrameLayout.
        VIEWS_WITH_IDS.put(R.id.ivSingleToken, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout0;
    /**
     * Shows requestSeatNumber. Its text, its visibility (gone when the value is null or empty) and
     * its color (hyperlink when the seat is tappable, dark grey otherwise) are all set in
     * executeBindings.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText10;
    /**
     * Takes the same visibility as boundText10 and boundImage13, so the three hide and show
     * together whenever requestSeatNumber changes.
     */
    @NonNull
    private final android.widget.ImageView boundImage11;
    /**
     * Shows seatNumber. It follows the same tappable color rule as boundText10, but it has no
     * visibility rule of its own.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText12;
    @NonNull
    private final android.widget.ImageView boundImage13;
    /**
     * Hidden together with boundText15 and boundText16 when isCabinClassEmpty is true, and shown
     * otherwise.
     */
    @NonNull
    private final android.view.View boundView14;
    /**
     * Gets a static localized label only when bit 29 is set. boundText18 receives the same string
     * key.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText15;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText16;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText18;
    /**
     * A second view that shows cabinClass. Its text is written in the same step as boundText16's,
     * but no visibility rule applies to it.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText19;
    /**
     * Shares cabinPreferenceVisibility with llPaxInfoCabinPreference, so it hides whenever the
     * cabin preference text is empty.
     */
    @NonNull
    private final android.view.View boundView20;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText22;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText23;
    /**
     * boundView24 and boundLayout25 both follow isMbpVisible: visible when it is true, gone when
     * it is false or missing.
     */
    @NonNull
    private final android.view.View boundView24;
    @NonNull
    private final android.widget.LinearLayout boundLayout25;
    @NonNull
    private final android.widget.ImageView boundImage26;
    /**
     * boundView29 and boundLayout30 follow canShowPressReader(), which is a method and not an
     * observable field, so they refresh only on bits 28 or 29.
     */
    @NonNull
    private final android.view.View boundView29;
    @NonNull
    private final android.widget.LinearLayout boundLayout30;
    @NonNull
    private final android.widget.ImageView boundImage31;
    /**
     * Follows isFlightTokenTabVisible together with rlSingleToken.
     */
    @NonNull
    private final android.view.View boundView34;
    @NonNull
    private final android.widget.ImageView boundImage36;
    /**
     * The two-line single token layout. Its visibility is always the opposite of
     * ctvSingleTokenContent's, so exactly one of the two shows after each rebind of
     * isTwoLineSingleTokenTabVisible.
     */
    @NonNull
    private final android.widget.LinearLayout boundLayout38;
    /**
     * Goes gone only when the passenger is standby and the cabin class is empty; in every other
     * case it is visible.
     */
    @NonNull
    private final android.widget.LinearLayout boundLayout5;
    @NonNull
    private final android.widget.ImageView boundImage6;
    /**
     * Static localized seat label, written only when bit 29 is set.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView boundText9;
    // variables
    private ViewModelClickListener onMbpClickListener;

    // dirty flag: bits 0-27 follow the observable fields, bit 28 the view model, bit 29 the static texts
    private  long dirtyFlags = -1L;
    /**
     * Second mask, which holds only bits derived during executeBindings. Both masks start at -1
     * (all bits set), and the constructor's invalidateAll then replaces them.
     */
    private  long dirtyFlags1 = -1L;

    /**
     * mViewModel is inherited. Bit 28 is part of every mask in executeBindings, so a new model
     * makes the next pass reread all 28 fields. updateRegistration then moves each listener from
     * the old model's observables to the new model's.
     */
    @Override
    public void setViewModel(PassengerStatusModel ViewModel) {
             // The field is assigned outside the lock; only the flag update below is guarded.
             this.mViewModel = ViewModel;
        // executeBindings reads and clears the flags under this same monitor, so a bit set here is
        // either in the current snapshot or left for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        // Lets observers of this binding's own viewModel property know that it changed, separately
        // from the rebind request.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Reports pending work when any bit is left in either mask, whether set by a field change, by
     * setViewModel or by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and changes nothing. A value of the
     * wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassengerStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 29 and clears every other bit. Every read and write mask in executeBindings
     * includes bit 29, so this alone refreshes all fields, all static texts and all derived
     * values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000000L;
                // Clears the derived bits so that stale branch markers from an earlier pass cannot
                // steer the full rebind.
                dirtyFlags1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler. The local id is the slot number
     * that executeBindings passed to updateRegistration for that field. Ids outside 0-27 return
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckInStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassengerHasSingleTokenError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePressReaderTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIsMbpClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePaxName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassengerIndex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePressReaderStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIsFlightTokenTabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeIsMaskingInfantName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeIsSeatTappable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeIsCabinClassEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeSingleTokenEligible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeInfantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMbp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeSeatNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeCabinClass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeIsZendeBexTabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeCabinPreference((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeIsSeatVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeRequestSeatNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeIsMaskingPaxName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeIsMbpVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeIsCheckedIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeFlightTokenTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeSingleTokenAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeIsTwoLineSingleTokenTabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeFlightTokenContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeIsStandby((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All 28 handlers follow this pattern: they set bit 1 << localFieldId, but only for BR._all,
     * the id that ObservableField and ObservableBoolean send from set(). A true result tells
     * ViewDataBinding to schedule a rebind. For example, checkInStatus is slot 0 and sets 0x1.
     */
    private boolean onChangeCheckInStatus(androidx.databinding.ObservableField<java.lang.String> CheckInStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePassengerHasSingleTokenError(androidx.databinding.ObservableBoolean PassengerHasSingleTokenError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePressReaderTitleStr(androidx.databinding.ObservableField<java.lang.String> PressReaderTitleStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMbpClickable(androidx.databinding.ObservableBoolean IsMbpClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaxName(androidx.databinding.ObservableField<java.lang.String> PaxName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * passengerIndex is slot 5, so its handler sets 1 << 5 = 0x20.
     */
    public final boolean onChangePassengerIndex(androidx.databinding.ObservableField<java.lang.String> PassengerIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePressReaderStr(androidx.databinding.ObservableField<java.lang.String> PressReaderStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsFlightTokenTabVisible(androidx.databinding.ObservableBoolean IsFlightTokenTabVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMaskingInfantName(androidx.databinding.ObservableBoolean IsMaskingInfantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSeatTappable(androidx.databinding.ObservableBoolean IsSeatTappable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsCabinClassEmpty(androidx.databinding.ObservableBoolean IsCabinClassEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSingleTokenEligible(androidx.databinding.ObservableBoolean SingleTokenEligible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfantName(androidx.databinding.ObservableField<java.lang.String> InfantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMbp(androidx.databinding.ObservableField<java.lang.String> Mbp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeatNumber(androidx.databinding.ObservableField<java.lang.String> SeatNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCabinClass(androidx.databinding.ObservableField<java.lang.String> CabinClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsZendeBexTabVisible(androidx.databinding.ObservableBoolean IsZendeBexTabVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCabinPreference(androidx.databinding.ObservableField<java.lang.String> CabinPreference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSeatVisible(androidx.databinding.ObservableBoolean IsSeatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestSeatNumber(androidx.databinding.ObservableField<java.lang.String> RequestSeatNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMaskingPaxName(androidx.databinding.ObservableBoolean IsMaskingPaxName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMbpVisible(androidx.databinding.ObservableBoolean IsMbpVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsCheckedIn(androidx.databinding.ObservableBoolean IsCheckedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlightTokenTitle(androidx.databinding.ObservableField<java.lang.String> FlightTokenTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSingleTokenAvailable(androidx.databinding.ObservableBoolean SingleTokenAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsTwoLineSingleTokenTabVisible(androidx.databinding.ObservableBoolean IsTwoLineSingleTokenTabVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlightTokenContent(androidx.databinding.ObservableField<java.lang.String> FlightTokenContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isStandby is the last slot, 27, so its bit is 1 << 27 = 0x8000000, the highest of the field
     * bits.
     */
    public final boolean onChangeIsStandby(androidx.databinding.ObservableBoolean IsStandby, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model only for the fields whose bits are set, turns them into texts, colors,
     * drawables and visibilities, and then writes only the views whose masks match. The order of
     * the steps matters, because later derived values read locals that earlier steps set and
     * sometimes overwrite.
     */
    @Override
    public void executeBindings() {
        // The flags are copied to locals and cleared in one locked step. A change that arrives
        // while views are being written then sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags1 = this.dirtyFlags1;
            this.dirtyFlags1 = 0;
        }
        // Read once so the whole pass uses one model. With a null model every field reads as null
        // or false, and each updateRegistration gets null.
        PassengerStatusModel viewModel = mViewModel;
        boolean singleTokenUnavailable;
        String cabinPreferenceValue;
        boolean hasSingleTokenError;
        String pressReaderValue;
        String flightTokenContentValue;
        boolean checkedIn;
        int cabinPreferenceVisibility;
        String infantNameValue;
        boolean maskingPaxName;
        String seatNumberValue;
        int infantNameVisibility;
        String mbpValue;
        boolean maskingInfantName;
        String checkInStatusValue;
        int seatVisibility;
        String pressReaderTitleValue;
        int mbpTextColor;
        String paxNameValue;
        int zendeBexTabVisibility;
        int nonStandbyVisibility;
        int singleTokenContentVisibility;
        Drawable singleTokenArrowDrawable;
        boolean mbpClickable;
        int flightTokenTitleVisibility;
        int standbyVisibility;
        int requestSeatNumberTextColor;
        boolean cabinClassEmpty;
        String passengerIndexValue;
        int twoLineSingleTokenVisibility;
        String flightTokenTitleValue;
        int seatNumberTextColor;
        String requestSeatNumberValue;
        ObservableBoolean isStandby;
        boolean standby;
        ObservableBoolean passengerHasSingleTokenError;
        int requestSeatNumberVisibility;
        int cabinClassVisibility;
        String cabinClassValue;
        int mbpVisibility;
        int pressReaderVisibility;
        int flightTokenTabVisibility;
        // 0x3fffffff covers bits 0-29, meaning all field bits plus the model and static-text bits.
        // If none of them is set, every read is skipped and the locals take their defaults.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // Each block tests its own field bit plus bits 28 and 29. For example, 0x30000001
            // rereads checkInStatus when the field changed, when the model was replaced or when
            // everything was invalidated.
            if ((dirtyFlags & 0x30000001L) != 0L) {
                ObservableField<String> checkInStatus = viewModel != null ? viewModel.checkInStatus : null;
                // Registering slot 0 with this observable, or with null, is what later delivers
                // its changes to onFieldChange with local id 0.
                updateRegistration(0, checkInStatus);
                checkInStatusValue = checkInStatus != null ? checkInStatus.get() : null;
            } else {
                checkInStatusValue = null;
            }
            long tokenErrorDirty = dirtyFlags & 0x30000002L;
            if (tokenErrorDirty != 0L) {
                passengerHasSingleTokenError = viewModel != null ? viewModel.passengerHasSingleTokenError : null;
                updateRegistration(1, passengerHasSingleTokenError);
                hasSingleTokenError = passengerHasSingleTokenError != null ? passengerHasSingleTokenError.get() : false;
                if (tokenErrorDirty != 0L) {
                    // A pair of derived bits records which branch the boolean took. This pattern
                    // recurs below, and some later steps test these bits to decide whether to read
                    // further fields.
                    dirtyFlags1 |= hasSingleTokenError ? 2048L : 1024L;
                }
                // The arrow shows the info icon when the passenger has a single token error and
                // the clickable-label icon otherwise, loaded with the arrow view's own context.
                singleTokenArrowDrawable = AppCompatResources.getDrawable(ivSingleTokenArrow.getContext(),
                        hasSingleTokenError ? R.drawable.icn_mbp_info : R.drawable.icon_clickable_label);
            } else {
                passengerHasSingleTokenError = null;
                singleTokenArrowDrawable = null;
                hasSingleTokenError = false;
            }
            if ((dirtyFlags & 0x30000004L) != 0L) {
                ObservableField<String> pressReaderTitleStr = viewModel != null ? viewModel.pressReaderTitleStr : null;
                updateRegistration(2, pressReaderTitleStr);
                pressReaderTitleValue = pressReaderTitleStr != null ? pressReaderTitleStr.get() : null;
            } else {
                pressReaderTitleValue = null;
            }
            long mbpClickableDirty = dirtyFlags & 0x30000008L;
            if (mbpClickableDirty != 0L) {
                ObservableBoolean isMbpClickable = viewModel != null ? viewModel.isMbpClickable : null;
                updateRegistration(3, isMbpClickable);
                // A missing isMbpClickable reads as false, which gives a grey MBP and, further
                // down, no click listener.
                mbpClickable = isMbpClickable != null ? isMbpClickable.get() : false;
                if (mbpClickableDirty != 0L) {
                    dirtyFlags |= mbpClickable ? 9015995347763200L : 4507997673881600L;
                }
                // hyperlink when clickable, cx_grey_dark otherwise. The same mbpClickable value
                // later decides whether tvMbp gets a listener.
                mbpTextColor = ViewDataBinding.getColorFromResource(tvMbp,
                        mbpClickable ? R.color.hyperlink : R.color.cx_grey_dark);
            } else {
                mbpTextColor = 0;
                mbpClickable = false;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                ObservableField<String> paxName = viewModel != null ? viewModel.paxName : null;
                updateRegistration(4, paxName);
                paxNameValue = paxName != null ? paxName.get() : null;
            } else {
                paxNameValue = null;
            }
            if ((dirtyFlags & 0x30000020L) != 0L) {
                ObservableField<String> passengerIndex = viewModel != null ? viewModel.passengerIndex : null;
                updateRegistration(5, passengerIndex);
                passengerIndexValue = passengerIndex != null ? passengerIndex.get() : null;
            } else {
                passengerIndexValue = null;
            }
            if ((dirtyFlags & 0x30000040L) != 0L) {
                ObservableField<String> pressReaderStr = viewModel != null ? viewModel.pressReaderStr : null;
                updateRegistration(6, pressReaderStr);
                pressReaderValue = pressReaderStr != null ? pressReaderStr.get() : null;
            } else {
                pressReaderValue = null;
            }
            long flightTokenTabDirty = dirtyFlags & 0x30000080L;
            if (flightTokenTabDirty != 0L) {
                ObservableBoolean isFlightTokenTabVisible = viewModel != null ? viewModel.isFlightTokenTabVisible : null;
                updateRegistration(7, isFlightTokenTabVisible);
                boolean flightTokenTabVisible = isFlightTokenTabVisible != null ? isFlightTokenTabVisible.get() : false;
                // 0 is View.VISIBLE and 8 is View.GONE. This 0/8 pairing is used for every
                // visibility in this method.
                flightTokenTabVisibility = flightTokenTabVisible ? 0 : 8;
                if (flightTokenTabDirty != 0L) {
                    dirtyFlags |= flightTokenTabVisible ? 8589934592L : 4294967296L;
                }
            } else {
                flightTokenTabVisibility = 0;
            }
            if ((dirtyFlags & 0x30000100L) != 0L) {
                // Only the flag is read here. The masking itself is applied to tvInfant near the
                // end, in its own step keyed on bit 8.
                ObservableBoolean isMaskingInfantName = viewModel != null ? viewModel.isMaskingInfantName : null;
                updateRegistration(8, isMaskingInfantName);
                maskingInfantName = isMaskingInfantName != null ? isMaskingInfantName.get() : false;
            } else {
                maskingInfantName = false;
            }
            long seatTappableDirty = dirtyFlags & 0x30000200L;
            if (seatTappableDirty != 0L) {
                ObservableBoolean isSeatTappable = viewModel != null ? viewModel.isSeatTappable : null;
                updateRegistration(9, isSeatTappable);
                // Both seat texts share one tappable flag: true gives hyperlink, and false or a
                // missing value gives cx_grey_dark.
                boolean seatTappable = isSeatTappable != null ? isSeatTappable.get() : false;
                if (seatTappableDirty != 0L) {
                    dirtyFlags |= !seatTappable ? 2253998836940800L : 1126999418470400L;
                }
                seatNumberTextColor = ViewDataBinding.getColorFromResource(boundText12,
                        !seatTappable ? R.color.cx_grey_dark : R.color.hyperlink);
                requestSeatNumberTextColor = ViewDataBinding.getColorFromResource(boundText10,
                        !seatTappable ? R.color.cx_grey_dark : R.color.hyperlink);
            } else {
                requestSeatNumberTextColor = 0;
                seatNumberTextColor = 0;
            }
            // The mask has no field bit, because canShowPressReader() is not observed. Its result
            // is refreshed only by setViewModel or invalidateAll, not by changes to any
            // observable.
            long pressReaderDirty = dirtyFlags & 0x30000000L;
            if (pressReaderDirty != 0L) {
                boolean canShowPressReader = viewModel != null ? viewModel.canShowPressReader() : false;
                if (pressReaderDirty != 0L) {
                    dirtyFlags1 |= canShowPressReader ? 32L : 16L;
                }
                // false gives 8 (GONE) and true gives 0 (VISIBLE), so a null model hides the press
                // reader views.
                pressReaderVisibility = !canShowPressReader ? 8 : 0;
            } else {
                pressReaderVisibility = 0;
            }
            // The mask also includes bit 27 (isStandby). standbyCabinVisibility needs a fresh
            // cabinClassEmpty even when only the standby flag changed.
            long cabinClassEmptyDirty = dirtyFlags & 0x38000400L;
            if (cabinClassEmptyDirty != 0L) {
                ObservableBoolean isCabinClassEmpty = viewModel != null ? viewModel.isCabinClassEmpty : null;
                updateRegistration(10, isCabinClassEmpty);
                cabinClassEmpty = isCabinClassEmpty != null ? isCabinClassEmpty.get() : false;
                if (cabinClassEmptyDirty != 0L) {
                    dirtyFlags |= cabinClassEmpty ? 34359738368L : 17179869184L;
                }
                // cabinClassVisibility is computed only on its own bit or bits 28 and 29. When
                // only bit 27 triggered this block it stays 0, but the cabin class views are not
                // written in that case because their write step tests 0x30000400.
                if ((dirtyFlags & 0x30000400L) != 0L) {
                    dirtyFlags |= cabinClassEmpty ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x30000400L) != 0L) {
                    cabinClassVisibility = cabinClassEmpty ? 8 : 0;
                } else {
                    cabinClassVisibility = 0;
                }
            } else {
                cabinClassEmpty = false;
                cabinClassVisibility = 0;
            }
            long infantNameDirty = dirtyFlags & 0x30001000L;
            if (infantNameDirty != 0L) {
                ObservableField<String> infantName = viewModel != null ? viewModel.infantName : null;
                updateRegistration(12, infantName);
                infantNameValue = infantName != null ? infantName.get() : null;
                // The infant text is hidden (8) when OlssHelper.isNullOrEmpty reports true for the
                // value, and visible (0) otherwise.
                boolean infantNameEmpty = OlssHelper.isNullOrEmpty(infantNameValue);
                if (infantNameDirty != 0L) {
                    dirtyFlags1 |= infantNameEmpty ? 512L : 256L;
                }
                infantNameVisibility = infantNameEmpty ? 8 : 0;
            } else {
                infantNameValue = null;
                infantNameVisibility = 0;
            }
            if ((dirtyFlags & 0x30002000L) != 0L) {
                ObservableField<String> mbp = viewModel != null ? viewModel.mbp : null;
                updateRegistration(13, mbp);
                mbpValue = mbp != null ? mbp.get() : null;
            } else {
                mbpValue = null;
            }
            if ((dirtyFlags & 0x30004000L) != 0L) {
                ObservableField<String> seatNumber = viewModel != null ? viewModel.seatNumber : null;
                updateRegistration(14, seatNumber);
                seatNumberValue = seatNumber != null ? seatNumber.get() : null;
            } else {
                seatNumberValue = null;
            }
            if ((dirtyFlags & 0x30008000L) != 0L) {
                ObservableField<String> cabinClass = viewModel != null ? viewModel.cabinClass : null;
                updateRegistration(15, cabinClass);
                cabinClassValue = cabinClass != null ? cabinClass.get() : null;
            } else {
                cabinClassValue = null;
            }
            long zendeBexTabDirty = dirtyFlags & 0x30010000L;
            if (zendeBexTabDirty != 0L) {
                ObservableBoolean isZendeBexTabVisible = viewModel != null ? viewModel.isZendeBexTabVisible : null;
                updateRegistration(16, isZendeBexTabVisible);
                boolean zendeBexTabVisible = isZendeBexTabVisible != null ? isZendeBexTabVisible.get() : false;
                // Controls clZendeBexTab. A missing observable hides the tab.
                zendeBexTabVisibility = zendeBexTabVisible ? 0 : 8;
                if (zendeBexTabDirty != 0L) {
                    dirtyFlags |= zendeBexTabVisible ? 576460752303423488L : 288230376151711744L;
                }
            } else {
                zendeBexTabVisibility = 0;
            }
            long cabinPreferenceDirty = dirtyFlags & 0x30020000L;
            if (cabinPreferenceDirty != 0L) {
                ObservableField<String> cabinPreference = viewModel != null ? viewModel.cabinPreference : null;
                updateRegistration(17, cabinPreference);
                cabinPreferenceValue = cabinPreference != null ? cabinPreference.get() : null;
                // TextUtils.isEmpty is true for null or a zero-length string. Either case hides
                // the preference row and its divider boundView20.
                boolean cabinPreferenceEmpty = TextUtils.isEmpty(cabinPreferenceValue);
                cabinPreferenceVisibility = cabinPreferenceEmpty ? 8 : 0;
                if (cabinPreferenceDirty != 0L) {
                    dirtyFlags |= cabinPreferenceEmpty ? 35184372088832L : 17592186044416L;
                }
            } else {
                cabinPreferenceValue = null;
                cabinPreferenceVisibility = 0;
            }
            long seatVisibleDirty = dirtyFlags & 0x30040000L;
            if (seatVisibleDirty != 0L) {
                ObservableBoolean isSeatVisible = viewModel != null ? viewModel.isSeatVisible : null;
                updateRegistration(18, isSeatVisible);
                boolean seatVisible = isSeatVisible != null ? isSeatVisible.get() : false;
                // A missing isSeatVisible hides llSeat.
                seatVisibility = seatVisible ? 0 : 8;
                if (seatVisibleDirty != 0L) {
                    dirtyFlags |= seatVisible ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                seatVisibility = 0;
            }
            long requestSeatNumberDirty = dirtyFlags & 0x30080000L;
            if (requestSeatNumberDirty != 0L) {
                ObservableField<String> requestSeatNumber = viewModel != null ? viewModel.requestSeatNumber : null;
                updateRegistration(19, requestSeatNumber);
                requestSeatNumberValue = requestSeatNumber != null ? requestSeatNumber.get() : null;
                // Gives a single visibility for boundText10, boundImage11 and boundImage13. For
                // example, a request seat number of null or "" hides all three.
                boolean requestSeatNumberEmpty = OlssHelper.isNullOrEmpty(requestSeatNumberValue);
                requestSeatNumberVisibility = requestSeatNumberEmpty ? 8 : 0;
                if (requestSeatNumberDirty != 0L) {
                    dirtyFlags |= requestSeatNumberEmpty ? Long.MIN_VALUE : 4611686018427387904L;
                }
            } else {
                requestSeatNumberValue = null;
                requestSeatNumberVisibility = 0;
            }
            if ((dirtyFlags & 0x30100000L) != 0L) {
                ObservableBoolean isMaskingPaxName = viewModel != null ? viewModel.isMaskingPaxName : null;
                updateRegistration(20, isMaskingPaxName);
                maskingPaxName = isMaskingPaxName != null ? isMaskingPaxName.get() : false;
            } else {
                maskingPaxName = false;
            }
            long mbpVisibleDirty = dirtyFlags & 0x30200000L;
            if (mbpVisibleDirty != 0L) {
                ObservableBoolean isMbpVisible = viewModel != null ? viewModel.isMbpVisible : null;
                updateRegistration(21, isMbpVisible);
                boolean mbpVisible = isMbpVisible != null ? isMbpVisible.get() : false;
                // A missing isMbpVisible hides the MBP divider and layout.
                mbpVisibility = mbpVisible ? 0 : 8;
                if (mbpVisibleDirty != 0L) {
                    dirtyFlags |= mbpVisible ? 562949953421312L : 281474976710656L;
                }
            } else {
                mbpVisibility = 0;
            }
            // Bit 27 is in this mask because the passenger number background below depends on both
            // checkedIn and standby. checkedIn must therefore be reread when only the standby flag
            // changed.
            long checkedInDirty = dirtyFlags & 0x38400000L;
            if (checkedInDirty != 0L) {
                ObservableBoolean isCheckedIn = viewModel != null ? viewModel.isCheckedIn : null;
                updateRegistration(22, isCheckedIn);
                checkedIn = isCheckedIn != null ? isCheckedIn.get() : false;
                if (checkedInDirty != 0L) {
                    dirtyFlags |= checkedIn ? 140737488355328L : 70368744177664L;
                }
            } else {
                checkedIn = false;
            }
            long flightTokenTitleDirty = dirtyFlags & 0x30800000L;
            if (flightTokenTitleDirty != 0L) {
                ObservableField<String> flightTokenTitle = viewModel != null ? viewModel.flightTokenTitle : null;
                updateRegistration(23, flightTokenTitle);
                flightTokenTitleValue = flightTokenTitle != null ? flightTokenTitle.get() : null;
                // An empty or null title hides ctvSingleTokenTitle, and the title text is still
                // written in that case.
                boolean flightTokenTitleEmpty = TextUtils.isEmpty(flightTokenTitleValue);
                if (flightTokenTitleDirty != 0L) {
                    dirtyFlags1 |= flightTokenTitleEmpty ? 8L : 4L;
                }
                flightTokenTitleVisibility = flightTokenTitleEmpty ? 8 : 0;
            } else {
                flightTokenTitleValue = null;
                flightTokenTitleVisibility = 0;
            }
            // The mask includes bits 1 (single token error) and 11 (eligible) as well as 24. Any
            // of the three makes the flight token color step below recompute, and that step needs
            // singleTokenUnavailable to be fresh.
            long singleTokenDirty = dirtyFlags & 0x31000802L;
            if (singleTokenDirty != 0L) {
                ObservableBoolean singleTokenAvailable = viewModel != null ? viewModel.singleTokenAvailable : null;
                updateRegistration(24, singleTokenAvailable);
                boolean singleTokenAvailableValue = singleTokenAvailable != null ? singleTokenAvailable.get() : false;
                singleTokenUnavailable = !singleTokenAvailableValue;
                if (singleTokenDirty != 0L) {
                    // The 8192 bit set when the token is unavailable is what lets
                    // singleTokenEligible be read after the main block. While the token is
                    // available, eligibility is never read.
                    dirtyFlags1 |= !singleTokenAvailableValue ? 8192L : 4096L;
                }
            } else {
                singleTokenUnavailable = false;
            }
            long twoLineDirty = dirtyFlags & 0x32000000L;
            if (twoLineDirty != 0L) {
                ObservableBoolean isTwoLineSingleTokenTabVisible = viewModel != null ? viewModel.isTwoLineSingleTokenTabVisible : null;
                updateRegistration(25, isTwoLineSingleTokenTabVisible);
                boolean twoLineVisible = isTwoLineSingleTokenTabVisible != null ? isTwoLineSingleTokenTabVisible.get() : false;
                if (twoLineDirty != 0L) {
                    long twoLineBit;
                    // The branch sets one derived bit in each mask. The visibilities below are
                    // mutually exclusive: the two-line layout shows exactly when the single-line
                    // content is gone.
                    if (twoLineVisible) {
                        dirtyFlags |= 0x80000000L;
                        twoLineBit = 131072L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        twoLineBit = 65536L;
                    }
                    dirtyFlags1 |= twoLineBit;
                }
                twoLineSingleTokenVisibility = twoLineVisible ? 0 : 8;
                singleTokenContentVisibility = twoLineVisible ? 8 : 0;
            } else {
                twoLineSingleTokenVisibility = 0;
                singleTokenContentVisibility = 0;
            }
            if ((dirtyFlags & 0x34000000L) != 0L) {
                ObservableField<String> flightTokenContent = viewModel != null ? viewModel.flightTokenContent : null;
                updateRegistration(26, flightTokenContent);
                flightTokenContentValue = flightTokenContent != null ? flightTokenContent.get() : null;
            } else {
                flightTokenContentValue = null;
            }
            long standbyDirty = dirtyFlags & 0x38000000L;
            // Bit 27, 28 or 29 rereads isStandby. Standby shows llStandbyPaxInfo and hides
            // llNonStandbyPaxInfo, and non-standby does the reverse.
            if (standbyDirty != 0L) {
                isStandby = viewModel != null ? viewModel.isStandby : null;
                updateRegistration(27, isStandby);
                standby = isStandby != null ? isStandby.get() : false;
                if (standbyDirty != 0L) {
                    long standbyBit;
                    if (standby) {
                        dirtyFlags |= 0x80000000000000L;
                        standbyBit = 128L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        standbyBit = 64L;
                    }
                    dirtyFlags1 |= standbyBit;
                }
                nonStandbyVisibility = standby ? 8 : 0;
                standbyVisibility = standby ? 0 : 8;
            } else {
                nonStandbyVisibility = 0;
                standby = false;
                standbyVisibility = 0;
                // Cleared so that the later second read of isStandby starts from null when this
                // block did not run.
                isStandby = null;
            }
        } else {
            cabinPreferenceValue = null;
            zendeBexTabVisibility = 0;
            twoLineSingleTokenVisibility = 0;
            flightTokenContentValue = null;
            flightTokenTitleValue = null;
            requestSeatNumberVisibility = 0;
            seatVisibility = 0;
            requestSeatNumberValue = null;
            cabinPreferenceVisibility = 0;
            standbyVisibility = 0;
            singleTokenArrowDrawable = null;
            singleTokenContentVisibility = 0;
            flightTokenTitleVisibility = 0;
            nonStandbyVisibility = 0;
            isStandby = null;
            standby = false;
            pressReaderValue = null;
            passengerIndexValue = null;
            passengerHasSingleTokenError = null;
            maskingPaxName = false;
            mbpClickable = false;
            hasSingleTokenError = false;
            mbpValue = null;
            maskingInfantName = false;
            infantNameVisibility = 0;
            cabinClassEmpty = false;
            infantNameValue = null;
            checkInStatusValue = null;
            flightTokenTabVisibility = 0;
            pressReaderVisibility = 0;
            cabinClassValue = null;
            cabinClassVisibility = 0;
            seatNumberValue = null;
            checkedIn = false;
            seatNumberTextColor = 0;
            requestSeatNumberTextColor = 0;
            singleTokenUnavailable = false;
            pressReaderTitleValue = null;
            mbpTextColor = 0;
            paxNameValue = null;
            mbpVisibility = 0;
        }
        boolean singleTokenEligibleValue;
        // This bit is set only when the single token is unavailable. Otherwise eligible stays
        // false and slot 11 keeps whatever it was last registered with.
        if ((dirtyFlags1 & 0x2000L) != 0L) {
            ObservableBoolean singleTokenEligible = viewModel != null ? viewModel.singleTokenEligible : null;
            updateRegistration(11, singleTokenEligible);
            singleTokenEligibleValue = singleTokenEligible != null ? singleTokenEligible.get() : false;
        } else {
            singleTokenEligibleValue = false;
        }
        ViewModelClickListener mbpClickListener;
        // The single cached listener is created once and then rebound to the current model. It is
        // built only when this derived bit is set and a model exists, and tvMbp receives it only
        // when the MBP is clickable.
        if ((dirtyFlags & 0x80000000000L) != 0L && viewModel != null) {
            ViewModelClickListener listener = this.onMbpClickListener;
            if (listener == null) {
                listener = new ViewModelClickListener();
                this.onMbpClickListener = listener;
            }
            mbpClickListener = listener.setValue(viewModel);
        } else {
            mbpClickListener = null;
        }
        // Rereads isStandby when either of these derived bits is set, so that standby reflects the
        // model even if the main standby block was skipped. Slot 27 is registered again with the
        // same observable, and the standby branch bits are recorded when bits 27-29 are set.
        if ((dirtyFlags & 0x400800000000L) != 0L) {
            if (viewModel != null) {
                isStandby = viewModel.isStandby;
            }
            updateRegistration(27, isStandby);
            if (isStandby != null) {
                standby = isStandby.get();
            }
            if ((dirtyFlags & 0x38000000L) != 0L) {
                long standbyBit;
                if (standby) {
                    dirtyFlags |= 0x80000000000000L;
                    standbyBit = 128L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                    standbyBit = 64L;
                }
                dirtyFlags1 |= standbyBit;
            }
        }
        long standbyCabinDirty = dirtyFlags & 0x38000400L;
        int standbyCabinVisibility;
        if (standbyCabinDirty != 0L) {
            // Gives true only when the cabin class is empty and the passenger is standby, and that
            // case hides boundLayout5. It has to run before the passenger number step, which
            // overwrites standby.
            boolean standbyWithEmptyCabin = cabinClassEmpty ? standby : false;
            if (standbyCabinDirty != 0L) {
                dirtyFlags |= standbyWithEmptyCabin ? 137438953472L : 68719476736L;
            }
            standbyCabinVisibility = standbyWithEmptyCabin ? 8 : 0;
        } else {
            standbyCabinVisibility = 0;
        }
        ViewModelClickListener mbpClickListenerIfClickable;
        if ((dirtyFlags & 0x30000008L) != 0L) {
            // When the MBP is not clickable the listener is null, so the write step below removes
            // any listener that an earlier pass attached.
            mbpClickListenerIfClickable = !mbpClickable ? null : mbpClickListener;
        } else {
            mbpClickListenerIfClickable = null;
        }
        long passengerNumberDirty = dirtyFlags & 0x38400000L;
        int passengerNumberBackgroundColor;
        // standby is forced to true when the passenger is checked in, so the checked-in color
        // applies if either flag is set. Example: checkedIn true and standby false gives
        // olci_checked_in_bg. Only false/false gives olci_not_checked_in_bg.
        if (passengerNumberDirty != 0L) {
            // a standby passenger also gets the checked-in background
            if (checkedIn) {
                standby = true;
            }
            if (passengerNumberDirty != 0L) {
                dirtyFlags1 |= standby ? 32768L : 16384L;
            }
            passengerNumberBackgroundColor = ViewDataBinding.getColorFromResource(this.tvPassengerNumber,
                    standby ? R.color.olci_checked_in_bg : R.color.olci_not_checked_in_bg);
        } else {
            passengerNumberBackgroundColor = 0;
        }
        long flightTokenColorDirty = dirtyFlags & 0x31000802L;
        if (flightTokenColorDirty != 0L) {
            // While the single token is available, eligibility is dropped to false. The flight
            // token text can only use the highlight color when the token is unavailable and
            // eligible.
            if (!singleTokenUnavailable) {
                singleTokenEligibleValue = false;
            }
            if (flightTokenColorDirty != 0L) {
                // The 2L bit marks the eligible case and is the only way the error flag is read a
                // second time just below.
                dirtyFlags1 |= singleTokenEligibleValue ? 2L : 1L;
            }
        } else {
            singleTokenEligibleValue = false;
        }
        boolean noSingleTokenError;
        if ((dirtyFlags1 & 2L) != 0L) {
            if (viewModel != null) {
                passengerHasSingleTokenError = viewModel.passengerHasSingleTokenError;
            }
            updateRegistration(1, passengerHasSingleTokenError);
            // Uses the live observable when there is one and falls back to the value read earlier;
            // then it is inverted. Example: an error of false gives noSingleTokenError true.
            noSingleTokenError = !(passengerHasSingleTokenError != null ? passengerHasSingleTokenError.get() : hasSingleTokenError);
        } else {
            noSingleTokenError = false;
        }
        int flightTokenContentTextColor;
        if (flightTokenColorDirty != 0L) {
            // Combines the three inputs: the text is single_token_primary_color only when the
            // token is unavailable, the passenger is eligible and there is no error. Any other
            // combination gives cx_grey_dark.
            if (!singleTokenEligibleValue) {
                noSingleTokenError = false;
            }
            if (flightTokenColorDirty != 0L) {
                dirtyFlags |= noSingleTokenError ? 144115188075855872L : 72057594037927936L;
            }
            flightTokenContentTextColor = ViewDataBinding.getColorFromResource(ctvFlightTokenContent,
                    noSingleTokenError ? R.color.single_token_primary_color : R.color.cx_grey_dark);
        } else {
            flightTokenContentTextColor = 0;
        }
        // View writes start here. Each view is touched only when the mask of its inputs, which
        // always includes bits 28 and 29, matches the snapshot.
        if ((dirtyFlags & 0x30010000L) != 0L) {
            clZendeBexTab.setVisibility(zendeBexTabVisibility);
        }
        if ((dirtyFlags & 0x34000000L) != 0L) {
            TextViewBindingAdapter.setText(ctvFlightTokenContent, flightTokenContentValue);
        }
        if ((dirtyFlags & 0x31000802L) != 0L) {
            ctvFlightTokenContent.setTextColor(flightTokenContentTextColor);
        }
        // Bit 29 alone triggers this step, so localized labels load only on invalidateAll.
        // Replacing the view model does not reload them.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            TextViewBindingAdapter.setText(ctvSingleTokenContent, LocalizedStrings.getString("olci.frmOlciConfirmation.singleToken"));
            TextViewBindingAdapter.setText(boundText15, LocalizedStrings.getString("olci.frmOlciConfirmation.class"));
            TextViewBindingAdapter.setText(boundText18, LocalizedStrings.getString("olci.frmOlciConfirmation.class"));
            TextViewBindingAdapter.setText(boundText22, LocalizedStrings.getString("olci.frmOlciConfirmation.cabinPreferenceTitle"));
            TextViewBindingAdapter.setText(boundText9, LocalizedStrings.getString("olci.frmOlciConfirmation.seat"));
            TextViewBindingAdapter.setText(tvCheckInBaggage, LocalizedStrings.getString("olci.frmOlciConfirmation.selfZendebex"));
            TextViewBindingAdapter.setText(tvMbpTitle, LocalizedStrings.getString("olci.frmOlciConfirmation.mobileBoardingPass"));
            // The content-description calls are made only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ivSingleTokenArrow.setContentDescription("TODO");
                boundImage11.setContentDescription("TODO");
                boundImage13.setContentDescription("TODO");
                boundImage26.setContentDescription("TODO");
                boundImage31.setContentDescription("TODO");
                boundImage36.setContentDescription("TODO");
                boundImage6.setContentDescription("TODO");
            }
        }
        // Written together so that the single-line content and the two-line layout always flip in
        // the same pass.
        if ((dirtyFlags & 0x32000000L) != 0L) {
            ctvSingleTokenContent.setVisibility(singleTokenContentVisibility);
            boundLayout38.setVisibility(twoLineSingleTokenVisibility);
        }
        if ((dirtyFlags & 0x30800000L) != 0L) {
            TextViewBindingAdapter.setText(ctvSingleTokenTitle, flightTokenTitleValue);
            ctvSingleTokenTitle.setVisibility(flightTokenTitleVisibility);
        }
        if ((dirtyFlags & 0x30000002L) != 0L) {
            // The drawable is null when the error flag was not reread, but this write runs only
            // under the same mask as that read, so it never clears the arrow by accident.
            ImageViewBindingAdapter.setImageDrawable(ivSingleTokenArrow, singleTokenArrowDrawable);
        }
        // Bits 27-29 drive the standby and non-standby rows. The standby value forced to true for
        // the background does not reach them, because nonStandbyVisibility and standbyVisibility
        // were fixed earlier.
        if ((dirtyFlags & 0x38000000L) != 0L) {
            llNonStandbyPaxInfo.setVisibility(nonStandbyVisibility);
            llStandbyPaxInfo.setVisibility(standbyVisibility);
        }
        if ((dirtyFlags & 0x30020000L) != 0L) {
            llPaxInfoCabinPreference.setVisibility(cabinPreferenceVisibility);
            // The divider shares the row's visibility, so an empty cabin preference hides both.
            boundView20.setVisibility(cabinPreferenceVisibility);
            TextViewBindingAdapter.setText(boundText23, cabinPreferenceValue);
        }
        if ((dirtyFlags & 0x30040000L) != 0L) {
            llSeat.setVisibility(seatVisibility);
        }
        if ((dirtyFlags & 0x30080000L) != 0L) {
            // Text, visibility and both images are updated together. The color is written in a
            // separate step, driven by isSeatTappable.
            TextViewBindingAdapter.setText(boundText10, requestSeatNumberValue);
            boundText10.setVisibility(requestSeatNumberVisibility);
            boundImage11.setVisibility(requestSeatNumberVisibility);
            boundImage13.setVisibility(requestSeatNumberVisibility);
        }
        if ((dirtyFlags & 0x30000200L) != 0L) {
            boundText10.setTextColor(requestSeatNumberTextColor);
            boundText12.setTextColor(seatNumberTextColor);
        }
        if ((dirtyFlags & 0x30004000L) != 0L) {
            TextViewBindingAdapter.setText(boundText12, seatNumberValue);
        }
        // Only bit 10 or bits 28 and 29 write these views. A standby-only change, which also
        // enters the cabin class block, leaves them untouched.
        if ((dirtyFlags & 0x30000400L) != 0L) {
            boundView14.setVisibility(cabinClassVisibility);
            boundText15.setVisibility(cabinClassVisibility);
            boundText16.setVisibility(cabinClassVisibility);
        }
        if ((dirtyFlags & 0x30008000L) != 0L) {
            TextViewBindingAdapter.setText(boundText16, cabinClassValue);
            TextViewBindingAdapter.setText(boundText19, cabinClassValue);
        }
        if ((dirtyFlags & 0x30200000L) != 0L) {
            boundView24.setVisibility(mbpVisibility);
            boundLayout25.setVisibility(mbpVisibility);
        }
        if ((dirtyFlags & 0x30000000L) != 0L) {
            boundView29.setVisibility(pressReaderVisibility);
            boundLayout30.setVisibility(pressReaderVisibility);
        }
        if ((dirtyFlags & 0x30000080L) != 0L) {
            boundView34.setVisibility(flightTokenTabVisibility);
            rlSingleToken.setVisibility(flightTokenTabVisibility);
        }
        // The mask matches standbyCabinDirty, so boundLayout5 is refreshed whenever the cabin
        // class empty flag or the standby flag changes.
        if ((dirtyFlags & 0x38000400L) != 0L) {
            boundLayout5.setVisibility(standbyCabinVisibility);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            TextViewBindingAdapter.setText(tvCheckInStatus, checkInStatusValue);
        }
        if ((dirtyFlags & 0x30001000L) != 0L) {
            TextViewBindingAdapter.setText(tvInfant, infantNameValue);
            tvInfant.setVisibility(infantNameVisibility);
        }
        if ((dirtyFlags & 0x30000100L) != 0L) {
            // Runs after the infant text and visibility have been set in the same pass, using the
            // masking flag read for slot 8.
            ViewBinder.maskControl(tvInfant, maskingInfantName);
        }
        if ((dirtyFlags & 0x30002000L) != 0L) {
            TextViewBindingAdapter.setText(tvMbp, mbpValue);
        }
        if ((dirtyFlags & 0x30000008L) != 0L) {
            tvMbp.setTextColor(mbpTextColor);
            // A null listener removes any listener set in an earlier pass, so a change to
            // not-clickable stops taps from reaching the model.
            tvMbp.setOnClickListener(mbpClickListenerIfClickable);
        }
        if ((dirtyFlags & 0x30000010L) != 0L) {
            TextViewBindingAdapter.setText(tvPassengerName, paxNameValue);
        }
        if ((dirtyFlags & 0x30100000L) != 0L) {
            ViewBinder.maskControl(tvPassengerName, maskingPaxName);
        }
        if ((dirtyFlags & 0x30000020L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPassengerNumber, passengerIndexValue);
        }
        if ((dirtyFlags & 0x38400000L) != 0L) {
            // The color resolved above becomes a drawable for the background, written whenever
            // checkedIn, standby or bits 28 and 29 changed.
            ViewBindingAdapter.setBackground(this.tvPassengerNumber,
                    Converters.convertColorToDrawable(passengerNumberBackgroundColor));
        }
        if ((dirtyFlags & 0x30000040L) != 0L) {
            TextViewBindingAdapter.setText(tvPressReader, pressReaderValue);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            TextViewBindingAdapter.setText(tvPressReaderTile, pressReaderTitleValue);
        }
    }

    // initialization
    public OlciConfirmationBinding2(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // 28 is the number of observable slots (0-27) that updateRegistration uses. The named
        // views at fixed indices go to the superclass fields that the rest of this class refers
        // to.
        super(bindingComponent, view, 28,
                (ConstraintLayout) bindings[42]/* clZendeBexTab */,
                (CustomTextView) bindings[40]/* ctvFlightTokenContent */,
                (CustomTextView) bindings[41]/* ctvSingleTokenContent */,
                (CustomTextView) bindings[39]/* ctvSingleTokenTitle */,
                (FrameLayout) bindings[44]/* ivSingleToken */,
                (ImageView) bindings[37]/* ivSingleTokenArrow */,
                (LinearLayout) bindings[7]/* llNonStandbyPaxInfo */,
                (LinearLayout) bindings[21]/* llPaxInfoCabinPreference */,
                (LinearLayout) bindings[8]/* llSeat */,
                (LinearLayout) bindings[17]/* llStandbyPaxInfo */,
                (RelativeLayout) bindings[35]/* rlSingleToken */,
                (CustomTextView) bindings[43]/* tvCheckInBaggage */,
                (CustomTextView) bindings[2]/* tvCheckInStatus */,
                (CustomTextView) bindings[4]/* tvInfant */,
                (CustomTextView) bindings[28]/* tvMbp */,
                (CustomTextView) bindings[27]/* tvMbpTitle */,
                (CustomTextView) bindings[3]/* tvPassengerName */,
                (CustomTextView) bindings[1]/* tvPassengerNumber */,
                (CustomTextView) bindings[33]/* tvPressReader */,
                (CustomTextView) bindings[32]/* tvPressReaderTile */);
        // Clears the tags that mapBindings uses to find bound views. Every view with a binding
        // expression is cleared here, including the ones the superclass holds.
        this.clZendeBexTab.setTag(null);
        this.ctvFlightTokenContent.setTag(null);
        this.ctvSingleTokenContent.setTag(null);
        this.ctvSingleTokenTitle.setTag(null);
        this.ivSingleTokenArrow.setTag(null);
        this.llNonStandbyPaxInfo.setTag(null);
        this.llPaxInfoCabinPreference.setTag(null);
        this.llSeat.setTag(null);
        this.llStandbyPaxInfo.setTag(null);
        // The root LinearLayout at index 0 is kept but never written in executeBindings.
        this.boundLayout0 = (LinearLayout) bindings[0];
        this.boundLayout0.setTag(null);
        this.boundText10 = (CustomTextView) bindings[10];
        this.boundText10.setTag(null);
        this.boundImage11 = (ImageView) bindings[11];
        this.boundImage11.setTag(null);
        this.boundText12 = (CustomTextView) bindings[12];
        this.boundText12.setTag(null);
        this.boundImage13 = (ImageView) bindings[13];
        this.boundImage13.setTag(null);
        this.boundView14 = (View) bindings[14];
        this.boundView14.setTag(null);
        this.boundText15 = (CustomTextView) bindings[15];
        this.boundText15.setTag(null);
        this.boundText16 = (CustomTextView) bindings[16];
        this.boundText16.setTag(null);
        this.boundText18 = (CustomTextView) bindings[18];
        this.boundText18.setTag(null);
        this.boundText19 = (CustomTextView) bindings[19];
        this.boundText19.setTag(null);
        this.boundView20 = (View) bindings[20];
        this.boundView20.setTag(null);
        this.boundText22 = (CustomTextView) bindings[22];
        this.boundText22.setTag(null);
        this.boundText23 = (CustomTextView) bindings[23];
        this.boundText23.setTag(null);
        this.boundView24 = (View) bindings[24];
        this.boundView24.setTag(null);
        this.boundLayout25 = (LinearLayout) bindings[25];
        this.boundLayout25.setTag(null);
        this.boundImage26 = (ImageView) bindings[26];
        this.boundImage26.setTag(null);
        this.boundView29 = (View) bindings[29];
        this.boundView29.setTag(null);
        this.boundLayout30 = (LinearLayout) bindings[30];
        this.boundLayout30.setTag(null);
        this.boundImage31 = (ImageView) bindings[31];
        this.boundImage31.setTag(null);
        this.boundView34 = (View) bindings[34];
        this.boundView34.setTag(null);
        this.boundImage36 = (ImageView) bindings[36];
        this.boundImage36.setTag(null);
        this.boundLayout38 = (LinearLayout) bindings[38];
        this.boundLayout38.setTag(null);
        this.boundLayout5 = (LinearLayout) bindings[5];
        this.boundLayout5.setTag(null);
        this.boundImage6 = (ImageView) bindings[6];
        this.boundImage6.setTag(null);
        this.boundText9 = (CustomTextView) bindings[9];
        this.boundText9.setTag(null);
        this.rlSingleToken.setTag(null);
        this.tvCheckInBaggage.setTag(null);
        this.tvCheckInStatus.setTag(null);
        this.tvInfant.setTag(null);
        this.tvMbp.setTag(null);
        this.tvMbpTitle.setTag(null);
        this.tvPassengerName.setTag(null);
        this.tvPassengerNumber.setTag(null);
        this.tvPressReader.setTag(null);
        this.tvPressReaderTile.setTag(null);
        // Tags the root so the binding can be found from its view, and then invalidateAll queues
        // the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * mapBindings walks the view tree into a 45-slot array, indexed by the tags plus
     * VIEWS_WITH_IDS, and this array is what the main constructor reads by fixed index.
     */
    public OlciConfirmationBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 45, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * One instance per binding is reused across passes; only the model it forwards to changes.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private PassengerStatusModel value;

        /**
         * Returns null for a null model, so the caller ends up holding no listener in that case.
         */
        public ViewModelClickListener setValue(PassengerStatusModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the tapped view to the model's showErrorPopup. It is attached to tvMbp only
         * while the MBP is clickable.
         */
        @Override
        public void onClick(View view) {
            value.showErrorPopup(view);
        }
    }

}
