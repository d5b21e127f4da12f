/*
 * Binds a PassengerItemModel to a flight segment row. The row shows flight number, city, code,
 * date and operator text; a travel bubble whose text, colour, background and visibility follow two
 * model checks; a transport icon; and two views that swap visibility on the list's last row.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose bits are set. The two observables, isSegmentListLastItem and transportIcon, are registered
 * during binding as local fields 0 and 1, so their changes come back through onFieldChange.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import booking.steps.StepIndicatorBindings;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import app.checkin.PassengerItemModel;

public class FlightSegmentBinding2 extends OlciPassengerSegmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final CustomTextView mboundView9;
    /**
     * Bits: 0x1 means isSegmentListLastItem changed, 0x2 transportIcon changed, 0x4 a new view
     * model was set, and 0x8 full invalidation. Starting at -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects the 13-slot array from mapBindings, indexed by the views' positions in the layout.
     * Slots 4, 5, 8 and 1 go to the superclass and the rest are kept here. The 2 passed up is the
     * number of observable fields this binding registers.
     */
    public FlightSegmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[8]
              , (CustomTextView) bindings[1]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.ctFlightDate.setTag(null);
        this.ctFlightPort1.setTag(null);
        this.ctFlightPort2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.travelBubble.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 0x8, which falls inside every mask below, so all sections
        // run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassengerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassengerItemModel ViewModel) {
        // The field is written before the bit is set, so the queued rebind reads the new model.
        // Bit 0x4 makes the text, bubble, last-item and icon sections all run.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isSegmentListLastItem and 1
        // for transportIcon. Returning true tells the base class the change was taken and a rebind
        // is due.
        switch (localFieldId) {
            case 0 :
                return onIsSegmentListLastItemChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTransportIconChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onIsSegmentListLastItemChanged(ObservableBoolean ViewModelIsSegmentListLastItem, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTransportIconChanged(ObservableInt ViewModelTransportIcon, int fieldId) {
        // Same rule as the last-item callback, but it marks bit 0x2, so only the transport icon is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: null text, false flags and
        // icon 0.
        boolean viewModelIsSegmentListLastItemGet = false;
        String viewModelOperatorData = null;
        boolean viewModelIsTravelBubbleVisible = false;
        int viewModelTransportIconGet = 0;
        String viewModelOriginDate = null;
        boolean viewModelIsTravel = false;
        String viewModelFlightNumber = null;
        ObservableInt viewModelTransportIcon = null;
        String viewModelDestination = null;
        int viewModelIsSegmentListLastItemViewGONEViewVISIBLE = 0;
        String viewModelOrigin = null;
        int viewModelIsTravelBubbleVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsSegmentListLastItemViewVISIBLEViewGONE = 0;
        int viewModelIsTravelTravelBubbleTextColor = 0;
        PassengerItemModel viewModel = mViewModel;
        String viewModelFromCity = null;
        String viewModelToCity = null;
        String viewModelTransportBubbleText = null;
        String viewModelAlternateBubbleText = null;
        String viewModelIsTravelBubbleText = null;
        ObservableBoolean viewModelIsSegmentListLastItem = null;
        Drawable viewModelIsTravelTravelBubbleBackground = null;

        // 0xf covers all four change bits, and the masks below pick subsets. 0xd is the last-item
        // section (its own change, a new model or invalidation), 0xc the plain getters and 0xe the
        // transport icon. Example: if only transportIcon changes, the bits are 0x2, so only the
        // 0xe section and the icon update run.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSegmentListLastItem
                        viewModelIsSegmentListLastItem = viewModel.isSegmentListLastItem;
                    }
                    // Registers the current observable as local field 0, even when it is null,
                    // replacing whatever was held in that slot. A new model's observable is then
                    // the one that reports back.
                    updateRegistration(0, viewModelIsSegmentListLastItem);


                    if (viewModelIsSegmentListLastItem != null) {
                        // read viewModel.isSegmentListLastItem.get()
                        viewModelIsSegmentListLastItemGet = viewModelIsSegmentListLastItem.get();
                    }
                // Bits from 0x10 up are set only on the local copy and never stored back, so they
                // steer just this pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSegmentListLastItemGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x50L;
                    }
                }


                // read viewModel.isSegmentListLastItem.get() ? View.GONE : View.VISIBLE
                viewModelIsSegmentListLastItemViewGONEViewVISIBLE = ((viewModelIsSegmentListLastItemGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isSegmentListLastItem.get() ? View.VISIBLE : View.GONE
                viewModelIsSegmentListLastItemViewVISIBLEViewGONE = ((viewModelIsSegmentListLastItemGet) ? (View.VISIBLE) : (View.GONE));
            }
            // None of these getters is observable, so their values are refreshed only for a new
            // model or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getOperatorData()
                        viewModelOperatorData = viewModel.getOperatorData();
                        // read viewModel.getFormattedFlightDate()
                        viewModelOriginDate = viewModel.getFormattedFlightDate();
                        // read viewModel.isWithinCheckInWindow()
                        viewModelIsTravelBubbleVisible = viewModel.isWithinCheckInWindow();
                        // read viewModel.getOriginCode()
                        viewModelOrigin = viewModel.getOriginCode();
                        // read viewModel.getDestinationCode()
                        viewModelDestination = viewModel.getDestinationCode();
                        // read viewModel.isOriginDestinationValid()
                        viewModelIsTravel = viewModel.isOriginDestinationValid();
                        // read viewModel.getFlightNumber()
                        viewModelFlightNumber = viewModel.getFlightNumber();
                        // read viewModel.getFromCity()
                        viewModelFromCity = viewModel.getFromCity();
                        // read viewModel.getToCity()
                        viewModelToCity = viewModel.getToCity();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsTravelBubbleVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // isOriginDestinationValid decides which label is fetched below. True sets 0x2000
                // for getTravelLabel and false sets 0x1000 for getNonTravelLabel, so only the
                // label that will be shown is read.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsTravel) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.isWithinCheckInWindow() ? View.VISIBLE : View.GONE
                viewModelIsTravelBubbleVisibleViewVISIBLEViewGONE = ((viewModelIsTravelBubbleVisible) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isOriginDestinationValid() ? R.color.cx_jade : R.color.greyishBrown
                viewModelIsTravelTravelBubbleTextColor = getColorFromResource(this.travelBubble, ((viewModelIsTravel) ? (R.color.cx_jade) : (R.color.greyishBrown)));
                // read viewModel.isOriginDestinationValid() ? R.drawable.olci_travel_bubble_bg : R.drawable.olci_non_travel_bubble_bg
                viewModelIsTravelTravelBubbleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.travelBubble.getContext(), ((viewModelIsTravel) ? (R.drawable.olci_travel_bubble_bg) : (R.drawable.olci_non_travel_bubble_bg)));
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.transportIcon
                        viewModelTransportIcon = viewModel.transportIcon;
                    }
                    // Registered as local field 1, following the same slot rule as the last-item
                    // observable.
                    updateRegistration(1, viewModelTransportIcon);


                    if (viewModelTransportIcon != null) {
                        // read viewModel.transportIcon.get()
                        viewModelTransportIconGet = viewModelTransportIcon.get();
                    }
            }
        }
        // Example: a valid origin and destination sets 0x2000, so the travel label is read and the
        // non-travel label stays null. With a null model 0x1000 is set, but nothing is read and
        // the bubble text stays null.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTravelLabel()
                    viewModelTransportBubbleText = viewModel.getTravelLabel();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNonTravelLabel()
                    viewModelAlternateBubbleText = viewModel.getNonTravelLabel();
                }
        }
        // This block writes every view fed by the plain getters. With a null model the bubble is
        // GONE and gets the greyishBrown colour and the non-travel drawable.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.isOriginDestinationValid() ? viewModel.getTravelLabel() : viewModel.getNonTravelLabel()
                    viewModelIsTravelBubbleText = ((viewModelIsTravel) ? (viewModelTransportBubbleText) : (viewModelAlternateBubbleText));

            TextViewBindingAdapter.setText(this.ctFlightDate, viewModelFlightNumber);
            TextViewBindingAdapter.setText(this.ctFlightPort1, viewModelFromCity);
            TextViewBindingAdapter.setText(this.ctFlightPort2, viewModelToCity);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelDestination);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelOriginDate);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelOrigin);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelOperatorData);
            ViewBindingAdapter.setBackground(this.travelBubble, viewModelIsTravelTravelBubbleBackground);
            TextViewBindingAdapter.setText(this.travelBubble, viewModelIsTravelBubbleText);
            this.travelBubble.setTextColor(viewModelIsTravelTravelBubbleTextColor);
            this.travelBubble.setVisibility(viewModelIsTravelBubbleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (getBuildSdkInt() >= 4) {

                    this.mboundView11.setContentDescription("TODO");
                    this.mboundView3.setContentDescription("TODO");
                    this.mboundView7.setContentDescription("TODO");
                }
        }
        // The two views always take opposite visibilities: on the last row mboundView11 is GONE
        // and mboundView12 VISIBLE, otherwise the reverse. A null model or a null observable
        // counts as not last.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView11.setVisibility(viewModelIsSegmentListLastItemViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelIsSegmentListLastItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or a null observable passes icon value 0 to
            // StepIndicatorBindings.bindImageResource.
            StepIndicatorBindings.bindImageResource(this.mboundView7, viewModelTransportIconGet);
        }
    }

    /**
     * Maps the 13 views under root, with no included layouts or id-only views since both tables
     * are null. It then hands the array to the main constructor.
     */
    public FlightSegmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
}
