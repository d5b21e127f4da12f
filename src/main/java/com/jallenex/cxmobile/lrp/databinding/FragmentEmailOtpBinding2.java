/*
 * Keeps the email one-time-password screen in step with an EmailVerificationViewModel: six
 * LiveData properties drive the title, the subtitle, the resend countdown text, the resend link
 * text and which of the two resend views shows. Every change goes through the bit field
 * mDirtyFlags. setViewModel, invalidateAll and the onX handlers reached from onFieldChange set
 * bits and request a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData whose bits are set, re-registers observers on them and pushes the values into the
 * views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

public class FragmentEmailOtpBinding2 extends FragmentEmailOtpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that carry no binding expression are located by resource id and stored at fixed slots
    // 6 to 8 of the bindings array, after slots 0 to 5, which hold the root and the bound views;
    // the array constructor depends on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 6);
    sViewsWithIds.put(R.id.otpField, 7);
    sViewsWithIds.put(R.id.transitionViewBuffer, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView2;

  /**
   * Runs for local field 1. Only a notification for BR._all counts: it marks bit 0x2 and returns
   * true so the base class schedules a rebind. Any other field id returns false and leaves the
   * flags untouched. The other onX handlers follow the same pattern with their own bits.
   */
  public final boolean onResendTimerText(LiveData<String> resendTimerText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onResendText(MutableLiveData<String> resendText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onSubtitle(MutableLiveData<String> subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitle(MutableLiveData<String> title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1 drives two views at once, tvTitle and the view at slot 2, so one showFragmentTitle
   * change updates both their visibilities.
   */
  private boolean onShowFragmentTitle(MutableLiveData<Boolean> showFragmentTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onResendTextVisible(LiveData<Boolean> resendTextVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showFragmentTitle
      flag 1 (0x2L): viewModel.resendTimerText
      flag 2 (0x4L): viewModel.resendText
      flag 3 (0x8L): viewModel.resendTextVisible
      flag 4 (0x10L): viewModel.subtitle
      flag 5 (0x20L): viewModel.title
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
  public FragmentEmailOtpBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the nine views under root (slots 0 to 8) and hands the array to the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentEmailOtpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 6 gives one observer slot per LiveData, indices 0 to 5, matching
    // updateLiveDataRegistration and onFieldChange. The casts take array slots in the order of the
    // parent constructor's view parameters, so both orders must stay aligned.
    super(bindingComponent, root, 6
      , (android.widget.LinearLayout) bindings[6]
      , (com.jallenex.mobile.uicomponent.CXOtpCodeField) bindings[7]
      , (android.view.View) bindings[8]
      , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
      , (com.jallenex.mobile.uicomponent.lrp.CXLrpLink) bindings[5]
      , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
      , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // After mapping, the tags are reset: null for the root and the slot-2 view, and transition tag
    // strings from resources for the four text views below.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.tvResend.setTag(tvResend.getResources().getString(R.string.transition_content_tag));
    this.tvResendOtp.setTag(tvResendOtp.getResources().getString(R.string.transition_content_tag));
    this.tvSubtitle.setTag(tvSubtitle.getResources().getString(R.string.transition_subtitle_tag));
    this.tvTitle.setTag(tvTitle.getResources().getString(R.string.transition_header_tag));
    // setRootTag ties the root to this binding; invalidateAll then sets bit 0x80 so the first
    // executeBindings fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping the all-ones start value. Bit 0x80 belongs to every
        // mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so this single bit forces
        // a full refresh.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, that is, between a change and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and stores nothing. A value that
    // is not an EmailVerificationViewModel fails the cast with a ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp.viewmodel.EmailVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.EmailVerificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is part of every property mask, so a new view model makes executeBindings re-read
      // and re-register all six LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index the LiveData was registered under in executeBindings; ids outside
    // 0 to 5 return false.
    switch (localFieldId) {
        case 0 :
            return onShowFragmentTitle((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onResendTimerText((androidx.lifecycle.LiveData<String>) object, fieldId);
        case 2 :
            return onResendText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        case 3 :
            return onResendTextVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        case 4 :
            return onSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        case 5 :
            return onTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the bits under the lock means a change that arrives while views are
    // being set adds fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String resendTimerTextGet = null;
    com.jallenex.cxmobile.lrp.viewmodel.EmailVerificationViewModel viewModel = mViewModel;
    java.lang.String subtitleGet = null;
    boolean showFragmentTitleGet = false;
    java.lang.String titleGet = null;
    androidx.lifecycle.LiveData<String> resendText = null;
    androidx.lifecycle.LiveData<String> resendTimerText = null;
    int viewModelResendTextVisibleViewGONEViewVISIBLE = 0;
    int viewModelResendTextVisibleViewVISIBLEViewGONE = 0;
    boolean resendTextVisibleGet = false;
    androidx.lifecycle.LiveData<String> subtitle = null;
    androidx.lifecycle.LiveData<String> title = null;
    java.lang.String resendTextGet = null;
    int viewModelShowFragmentTitleViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<Boolean> resendTextVisible = null;
    androidx.lifecycle.LiveData<Boolean> showFragmentTitle = null;

    // 0xff covers bits 0 to 7. If none is set, nothing is read, and each view update below is
    // skipped as well, since its mask lies inside 0xff.
    if ((dirtyFlags & 0xffL) != 0) {
        // Example: resendTimerText posts a value, so onResendTimerText sets 0x2. Because 0x2 &
        // 0xc2 is non-zero, only this block and the tvResend text update run. Bits 0x40 (new view
        // model) and 0x80 (invalidateAll) also reach this block.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendTimerText
                    resendTimerText = viewModel.getResendTimerText();
                }
                // A null view model gives a null LiveData, which drops the observer in slot 1. A
                // non-null one moves the observer onto it, so its later changes call onFieldChange
                // with id 1.
                updateLiveDataRegistration(1, resendTimerText);


                // A null LiveData or a null value leaves resendTimerTextGet null, and that null is
                // what gets set on tvResend.
                if (resendTimerText != null) {
                    // read viewModel.resendTimerText.getValue()
                    resendTimerTextGet = resendTimerText.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendText
                    resendText = viewModel.getResendText();
                }
                updateLiveDataRegistration(2, resendText);


                if (resendText != null) {
                    // read viewModel.resendText.getValue()
                    resendTextGet = resendText.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, subtitle);


                if (subtitle != null) {
                    // read viewModel.subtitle.getValue()
                    subtitleGet = subtitle.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, title);


                if (title != null) {
                    // read viewModel.title.getValue()
                    titleGet = title.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
        // hides both the title and the slot-2 view.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFragmentTitle
                    showFragmentTitle = viewModel.getShowFragmentTitle();
                }
                updateLiveDataRegistration(0, showFragmentTitle);


                if (showFragmentTitle != null) {
                    // read viewModel.showFragmentTitle.getValue()
                    showFragmentTitleGet = safeUnbox(showFragmentTitle.getValue());
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(showFragmentTitleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.showFragmentTitle.getValue() ? View.VISIBLE : View.GONE
                viewModelShowFragmentTitleViewVISIBLEViewGONE = ((showFragmentTitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // resendTextVisible comes from isResendButtonEnabled and chooses between the two resend
        // views. True shows tvResendOtp and hides tvResend; false does the reverse. Both are set
        // under the same mask, so exactly one is VISIBLE.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendTextVisible
                    resendTextVisible = viewModel.isResendButtonEnabled();
                }
                updateLiveDataRegistration(3, resendTextVisible);


                if (resendTextVisible != null) {
                    // read viewModel.resendTextVisible.getValue()
                    resendTextVisibleGet = safeUnbox(resendTextVisible.getValue());
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(resendTextVisibleGet) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }


                // read viewModel.resendTextVisible.getValue() ? View.GONE : View.VISIBLE
                viewModelResendTextVisibleViewGONEViewVISIBLE = ((resendTextVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read viewModel.resendTextVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelResendTextVisibleViewVISIBLEViewGONE = ((resendTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Each view is updated under the same mask as the block that read its value, so a value is
    // only applied in a pass that also read it.
    if ((dirtyFlags & 0xc1L) != 0) {

        this.mboundView2.setVisibility(viewModelShowFragmentTitleViewVISIBLEViewGONE);
        this.tvTitle.setVisibility(viewModelShowFragmentTitleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        this.tvResend.setVisibility(viewModelResendTextVisibleViewGONEViewVISIBLE);
        this.tvResendOtp.setVisibility(viewModelResendTextVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // TextViewBindingAdapter.setText returns early when the new text equals the current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResend, resendTimerTextGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // tvResendOtp is a CXLrpLink, so its text goes through setLinkContent instead of a text
        // adapter.
        this.tvResendOtp.setLinkContent(resendTextGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // Only the subtitle string is supplied to TextBinder.setHtmlLinkText; the other four
        // arguments are null.
        com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText(this.tvSubtitle, subtitleGet, null, null, null, null);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleGet);
    }
  }
}
