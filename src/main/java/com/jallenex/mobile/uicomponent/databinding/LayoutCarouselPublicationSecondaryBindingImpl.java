/*
 * Keeps the secondary carousel layout, a root LinearLayout with a header text view and a
 * RecyclerView, in step with its view model. It uses the same dirty-bit scheme as the primary
 * binding but without a background color. Four observable slots (title color, publications, title,
 * title size) map to bits 0x1 to 0x8, a new view model sets 0x10 and invalidateAll sets 0x20.
 * Change callbacks set bits under the lock, and executeBindings takes and clears them, re-reads
 * only the affected observables, and updates the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;

public class LayoutCarouselPublicationSecondaryBindingImpl extends LayoutCarouselPublicationSecondaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The header text view is held here because the base type exposes only the RecyclerView.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;

    public LayoutCarouselPublicationSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views come back: index 0 the root, 1 the header text view, 2 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCarouselPublicationSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable slots, ids 0 to 3, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvPublications.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the header and list are set even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests, so this alone refreshes every
                // view.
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel ViewModel) {
        // Bit 0x10 is in every group mask, so a new or null model re-reads and re-registers all
        // four observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 title color, 1 publications, 2 title, 3 title size. Unknown ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPublications((androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomTitleSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks its bit only for a whole-object change (BR._all) and returns true to request a rebind;
     * other property ids are ignored.
     */
    private boolean onChangeViewModelCustomTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the list group, so a list change refreshes the RecyclerView but not the
     * header text.
     */
    private boolean onChangeViewModelPublications(androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel> ViewModelPublications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleSize, int fieldId) {
        if (fieldId == BR._all) {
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
        // The mask is copied and cleared in one locked step, so bits set during the pass lead to
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelCustomTitleColorGetOrDefault = 0;
        int viewModelCustomTitleSizeGetOrDefault = 0;
        com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel> viewModelPublications = null;
        java.lang.Integer viewModelCustomTitleSizeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleColor = null;
        java.lang.Integer viewModelCustomTitleColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        int viewModelCustomTitleColorGetOrDefault1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleSize = null;

        // 0x3f covers bits 0 to 5. Example: a title-size change sets 0x8, and only 0x38 matches,
        // so only setTextSize runs while color, text and list stay untouched.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTitleColor
                            viewModelCustomTitleColor = viewModel.getCustomTitleColor();
                        }
                        // Moves slot 0's listener to the current observable; when the model or
                        // field is null the slot is simply unregistered.
                        updateRegistration(0, viewModelCustomTitleColor);


                        if (viewModelCustomTitleColor != null) {
                            // read viewModel.customTitleColor.get()
                            viewModelCustomTitleColorGet = viewModelCustomTitleColor.get();
                        }
                    viewModelCustomTitleColorGetOrDefault = ViewDataBinding.safeUnbox(viewModelCustomTitleColorGet);
                        // A null color unboxes to 0, and the value is resolved as a color resource
                        // id through the root's context.
                        viewModelCustomTitleColorGetOrDefault1 = getRoot().getContext().getColor(viewModelCustomTitleColorGetOrDefault);
                }
                if ((dirtyFlags & 0x36L) != 0) {


                        // Publications and title are read together because the list binder takes
                        // both.
                        if (viewModel != null) {
                            // read viewModel.publications
                            viewModelPublications = viewModel.getPublications();
                            // read viewModel.title
                            viewModelTitle1 = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelPublications);
                        updateRegistration(2, viewModelTitle1);


                        if (viewModelTitle1 != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTitleSize
                            viewModelCustomTitleSize = viewModel.getCustomTitleSize();
                        }
                        updateRegistration(3, viewModelCustomTitleSize);


                        if (viewModelCustomTitleSize != null) {
                            // read viewModel.customTitleSize.get()
                            viewModelCustomTitleSizeGet = viewModelCustomTitleSize.get();
                        }
                    // A missing size unboxes to 0 and is passed as is to setTextSize.
                    viewModelCustomTitleSizeGetOrDefault = ViewDataBinding.safeUnbox(viewModelCustomTitleSizeGet);
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, viewModelCustomTitleSizeGetOrDefault);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setTextColor(viewModelCustomTitleColorGetOrDefault1);
        }
        // 0x34 omits the publications bit, so a list change does not rewrite the header text.
        if ((dirtyFlags & 0x34L) != 0) {

            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel.bindTitleText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Also runs on a title change, since 0x36 includes bit 0x4, and receives the same
            // title string as the header.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel.bindPublicationsRecyclerView(this.rvPublications, viewModelTitle, viewModelPublications);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customTitleColor
        flag 1 (0x2L): viewModel.publications
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.customTitleSize
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
