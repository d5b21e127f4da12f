/*
 * Binds a full-screen tips page to a check-in view model. Seven LiveData values (eligibility,
 * ineligibility reason, button text, content, title, button loading state and placeholder image)
 * drive the register button, two text views, the tips image and a message note. Each LiveData
 * change reaches onFieldChange, which sets one bit in mDirtyFlags, while setViewModel sets 0x80
 * and invalidateAll sets 0x100. executeBindings then takes and clears the bits, re-reads and
 * re-observes each LiveData whose mask matches, and writes only the matching views. Every read and
 * write of the flags is synchronized on the binding, so a bit set while a pass runs is kept for
 * the next pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;

/**
 * The superclass holds the view fields and mViewModel; this subclass adds the dirty-bit
 * bookkeeping that decides what each pass rereads and rewrites.
 */
public class ActivityAaStBaseEntryPageBinding extends FullScreenTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the scroll view's id to slot 8 of the bindings array, so it reaches the superclass as
     * bindings[8] even though no expression touches it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.svContent, 8);
    }

    /**
     * The root layout, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An image kept so its tag can be cleared and its content description set on a full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bit set of pending work: 0x1 to 0x40 are LiveData slots 0 to 6 in onFieldChange order, 0x80
     * is a new view model and 0x100 is a full rebind. It starts at -1, but the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1;

    public ActivityAaStBaseEntryPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 7 passed up is the count of observed LiveData slots, matching the cases of
        // onFieldChange; each bindings slot is cast to the view type the superclass expects.
        super(bindingComponent, root, 7
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[8]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.ctaRegisterNow.setTag(null);
        this.ctvTipsContent.setTag(null);
        this.ctvTipsTitle.setTag(null);
        this.ivClose.setTag(null);
        this.ivFullScreenTipsImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.messageNoteReason.setTag(null);
        setRootTag(root);
        // Sets 0x100 and schedules the first pass, so every view is written once even before a
        // view model exists; with none, the texts get null, the image gets 0, and the button and
        // note are GONE.
        invalidateAll();
    }

    public ActivityAaStBaseEntryPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots, indices 0 to 8, that mapBindings fills from the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.olci.exbd.viewModel.BaseCheckInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.olci.exbd.viewModel.BaseCheckInViewModel ViewModel) {
        // Stores the model, then sets 0x80, which every field mask in executeBindings includes, so
        // the next pass re-reads and re-observes all seven LiveData values from the new model;
        // requestRebind schedules that pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateLiveDataRegistration, where slot n sets bit
        // 1<<n; a true return makes the binding schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onNoteReasonChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onRegisterTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onTipsTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onIconChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other fieldId is ignored and returns
        // false, so no rebind follows. The same rule holds for each handler below.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoteReasonChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoteReason, int fieldId) {
        // Slot 1 sets bit 0x2, which feeds both the text and the visibility of the message note.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegisterTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisterText, int fieldId) {
        // Slot 2 sets bit 0x4, which re-reads the button text.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent, int fieldId) {
        // Slot 3 sets bit 0x8, which updates the content text view.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipsTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        // Slot 4 sets bit 0x10, which updates the title text view.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowAnimation, int fieldId) {
        // Slot 5 sets bit 0x20, which updates the button's loading animation.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIconChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlaceHolderImage, int fieldId) {
        // Slot 6 sets bit 0x40, which updates the tips image resource.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that lands mid-pass sets a
        // fresh bit and gets its own pass instead of being wiped. Values are read first and views
        // written afterwards under the same masks; a read mask and its write mask must stay equal,
        // or a view would receive the null or 0 defaults declared below.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEligibleViewVISIBLEViewGONE = 0;
        int messageNoteReasonVisibility = 0;
        java.lang.String viewModelInEligibleReason = null;
        java.lang.String viewModelCtaText = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTitle = null;
        int viewModelPlaceHolderImageSafeUnbox = 0;
        com.jallenex.mobile.olss.olci.exbd.viewModel.BaseCheckInViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEligible = null;
        boolean viewModelEligibleGetBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInEligibleReason1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaText1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        boolean viewModelShowAnimationSafeUnboxViewModelShowAnimationGetBoolean = false;
        java.lang.Boolean viewModelShowAnimationGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAnimation1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaceHolderImage1 = null;
        java.lang.Integer viewModelPlaceHolderImageGet = null;
        java.lang.Boolean viewModelEligibleGet = null;

        // 0x1ff covers bits 0x1 through 0x100; with none set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is full rebind plus new view model plus the eligibility slot. For example,
            // setViewModel alone leaves 0x80, and 0x80 & 0x181 is non-zero, so this block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelEligible = viewModel.getEligible();
                }
                // Re-observes slot 0 with the current LiveData; passing null when there is no view
                // model drops the previous observer.
                updateLiveDataRegistration(0, viewModelEligible);

                if (viewModelEligible != null) {
                    viewModelEligibleGet = viewModelEligible.getValue();
                }

                // safeUnbox turns a null value into false, so an unset eligibility hides the
                // button.
                viewModelEligibleGetBoolean = ViewDataBinding.safeUnbox(viewModelEligibleGet);
                if (viewModelEligibleGetBoolean) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                // the register button is only shown when the passenger is eligible
                viewModelEligibleViewVISIBLEViewGONE = ((viewModelEligibleGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelInEligibleReason1 = viewModel.getInEligibleReason();
                }
                updateLiveDataRegistration(1, viewModelInEligibleReason1);

                if (viewModelInEligibleReason1 != null) {
                    viewModelInEligibleReason = viewModelInEligibleReason1.getValue();
                }

                // TextUtils.isEmpty is true for null and for a zero-length reason, so either hides
                // the note, and any non-empty reason shows it.
                messageNoteReasonVisibility = ((android.text.TextUtils.isEmpty(viewModelInEligibleReason)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(android.text.TextUtils.isEmpty(viewModelInEligibleReason)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelCtaText1 = viewModel.getCtaText();
                }
                updateLiveDataRegistration(2, viewModelCtaText1);

                if (viewModelCtaText1 != null) {
                    viewModelCtaText = viewModelCtaText1.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelContent1 = viewModel.getContent();
                }
                updateLiveDataRegistration(3, viewModelContent1);

                if (viewModelContent1 != null) {
                    viewModelContent = viewModelContent1.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelShowAnimation1 = viewModel.getShowCtaLoading();
                }
                updateLiveDataRegistration(5, viewModelShowAnimation1);

                if (viewModelShowAnimation1 != null) {
                    viewModelShowAnimationGet = viewModelShowAnimation1.getValue();
                }

                // A null loading flag unboxes to false before it reaches setShowAnimation.
                viewModelShowAnimationSafeUnboxViewModelShowAnimationGetBoolean = ViewDataBinding.safeUnbox(viewModelShowAnimationGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelPlaceHolderImage1 = viewModel.getPlaceHolderImage();
                }
                updateLiveDataRegistration(6, viewModelPlaceHolderImage1);

                if (viewModelPlaceHolderImage1 != null) {
                    viewModelPlaceHolderImageGet = viewModelPlaceHolderImage1.getValue();
                }

                // A null image id unboxes to 0, which is what setActualImageResource then
                // receives.
                viewModelPlaceHolderImageSafeUnbox = ViewDataBinding.safeUnbox(viewModelPlaceHolderImageGet);
            }
        }
        // Write phase: each view is touched only when its mask matched in the read phase above.
        if ((dirtyFlags & 0x181L) != 0) {
            this.ctaRegisterNow.setVisibility(viewModelEligibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaRegisterNow, viewModelCtaText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.ctaRegisterNow, viewModelShowAnimationSafeUnboxViewModelShowAnimationGetBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTipsContent, viewModelContent);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTipsTitle, viewModelTitle);
        }
        // Depends on no view-model value, so only the full-rebind bit triggers it; a new view
        // model alone does not.
        if ((dirtyFlags & 0x100L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(localization.LocalizedStrings.getLocalizedString("cxmobileAccessibility.Close"));
                    this.mboundView2.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.ivFullScreenTipsImage.setActualImageResource(viewModelPlaceHolderImageSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Visibility and text come from the same reason value, so the note's visibility and
            // its text change together.
            this.messageNoteReason.setVisibility(messageNoteReasonVisibility);
            this.messageNoteReason.setMessageNoteContent(viewModelInEligibleReason);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including 0x100 right after invalidateAll; only
        // executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // 0x100 marks a full rebind, including the content descriptions
        synchronized (this) {
            // Assigns rather than ORs, dropping any other bits; that loses nothing because 0x100
            // is in every mask in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
