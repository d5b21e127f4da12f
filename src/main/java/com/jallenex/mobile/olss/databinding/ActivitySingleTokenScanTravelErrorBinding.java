/*
 * Binds a failure dialog's title, content text, error note, back button label and close icon to a
 * FailedPageViewModel. The view model's four values are LiveData strings. LiveData callbacks and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits and updates only the matching views. Bits 0 to 3 stand for content, title, error note
 * and back text, bit 4 for a new view model, and bit 5 for a full refresh. The full refresh also
 * sets the close icon's localized content description. No click handling is wired here.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import localization.LocalizedStrings;

public class ActivitySingleTokenScanTravelErrorBinding extends OlciExbdDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Views come from fixed slots in bindings: 0 is the root, 1 the close icon, 2 the title, 3 the
     * content, 4 the error note view and 5 the back button. The 4 passed up is the number of
     * LiveData slots. The trailing invalidateAll leaves only the refresh bit 0x20 set.
     */
    public ActivitySingleTokenScanTravelErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.ctaBack.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvTitle.setTag(null);
        this.error.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivitySingleTokenScanTravelErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the six tagged views under root; there are no included layouts and no views
        // found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings: 0 is content, 1 title,
        // 2 error note and 3 back text. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelErrorNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelCtaBackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // A whole-value change (_all) sets 0x1 and returns true, so a rebind is scheduled. Other
        // field ids are ignored.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorNote, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCtaBackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaBackText, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a change that arrives mid-pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        com.jallenex.mobile.olss.olci.exbd.viewModel.FailedPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelErrorNoteGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorNote = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        java.lang.String viewModelCtaBackTextGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaBackText = null;

        // 0x3f means any of the six bits. Each inner mask is one LiveData bit plus 0x10 and 0x20.
        // A new view model or a full refresh therefore reads all four LiveData again, while a
        // single emission reads one. Example: the error note emits and sets 0x4. Only 0x4 & 0x34
        // is non-zero, so only the note view changes.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.content
                    viewModelContent = (viewModel != null) ? viewModel.getContent() : null;
                    // Registering slot 0 again ties onFieldChange case 0 to whatever LiveData the
                    // current view model returns. With no view model, the LiveData, its value and
                    // the shown text all stay null.
                    updateLiveDataRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGet = viewModelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.errorNote
                    viewModelErrorNote = (viewModel != null) ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(2, viewModelErrorNote);


                    if (viewModelErrorNote != null) {
                        // read viewModel.errorNote.getValue()
                        viewModelErrorNoteGet = viewModelErrorNote.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.ctaBackText
                    viewModelCtaBackText = (viewModel != null) ? viewModel.getCtaText() : null;
                    updateLiveDataRegistration(3, viewModelCtaBackText);


                    if (viewModelCtaBackText != null) {
                        // read viewModel.ctaBackText.getValue()
                        viewModelCtaBackTextGet = viewModelCtaBackText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The back label goes through the button's own static setter rather than the TextView
            // adapter used for the title and content.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaBack, viewModelCtaBackTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.error.setMessageNoteContent(viewModelErrorNoteGet);
        }
        // The close icon's description depends on no variable, so it is set only on a full refresh
        // (0x20), and only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x20L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.Close"));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.errorNote
        flag 3 (0x8L): viewModel.ctaBackText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than ORing drops any other bits. 0x20 is in every mask, so
                // all views refresh anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the refresh bit before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.olci.exbd.viewModel.FailedPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.olci.exbd.viewModel.FailedPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so the next pass fetches and registers again
            // every LiveData of the new view model. Bit 0x20 is not set, so the close icon
            // description is not written again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }
}
