/*
 * Binds a text-input view model to a titled edit field with an error row below it. The constructor
 * takes the six mapped views, clears their tags, and marks everything dirty so that the first
 * executeBindings pass fills every view. Changes reach mDirtyFlags by two routes: setViewModel
 * sets bit 0x8 for a new model, and onFieldChange sets 0x1, 0x2 or 0x4 when one of the three
 * registered observables fires. executeBindings takes a snapshot of the flags and clears them
 * under the lock. It then reads only the model values whose bits are set, re-registers the
 * observers, and writes each group of views whose mask overlaps the snapshot.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BindingVariableIds;

public class FieldInputWithTitleBinding extends com.jallenex.mobile.olss.databinding.RetrieveBookingFieldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.ImageView errorIcon;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView errorMessageText;
    /**
     * The watcher last attached to cetContent. It is kept so that the next model bind can remove
     * it before adding the new one; without it, every model change would stack another watcher on
     * the edit text.
     */
    private android.text.TextWatcher mBoundTextWatcher;

    /**
     * Pending-change bits: 0x1 isTitleShow, 0x2 isErrorMessageShow, 0x4 errorMessage, 0x8
     * viewModel, 0x10 full refresh. It starts at -1, all bits set, so hasPendingBindings reports
     * work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FieldInputWithTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
 // The 3 is the number of observable slots this binding can watch, which are local ids 0 to 2 in
 // onFieldChange. The array indexes follow the order mapBindings filled in.
 super(bindingComponent, root, 3
        , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[2]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.cetContent.setTag(null);
    this.ctvTitleLabel.setTag(null);
    this.llErrorMessage.setTag(null);
    this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLinearLayout.setTag(null);
    this.errorIcon = (android.widget.ImageView) bindings[4];
    this.errorIcon.setTag(null);
    this.errorMessageText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
    this.errorMessageText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-refresh bit and schedules the first bind.
    invalidateAll();
    }

    public FieldInputWithTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root expecting 6 views and fills the array that the other constructor
        // reads by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough for a full refresh, because every write mask
                // below (0x18, 0x19, 0x1a, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted; any other id returns false to tell the caller the
            // variable is not handled here.
            if (BindingVariableIds.viewModel == variableId) {
                setViewModel((com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every data mask (0x18, 0x19, 0x1a, 0x1c), so a new model refreshes
            // all data-driven views. For example, 0x8 & 0x1a = 0x8, which is nonzero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots used by updateRegistration in executeBindings: 0 is
        // isTitleShow, 1 is isErrorMessageShow and 2 is errorMessage. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsTitleShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsErrorMessageShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsTitleShow(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only the whole-object id counts as a change here. Returning true reports it, and the bit
        // set under the lock makes the next pass redo that group.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsErrorMessageShow(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorMessage(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock so that a change arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel viewModel = mViewModel;
        java.lang.String viewModelHint = null;
        android.text.TextWatcher viewModelTextChangeListener = null;
        java.lang.String viewModelTitle = null;
        int viewModelMaxLength = 0;
        androidx.databinding.ObservableBoolean viewModelIsTitleShow = null;
        boolean viewModelIsTitleShowGet = false;
        java.lang.String viewModelErrorMessageGetValue = null;
        android.view.View.OnFocusChangeListener viewModelFocusChangeListener = null;
        int androidxDatabindingViewDataBindingGetBuildSdkInt = 0;
        int viewModelInputType = 0;
        java.lang.String viewModelPrefill = null;
        androidx.databinding.ObservableBoolean viewModelIsErrorMessageShow = null;
        boolean viewModelIsErrorMessageShowGet = false;
        int viewModelIsErrorMessageShowViewVISIBLEViewGONE = 0;
        int viewModelIsTitleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // These plain fields are not observed, so they are re-read only on a model swap or
                // a full refresh (0x18). With a null model they keep their defaults: null strings,
                // 0 and no listeners.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                    // read viewModel.textChangeListener
                    viewModelTextChangeListener = viewModel.textChangeListener;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.maxLength
                    viewModelMaxLength = viewModel.maxLength;
                    // read viewModel.focusChangeListener
                    viewModelFocusChangeListener = viewModel.focusChangeListener;

                    // read viewModel.getInputType()
                    viewModelInputType = viewModel.getInputType();
                    // read viewModel.prefill
                    viewModelPrefill = viewModel.prefill;
                }
                // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
                androidxDatabindingViewDataBindingGetBuildSdkInt = androidx.databinding.ViewDataBinding.getBuildSdkInt();

            // Mask 0x19 means isTitleShow fired, the model changed, or a full refresh was
            // requested.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTitleShow
                        viewModelIsTitleShow = viewModel.isTitleShow;
                    }
                    // The registration runs even when the field is null, so slot 0 is repointed to
                    // whatever the current model offers.
                    updateRegistration(0, viewModelIsTitleShow);


                    // A null model or a missing observable leaves the flag false, so the title
                    // label becomes GONE.
                    if (viewModelIsTitleShow != null) {
                        // read viewModel.isTitleShow.get()
                        viewModelIsTitleShowGet = viewModelIsTitleShow.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsTitleShowGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.isTitleShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsTitleShowViewVISIBLEViewGONE = ((viewModelIsTitleShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isErrorMessageShow
                        viewModelIsErrorMessageShow = viewModel.isErrorMessageShow;
                    }
                    // Slot 1 follows the same pattern for the error row. A false or missing flag
                    // hides llErrorMessage.
                    updateRegistration(1, viewModelIsErrorMessageShow);


                    if (viewModelIsErrorMessageShow != null) {
                        // read viewModel.isErrorMessageShow.get()
                        viewModelIsErrorMessageShowGet = viewModelIsErrorMessageShow.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsErrorMessageShowGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isErrorMessageShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsErrorMessageShowViewVISIBLEViewGONE = ((viewModelIsErrorMessageShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    // Slot 2 is registered whenever mask 0x1c matches; a null model or field
                    // leaves the message text null.
                    updateRegistration(2, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.cetContent.setHint(viewModelHint);
            // Prefill is written before the watchers are swapped, so any watcher from the previous
            // model is still attached while this text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetContent, viewModelPrefill);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.cetContent, viewModelMaxLength);
            // The old watcher is removed first, and mBoundTextWatcher is updated even to null.
            // This way a later model without a listener does not leave the previous one attached.
            if (this.mBoundTextWatcher != null) {
                this.cetContent.removeTextChangedListener(this.mBoundTextWatcher);
            }
            if (viewModelTextChangeListener != null) {
                this.cetContent.addTextChangedListener(viewModelTextChangeListener);
            }
            this.mBoundTextWatcher = viewModelTextChangeListener;
            this.cetContent.setOnFocusChangeListener(viewModelFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleLabel, viewModelTitle);
            // Input type is applied only when the build SDK int read above is at least 3. That
            // value is read whenever any of the low five bits is set, which always holds inside
            // this 0x18 block.
            if (androidxDatabindingViewDataBindingGetBuildSdkInt >= 3) {
                this.cetContent.setInputType(viewModelInputType);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.ctvTitleLabel.setVisibility(viewModelIsTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.llErrorMessage.setVisibility(viewModelIsErrorMessageShowViewVISIBLEViewGONE);
        }
        // Only a full refresh touches the error icon's content description, and only on SDK level
        // 4 or above; a model swap alone leaves it unchanged.
        if ((dirtyFlags & 0x10L) != 0) {
            if(androidxDatabindingViewDataBindingGetBuildSdkInt >= 4) {
                this.errorIcon.setContentDescription("TODO");
            }
        }
        // Example: if only errorMessage fired, the flags are 0x4. 0x4 & 0x1c is nonzero, so this
        // text is rewritten, while 0x4 & 0x18, 0x19 and 0x1a are all zero, so no other view is
        // touched.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageText, viewModelErrorMessageGetValue);
        }
    }

}
