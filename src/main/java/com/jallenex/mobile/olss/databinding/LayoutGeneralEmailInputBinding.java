/*
 * Binds a contact view model to an email entry block: an editable email field, its container, a
 * label text view, an error icon and an error message. Four ObservableField values on the view
 * model, plus the view model itself as an observable, each own a bit of mDirtyFlags. A sixth bit
 * means a full refresh and also loads the localized hint, label and error texts. Setters and
 * change callbacks only set bits under the lock and request a rebind. executeBindings then
 * snapshots the bits, re-registers and reads the flagged fields, and writes only to the views
 * those bits cover.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;

import localization.LocalizedStrings;

public class LayoutGeneralEmailInputBinding extends ContactEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llEmail is found by id, into slot 6; the other views come from binding tags in
        // slots 0 to 5.
        sViewsWithIds.put(R.id.llEmail, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;

    public LayoutGeneralEmailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutGeneralEmailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 5 is the count of observed slots: four ObservableFields (0, 1, 2, 4) plus the view model
        // at slot 3.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.olss.mmb.contactInfo.ui.ActionDoneEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared on the tagged views; llEmail, found by id, is passed to the parent but
        // not touched here.
        this.cetEmail.setTag(null);
        this.ivEmailErrorIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask below and is the only bit that sets the localized
                // texts, so only a full refresh writes the hint, label and error message.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MandatoryContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MandatoryContactViewModel ViewModel) {
        // Unlike LiveData bindings, the view model is itself registered at slot 3, so its own
        // BR._all notification sets 0x8 and forces every field to be re-read and re-registered.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 background, 1 displayed email, 2 email valid, 3 view model, 4 focus; each
        // matches an updateRegistration call, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeDisplayEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEmailValid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((MandatoryContactViewModel) object, fieldId);
            case 4 :
                return onChangeFocusOnEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmailBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBgLayoutEmail, int fieldId) {
        // Only BR._all sets the bit; other field ids return false and queue nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDisplayEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only mask 0x2c, the shared visibility of the error icon and message.
     */
    public final boolean onChangeEmailValid(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmailInputValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notice from the view model sets 0x8, which is in every field mask (0x29, 0x2a,
     * 0x2c, 0x38), so all four fields are re-read; any other field id returns false.
     */
    public final boolean onChangeViewModel(MandatoryContactViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only mask 0x38, the label visibility.
     */
    public final boolean onChangeFocusOnEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFocusOnEmail, int fieldId) {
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
            // Snapshot and clear under the lock, so a change during this pass sets a new bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayEmailGetValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBgLayoutEmail = null;
        android.graphics.drawable.Drawable viewModelBgLayoutEmailGetValue = null;
        com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmailInputValid = null;
        java.lang.Boolean viewModelIsFocusOnEmailGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayEmail = null;
        int viewModelIsEmailInputValidGetValueVISIBLEGONE = 0;
        int viewModelIsFocusOnEmailGetValueVISIBLEGONE = 0;
        java.lang.Boolean viewModelIsEmailInputValidGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFocusOnEmail = null;

        // 0x3f is bits 0 to 5; with none set, no field is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgLayoutEmail
                        viewModelBgLayoutEmail = viewModel.bgLayoutEmail;
                    }
                    // Slot 0 is registered even when the field is null, so it always follows the
                    // current view model's background field.
                    updateRegistration(0, viewModelBgLayoutEmail);


                    if (viewModelBgLayoutEmail != null) {
                        // read viewModel.bgLayoutEmail.get()
                        viewModelBgLayoutEmailGetValue = viewModelBgLayoutEmail.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEmail
                        viewModelDisplayEmail = viewModel.displayEmail;
                    }
                    updateRegistration(1, viewModelDisplayEmail);


                    if (viewModelDisplayEmail != null) {
                        // read viewModel.displayEmail.get()
                        viewModelDisplayEmailGetValue = viewModelDisplayEmail.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailInputValid
                        viewModelIsEmailInputValid = viewModel.isEmailInputValid;
                    }
                    updateRegistration(2, viewModelIsEmailInputValid);


                    if (viewModelIsEmailInputValid != null) {
                        // read viewModel.isEmailInputValid.get()
                        viewModelIsEmailInputValidGetValue = viewModelIsEmailInputValid.get();
                    }


                    // read safeUnbox(viewModel.isEmailInputValid.get())
                    boolean viewModelIsEmailInputValidGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailInputValidGetValue);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelIsEmailInputValidGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.isEmailInputValid.get()) ? View.GONE : View.VISIBLE
                    viewModelIsEmailInputValidGetValueVISIBLEGONE = ((viewModelIsEmailInputValidGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocusOnEmail
                        viewModelIsFocusOnEmail = viewModel.isFocusOnEmail;
                    }
                    updateRegistration(4, viewModelIsFocusOnEmail);


                    if (viewModelIsFocusOnEmail != null) {
                        // read viewModel.isFocusOnEmail.get()
                        viewModelIsFocusOnEmailGetValue = viewModelIsFocusOnEmail.get();
                    }


                    // read safeUnbox(viewModel.isFocusOnEmail.get())
                    boolean viewModelIsFocusOnEmailGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFocusOnEmailGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsFocusOnEmailGetValueSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.isFocusOnEmail.get()) ? View.VISIBLE : View.GONE
                    viewModelIsFocusOnEmailGetValueVISIBLEGONE = ((viewModelIsFocusOnEmailGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The hint, label and error texts depend on no observable, so they are read from
            // LocalizedStrings only when bit 0x20 is set, which only invalidateAll does.
            this.cetEmail.setHint(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.emailAddressDefault"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.emailAddressFilled"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.emailAddressNotValid"));
            if (getBuildSdkInt() >= 4) {
                this.ivEmailErrorIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The edit field gets the view model's display email whenever that field, the view
            // model or a full refresh is flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetEmail, viewModelDisplayEmailGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Icon and error message share one computed visibility, so both appear or hide
            // together.
            this.ivEmailErrorIcon.setVisibility(viewModelIsEmailInputValidGetValueVISIBLEGONE);
            this.mboundView5.setVisibility(viewModelIsEmailInputValidGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The container background follows bgLayoutEmail; a null drawable from a missing view
            // model or field is passed on to the adapter as is.
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelBgLayoutEmailGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Only the label text view depends on focus, under mask 0x38.
            this.mboundView3.setVisibility(viewModelIsFocusOnEmailGetValueVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bgLayoutEmail
        flag 1 (0x2L): viewModel.displayEmail
        flag 2 (0x4L): viewModel.isEmailInputValid
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.isFocusOnEmail
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isFocusOnEmail.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isFocusOnEmail.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEmailInputValid.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isEmailInputValid.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
