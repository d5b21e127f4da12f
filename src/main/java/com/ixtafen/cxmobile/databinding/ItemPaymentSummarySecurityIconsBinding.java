/*
 * Shows or hides four payment icons, each following one ObservableBoolean on a
 * SecurityCodeTipsViewModel. The constructor maps the five views and invalidates everything, so
 * the first binding pass computes all icons. setViewModel and the per-observable change handlers
 * only OR bits into mDirtyFlags. executeBindings takes and clears those bits under the lock and
 * re-reads only the flags whose masks match. While doing so it re-registers listener slots 0 to 3
 * on the current model's flags. It then applies visibility to exactly the icons it recomputed.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.SecurityCodeTipsViewModel;

public class ItemPaymentSummarySecurityIconsBinding extends BaseViewModelBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final ImageView alipayIcon;

  @NonNull
  private final ImageView visaIcon;

  @NonNull
  private final ImageView mcIcon;

  @NonNull
  private final ImageView aeIcon;

  /**
   * Bit layout: 0x1 MC flag, 0x2 Alipay flag, 0x4 AE flag, 0x8 Visa flag, 0x10 view model, 0x20
   * full invalidation. Every per-icon mask includes 0x10 and 0x20.
   */
  private long mDirtyFlags = -1L;

  public ItemPaymentSummarySecurityIconsBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the size of the bindings array; indices 0 to 4 line up with the casts in the next
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemPaymentSummarySecurityIconsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 reserves observable slots 0 to 4, the same localFieldIds that onFieldChange dispatches on.
    super(bindingComponent, root, 5);
    this.container = (LinearLayout) bindings[0];
    // Clears the tag the view carried in the layout, once the view has been located.
    this.container.setTag(null);
    this.alipayIcon = (ImageView) bindings[1];
    this.alipayIcon.setTag(null);
    this.visaIcon = (ImageView) bindings[2];
    this.visaIcon.setTag(null);
    this.mcIcon = (ImageView) bindings[3];
    this.mcIcon.setTag(null);
    this.aeIcon = (ImageView) bindings[4];
    this.aeIcon.setTag(null);
    setRootTag(root);
    // Sets 0x20, which every mask in executeBindings contains, so the first pass evaluates all
    // four icons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs pending bits; nothing is lost, because 0x20 alone already
        // satisfies every mask.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The same id is passed to notifyPropertyChanged in setViewModel. Any other id returns false,
    // so the caller learns the variable does not belong to this layout.
    if (156 == variableId) {
      setViewModel((SecurityCodeTipsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SecurityCodeTipsViewModel ViewModel) {
    // Moves slot 4's listener to the new model, dropping the old one, so later changes to the
    // model itself arrive through onChangeViewModel.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 sits in all four icon masks, so a new model causes every icon to be re-read from it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the registrations made in executeBindings: 0 MC, 1 Alipay, 2 AE, 3 Visa, 4 view
    // model. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeRegularBackgroundIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeLoadingBackgroundIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeHasError((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeUpdateButtonIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModel((SecurityCodeTipsViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRegularBackgroundIsEnabled(
      androidx.databinding.ObservableBoolean RegularBackgroundIsEnabled, int fieldId) {
    // An ObservableBoolean reports its change with fieldId 0; any other id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLoadingBackgroundIsEnabled(
      androidx.databinding.ObservableBoolean LoadingBackgroundIsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHasError(androidx.databinding.ObservableBoolean HasError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeUpdateButtonIsEnabled(
      androidx.databinding.ObservableBoolean UpdateButtonIsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(
      SecurityCodeTipsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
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
      // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so all four icons use the same model in this pass. With a null model every flag
    // stays false and each recomputed icon becomes GONE.
    SecurityCodeTipsViewModel viewModel = mViewModel;
    int alipayVisibility = 0;
    int visaVisibility = 0;
    int mcVisibility = 0;
    int aeVisibility = 0;

    if ((dirtyFlags & 0x3fL) != 0) {
        // each icon is shown only while its flag in the view model is set
        if ((dirtyFlags & 0x31L) != 0) {
          ObservableBoolean viewModelIsMCShown = null;
          if (viewModel != null) {
            viewModelIsMCShown = viewModel.isMCShown;
          }
          // Re-points slot 0 at the current model's isMCShown; passing null drops the old
          // listener. Example: only isVisaShown toggles, so slot 3 sets 0x8, and only the 0x38
          // block and the Visa setter run.
          updateRegistration(0, viewModelIsMCShown);
          boolean isMCShown = false;
          if (viewModelIsMCShown != null) {
            isMCShown = viewModelIsMCShown.get();
          }
          if ((dirtyFlags & 0x31L) != 0) {
            dirtyFlags |= isMCShown ? 0x200L : 0x100L;
          }
          mcVisibility = isMCShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {
          ObservableBoolean viewModelIsAlipayShown = null;
          if (viewModel != null) {
            viewModelIsAlipayShown = viewModel.isAlipayShown;
          }
          updateRegistration(1, viewModelIsAlipayShown);
          boolean isAlipayShown = false;
          if (viewModelIsAlipayShown != null) {
            isAlipayShown = viewModelIsAlipayShown.get();
          }
          if ((dirtyFlags & 0x32L) != 0) {
            dirtyFlags |= isAlipayShown ? 0x800L : 0x400L;
          }
          alipayVisibility = isAlipayShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
          ObservableBoolean viewModelIsAEShown = null;
          if (viewModel != null) {
            viewModelIsAEShown = viewModel.isAEShown;
          }
          updateRegistration(2, viewModelIsAEShown);
          boolean isAEShown = false;
          if (viewModelIsAEShown != null) {
            isAEShown = viewModelIsAEShown.get();
          }
          if ((dirtyFlags & 0x34L) != 0) {
            dirtyFlags |= isAEShown ? 0x2000L : 0x1000L;
          }
          aeVisibility = isAEShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
          ObservableBoolean viewModelIsVisaShown = null;
          if (viewModel != null) {
            viewModelIsVisaShown = viewModel.isVisaShown;
          }
          updateRegistration(3, viewModelIsVisaShown);
          boolean isVisaShown = false;
          if (viewModelIsVisaShown != null) {
            isVisaShown = viewModelIsVisaShown.get();
          }
          if ((dirtyFlags & 0x38L) != 0) {
            dirtyFlags |= isVisaShown ? 0x80L : 0x40L;
          }
          visaVisibility = isVisaShown ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0x20L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
        this.alipayIcon.setContentDescription("TODO");
        this.visaIcon.setContentDescription("TODO");
        this.mcIcon.setContentDescription("TODO");
        this.aeIcon.setContentDescription("TODO");
    }
    // Each setter uses the same mask as its computation. This matters because the local visibility
    // defaults to 0, which equals View.VISIBLE; without the guard, an icon whose flag was not
    // recomputed would wrongly be shown.
    if ((dirtyFlags & 0x32L) != 0) {
        this.alipayIcon.setVisibility(alipayVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        this.visaIcon.setVisibility(visaVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.mcIcon.setVisibility(mcVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.aeIcon.setVisibility(aeVisibility);
    }
  }
}
