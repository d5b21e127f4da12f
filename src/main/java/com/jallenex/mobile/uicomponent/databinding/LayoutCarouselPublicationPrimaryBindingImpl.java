/*
 * Binds a carousel view model to a layout made of a LinearLayout root, a header text view and a
 * RecyclerView, and keeps the views in step with the model's observable fields. Each observable
 * (background color, title color, publications, title, title size) has a local slot id and a dirty
 * bit. onFieldChange sets that bit, setting a new view model sets bit 0x20, and invalidateAll sets
 * 0x40. executeBindings takes and clears the dirty mask under the lock, re-reads only the groups
 * whose bits are set, and re-registers listeners on the current observables before pushing values
 * to the views. The mask is shared state guarded by synchronized(this), so a change callback can
 * set bits while a rebind is taking its snapshot.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;

/**
 * Concrete binding for the primary carousel layout. The header text view and RecyclerView are
 * handed to the superclass constructor, while the root LinearLayout is kept here because only this
 * class sets its background.
 */
public class LayoutCarouselPublicationPrimaryBindingImpl extends LayoutCarouselPublicationPrimaryBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCarouselPublicationPrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 3 views indexed by binding tag: 0 the root
        // LinearLayout, 1 the header text view, 2 the RecyclerView. This matches the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCarouselPublicationPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so each view's tag is free again.
        this.mboundView0.setTag(null);
        this.rvPublications.setTag(null);
        this.tvCarouselPubHeader.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are bound
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask tested in
                // executeBindings and already forces every view to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and a value of the wrong type fails at the cast. Any
        // other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel ViewModel) {
        // The field is replaced before the bit is set, so the rebind reads the new model. Bit 0x20
        // is in every group mask, so every observable is re-registered against the new model, or
        // unregistered when it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners on this binding's own viewModel property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 background color, 1 title color,
        // 2 publications, 3 title, 4 title size. An unknown id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomLayoutBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPublications((androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCustomTitleSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its dirty bit only for a whole-object change (BR._all, which ObservableField.set
     * reports) and returns true so a rebind is scheduled. Any other property id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelCustomLayoutBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomLayoutBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same BR._all rule. Bit 0x4 redraws the RecyclerView and re-reads the title with
     * it, but leaves the header text alone.
     */
    private boolean onChangeViewModelPublications(androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel> ViewModelPublications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleSize, int fieldId) {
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
        // Copying and clearing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelCustomTitleColorGetOrDefault = 0;
        int viewModelCustomTitleSizeGetOrDefault = 0;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel> viewModelPublications = null;
        int viewModelCustomLayoutBackgroundColorGetOrDefault = 0;
        java.lang.Integer viewModelCustomTitleSizeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomLayoutBackgroundColor = null;
        java.lang.Integer viewModelCustomTitleColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleColor = null;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConverterConvertColorToDrawableViewModelCustomLayoutBackgroundColorGet = null;
        int viewModelCustomLayoutBackgroundColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleSize = null;
        java.lang.Integer viewModelCustomLayoutBackgroundColorGet1 = null;
        int viewModelCustomTitleColorGetOrDefault1 = 0;

        // 0x7f covers bits 0 to 6, and each inner mask joins its own bits with 0x20 and 0x40.
        // Example: after a title change the mask is 0x8, which matches 0x6c but not 0x61, 0x62 or
        // 0x70, so only publications and title are re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customLayoutBackgroundColor
                            viewModelCustomLayoutBackgroundColor = viewModel.getCustomLayoutBackgroundColor();
                        }
                        // updateRegistration moves slot 0's listener onto the current observable
                        // and drops the old one; a null observable just leaves the slot
                        // unregistered.
                        updateRegistration(0, viewModelCustomLayoutBackgroundColor);


                        if (viewModelCustomLayoutBackgroundColor != null) {
                            // read viewModel.customLayoutBackgroundColor.get()
                            viewModelCustomLayoutBackgroundColorGet1 = viewModelCustomLayoutBackgroundColor.get();
                        }
                    // safeUnbox turns a null value into 0. The number is treated as a color
                    // resource id and resolved through the root's context before being wrapped as
                    // a drawable.
                    viewModelCustomLayoutBackgroundColorGetOrDefault = ViewDataBinding.safeUnbox(viewModelCustomLayoutBackgroundColorGet1);
                        viewModelCustomLayoutBackgroundColorGet = getRoot().getContext().getColor(viewModelCustomLayoutBackgroundColorGetOrDefault);
                        androidxDatabindingAdaptersConverterConvertColorToDrawableViewModelCustomLayoutBackgroundColorGet = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCustomLayoutBackgroundColorGet);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTitleColor
                            viewModelCustomTitleColor = viewModel.getCustomTitleColor();
                        }
                        updateRegistration(1, viewModelCustomTitleColor);


                        if (viewModelCustomTitleColor != null) {
                            // read viewModel.customTitleColor.get()
                            viewModelCustomTitleColorGet = viewModelCustomTitleColor.get();
                        }
                    viewModelCustomTitleColorGetOrDefault = ViewDataBinding.safeUnbox(viewModelCustomTitleColorGet);
                        // The title color goes through the same resource-id lookup; the resolved
                        // color is what setTextColor receives.
                        viewModelCustomTitleColorGetOrDefault1 = getRoot().getContext().getColor(viewModelCustomTitleColorGetOrDefault);
                }
                if ((dirtyFlags & 0x6cL) != 0) {


                        // Publications and title are read together because the RecyclerView binder
                        // takes both, so a change to either one refreshes the list.
                        if (viewModel != null) {
                            // read viewModel.publications
                            viewModelPublications = viewModel.getPublications();
                            // read viewModel.title
                            viewModelTitle1 = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelPublications);
                        updateRegistration(3, viewModelTitle1);


                        // When the title observable or the model is null, viewModelTitle stays
                        // null and is passed on as null.
                        if (viewModelTitle1 != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTitleSize
                            viewModelCustomTitleSize = viewModel.getCustomTitleSize();
                        }
                        updateRegistration(4, viewModelCustomTitleSize);


                        if (viewModelCustomTitleSize != null) {
                            // read viewModel.customTitleSize.get()
                            viewModelCustomTitleSizeGet = viewModelCustomTitleSize.get();
                        }
                    // A missing size unboxes to 0 and goes straight to setTextSize.
                    viewModelCustomTitleSizeGetOrDefault = ViewDataBinding.safeUnbox(viewModelCustomTitleSizeGet);
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setBackground needs API 16; on older builds the background is left as it was.
            if(this.getBuildSdkInt() >= 16) {
                this.mboundView0.setBackground(androidxDatabindingAdaptersConverterConvertColorToDrawableViewModelCustomLayoutBackgroundColorGet);
            }
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Runs on mask 0x6c, so a title change alone also rebinds the list, passing the same
            // title string the header gets.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel.bindPublicationsRecyclerView(this.rvPublications, viewModelTitle, viewModelPublications);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvCarouselPubHeader, viewModelCustomTitleSizeGetOrDefault);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvCarouselPubHeader.setTextColor(viewModelCustomTitleColorGetOrDefault1);
        }
        // 0x68 leaves out the publications bit, so list changes do not rewrite the header text.
        if ((dirtyFlags & 0x68L) != 0) {

            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel.bindTitleText(this.tvCarouselPubHeader, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customLayoutBackgroundColor
        flag 1 (0x2L): viewModel.customTitleColor
        flag 2 (0x4L): viewModel.publications
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.customTitleSize
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
