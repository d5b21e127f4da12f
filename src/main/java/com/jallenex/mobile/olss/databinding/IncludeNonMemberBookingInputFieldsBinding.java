/*
 * Binds a booking-retrieval form driven by a BookingLoginViewModel. Two radio buttons choose
 * between two LinearLayout panels, each holding an included input field, and two more included
 * fields sit at the root. The view model's isBookingReferenceSelected ObservableBoolean is watched
 * under local field id 1, and the four includes under ids 0, 2, 3 and 4; each change sets a bit in
 * mDirtyFlags. executeBindings uses the selection to set which panel is VISIBLE and which radio
 * button is checked. On a new view model it also hands each include its TextInputViewModel and
 * sets the texts, then it binds all four includes.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class IncludeNonMemberBookingInputFieldsBinding extends com.jallenex.mobile.olss.databinding.RetrieveBookingOptionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 root, 1 instruction text, 2 and 6 radio buttons, 3 and 7
        // labels, 4 and 8 images, 5 and 9 the panels, 10 to 13 the included fields, and 14 and 15
        // layouts found by id. The constructor's casts rely on these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The root holds the field includes at slots 10 and 11. Panel 5 holds the one at 12, and
        // panel 9 the one at 13.
        sIncludes.setIncludes(0, 
            new String[] {"field_input_with_title", "field_input_with_title"},
            new int[] {10, 11},
            new int[] {R.layout.field_input_with_title, R.layout.field_input_with_title});
        sIncludes.setIncludes(5, 
            new String[] {"field_input_with_title"},
            new int[] {12},
            new int[] {R.layout.field_input_with_title});
        sIncludes.setIncludes(9, 
            new String[] {"field_input_with_title"},
            new int[] {13},
            new int[] {R.layout.field_input_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two RelativeLayouts have ids but no binding expression, so they are located by id.
        sViewsWithIds.put(R.id.rlBookingReference, 14);
        sViewsWithIds.put(R.id.rlEticket, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView instructionText;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public IncludeNonMemberBookingInputFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public IncludeNonMemberBookingInputFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field ids, 0 to 4, as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) bindings[12]
            , (com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) bindings[13]
            , (com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) bindings[10]
            , (com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Contained bindings share this binding's rebind cycle. The tag clearing that follows
        // removes the markers mapBindings used to find each view.
        setContainedBinding(this.iBookingReference);
        setContainedBinding(this.iETicket);
        setContainedBinding(this.iFamilyName);
        setContainedBinding(this.iGivenName);
        this.ivBookingReferenceIntro.setTag(null);
        this.ivEticketIntro.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instructionText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.instructionText.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rbBookingReference.setTag(null);
        this.rbEticket.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x40 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests (0x62, 0x60, 0x40), so it alone
                // forces a full refresh. Each include keeps its own flags and is invalidated one
                // by one.
                mDirtyFlags = 0x40L;
        }
        iFamilyName.invalidateAll();
        iGivenName.invalidateAll();
        iBookingReference.invalidateAll();
        iETicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first include with pending work; the order does not change the result.
        if (iFamilyName.hasPendingBindings()) {
            return true;
        }
        if (iGivenName.hasPendingBindings()) {
            return true;
        }
        if (iBookingReference.hasPendingBindings()) {
            return true;
        }
        if (iETicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Each include gets the same owner, so its observation follows this binding's lifecycle.
        iFamilyName.setLifecycleOwner(owner);
        iGivenName.setLifecycleOwner(owner);
        iBookingReference.setLifecycleOwner(owner);
        iETicket.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel) variable);
        }
        else {
            // Returning false tells the caller no variable with that id belongs here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in both 0x62 and 0x60. The next pass therefore re-reads the selection
            // and reassigns every include's view model and every text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2, 3 and 4 are the includes and 1 is the selection observable; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIFamilyName((com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsBookingReferenceSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIBookingReference((com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) object, fieldId);
            case 3 :
                return onChangeIETicket((com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) object, fieldId);
            case 4 :
                return onChangeIGivenName((com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIFamilyName(com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding IFamilyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The include bits 0x1, 0x4, 0x8 and 0x10 are outside every mask tested here.
                    // The includes are rebound by executeBindingsOn at the end regardless.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsBookingReferenceSelected(androidx.databinding.ObservableBoolean ViewModelIsBookingReferenceSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only this bit, 0x2, lies in the 0x62 mask alone. A flip of the selection
                    // redoes visibility and radio state but leaves the include view models and
                    // texts untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIBookingReference(com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding IBookingReference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIETicket(com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding IETicket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIGivenName(com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding IGivenName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel viewModel = mViewModel;
        android.text.Spanned vmInfoTitleFromHtmlVmInfoTitle = null;
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel vmRloc = null;
        java.lang.String vmEticket = null;
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel vmET = null;
        int viewModelIsBookingReferenceSelectedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsBookingReferenceSelected = null;
        int viewModelIsBookingReferenceSelectedViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel vmFamilyName = null;
        boolean viewModelIsBookingReferenceSelectedGet = false;
        java.lang.String vmBookingReference = null;
        java.lang.String vmInfoTitleFromHtmlVmInfoTitle1 = null;
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel vmGivenName = null;
        boolean viewModelIsBookingReferenceSelectedGet1 = false;

        // 0x62 covers a full invalidate (0x40), a new view model (0x20) or a flip of the selection
        // (0x2).
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isBookingReferenceSelected
                    viewModelIsBookingReferenceSelected = viewModel.isBookingReferenceSelected;
                }
                // Re-registering slot 1 moves the listener to the current view model's observable,
                // or drops it when the view model is null.
                updateRegistration(1, viewModelIsBookingReferenceSelected);

                if (viewModelIsBookingReferenceSelected != null) {
                    // read ViewModel.isBookingReferenceSelected.get()
                    viewModelIsBookingReferenceSelectedGet = viewModelIsBookingReferenceSelected.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsBookingReferenceSelectedGet) {
                            // 0x500 and 0x280 record the chosen branch in the local copy only; no
                            // later test in this method reads them.
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }

                // read !ViewModel.isBookingReferenceSelected.get()
                viewModelIsBookingReferenceSelectedGet1 = !viewModelIsBookingReferenceSelectedGet;
                // read ViewModel.isBookingReferenceSelected.get() ? View.VISIBLE : View.GONE
                viewModelIsBookingReferenceSelectedViewVISIBLEViewGONE = ((viewModelIsBookingReferenceSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.isBookingReferenceSelected.get() ? View.GONE : View.VISIBLE
                viewModelIsBookingReferenceSelectedViewGONEViewVISIBLE = ((viewModelIsBookingReferenceSelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // This block is nested in the 0x62 block, so it runs only when 0x40 or 0x20 is set: on
            // a full refresh or a new view model.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model every value stays null, and the includes receive a
                    // null view model.
                    if (viewModel != null) {
                        // read ViewModel.vmRloc
                        vmRloc = viewModel.vmRloc;
                        // read ViewModel.vmGivenName
                        vmGivenName = viewModel.vmGivenName;
                        // read ViewModel.mInfoTitle
                        vmInfoTitleFromHtmlVmInfoTitle1 = viewModel.mInfoTitle;
                        // read ViewModel.vmET
                        vmET = viewModel.vmET;
                        // read ViewModel.mEticket
                        vmEticket = viewModel.mEticket;
                        // read ViewModel.mBookingReference
                        vmBookingReference = viewModel.mBookingReference;
                        // read ViewModel.vmFamilyName
                        vmFamilyName = viewModel.vmFamilyName;
                    }


                    // read Html.fromHtml(ViewModel.mInfoTitle)
                    vmInfoTitleFromHtmlVmInfoTitle = (vmInfoTitleFromHtmlVmInfoTitle1 == null) ? null : android.text.Html.fromHtml(vmInfoTitleFromHtmlVmInfoTitle1);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each include gets its TextInputViewModel before executeBindingsOn runs below, so it
            // binds with the new model in the same pass.
            this.iBookingReference.setViewModel(vmRloc);
            this.iETicket.setViewModel(vmET);
            this.iFamilyName.setViewModel(vmFamilyName);
            this.iGivenName.setViewModel(vmGivenName);
            // The instruction text is parsed as HTML with Html.fromHtml; a null source stays null
            // instead of being parsed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, vmInfoTitleFromHtmlVmInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBookingReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmEticket);
        }
        if ((dirtyFlags & 0x40L) != 0 && getBuildSdkInt() >= 4) {
            this.ivBookingReferenceIntro.setContentDescription("TODO");
            this.ivEticketIntro.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Example: when selected is true, panel 5 is VISIBLE, panel 9 is GONE,
            // rbBookingReference is checked and rbEticket is unchecked. A null view model leaves
            // the value false, which shows panel 9 and checks rbEticket instead.
            this.mboundView5.setVisibility(viewModelIsBookingReferenceSelectedViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsBookingReferenceSelectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBookingReference, viewModelIsBookingReferenceSelectedGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbEticket, viewModelIsBookingReferenceSelectedGet1);
        }
        // The includes are bound last on every pass, after this binding has given them their view
        // models.
        executeBindingsOn(iFamilyName);
        executeBindingsOn(iGivenName);
        executeBindingsOn(iBookingReference);
        executeBindingsOn(iETicket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iFamilyName
        flag 1 (0x2L): ViewModel.isBookingReferenceSelected
        flag 2 (0x4L): iBookingReference
        flag 3 (0x8L): iETicket
        flag 4 (0x10L): iGivenName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
