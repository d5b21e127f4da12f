/*
 * Binds one flight-segment row of a cancel-confirmation list to a CancelConfirmationViewModel.
 * Seven text views show the departure date, the two times, the place texts and an hours-difference
 * label and value. Two other views swap visibility depending on whether the segment is the last
 * item in the list. setViewModel or setVariable stores the model and marks it dirty, and the
 * observable last-item flag reports its changes through onFieldChange. executeBindings later takes
 * the dirty bits under the lock, clears them and writes only the affected values into the views.
 * The dirty word uses three bits: 0x1 for the last-item flag, 0x2 for a new view model and 0x4 for
 * a full invalidation.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flighttime.CancelConfirmationViewModel;
import com.jallenex.mobile.olss.BindingVariableIds;

/**
 * Keeps the views that the superclass does not expose as fields, so executeBindings can write to
 * them directly.
 */
public class FlightInfoBindingImpl extends OlciCancelConfirmationItemBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings fills the view
     * array only from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView8;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView9;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Scans the inflated tree into a 12-slot array, indices 0 to 11, and passes it to the array
     * constructor.
     */
    public FlightInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: the last-item flag, local
        // id 0. Slots 3, 4 and 7 go to the superclass text views, and the remaining slots are kept
        // here.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.ctFlightDate.setTag(null);
        this.ctFlightPort1.setTag(null);
        this.ctFlightPort2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so the first executeBindings writes every view,
        // including the one-off content descriptions under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing because 0x4 alone already selects every block in
                // executeBindings: each of the masks 0x7, 0x6 and 0x4 contains it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel id is accepted. Any other id returns false so the caller can tell
        // this layout has no such variable. A value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((CancelConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CancelConfirmationViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read all texts and the last-item flag. It does not
        // rewrite the content descriptions, which hang on 0x4 only.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable, the slot filled by updateRegistration(0,
        // ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onIsSegmentListLastItemChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onIsSegmentListLastItemChanged(androidx.databinding.ObservableBoolean ViewModelIsSegmentListLastItem, int fieldId) {
        // Only a whole-object change notification marks the flag dirty. Returning true lets the
        // base class schedule a rebind, while false leaves the views untouched.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and resetting under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSegmentListLastItem = false;
        java.lang.String viewModelDEPDate = null;
        int viewModelIsSegmentListLastItemViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDETHoursDiffStrValue = null;
        int viewModelIsSegmentListLastItemViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDETHoursDiffStrRes = null;
        java.lang.String viewModelDepDestinationText = null;
        java.lang.String viewModelArrTimeValue = null;
        java.lang.String viewModelArrivalDestinationText = null;
        java.lang.String viewModelETD = null;
        CancelConfirmationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSegmentListLastItem1 = null;

        // 0x7 covers every cause. Example: if only the last-item flag fired (0x1), this block and
        // the visibility block below run. Because 0x1 & 0x6 is zero, the texts are neither re-read
        // nor re-set.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSegmentListLastItem
                    viewModelIsSegmentListLastItem1 = viewModel.isSegmentListLastItem;
                }
                // Moves the listener onto whatever observable the current model holds. With a null
                // model null is passed, and the flag then stays false below.
                updateRegistration(0, viewModelIsSegmentListLastItem1);


                if (viewModelIsSegmentListLastItem1 != null) {
                    // read viewModel.isSegmentListLastItem.get()
                    viewModelIsSegmentListLastItem = viewModelIsSegmentListLastItem1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSegmentListLastItem) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // These getters have no observable registered here, so only a new model or a full
            // invalidation can bring in new values for them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDETHoursDiffStr()
                    viewModelDETHoursDiffStrRes = viewModel.getDETHoursDiffStr();
                    // read viewModel.getArrivalDestinationText()
                    viewModelArrivalDestinationText = viewModel.getArrivalDestinationText();
                    // read viewModel.getDepDestinationText()
                    viewModelDepDestinationText = viewModel.getDepDestinationText();
                    // read viewModel.getDETHoursDiffStrValue()
                    viewModelDETHoursDiffStrValue = viewModel.getDETHoursDiffStrValue();
                    // read viewModel.getDEPDate()
                    viewModelDEPDate = viewModel.getDEPDate();
                    // read viewModel.getETA()
                    viewModelArrTimeValue = viewModel.getETA();
                    // read viewModel.getETD()
                    viewModelETD = viewModel.getETD();
                }
            }
                // read isSegmentListLastItem ? View.GONE : View.VISIBLE
                viewModelIsSegmentListLastItemViewGONEViewVISIBLE = ((viewModelIsSegmentListLastItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isSegmentListLastItem ? View.VISIBLE : View.GONE
                viewModelIsSegmentListLastItemViewVISIBLEViewGONE = ((viewModelIsSegmentListLastItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null model, all seven views receive null text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctFlightDate, viewModelDEPDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctFlightPort1, viewModelETD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctFlightPort2, viewModelArrTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDepDestinationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelArrivalDestinationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDETHoursDiffStrRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDETHoursDiffStrValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mboundView10.setContentDescription("TODO");
                this.mboundView2.setContentDescription("TODO");
                this.mboundView6.setContentDescription("TODO");
            }
        }
        // A null model or a false flag shows mboundView10 and hides mboundView11 with GONE, so it
        // takes no space. A true flag, on the last item, reverses that.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView10.setVisibility(viewModelIsSegmentListLastItemViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewModelIsSegmentListLastItemViewVISIBLEViewGONE);
        }
    }
}
