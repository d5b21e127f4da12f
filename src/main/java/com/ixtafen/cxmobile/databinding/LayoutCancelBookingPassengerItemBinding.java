/*
 * Binds one passenger row of a cancel-booking list: a BookingSegmentPassenger supplies the display
 * name and, when it has infants, an infant name for a second text view that is otherwise hidden,
 * while two ObservableBoolean switches decide through ViewBinder.maskControl whether each text
 * view is masked. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the lock and updates only
 * the views whose inputs changed. Bit 0x1 tracks the infant mask, 0x2 the passenger-name mask, 0x4
 * the passenger model and 0x8 a full refresh from invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutCancelBookingPassengerItemBinding extends PassengerNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to the full-refresh bit.
     */
    private long mDirtyFlags = -1;

    public LayoutCancelBookingPassengerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
       // The 2 is the number of observed local field slots, matching cases 0 and 1 in
       // onFieldChange; bindings[0] to bindings[2] come from mapBindings in the two-argument
       // constructor.
       super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        // The views were located through their layout tags; those tags are cleared once the
        // references are held.
        this.llPassengerLayout.setTag(null);
        this.tvInfant.setTag(null);
        this.tvPassengerName.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first pass, in which executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 (0x8) is the full-refresh bit, and every mask in executeBindings includes it,
                // so one pass redraws the texts, visibility and both masks; assigning instead of
                // OR-ing drops finer bits that 0x8 already covers.
                mDirtyFlags = 8;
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

    // variable ids: 101 passengersModel, 66 isMaskingInfantName, 69 isMaskingPassengerName
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout; a known id with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (101 == variableId) {
            setPassengersModel((com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger) variable);
        }
        else if (66 == variableId) {
            setIsMaskingInfantName((androidx.databinding.ObservableBoolean) variable);
        }
        else if (69 == variableId) {
            setIsMaskingPassengerName((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the infant mask, 1 for the
        // passenger-name mask; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onIsMaskingInfantNameChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onIsMaskingPassengerNameChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onIsMaskingInfantNameChanged(androidx.databinding.ObservableBoolean IsMaskingInfantName, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1; any other field id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsMaskingPassengerNameChanged(androidx.databinding.ObservableBoolean IsMaskingPassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setIsMaskingInfantName(@Nullable androidx.databinding.ObservableBoolean IsMaskingInfantName) {
        // Moves the listener in slot 0 from the previous observable to this one, so later set()
        // calls on it arrive in onFieldChange as case 0.
        updateRegistration(0, IsMaskingInfantName);
        this.mIsMaskingInfantName = IsMaskingInfantName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger passengersModel = mPassengersModel;
        java.lang.String textViewAndroidTextGetDisplayInfantNamePassengersModel = null;
        androidx.databinding.ObservableBoolean IsMaskingInfantName = mIsMaskingInfantName;
        int passengersModelHasInfantsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean IsMaskingPassengerName = mIsMaskingPassengerName;
        boolean IsMaskingInfantNameGet = false;
        java.lang.String textViewAndroidTextPassengersModelDisplayName = null;
        boolean passengersModelHasInfants = false;
        boolean IsMaskingPassengerNameGet = false;

        // 0xc = 0x4 | 0x8, so the model is reread when it was replaced or on full refresh; with a
        // null model both texts stay null and hasInfants stays false, which makes tvInfant GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if (passengersModel != null) {
                // read passengersModel.hasInfants()
                passengersModelHasInfants = passengersModel.hasInfants();
                // read passengersModel.displayInfantName
                textViewAndroidTextGetDisplayInfantNamePassengersModel = passengersModel.getDisplayInfantName();
                // read passengersModel.displayName
                textViewAndroidTextPassengersModelDisplayName = passengersModel.getDisplayName();
            }
        if((dirtyFlags & 0xcL) != 0) {
            if(passengersModelHasInfants) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read passengersModel.hasInfants() ? View.VISIBLE : View.GONE
            passengersModelHasInfantsViewVISIBLEViewGONE = ((passengersModelHasInfants) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x9 = 0x1 | 0x8; a null observable leaves the infant mask flag false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (IsMaskingInfantName != null) {
                // read IsMaskingInfantName.get()
                IsMaskingInfantNameGet = IsMaskingInfantName.get();
            }
        }
        // 0xa = 0x2 | 0x8; a null observable leaves the passenger-name mask flag false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (IsMaskingPassengerName != null) {
                // read IsMaskingPassengerName.get()
                IsMaskingPassengerNameGet = IsMaskingPassengerName.get();
            }
        }
        // Text and visibility share the 0xc group, so a passenger without infants writes a null
        // infant text and GONE together in one pass.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfant, textViewAndroidTextGetDisplayInfantNamePassengersModel);
            this.tvInfant.setVisibility(passengersModelHasInfantsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerName, textViewAndroidTextPassengersModelDisplayName);
        }
        // Runs after the text writes above, so when flags 0x5 arrive together the new infant text
        // is already in place when maskControl is applied.
        if ((dirtyFlags & 0x9L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvInfant, IsMaskingInfantNameGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvPassengerName, IsMaskingPassengerNameGet);
        }
    }

    public void setIsMaskingPassengerName(@Nullable androidx.databinding.ObservableBoolean IsMaskingPassengerName) {
        // Slot 1 must stay in step with case 1 in onFieldChange.
        updateRegistration(1, IsMaskingPassengerName);
        this.mIsMaskingPassengerName = IsMaskingPassengerName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setPassengersModel(@Nullable BookingSegmentPassenger PassengersModel) {
        // No listener is registered on the model itself, so changes made inside it show up only
        // after this setter or invalidateAll runs again.
        this.mPassengersModel = PassengersModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public LayoutCancelBookingPassengerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views mapBindings returns, filling bindings[0] to bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
