/*
 * Binds a booking-lookup screen layout to a RetrieveBookingViewModel by resolving the layout's
 * views into fields, watching the model, and pushing its strings and boolean states onto those
 * views as text, hints and visibility. A model arrives through setVariable or
 * setRetrieveBookingModel, which register it under local field id 0. Property notifications then
 * come back through onFieldChange into onViewModelFieldChanged. Every change only ORs a bit into
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits under the
 * instance lock and touches only the views whose mask overlaps them. Bit 0x1 means the model was
 * replaced or all its properties changed, 0x400 means a full refresh, and 0x2 through 0x200 each
 * stand for one observable property; the field starts at all ones.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.RetrieveBookingViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Adds private fields for the tagged views the superclass constructor does not receive, and owns
 * the dirty-flag state shared by the notification methods and executeBindings.
 */
public class RetrieveBookingBindingImpl extends RetrieveBookingFragmentBinding  {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 34 to 41 of the bindings array, for views found by id rather than by
     * a binding tag, while slots 0 to 33 come from tags in the layout. Each slot must match a cast
     * in the three-argument constructor; for example cetFamilyName, at slot 36, is the third
     * CustomEditText passed to super.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRetrieveBookingNavBar, 34);
        sViewsWithIds.put(R.id.svRoot, 35);
        sViewsWithIds.put(R.id.cetFamilyName, 36);
        sViewsWithIds.put(R.id.cetGivenName, 37);
        sViewsWithIds.put(R.id.rlBookingReference, 38);
        sViewsWithIds.put(R.id.rbBookingReference, 39);
        sViewsWithIds.put(R.id.rlEticket, 40);
        sViewsWithIds.put(R.id.rbEticket, 41);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Shows the model's page description; its text is set only when bit 0x1 or 0x400 is dirty.
     */
    @NonNull
    private final TextView tvPageDescribe;
    /**
     * Receives only a fixed content description, applied on a full refresh (bit 0x400).
     */
    @NonNull
    private final ImageView ivIcon12;
    @NonNull
    private final CustomTextView ctvGivenNameErrorMessage;
    /**
     * Made VISIBLE when isErrorGivenName() is true and GONE otherwise, always the opposite of
     * llGivenNameErrorMessage.
     */
    @NonNull
    private final View viewGivenNameError;
    @NonNull
    private final TextView tvBookingReference;
    /**
     * VISIBLE only while isSelectedBookingReference() is true, and always in the opposite state to
     * llETicketFields.
     */
    @NonNull
    private final LinearLayout llBookingReferenceFields;
    @NonNull
    private final TextView tvSignInTitle;
    @NonNull
    private final ImageView ivIcon21;
    /**
     * Made VISIBLE when isErrorBookingReference() is true and GONE otherwise, the opposite of
     * llBookingErrorMessage.
     */
    @NonNull
    private final View viewBookingError;
    @NonNull
    private final TextView tvETicket;
    @NonNull
    private final LinearLayout llETicketFields;
    @NonNull
    private final ImageView ivIcon30;
    /**
     * Made VISIBLE when isErrorETicket() is true and GONE otherwise, the opposite of
     * llETicketErrorMessage.
     */
    @NonNull
    private final View viewETicketError;
    @NonNull
    private final ImageView ivIcon4;
    @NonNull
    private final TextView tvInfoTitle;
    @NonNull
    private final ImageView ivIcon8;
    /**
     * Its text comes from mErrorFamilyText, but its own visibility is never set here; only
     * llFamilyNameErrorMessage is toggled for the family-name error.
     */
    @NonNull
    private final CustomTextView ctvFamilyNameErrorMessage;

    /**
     * mapBindings walks the root's view tree and returns an array of 42 slots, one per tagged or
     * id-mapped view, which the other constructor then casts into fields.
     */
    public RetrieveBookingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields, since only the view model, at
     * id 0, is watched. Every index cast here must match the slot the layout or sViewsWithIds gave
     * that view, or the cast fails when the binding is created.
     */
    public RetrieveBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomEditText) bindings[19]
            , (CustomEditText) bindings[28]
            , (CustomEditText) bindings[36]
            , (CustomEditText) bindings[37]
            , (CXCtaButton) bindings[33]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[25]
            , (CXNavigationBar) bindings[34]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (RadioButton) bindings[39]
            , (RadioButton) bindings[41]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[40]
            , (ScrollView) bindings[35]
            , (TextView) bindings[3]
            );
        // Each tagged view has its tag cleared once it is held in a field, so the marker used to
        // find it no longer sits on the view.
        this.cetBooking.setTag(null);
        this.cetETicket.setTag(null);
        this.ctaButton.setTag(null);
        this.ctvBookingErrorMessage.setTag(null);
        this.ctvBookingLabel.setTag(null);
        this.ctvETicketErrorMessage.setTag(null);
        this.ctvETicketLabel.setTag(null);
        this.ctvFamilyNameLabel.setTag(null);
        this.ctvGivenNameLabel.setTag(null);
        this.ivBookingReference.setTag(null);
        this.ivEticket.setTag(null);
        this.llBookingErrorMessage.setTag(null);
        this.llETicketErrorMessage.setTag(null);
        this.llFamilyNameErrorMessage.setTag(null);
        this.llGivenNameErrorMessage.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPageDescribe = (TextView) bindings[1];
        this.tvPageDescribe.setTag(null);
        this.ivIcon12 = (ImageView) bindings[12];
        this.ivIcon12.setTag(null);
        this.ctvGivenNameErrorMessage = (CustomTextView) bindings[13];
        this.ctvGivenNameErrorMessage.setTag(null);
        this.viewGivenNameError = (View) bindings[14];
        this.viewGivenNameError.setTag(null);
        this.tvBookingReference = (TextView) bindings[15];
        this.tvBookingReference.setTag(null);
        this.llBookingReferenceFields = (LinearLayout) bindings[17];
        this.llBookingReferenceFields.setTag(null);
        this.tvSignInTitle = (TextView) bindings[2];
        this.tvSignInTitle.setTag(null);
        this.ivIcon21 = (ImageView) bindings[21];
        this.ivIcon21.setTag(null);
        this.viewBookingError = (View) bindings[23];
        this.viewBookingError.setTag(null);
        this.tvETicket = (TextView) bindings[24];
        this.tvETicket.setTag(null);
        this.llETicketFields = (LinearLayout) bindings[26];
        this.llETicketFields.setTag(null);
        this.ivIcon30 = (ImageView) bindings[30];
        this.ivIcon30.setTag(null);
        this.viewETicketError = (View) bindings[32];
        this.viewETicketError.setTag(null);
        this.ivIcon4 = (ImageView) bindings[4];
        this.ivIcon4.setTag(null);
        this.tvInfoTitle = (TextView) bindings[5];
        this.tvInfoTitle.setTag(null);
        this.ivIcon8 = (ImageView) bindings[8];
        this.ivIcon8.setTag(null);
        this.ctvFamilyNameErrorMessage = (CustomTextView) bindings[9];
        this.ctvFamilyNameErrorMessage.setTag(null);
        this.tvSignIn.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then makes sure the first
        // executeBindings applies every text, visibility and content description, even though
        // mDirtyFlags already starts at all ones.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 alone rather than ORing it in. Every mask tested in
     * executeBindings contains 0x400, so one refresh updates all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write is under the same lock that executeBindings uses to read and clear the
                // flags, so a refresh requested during a pass is not wiped out.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. Because the field starts at all ones, this is
     * true from construction until the first executeBindings clears it.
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
     * Returns false and changes nothing for any id other than BR.retrieveBookingModel. A value of
     * the wrong type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.retrieveBookingModel == variableId) {
            setRetrieveBookingModel((RetrieveBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration at local field id 0 moves the property listener from any earlier model to
     * this one, so the new model's notifications reach onFieldChange with id 0.
     */
    @Override
    public void setRetrieveBookingModel(RetrieveBookingViewModel RetrieveBookingModel) {
        updateRegistration(0, RetrieveBookingModel);
        // The field is set after registering, and before the dirty bit is raised, so the scheduled
        // pass reads the new model.
        this.mRetrieveBookingModel = RetrieveBookingModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask in executeBindings, so a new model makes every
            // section re-read it.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the variable itself changed.
        notifyPropertyChanged(BR.retrieveBookingModel);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the only registration, so any other id returns false and marks nothing
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((RetrieveBookingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each known property id to its own dirty bit and returns true, which tells the base
     * class to schedule a rebind; BR._all maps to 0x1, the same bit as replacing the model.
     * Unknown ids return false and leave the flags alone. The string fields have no bit of their
     * own, so they refresh only through 0x1 or 0x400. Example: an errorETicket notification sets
     * 0x200, and only the 0x601 section then runs, updating llETicketErrorMessage and
     * viewETicketError.
     */
    public final boolean onViewModelFieldChanged(RetrieveBookingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Focus and error bits pair per field: family name 0x2 and 0x4, given name 0x8 and 0x10,
        // booking 0x40 and 0x80, ETicket 0x100 and 0x200, with 0x20 for the booking-reference
        // selection.
        if (fieldId == BR.focusOnFamilyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.errorFamilyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.focusOnGivenName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.errorGivenName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.selectedBookingReference) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.focusOnBooking) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.errorBookingReference) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.focusOnETicket) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.errorETicket) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a notification that
     * arrives mid-pass sets fresh bits for the next pass instead of being lost. Values are first
     * computed only for sections whose mask overlaps the snapshot, then applied to views in a
     * second phase that checks the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the local copy is tested below, so the bits ORed into it during the pass never
            // reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model is null or a section is skipped: null text, and
        // visibility 0, which equals View.VISIBLE. A value from a skipped section is never
        // applied, because its apply step tests the same mask.
        String retrieveBookingModelETicketLabel = null;
        String retrieveBookingModelCTAButtonText = null;
        String retrieveBookingModelErrorETicket = null;
        String retrieveBookingModelPageDescribe = null;
        String retrieveBookingModelErrorBookingReferenceText = null;
        String retrieveBookingModelSignInTitle = null;
        String retrieveBookingModelSignInText = null;
        String retrieveBookingModelBookingReference = null;
        String retrieveBookingModelBookingReferenceLabel = null;
        String retrieveBookingModelInfoTitle = null;
        String retrieveBookingModelErrorFamilyText = null;
        String retrieveBookingModelEticketHint = null;
        String retrieveBookingModelBookingReferenceHint = null;
        String retrieveBookingModelEticket = null;
        String retrieveBookingModelErrorGivenNameText = null;
        int retrieveBookingModelBookingLabelVisible = 0;
        int retrieveBookingModelETicketLabelVisible = 0;
        int retrieveBookingModelFamilyNameLabelVisible = 0;
        int retrieveBookingModelGivenNameLabelVisible = 0;
        int retrieveBookingModelErrorFamilyNameGone = 0;
        int retrieveBookingModelErrorGivenNameGone = 0;
        int retrieveBookingModelErrorGivenNameVisible = 0;
        int retrieveBookingModelSelectedBookingReferenceGone = 0;
        int retrieveBookingModelSelectedBookingReferenceVisible = 0;
        int retrieveBookingModelErrorBookingReferenceGone = 0;
        int retrieveBookingModelErrorBookingReferenceVisible = 0;
        int retrieveBookingModelErrorETicketGone = 0;
        int retrieveBookingModelErrorETicketVisible = 0;
        // Read once, so the whole pass works from one model reference.
        RetrieveBookingViewModel retrieveBookingModel = mRetrieveBookingModel;

        // 0x7ff spans bits 0x1 to 0x400, every bit that onViewModelFieldChanged,
        // setRetrieveBookingModel or invalidateAll can set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // All strings are read straight from model fields. A change to one of them alone
            // raises no bit, so it shows only after the model is replaced, BR._all fires, or
            // invalidateAll runs.
            if ((dirtyFlags & 0x401L) != 0) {

                // With a null model every string stays null, and the setters below receive null.
                if (retrieveBookingModel != null) {
                    retrieveBookingModelETicketLabel = retrieveBookingModel.mETicketLabel;
                    retrieveBookingModelCTAButtonText = retrieveBookingModel.mCTAButtonText;
                    retrieveBookingModelErrorETicket = retrieveBookingModel.mErrorETicket;
                    retrieveBookingModelPageDescribe = retrieveBookingModel.mPageDescribe;
                    retrieveBookingModelErrorBookingReferenceText = retrieveBookingModel.mErrorBookingReferenceText;
                    retrieveBookingModelSignInTitle = retrieveBookingModel.mSignInTitle;
                    retrieveBookingModelSignInText = retrieveBookingModel.mSignInText;
                    retrieveBookingModelBookingReference = retrieveBookingModel.mBookingReference;
                    retrieveBookingModelBookingReferenceLabel = retrieveBookingModel.mBookingReferenceLabel;
                    retrieveBookingModelInfoTitle = retrieveBookingModel.mInfoTitle;
                    retrieveBookingModelErrorFamilyText = retrieveBookingModel.mErrorFamilyText;
                    retrieveBookingModelEticketHint = retrieveBookingModel.mEticketHint;
                    retrieveBookingModelBookingReferenceHint = retrieveBookingModel.mBookingReferenceHint;
                    retrieveBookingModelEticket = retrieveBookingModel.mEticket;
                    retrieveBookingModelErrorGivenNameText = retrieveBookingModel.mErrorGivenNameText;
                }
            }
            // Booking focus drives the booking label: focused gives VISIBLE, while unfocused or a
            // null model gives GONE. Example: a focusOnBooking change sets 0x40, which 0x441
            // matches, so only ctvBookingLabel is updated.
            if ((dirtyFlags & 0x441L) != 0) {

                    boolean retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBooking = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isFocusOnBooking()
                        retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBooking = retrieveBookingModel.isFocusOnBooking();
                    }
                    if((dirtyFlags & 0x441L) != 0) {
                        if(retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBooking) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }

                    // read !retrieveBookingModel.isFocusOnBooking()
                    boolean retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBookingNot = !retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBooking;
                        // read !retrieveBookingModel.isFocusOnBooking() ? View.GONE : View.VISIBLE
                        retrieveBookingModelBookingLabelVisible = ((retrieveBookingModelFocusOnBookingRetrieveBookingModelGetFocusOnBookingNot) ? (View.GONE) : (View.VISIBLE));
            }
            // The ETicket label follows isFocusOnETicket() the same way: VISIBLE when focused,
            // GONE when not or when the model is null.
            if ((dirtyFlags & 0x501L) != 0) {

                    boolean retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicket = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isFocusOnETicket()
                        retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicket = retrieveBookingModel.isFocusOnETicket();
                    }
                    if((dirtyFlags & 0x501L) != 0) {
                        if(retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicket) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read !retrieveBookingModel.isFocusOnETicket()
                    boolean retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicketNot = !retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicket;
                        // read !retrieveBookingModel.isFocusOnETicket() ? View.GONE : View.VISIBLE
                        retrieveBookingModelETicketLabelVisible = ((retrieveBookingModelFocusOnETicketRetrieveBookingModelGetFocusOnETicketNot) ? (View.GONE) : (View.VISIBLE));
            }
            // One boolean yields two opposite states. When isErrorGivenName() is true,
            // viewGivenNameError becomes VISIBLE and llGivenNameErrorMessage GONE; false,
            // including a null model, gives the reverse.
            if ((dirtyFlags & 0x411L) != 0) {

                    boolean retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenName = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isErrorGivenName()
                        retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenName = retrieveBookingModel.isErrorGivenName();
                    }
                    if((dirtyFlags & 0x411L) != 0) {
                        if(retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenName) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read !retrieveBookingModel.isErrorGivenName()
                    boolean retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenNameNot = !retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenName;
                        // read !retrieveBookingModel.isErrorGivenName() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorGivenNameVisible = ((retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenNameNot) ? (View.GONE) : (View.VISIBLE));
                        // read !retrieveBookingModel.isErrorGivenName() ? View.VISIBLE : View.GONE
                        retrieveBookingModelErrorGivenNameGone = ((retrieveBookingModelErrorGivenNameRetrieveBookingModelGetErrorGivenNameNot) ? (View.VISIBLE) : (View.GONE));
            }
            // The given-name label is VISIBLE only while isFocusOnGivenName() is true; mask 0x409
            // reacts to bit 0x8 as well as 0x1 and 0x400.
            if ((dirtyFlags & 0x409L) != 0) {

                    boolean retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenName = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isFocusOnGivenName()
                        retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenName = retrieveBookingModel.isFocusOnGivenName();
                    }
                    if((dirtyFlags & 0x409L) != 0) {
                        if(retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenName) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }

                    // read !retrieveBookingModel.isFocusOnGivenName()
                    boolean retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenNameNot = !retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenName;
                        // read !retrieveBookingModel.isFocusOnGivenName() ? View.GONE : View.VISIBLE
                        retrieveBookingModelGivenNameLabelVisible = ((retrieveBookingModelFocusOnGivenNameRetrieveBookingModelGetFocusOnGivenNameNot) ? (View.GONE) : (View.VISIBLE));
            }
            // The family-name label follows isFocusOnFamilyName(); mask 0x403 reacts to bit 0x2 as
            // well as 0x1 and 0x400.
            if ((dirtyFlags & 0x403L) != 0) {

                    boolean retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyName = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isFocusOnFamilyName()
                        retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyName = retrieveBookingModel.isFocusOnFamilyName();
                    }
                    if((dirtyFlags & 0x403L) != 0) {
                        if(retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyName) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // read !retrieveBookingModel.isFocusOnFamilyName()
                    boolean retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyNameNot = !retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyName;
                        // read !retrieveBookingModel.isFocusOnFamilyName() ? View.GONE : View.VISIBLE
                        retrieveBookingModelFamilyNameLabelVisible = ((retrieveBookingModelFocusOnFamilyNameRetrieveBookingModelGetFocusOnFamilyNameNot) ? (View.GONE) : (View.VISIBLE));
            }
            // The two field groups are mutually exclusive. With isSelectedBookingReference() true,
            // llBookingReferenceFields is VISIBLE and llETicketFields GONE; false, or a null
            // model, flips both, so the ETicket fields show by default.
            if ((dirtyFlags & 0x421L) != 0) {

                    boolean retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReference = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isSelectedBookingReference()
                        retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReference = retrieveBookingModel.isSelectedBookingReference();
                    }
                    if((dirtyFlags & 0x421L) != 0) {
                        if(retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReference) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read !retrieveBookingModel.isSelectedBookingReference()
                    boolean retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReferenceNot = !retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReference;
                        // read retrieveBookingModel.isSelectedBookingReference() ? View.GONE : View.VISIBLE
                        retrieveBookingModelSelectedBookingReferenceGone = ((retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReference) ? (View.GONE) : (View.VISIBLE));
                        // read !retrieveBookingModel.isSelectedBookingReference() ? View.GONE : View.VISIBLE
                        retrieveBookingModelSelectedBookingReferenceVisible = ((retrieveBookingModelSelectedBookingReferenceRetrieveBookingModelGetSelectedBookingReferenceNot) ? (View.GONE) : (View.VISIBLE));
            }
            // When isErrorBookingReference() is true, viewBookingError becomes VISIBLE and
            // llBookingErrorMessage GONE; false or a null model gives the reverse.
            if ((dirtyFlags & 0x481L) != 0) {

                    boolean retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReference = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isErrorBookingReference()
                        retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReference = retrieveBookingModel.isErrorBookingReference();
                    }
                    if((dirtyFlags & 0x481L) != 0) {
                        if(retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReference) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read !retrieveBookingModel.isErrorBookingReference()
                    boolean retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReferenceNot = !retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReference;
                        // read retrieveBookingModel.isErrorBookingReference() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorBookingReferenceGone = ((retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReference) ? (View.GONE) : (View.VISIBLE));
                        // read !retrieveBookingModel.isErrorBookingReference() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorBookingReferenceVisible = ((retrieveBookingModelErrorBookingReferenceRetrieveBookingModelGetErrorBookingReferenceNot) ? (View.GONE) : (View.VISIBLE));
            }
            // When isErrorETicket() is true, viewETicketError becomes VISIBLE and
            // llETicketErrorMessage GONE; false or a null model gives the reverse.
            if ((dirtyFlags & 0x601L) != 0) {

                    boolean retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicket = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isErrorETicket()
                        retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicket = retrieveBookingModel.isErrorETicket();
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicket) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // read !retrieveBookingModel.isErrorETicket()
                    boolean retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicketNot = !retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicket;
                        // read retrieveBookingModel.isErrorETicket() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorETicketGone = ((retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicket) ? (View.GONE) : (View.VISIBLE));
                        // read !retrieveBookingModel.isErrorETicket() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorETicketVisible = ((retrieveBookingModelErrorETicketRetrieveBookingModelGetErrorETicketNot) ? (View.GONE) : (View.VISIBLE));
            }
            // Only one value comes from isErrorFamilyName(): true hides llFamilyNameErrorMessage
            // and false shows it. No separate error view is toggled for the family name.
            if ((dirtyFlags & 0x405L) != 0) {

                    boolean retrieveBookingModelErrorFamilyNameRetrieveBookingModelGetErrorFamilyName = false;
                    if (retrieveBookingModel != null) {
                        // read retrieveBookingModel.isErrorFamilyName()
                        retrieveBookingModelErrorFamilyNameRetrieveBookingModelGetErrorFamilyName = retrieveBookingModel.isErrorFamilyName();
                    }
                    if((dirtyFlags & 0x405L) != 0) {
                        if(retrieveBookingModelErrorFamilyNameRetrieveBookingModelGetErrorFamilyName) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read retrieveBookingModel.isErrorFamilyName() ? View.GONE : View.VISIBLE
                        retrieveBookingModelErrorFamilyNameGone = ((retrieveBookingModelErrorFamilyNameRetrieveBookingModelGetErrorFamilyName) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Hints, button text and labels are applied together under the same mask that read them,
        // so a string is never set without being read in this pass.
        if ((dirtyFlags & 0x401L) != 0) {

            this.cetBooking.setHint(retrieveBookingModelBookingReferenceHint);
            this.cetETicket.setHint(retrieveBookingModelEticketHint);
            // The CTA button's text goes through CXCtaButton's own static setter rather than
            // TextViewBindingAdapter.
            CXCtaButton.setText(this.ctaButton, retrieveBookingModelCTAButtonText);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, avoiding needless relayout.
            TextViewBindingAdapter.setText(this.ctvBookingErrorMessage, retrieveBookingModelErrorBookingReferenceText);
            TextViewBindingAdapter.setText(this.ctvBookingLabel, retrieveBookingModelBookingReferenceLabel);
            TextViewBindingAdapter.setText(this.ctvETicketErrorMessage, retrieveBookingModelErrorETicket);
            TextViewBindingAdapter.setText(this.ctvETicketLabel, retrieveBookingModelETicketLabel);
            TextViewBindingAdapter.setText(this.tvPageDescribe, retrieveBookingModelPageDescribe);
            TextViewBindingAdapter.setText(this.ctvGivenNameErrorMessage, retrieveBookingModelErrorGivenNameText);
            TextViewBindingAdapter.setText(this.tvBookingReference, retrieveBookingModelBookingReference);
            TextViewBindingAdapter.setText(this.tvSignInTitle, retrieveBookingModelSignInTitle);
            TextViewBindingAdapter.setText(this.tvETicket, retrieveBookingModelEticket);
            TextViewBindingAdapter.setText(this.tvInfoTitle, retrieveBookingModelInfoTitle);
            TextViewBindingAdapter.setText(this.ctvFamilyNameErrorMessage, retrieveBookingModelErrorFamilyText);
            TextViewBindingAdapter.setText(this.tvSignIn, retrieveBookingModelSignInText);
        }
        // Each visibility step uses the same mask as the section that computed its value. A stale
        // default of 0 (VISIBLE) is therefore never applied.
        if ((dirtyFlags & 0x441L) != 0) {

            this.ctvBookingLabel.setVisibility(retrieveBookingModelBookingLabelVisible);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.ctvETicketLabel.setVisibility(retrieveBookingModelETicketLabelVisible);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            this.ctvFamilyNameLabel.setVisibility(retrieveBookingModelFamilyNameLabelVisible);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.ctvGivenNameLabel.setVisibility(retrieveBookingModelGivenNameLabelVisible);
        }
        // Content descriptions are constant, so they are set only on a full refresh. Each one is
        // guarded by getBuildSdkInt() against API level 4, where setContentDescription is
        // available.
        if ((dirtyFlags & 0x400L) != 0) {

            String ivBookingReferenceAndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivBookingReference.setContentDescription(ivBookingReferenceAndroidContentDescription);
            }
            String ivEticketAndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivEticket.setContentDescription(ivEticketAndroidContentDescription);
            }
            String ivIcon12AndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivIcon12.setContentDescription(ivIcon12AndroidContentDescription);
            }
            String ivIcon21AndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivIcon21.setContentDescription(ivIcon21AndroidContentDescription);
            }
            String ivIcon30AndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivIcon30.setContentDescription(ivIcon30AndroidContentDescription);
            }
            String ivIcon4AndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivIcon4.setContentDescription(ivIcon4AndroidContentDescription);
            }
            String ivIcon8AndroidContentDescription = "TODO";
            if(getBuildSdkInt() >= 4) {
                this.ivIcon8.setContentDescription(ivIcon8AndroidContentDescription);
            }
        }
        // Applies the booking-error pair together, so the error view and the message layout always
        // show opposite states.
        if ((dirtyFlags & 0x481L) != 0) {

            this.llBookingErrorMessage.setVisibility(retrieveBookingModelErrorBookingReferenceGone);
            this.viewBookingError.setVisibility(retrieveBookingModelErrorBookingReferenceVisible);
        }
        // Applies the ETicket-error pair together, keeping viewETicketError and
        // llETicketErrorMessage opposite.
        if ((dirtyFlags & 0x601L) != 0) {

            this.llETicketErrorMessage.setVisibility(retrieveBookingModelErrorETicketGone);
            this.viewETicketError.setVisibility(retrieveBookingModelErrorETicketVisible);
        }
        // Only the message layout is toggled for the family-name error; bit 0x4 triggers this
        // step.
        if ((dirtyFlags & 0x405L) != 0) {

            this.llFamilyNameErrorMessage.setVisibility(retrieveBookingModelErrorFamilyNameGone);
        }
        // Applies the given-name error pair together after a change to bit 0x10, 0x1 or 0x400.
        if ((dirtyFlags & 0x411L) != 0) {

            this.llGivenNameErrorMessage.setVisibility(retrieveBookingModelErrorGivenNameGone);
            this.viewGivenNameError.setVisibility(retrieveBookingModelErrorGivenNameVisible);
        }
        // Both field groups are set in the same step from one boolean, so they can never be
        // visible or hidden at the same time.
        if ((dirtyFlags & 0x421L) != 0) {

            this.llBookingReferenceFields.setVisibility(retrieveBookingModelSelectedBookingReferenceVisible);
            this.llETicketFields.setVisibility(retrieveBookingModelSelectedBookingReferenceGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
