/*
 * Binds a CreateSuccessViewModel to a scrolling screen with a title, content text, two CTA
 * buttons, several images and four localized step texts. Seven LiveData values read from the view
 * model occupy observer slots 0 to 6. A change in slot n sets dirty bit 1<<n, setting the view
 * model sets 0x80, and a full invalidate sets 0x100. executeBindings snapshots these bits,
 * re-reads and re-registers each LiveData whose mask matches, and then writes only the views whose
 * inputs it just computed. The localized step texts are written only on a full invalidate.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.olci.exbd.viewModel.CreateSuccessViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BoardingPassCtaBinding extends BoardingGateTipsBinding {

    /**
     * There are no included layouts and nothing is looked up by id, so all sixteen slots are
     * filled from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final CustomTextView mboundView13;
    /**
     * Container whose visibility follows the Boolean held in slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final ImageView mboundView8;

    public BoardingPassCtaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 is the root scroll view, and the remaining slots hold the views
        // that are bound or have their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public BoardingPassCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each LiveData slot used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7
                , (CXCtaButton) bindings[15]
                , (CXCtaButton) bindings[14]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[6]
                , (ImageView) bindings[12]
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
        );
        this.ctaClose.setTag(null);
        this.ctaRegisterNextPax.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvTitle.setTag(null);
        this.ctxZendeBex.setTag(null);
        this.ivBoardingGate.setTag(null);
        this.ivFullScreenTipsImage.setTag(null);
        this.ivSecurityGate.setTag(null);
        this.ivSelfZendeBex.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 alone is enough, because every view mask in executeBindings includes it
            // (0x181, 0x182 … 0x1c0). All LiveData are therefore re-read and the static texts
            // rewritten.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CreateSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is part of every per-field mask, so a new view model causes all seven
            // LiveData to be re-read and their observers swapped. The static texts under 0x100 are
            // not rewritten.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTipsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCtaCloseText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelImageResource((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelRegisterNextPaxText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelRegisterNextPaxVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTipsVisible(MutableLiveData<Boolean> ViewModelTipsVisible, int fieldId) {
        // A LiveData observer reports its change as BR._all. Returning true makes the base class
        // request a rebind, and bit 0x1 makes executeBindings re-read slot 0.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCtaCloseText(MutableLiveData<String> ViewModelCtaCloseText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 selects the close button's text for the next pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelImageResource(MutableLiveData<Integer> ViewModelImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 makes the next pass re-read the header image resource id.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 selects the content text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRegisterNextPaxText(MutableLiveData<String> ViewModelRegisterNextPaxText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 selects the register-next button's text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 selects the title text.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRegisterNextPaxVisible(MutableLiveData<Boolean> ViewModelRegisterNextPaxVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x40 selects the register-next button's visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits raised by LiveData during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        CreateSuccessViewModel ViewModel = mViewModel;
        // These defaults (null text, false, 0) remain in place when the view model or a LiveData
        // is null.
        String ViewModelCtaCloseTextGetValue = null;
        boolean ViewModelRegisterNextPaxVisibleGetValue = false;
        LiveData<String> ViewModelCtaCloseText = null;
        LiveData<Boolean> ViewModelRegisterNextPaxVisible = null;
        java.lang.String ViewModelTitleGetValue = null;
        int ViewModelTipsVisibleGetValueViewGONEViewVISIBLE = 0;
        java.lang.String ViewModelRegisterNextPaxTextGetValue = null;
        int ViewModelImageResourceGetValue = 0;
        LiveData<String> ViewModelRegisterNextPaxText = null;
        LiveData<String> ViewModelTitle = null;
        LiveData<Integer> ViewModelImageResource = null;
        boolean ViewModelTipsVisibleGetValue = false;
        java.lang.String viewModelContentGetValue = null;
        int ViewModelRegisterNextPaxVisibleGetValueViewGONEViewVISIBLE1 = 0;
        LiveData<String> ViewModelContent = null;
        LiveData<Boolean> ViewModelTipsVisible = null;

        // 0x1ff covers bits 0 to 8, meaning any field, the view model or a full invalidate.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is slot 0 (0x1) plus the view-model bit (0x80) and the full-invalidate
            // bit (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.tipsVisible
                    ViewModelTipsVisible = ViewModel.getShowBaggageTap();
                }
                // Observes the LiveData in slot 0 and replaces any earlier registration. With a
                // null view model, null is passed and the slot is left unobserved.
                updateLiveDataRegistration(0, ViewModelTipsVisible);


                // safeUnbox turns a missing LiveData or a null value into false. The container
                // therefore resolves to View.GONE until the LiveData holds true.
                ViewModelTipsVisibleGetValue = safeUnbox(ViewModelTipsVisible != null ? ViewModelTipsVisible.getValue() : null);


                if ((dirtyFlags & 0x181L) != 0) {
                    if (ViewModelTipsVisibleGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read ViewModel.tipsVisible.getValue() ? View.VISIBLE : View.GONE
                ViewModelTipsVisibleGetValueViewGONEViewVISIBLE = ((ViewModelTipsVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x182 covers slot 1, the close button's text; a null LiveData leaves the text
            // null.
            if ((dirtyFlags & 0x182L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.ctaCloseText
                    ViewModelCtaCloseText = ViewModel.getCtaText();
                }
                updateLiveDataRegistration(1, ViewModelCtaCloseText);


                if (ViewModelCtaCloseText != null) {
                    // read ViewModel.ctaCloseText.getValue()
                    ViewModelCtaCloseTextGetValue = ViewModelCtaCloseText.getValue();
                }
            }
            // Mask 0x184 covers slot 2, which holds a resource id; a null value unboxes to 0.
            if ((dirtyFlags & 0x184L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.imageResource
                    ViewModelImageResource = ViewModel.getHeaderImage();
                }
                updateLiveDataRegistration(2, ViewModelImageResource);


                ViewModelImageResourceGetValue = safeUnbox(ViewModelImageResource != null ? ViewModelImageResource.getValue() : null);
            }
            // Mask 0x188 covers slot 3, the content text.
            if ((dirtyFlags & 0x188L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.content
                    ViewModelContent = ViewModel.getContent();
                }
                updateLiveDataRegistration(3, ViewModelContent);


                if (ViewModelContent != null) {
                    // read ViewModel.content.getValue()
                    viewModelContentGetValue = ViewModelContent.getValue();
                }
            }
            // Mask 0x190 covers slot 4, the register-next button's text.
            if ((dirtyFlags & 0x190L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.registerNextPaxText
                    ViewModelRegisterNextPaxText = ViewModel.getCtaTextRegisterNext();
                }
                updateLiveDataRegistration(4, ViewModelRegisterNextPaxText);


                if (ViewModelRegisterNextPaxText != null) {
                    // read ViewModel.registerNextPaxText.getValue()
                    ViewModelRegisterNextPaxTextGetValue = ViewModelRegisterNextPaxText.getValue();
                }
            }
            // Mask 0x1a0 covers slot 5, the title text.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(5, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
            // Mask 0x1c0 covers slot 6, the visibility of the register-next button.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.registerNextPaxVisible
                    ViewModelRegisterNextPaxVisible = ViewModel.getShowRegisterNextCTA();
                }
                updateLiveDataRegistration(6, ViewModelRegisterNextPaxVisible);


                // Same rule as slot 0: null becomes false, which yields View.GONE.
                ViewModelRegisterNextPaxVisibleGetValue = safeUnbox(ViewModelRegisterNextPaxVisible != null ? ViewModelRegisterNextPaxVisible.getValue() : null);


                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (ViewModelRegisterNextPaxVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read ViewModel.registerNextPaxVisible.getValue() ? View.VISIBLE : View.GONE
                ViewModelRegisterNextPaxVisibleGetValueViewGONEViewVISIBLE1 = ((ViewModelRegisterNextPaxVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // Each write uses the same mask as its read, so a view is touched only when its value
            // was computed in this pass. For example, flags of 0x2 alone pass the 0x1ff test but
            // match only the 0x182 block.
            CXCtaButton.setText(this.ctaClose, ViewModelCtaCloseTextGetValue);
        }
        // The register-next button's visibility and text come from separate slots (6 and 4), so
        // either one can update without the other.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.ctaRegisterNextPax.setVisibility(ViewModelRegisterNextPaxVisibleGetValueViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CXCtaButton.setText(this.ctaRegisterNextPax, ViewModelRegisterNextPaxTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.ctvContent, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.ctvTitle, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These texts come from fixed keys and are written only under 0x100, so setting a new
            // view model does not fetch them again.
            TextViewBindingAdapter.setText(this.ctxZendeBex, localization.LocalizedStrings.getLocalizedString("singleToken.nextStepPage.step1"));
            TextViewBindingAdapter.setText(this.mboundView10, localization.LocalizedStrings.getLocalizedString("singleToken.nextStepPage.step2"));
            TextViewBindingAdapter.setText(this.mboundView13, localization.LocalizedStrings.getLocalizedString("singleToken.nextStepPage.step3"));
            TextViewBindingAdapter.setText(this.mboundView7, localization.LocalizedStrings.getLocalizedString("singleToken.nextStepPage.step1.description"));
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivBoardingGate.setContentDescription("TODO");
                this.ivSecurityGate.setContentDescription("TODO");
                this.ivSelfZendeBex.setContentDescription("TODO");
                this.mboundView11.setContentDescription("TODO");
                this.mboundView8.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // When slot 2 holds nothing, a resource id of 0 is passed through unchanged.
            this.ivFullScreenTipsImage.setActualImageResource(ViewModelImageResourceGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Shows or hides the whole container using the result computed from slot 0.
            this.mboundView4.setVisibility(ViewModelTipsVisibleGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipsVisible
        flag 1 (0x2L): viewModel.ctaCloseText
        flag 2 (0x4L): viewModel.imageResource
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.registerNextPaxText
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.registerNextPaxVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.registerNextPaxVisible.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.registerNextPaxVisible.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.tipsVisible.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.tipsVisible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
