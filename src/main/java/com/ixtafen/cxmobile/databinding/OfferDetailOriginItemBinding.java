/*
 * Binds one selectable origin row, a radio image and a text label, to an OriginPortItemViewModel.
 * The view model comes in through setVariable or setOriginViewModel, and changes to its three
 * observables arrive in onFieldChange. Each source sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the object lock and recomputes
 * only the views whose masks match. The radio drawable depends on the disable and selection
 * observables together, while the label depends only on the full name.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ixtafen.cxmobile.R;

import resources.ResourceDrawables;

public class OfferDetailOriginItemBinding extends OriginItemBinding {

    /**
     * No included layouts and no id-only views, so mapBindings locates all three views through
     * their layout tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView radioImage;
    /**
     * Bit map: 0x1 disable flag, 0x2 selection flag, 0x4 full name, 0x8 view model replaced, 0x10
     * full rebind. Starting at -1 sets every bit, so the binding counts as pending before anything
     * has run.
     */
    private long mDirtyFlags = -1L;

    public OfferDetailOriginItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root layout, 1 the radio image and 2 the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OfferDetailOriginItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here matches the three observable slots, 0 to 2, that onFieldChange handles
        // and executeBindings registers.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Once the views are held in fields, the tags used to find them are cleared.
        this.lyItem.setTag(null);
        this.radioImage = (android.widget.ImageView) bindings[1];
        this.radioImage.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every block, including the content description,
        // which is set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing them is enough, since 0x10 is inside every
                // mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 99 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (99 == variableId) {
            setOriginViewModel((com.jallenex.mobile.viewModel.OriginPortItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOriginViewModel(com.jallenex.mobile.viewModel.OriginPortItemViewModel OriginViewModel) {
        this.mOriginViewModel = OriginViewModel;
        synchronized(this) {
            // 0x8 matches both the drawable mask 0x1b and the label mask 0x1c, so a new view model
            // refreshes the radio image and the label but not the content description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the disable flag, 1 the selection
        // flag and 2 the full name. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsDisable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOriginFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsDisable(androidx.databinding.ObservableBoolean OriginViewModelIsDisable, int fieldId) {
        // Only field id 0, a change of the whole observable value, marks the bit. Other field ids
        // return false and schedule no rebind; the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSelected(androidx.databinding.ObservableBoolean OriginViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOriginFullName(androidx.databinding.ObservableField<java.lang.String> OriginViewModelOriginFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> originViewModelOriginFullName = null;
        android.graphics.drawable.Drawable radioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected = null;
        java.lang.String tvLabelAndroidStringOriginViewModelOriginFullNameTos = null;
        android.graphics.drawable.Drawable radioImageAndroidDrawableBtnRadioDisabledOriginViewModelIsDisableRadioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected = null;
        androidx.databinding.ObservableBoolean originViewModelIsDisable = null;
        boolean originViewModelIsDisableGet = false;
        androidx.databinding.ObservableBoolean originViewModelIsSelected = null;
        boolean originViewModelIsSelectedGet = false;
        com.jallenex.mobile.viewModel.OriginPortItemViewModel originViewModel = mOriginViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers the disable flag, the selection flag, a new view model and a full
            // rebind. Each of these can change the radio drawable, so the disable flag is read
            // again.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (originViewModel != null) {
                    // read originViewModel.isDisable
                    originViewModelIsDisable = originViewModel.isDisable;
                }
                // Registering slot 0 against the current view model's observable makes later
                // disable changes set bit 0x1.
                updateRegistration(0, originViewModelIsDisable);

                if (originViewModelIsDisable != null) {
                    // read originViewModel.isDisable.get()
                    originViewModelIsDisableGet = originViewModelIsDisable.get();
                }
            // Local bit 0x80 means the row is enabled; only then is the selection flag read,
            // because a disabled row ignores it.
            if((dirtyFlags & 0x1bL) != 0) {
                if(originViewModelIsDisableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
            // 0x1c covers full-name changes, a new view model and a full rebind. A null view model
            // or a null observable leaves the label text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (originViewModel != null) {
                    // read originViewModel.originFullName
                    originViewModelOriginFullName = originViewModel.originFullName;
                }
                updateRegistration(2, originViewModelOriginFullName);

                if (originViewModelOriginFullName != null) {
                    // read originViewModel.originFullName.get()
                    tvLabelAndroidStringOriginViewModelOriginFullNameTos = originViewModelOriginFullName.get();
                }
            }
        }
        // Example: disable false with selected true picks btn_radio_selected; selected false, or a
        // null selection observable, picks btn_radio_unselected.
        if ((dirtyFlags & 0x80L) != 0) {


                if (originViewModel != null) {
                    // read originViewModel.isSelected
                    originViewModelIsSelected = originViewModel.isSelected;
                }
            // Registering slot 1 makes later selection changes set bit 0x2, which brings the row
            // back through mask 0x1b.
            updateRegistration(1, originViewModelIsSelected);


                if (originViewModelIsSelected != null) {
                    // read originViewModel.isSelected.get()
                    originViewModelIsSelectedGet = originViewModelIsSelected.get();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(originViewModelIsSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                radioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected = ResourceDrawables.getDrawable(this.radioImage.getContext(), (originViewModelIsSelectedGet) ? (R.drawable.btn_radio_selected) : (R.drawable.btn_radio_unselected));
        }
        // When the disable flag is false, this falls back to the selected or unselected drawable
        // chosen in the 0x80 block.
        if ((dirtyFlags & 0x1bL) != 0) {
            // a disabled item always shows the disabled radio drawable
            radioImageAndroidDrawableBtnRadioDisabledOriginViewModelIsDisableRadioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected = ((originViewModelIsDisableGet) ? (ResourceDrawables.getDrawable(this.radioImage.getContext(), R.drawable.btn_radio_disabled)) : radioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected);
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioImage, radioImageAndroidDrawableBtnRadioDisabledOriginViewModelIsDisableRadioImageAndroidDrawableBtnRadioUnselectedRadioImageAndroidDrawableBtnRadioSelected);
        }
        // The content description is set only on a full rebind (0x10), and only when the build SDK
        // level is 4 or higher.
        if ((dirtyFlags & 0x10L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.radioImage.setContentDescription("TODO");
            }
        }
        // The label uses the same 0x1c mask that read the name, so a change to the disable or
        // selection flag alone never touches the text.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, tvLabelAndroidStringOriginViewModelOriginFullNameTos);
        }
    }
}
