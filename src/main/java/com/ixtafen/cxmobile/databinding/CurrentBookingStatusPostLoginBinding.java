/*
 * Keeps a booking card's views in step with a BookingCardViewModel, showing flight details, button
 * labels, disruption state, a remark panel and a click handler. An 18-bit dirty mask drives it:
 * bits 0–15 match the sixteen observable fields, bit 16 (0x10000) marks a new view model and bit
 * 17 (0x20000) marks a full invalidation. setViewModel and the onChange handlers only set bits and
 * schedule a rebind. executeBindings then takes the mask and, block by block, re-subscribes to
 * each observable whose bit or a model-level bit is set. It reads the observable's value and
 * writes it to the matching view. Field changes can arrive on other threads, so every access to
 * the mask is done under the binding's own lock.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.BookingCardViewModel;
import resources.ResourceDrawables;

/**
 * Extends FlightInfoBinding, which holds the shared flight views passed to super; this class adds
 * the card-only views and wires them to the view model.
 */
public class CurrentBookingStatusPostLoginBinding extends FlightInfoBinding {

    /**
     * Null because this layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are looked up by id rather than
     * by binding tag; slots 17 and 18 are the ones cast to the content LinearLayout and the
     * divider in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llBookingContent, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Receives the card background drawable, which is picked by the isDisrupted observable.
     */
    @NonNull
    private final ImageView backgroundImage;
    /**
     * Label text comes from the stBtnManageBooking observable (bit 0x1).
     */
    @NonNull
    private final CustomTextView manageBookingText;
    /**
     * Label text comes from the stBtnCheckIn observable (bit 0x800).
     */
    @NonNull
    private final CustomTextView checkInText;
    /**
     * Shown as VISIBLE only while isDisrupted holds true; a false or null value gives GONE.
     */
    @NonNull
    private final LinearLayout disruptionLayout;
    /**
     * Four separate observables drive this panel: visibility (0x2), content (0x4000), type (0x40)
     * and event listener (0x80); each is applied independently.
     */
    @NonNull
    private final CXRemarkPanel remarkPanel;
    /**
     * Holds a fixed message text that does not depend on the view model, so it is written only on
     * a full invalidation.
     */
    @NonNull
    private final CustomTextView toLabel;

    // variables
    private ManageBookingClickListener manageBookingClickListener;
    /**
     * Pending-change mask guarded by synchronized(this): bit n (n = 0..15) is observable slot n,
     * 0x10000 is a new view model and 0x20000 is a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * mapBindings is asked for 19 slots, covering every index 0–18 that the other constructor
     * casts.
     */
    public CurrentBookingStatusPostLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 16 passed to super is the number of observable slots, which matches localFieldId 0–15 in
     * onFieldChange and updateRegistration. The view arguments must stay in the order of
     * FlightInfoBinding's constructor parameters.
     */
    public CurrentBookingStatusPostLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
                , (View) bindings[18]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
        );

        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;

        // views
        this.ivFlightIcon.setTag(null);
        // Clears the lookup tag from each bound view once it has been resolved into a field.
        this.llCheckInButton.setTag(null);

        this.contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        backgroundImage.setTag(null);
        this.manageBookingText = (CustomTextView) bindings[11];
        manageBookingText.setTag(null);
        this.checkInText = (CustomTextView) bindings[12];
        checkInText.setTag(null);
        this.disruptionLayout = (LinearLayout) bindings[15];
        disruptionLayout.setTag(null);
        this.remarkPanel = (CXRemarkPanel) bindings[16];
        remarkPanel.setTag(null);
        this.toLabel = (CustomTextView) bindings[4];
        toLabel.setTag(null);
        this.tvAlertMessage.setTag(null);
        this.tvArrivalCityPort.setTag(null);
        this.tvDepartureDate.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDestinationCode.setTag(null);
        this.tvFlightNumber.setTag(null);
        this.tvLastUpdateTime.setTag(null);
        this.tvOriginCode.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules the first full binding pass, so every view is filled before it is first shown.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending field bits are replaced. Every check in
     * executeBindings also tests 0x20000, so all blocks still run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings resets the mask to zero at its start, after which
     * this returns false until a new change arrives.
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
     * Accepts only variable id 156, which is routed to setViewModel. Any other id returns false so
     * the caller knows the variable was not taken. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((BookingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x10000, which every block in executeBindings tests, so all observables are
     * re-read and re-subscribed from the new model. The old subscriptions are swapped out there
     * through updateRegistration, not here.
     */
    @Override
    public void setViewModel(BookingCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners of this binding that the view-model property changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and each slot sets bit 1 << slot. For
     * example, slot 5 (flightNumber) sets 0x20. An unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStBtnManageBooking((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDisruptionAlertVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIcnTransportation((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelIsDisrupted((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelAlertMessage((ObservableField<Spanned>) object, fieldId);
            case 5:
                return onChangeViewModelFlightNumber((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelRemarkPanelType((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelRemarkPanelListener((ObservableField<CXRemarkPanel.RemarkPanelEventListener>) object, fieldId);
            case 8:
                return onChangeViewModelOriginCode((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelDestinationCode((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelArrivalCityAndPort((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelStBtnCheckIn((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelLastUpdateTime((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelDepartureDate((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelDisplayDisruptionAlertMessage((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelDepartureTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, the whole-value change an observable reports from
     * set(); it ORs in its bit and returns true so a rebind is scheduled. Other field ids return
     * false and leave the mask unchanged.
     */
    public final boolean onChangeViewModelStBtnManageBooking(ObservableField<String> viewModelStBtnManageBooking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reapplies the remark panel's visibility; it does not touch disruptionLayout.
     */
    public final boolean onChangeViewModelDisruptionAlertVisibility(ObservableField<Integer> viewModelDisruptionAlertVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIcnTransportation(ObservableInt viewModelIcnTransportation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-evaluates both the background drawable and disruptionLayout's visibility, because
     * both derive from this one boolean.
     */
    public final boolean onChangeViewModelIsDisrupted(ObservableField<Boolean> viewModelIsDisrupted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAlertMessage(ObservableField<Spanned> viewModelAlertMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlightNumber(ObservableField<String> viewModelFlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRemarkPanelType(ObservableInt viewModelRemarkPanelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemarkPanelListener(ObservableField<CXRemarkPanel.RemarkPanelEventListener> viewModelRemarkPanelListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOriginCode(ObservableField<String> viewModelOriginCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDestinationCode(ObservableField<String> viewModelDestinationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelArrivalCityAndPort(ObservableField<String> viewModelArrivalCityAndPort, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStBtnCheckIn(ObservableField<String> viewModelStBtnCheckIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastUpdateTime(ObservableField<String> viewModelLastUpdateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDepartureDate(ObservableField<String> viewModelDepartureDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 resends the remark panel's content text.
     */
    private boolean onChangeViewModelDisplayDisruptionAlertMessage(ObservableField<String> viewModelDisplayDisruptionAlertMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is the highest field bit; the two model-level bits sit directly above it.
     */
    private boolean onChangeViewModelDepartureTime(ObservableField<String> viewModelDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first reads and subscribes to every observable whose bit or a
     * model-level bit is set; the second writes the values it read into the views under the same
     * masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A change that lands after
        // this point sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        BookingCardViewModel viewModel = mViewModel;

        // Locals start as null, 0 or false. With a null model, text views get null text, integer
        // values get 0 and the click listener is cleared.
        String viewModelStBtnManageBookingGet = null;
        ObservableField<String> viewModelStBtnManageBooking = null;
        Integer viewModelDisruptionAlertVisibilityGet = null;
        int viewModelDisruptionAlertVisibilityGetSafeUnbox = 0;
        ObservableField<Integer> viewModelDisruptionAlertVisibility = null;
        int viewModelIcnTransportationGet = 0;
        ObservableInt viewModelIcnTransportation = null;
        Boolean viewModelIsDisruptedGet = null;
        boolean viewModelIsDisruptedGetSafeUnbox = false;
        ObservableField<Boolean> viewModelIsDisrupted = null;
        Drawable viewModelIsDisruptedGetBackgroundImageAndroidDrawableBgLayerListHomeBookingCardWithDisruptionBackgroundImageAndroidDrawableBgLayerListHomeBookingCard = null;
        int viewModelIsDisruptedGetViewVISIBLEViewGONE = 0;
        Spanned viewModelAlertMessageGet = null;
        ObservableField<Spanned> viewModelAlertMessage = null;
        String viewModelFlightNumberGet = null;
        ObservableField<String> viewModelFlightNumber = null;
        int viewModelRemarkPanelTypeGet = 0;
        ObservableInt viewModelRemarkPanelType = null;
        ManageBookingClickListener viewModelManageBookingAndroidViewViewOnClickListener = null;
        CXRemarkPanel.RemarkPanelEventListener viewModelRemarkPanelListenerGet = null;
        ObservableField<CXRemarkPanel.RemarkPanelEventListener> viewModelRemarkPanelListener = null;
        String viewModelOriginCodeGet = null;
        ObservableField<String> viewModelOriginCode = null;
        String viewModelDestinationCodeGet = null;
        ObservableField<String> viewModelDestinationCode = null;
        String viewModelArrivalCityAndPortGet = null;
        ObservableField<String> viewModelArrivalCityAndPort = null;
        String viewModelStBtnCheckInGet = null;
        ObservableField<String> viewModelStBtnCheckIn = null;
        String viewModelLastUpdateTimeGet = null;
        ObservableField<String> viewModelLastUpdateTime = null;
        String viewModelDepartureDateGet = null;
        ObservableField<String> viewModelDepartureDate = null;
        String viewModelDisplayDisruptionAlertMessageGet = null;
        ObservableField<String> viewModelDisplayDisruptionAlertMessage = null;
        String viewModelDepartureTimeGet = null;
        ObservableField<String> viewModelDepartureTime = null;

        // 0x3ffff covers all 18 bits, so the read phase is skipped when nothing is pending.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Each block tests its own bit together with 0x30000. Example: a manage-booking label
            // change sets 0x1, and 0x1 & 0x30001 is nonzero, so only this read runs.
            if ((dirtyFlags & 0x30001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stBtnManageBooking
                    viewModelStBtnManageBooking = viewModel.stBtnManageBooking;
                }
                // Re-registers slot 0 before reading, so the binding listens to whichever
                // observable the model now holds; a null argument drops the previous subscription.
                updateRegistration(0, viewModelStBtnManageBooking);

                if (viewModelStBtnManageBooking != null) {
                    // read viewModel.stBtnManageBooking.get()
                    viewModelStBtnManageBookingGet = viewModelStBtnManageBooking.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disruptionAlertVisibility
                    viewModelDisruptionAlertVisibility = viewModel.disruptionAlertVisibility;
                }
                updateRegistration(1, viewModelDisruptionAlertVisibility);

                if (viewModelDisruptionAlertVisibility != null) {
                    // read viewModel.disruptionAlertVisibility.get()
                    viewModelDisruptionAlertVisibilityGet = viewModelDisruptionAlertVisibility.get();
                }
                // A null Integer unboxes to 0, which equals View.VISIBLE, so a missing value shows
                // the remark panel.
                viewModelDisruptionAlertVisibilityGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelDisruptionAlertVisibilityGet);
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icnTransportation
                    viewModelIcnTransportation = viewModel.icnTransportation;
                }
                updateRegistration(2, viewModelIcnTransportation);

                if (viewModelIcnTransportation != null) {
                    // read viewModel.icnTransportation.get()
                    viewModelIcnTransportationGet = viewModelIcnTransportation.get();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDisrupted
                    viewModelIsDisrupted = viewModel.isDisrupted;
                }
                updateRegistration(3, viewModelIsDisrupted);

                if (viewModelIsDisrupted != null) {
                    // read viewModel.isDisrupted.get()
                    viewModelIsDisruptedGet = viewModelIsDisrupted.get();
                }
                // A null Boolean unboxes to false, which selects the normal background and hides
                // disruptionLayout.
                viewModelIsDisruptedGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsDisruptedGet);

                if ((dirtyFlags & 0x30008L) != 0) {
                    // record which branch of isDisrupted was taken
                    dirtyFlags |= (viewModelIsDisruptedGetSafeUnbox) ? 0x280000L : 0x140000L;
                }

                // read viewModel.isDisrupted.get() ? disruption card background : normal card background
                viewModelIsDisruptedGetBackgroundImageAndroidDrawableBgLayerListHomeBookingCardWithDisruptionBackgroundImageAndroidDrawableBgLayerListHomeBookingCard = ResourceDrawables.getDrawable(backgroundImage.getContext(),
                        (viewModelIsDisruptedGetSafeUnbox) ? R.drawable.bg_layer_list_home_booking_card_with_disruption
                        : R.drawable.bg_layer_list_home_booking_card);
                // read viewModel.isDisrupted.get()?View.VISIBLE:View.GONE
                viewModelIsDisruptedGetViewVISIBLEViewGONE = (viewModelIsDisruptedGetSafeUnbox) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.alertMessage
                    viewModelAlertMessage = viewModel.alertMessage;
                }
                updateRegistration(4, viewModelAlertMessage);

                if (viewModelAlertMessage != null) {
                    // read viewModel.alertMessage.get()
                    viewModelAlertMessageGet = viewModelAlertMessage.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.flightNumber
                    viewModelFlightNumber = viewModel.flightNumber;
                }
                updateRegistration(5, viewModelFlightNumber);

                if (viewModelFlightNumber != null) {
                    // read viewModel.flightNumber.get()
                    viewModelFlightNumberGet = viewModelFlightNumber.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarkPanelType
                    viewModelRemarkPanelType = viewModel.remarkPanelType;
                }
                updateRegistration(6, viewModelRemarkPanelType);

                if (viewModelRemarkPanelType != null) {
                    // read viewModel.remarkPanelType.get()
                    viewModelRemarkPanelTypeGet = viewModelRemarkPanelType.get();
                }
            }
            // The listener is created once and reused across passes. It is only fetched when the
            // model is non-null; otherwise the local stays null and the check-in button's click
            // handler is removed.
            if (((dirtyFlags & 0x30000L) != 0) && (viewModel != null)) {

                // read (viewModel)::manageBooking
                viewModelManageBookingAndroidViewViewOnClickListener = ((manageBookingClickListener == null) ? (manageBookingClickListener = new ManageBookingClickListener()) : manageBookingClickListener).setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarkPanelListener
                    viewModelRemarkPanelListener = viewModel.remarkPanelListener;
                }
                updateRegistration(7, viewModelRemarkPanelListener);

                if (viewModelRemarkPanelListener != null) {
                    // read viewModel.remarkPanelListener.get()
                    viewModelRemarkPanelListenerGet = viewModelRemarkPanelListener.get();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.originCode
                    viewModelOriginCode = viewModel.originCode;
                }
                updateRegistration(8, viewModelOriginCode);

                if (viewModelOriginCode != null) {
                    // read viewModel.originCode.get()
                    viewModelOriginCodeGet = viewModelOriginCode.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.destinationCode
                    viewModelDestinationCode = viewModel.destinationCode;
                }
                updateRegistration(9, viewModelDestinationCode);

                if (viewModelDestinationCode != null) {
                    // read viewModel.destinationCode.get()
                    viewModelDestinationCodeGet = viewModelDestinationCode.get();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.arrivalCityAndPort
                    viewModelArrivalCityAndPort = viewModel.arrivalCityAndPort;
                }
                updateRegistration(10, viewModelArrivalCityAndPort);

                if (viewModelArrivalCityAndPort != null) {
                    // read viewModel.arrivalCityAndPort.get()
                    viewModelArrivalCityAndPortGet = viewModelArrivalCityAndPort.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stBtnCheckIn
                    viewModelStBtnCheckIn = viewModel.stBtnCheckIn;
                }
                updateRegistration(11, viewModelStBtnCheckIn);

                if (viewModelStBtnCheckIn != null) {
                    // read viewModel.stBtnCheckIn.get()
                    viewModelStBtnCheckInGet = viewModelStBtnCheckIn.get();
                }
            }
            // Example: a last-update change sets 0x1000; 0x1000 & 0x31000 is nonzero, so
            // tvLastUpdateTime is refreshed and nothing else is read.
            if ((dirtyFlags & 0x31000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastUpdateTime
                    viewModelLastUpdateTime = viewModel.lastUpdateTime;
                }
                updateRegistration(12, viewModelLastUpdateTime);

                if (viewModelLastUpdateTime != null) {
                    // read viewModel.lastUpdateTime.get()
                    viewModelLastUpdateTimeGet = viewModelLastUpdateTime.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.departureDate
                    viewModelDepartureDate = viewModel.departureDate;
                }
                updateRegistration(13, viewModelDepartureDate);

                if (viewModelDepartureDate != null) {
                    // read viewModel.departureDate.get()
                    viewModelDepartureDateGet = viewModelDepartureDate.get();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayDisruptionAlertMessage
                    viewModelDisplayDisruptionAlertMessage = viewModel.displayDisruptionAlertMessage;
                }
                updateRegistration(14, viewModelDisplayDisruptionAlertMessage);

                if (viewModelDisplayDisruptionAlertMessage != null) {
                    // read viewModel.displayDisruptionAlertMessage.get()
                    viewModelDisplayDisruptionAlertMessageGet = viewModelDisplayDisruptionAlertMessage.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.departureTime
                    viewModelDepartureTime = viewModel.departureTime;
                }
                updateRegistration(15, viewModelDepartureTime);

                if (viewModelDepartureTime != null) {
                    // read viewModel.departureTime.get()
                    viewModelDepartureTimeGet = viewModelDepartureTime.get();
                }
            }
        }
        // Apply phase: each write uses the same mask as its read, so a view is only touched when
        // its value was just recomputed.
        if ((dirtyFlags & 0x30004L) != 0) {
            BookingDataModel.setImageResource(this.ivFlightIcon, viewModelIcnTransportationGet);
        }
        // Runs only on a full invalidation, not after setViewModel, because these values do not
        // come from the model.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivFlightIcon.setContentDescription("TODO");
                this.backgroundImage.setContentDescription("TODO");
            }
            // The label text is looked up by message key, not taken from the model.
            TextViewBindingAdapter.setText(this.toLabel, MessageHandler.getMessage("common.to"));
        }
        // The manage-booking listener is attached to the check-in button layout; it receives null
        // when the model is null.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.llCheckInButton.setOnClickListener(viewModelManageBookingAndroidViewViewOnClickListener);
        }
        // Background and disruptionLayout are updated together because both come from the one
        // isDisrupted value.
        if ((dirtyFlags & 0x30008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, viewModelIsDisruptedGetBackgroundImageAndroidDrawableBgLayerListHomeBookingCardWithDisruptionBackgroundImageAndroidDrawableBgLayerListHomeBookingCard);
            this.disruptionLayout.setVisibility(viewModelIsDisruptedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.manageBookingText, viewModelStBtnManageBookingGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.checkInText, viewModelStBtnCheckInGet);
        }
        // The unboxed integer goes straight to setVisibility, so the observable has to carry a
        // View visibility constant.
        if ((dirtyFlags & 0x30002L) != 0) {
            this.remarkPanel.setVisibility(viewModelDisruptionAlertVisibilityGetSafeUnbox);
        }
        // The remark panel's content, type and listener each have their own bit, so one can change
        // without resending the others.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.remarkPanel.setRemarkPanelContent(viewModelDisplayDisruptionAlertMessageGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.remarkPanel.setRemarkPanelType(viewModelRemarkPanelTypeGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.remarkPanel.setRemarkPanelEventListener(viewModelRemarkPanelListenerGet);
        }
        // Passes the Spanned as is, so any styling spans in the alert message survive.
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlertMessage, viewModelAlertMessageGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.tvArrivalCityPort, viewModelArrivalCityAndPortGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartureDate, viewModelDepartureDateGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepartureTime, viewModelDepartureTimeGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.tvDestinationCode, viewModelDestinationCodeGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.tvFlightNumber, viewModelFlightNumberGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.tvLastUpdateTime, viewModelLastUpdateTimeGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginCode, viewModelOriginCodeGet);
        }
    }

    /**
     * Lets the click target be set by reference to the current model; one instance is reused by
     * executeBindings across model changes.
     */
    public static class ManageBookingClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's openManageBooking.
            viewModel.openManageBooking(arg0);
        }

        private com.jallenex.mobile.viewModel.BookingCardViewModel viewModel;

        public ManageBookingClickListener setViewModel(com.jallenex.mobile.viewModel.BookingCardViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which then removes click handling instead of installing a
            // listener that would dereference a null model.
            return (viewModel == null) ? null : this;
        }
    }
}
