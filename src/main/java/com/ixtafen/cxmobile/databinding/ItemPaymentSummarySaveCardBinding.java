/*
 * Binds a save-card row of the payment summary to a CheckboxViewModel. The row has a title, a
 * description, a details line with its container, and a checkbox whose checked state, visibility
 * and change listener come from the model. Setting the model, or changing any of its six
 * observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and rewrites only the views whose bits are set. Each
 * observable has its own bit (details 0x1, isCheckboxShown 0x2, isChecked 0x4, isDetailsShown 0x8,
 * title 0x10, description 0x20), a new model sets 0x40 and a full refresh sets 0x80, so every mask
 * in executeBindings includes 0xc0.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.viewmodels.CheckboxViewModel;

import cn.ixtafen.cxmobile.R;

public class ItemPaymentSummarySaveCardBinding extends com.ixtafen.cxmobile.databinding.TermsAndConditionsBinding2  {

    /**
     * There are no included layouts and no views looked up by id, so each of the seven bound views
     * is found through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;

    public ItemPaymentSummarySaveCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects the tagged views into an array indexed by binding
        // slot 0 to 6, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPaymentSummarySaveCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding can listen to, matching registration ids
        // 0 to 5 in executeBindings; slot 2 is the checkbox, which the superclass keeps as
        // cbTermsAndConditions.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // Clearing each view's tag once it is held in a field removes the marker mapBindings used
        // to find it.
        this.cbTermsAndConditions.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll comes last so the first pass is requested only after every view field is
        // assigned; it replaces the all-ones start value of mDirtyFlags with 0x80.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80: since every mask in executeBindings contains 0x80, the next
     * pass rereads every model field and rewrites every view, so narrower bits that were pending
     * are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass of executeBindings clears the flags, and true again
     * after any setter or observable change sets a bit.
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
     * Only variable id 156 is handled; for any other id nothing is stored and false is returned,
     * so the caller can tell the variable does not belong to this layout. A value for id 156 that
     * is not a CheckboxViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((CheckboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets 0x40, which is in every mask, so the next pass rereads all of the
     * new model's fields, moves each registration to its observables and reattaches its checkbox
     * listener. A null model is allowed: the pass then clears the three texts, unchecks the
     * checkbox, removes its listener and sets both the checkbox and mboundView4 to GONE.
     */
    public void setViewModel(@Nullable CheckboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the id picks which
     * of the six handlers marks its bit. The result says whether a rebind is needed, so an unknown
     * id gives false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckboxShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsDetailsShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField and ObservableBoolean send from
     * set. Only that change marks bit 0x1 and returns true; any other property id is ignored.
     */
    public final boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the details handler, marking bit 0x2 so the next pass recomputes the checkbox
     * visibility.
     */
    public final boolean onChangeViewModelIsCheckboxShown(androidx.databinding.ObservableBoolean ViewModelIsCheckboxShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, after which the next pass only reapplies the checked state.
     */
    public final boolean onChangeViewModelIsChecked(androidx.databinding.ObservableBoolean ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives both the visibility of mboundView4 and the right margin of
     * mboundView3.
     */
    public final boolean onChangeViewModelIsDetailsShown(androidx.databinding.ObservableBoolean ViewModelIsDetailsShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the title text in mboundView1.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for the description text in mboundView3.
     */
    public final boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then works in two phases. First it reads the
     * model's values for each group whose mask hits a dirty bit and registers a listener on each
     * observable it read. Then it writes only to the views of those groups. A change that lands
     * while the pass runs sets a fresh bit in mDirtyFlags and is handled by the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailsGet = null;
        boolean viewModelIsCheckboxShownGet = false;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsDetailsShown = null;
        boolean viewModelIsChecked = false;
        int viewModelIsCheckboxShownViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails1 = null;
        int viewModelIsDetailsShownViewVISIBLEViewGONE = 0;
        boolean viewModelIsDetailsShownGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelCheckboxOnChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        // The model is read once into a local, so the whole pass works against one model even if
        // mViewModel is replaced meanwhile.
        CheckboxViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsCheckboxShown = null;
        androidx.databinding.ObservableBoolean viewModelIsChecked1 = null;

        // 0xff covers all eight bits; for any group that is not dirty, the value locals keep their
        // null or false defaults, and the write phase skips that group using the same mask.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails1 = viewModel.details;
                    }
                    // Runs even when the model or its field is null, so listener slot 0 always
                    // follows the current model's details field, or nothing, rather than an old
                    // one.
                    updateRegistration(0, viewModelDetails1);

                if (viewModelDetails1 != null) {
                    // read viewModel.details.get()
                    viewModelDetailsGet = viewModelDetails1.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCheckboxShown
                        viewModelIsCheckboxShown = viewModel.isCheckboxShown;
                    }
                    updateRegistration(1, viewModelIsCheckboxShown);

                if (viewModelIsCheckboxShown != null) {
                    // read viewModel.isCheckboxShown.get()
                    viewModelIsCheckboxShownGet = viewModelIsCheckboxShown.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelIsCheckboxShownGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                    // read viewModel.isCheckboxShown.get() ? View.VISIBLE : View.GONE
                    viewModelIsCheckboxShownViewVISIBLEViewGONE = ((viewModelIsCheckboxShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: after isChecked.set(true) only bit 0x4 is dirty, so this read and the
            // setChecked write run while every other group is skipped.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelIsChecked1 = viewModel.isChecked;
                    }
                    updateRegistration(2, viewModelIsChecked1);

                if (viewModelIsChecked1 != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsChecked = viewModelIsChecked1.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDetailsShown
                        viewModelIsDetailsShown = viewModel.isDetailsShown;
                    }
                    updateRegistration(3, viewModelIsDetailsShown);

                if (viewModelIsDetailsShown != null) {
                    // read viewModel.isDetailsShown.get()
                    viewModelIsDetailsShownGet = viewModelIsDetailsShown.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelIsDetailsShownGet) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }
                    // read viewModel.isDetailsShown.get() ? View.VISIBLE : View.GONE
                    viewModelIsDetailsShownViewVISIBLEViewGONE = ((viewModelIsDetailsShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The listener is a plain field, not an observable, so nothing is registered for it;
            // it is reread only when the model is replaced or on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkboxOnChangeListener
                        viewModelCheckboxOnChangeListener = viewModel.checkboxOnChangeListener;
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(5, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }
        // The checked state is applied before the listener below is set. On a model change, the
        // new model's listener is therefore not yet attached when this state is set; on an
        // isChecked-only change, the listener already attached stays in place.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTermsAndConditions, viewModelIsChecked);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.cbTermsAndConditions.setOnCheckedChangeListener(viewModelCheckboxOnChangeListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cbTermsAndConditions.setVisibility(viewModelIsCheckboxShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Example: when isDetailsShown is true, mboundView3 gets the
            // payment_summary_save_card_description_with_checkbox_margin_right dimension and
            // mboundView4 becomes VISIBLE. When it is false, mboundView3 gets the without_checkbox
            // dimension and mboundView4 becomes GONE.
            CheckboxViewModel.setRightMargin(this.mboundView3, (viewModelIsDetailsShownGet) ? (this.mboundView3.getResources().getDimension(R.dimen.payment_summary_save_card_description_with_checkbox_margin_right)) : (this.mboundView3.getResources().getDimension(R.dimen.payment_summary_save_card_description_without_checkbox_margin_right)));
            this.mboundView4.setVisibility(viewModelIsDetailsShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            if (getBuildSdkInt() >= 4) {
                mboundView5.setContentDescription("TODO");
            }
        }
        // Written on its own bit regardless of isDetailsShown, so mboundView6 holds the current
        // details text even while mboundView4 is GONE.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDetailsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
