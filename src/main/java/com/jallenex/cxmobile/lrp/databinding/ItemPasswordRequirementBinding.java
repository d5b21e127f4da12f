/*
 * Binds one password requirement row, whose only view is a CustomTextView root, to a
 * PasswordRequirementViewModel. The row's text, start drawable and content description follow the
 * view model's LiveData. setViewModel, invalidateAll and the onX handlers reached from
 * onFieldChange set bits in mDirtyFlags; executeBindings then takes those bits, re-reads the
 * affected LiveData and updates the view. The requirement-met flag picks a green or grey check
 * drawable, and it also decides whether the accept or the reject description is read for the
 * content description.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

import resources.ResourceDrawables;

public class ItemPasswordRequirementBinding extends ViewModelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view is the root, which mapBindings stores at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.jallenex.mobile.uicomponent.CustomTextView mboundView0;

  /**
   * Runs for local field 1. A BR._all notification sets bit 0x2 and returns true so a rebind is
   * requested; any other field id returns false.
   */
  public final boolean onRejectDescription(MutableLiveData<String> rejectDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onText(MutableLiveData<String> text, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChecked(MutableLiveData<Boolean> checked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onAcceptDescription(MutableLiveData<String> acceptDescription,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.acceptDescription
      flag 1 (0x2L): viewModel.rejectDescription
      flag 2 (0x4L): viewModel.checked
      flag 3 (0x8L): viewModel.text
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
  public ItemPasswordRequirementBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps a single view, the root, into slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemPasswordRequirementBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observer slots, 0 to 3, for acceptDescription, rejectDescription, checked and text, in
    // the same order as the cases in onFieldChange.
    super(bindingComponent, root, 4);
    this.mboundView0 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x20. Every mask in executeBindings (0x37, 0x34,
        // 0x38) includes 0x20, so the first pass sets the text, the drawable and the description.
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
    if (BR.viewModel == variableId) {
      // Any other variable id returns false. A value of the wrong type fails the cast with a
      // ClassCastException.
      setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PasswordRequirementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PasswordRequirementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in all three masks, so a new view model re-reads every LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases follow the slot indices passed to updateLiveDataRegistration; ids outside 0 to 3
    // return false.
    switch (localFieldId) {
        case 0 :
            return onAcceptDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onRejectDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock keeps any change that arrives mid-pass for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jallenex.cxmobile.lrp.viewmodel.PasswordRequirementViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> acceptDescription = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> checked = null;
    androidx.lifecycle.LiveData<java.lang.String> rejectDescription = null;
    java.lang.String checkedGetBooleanTrueJavaLangStringMViewModelAcceptDescriptionGetValueMViewModelRejectDescriptionGetValue = null;
    java.lang.String viewModelAcceptDescriptionGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> text = null;
    java.lang.String textGet = null;
    java.lang.String viewModelRejectDescriptionGetValue = null;
    boolean viewModelCheckedGetValue = false;
    Drawable checkedDrawable = null;

    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x37 includes the accept and reject bits as well as checked, because the description
        // depends on checked. Example: a new rejectDescription value sets 0x2, which re-reads
        // checked here so the right description can be chosen below.
        if ((dirtyFlags & 0x37L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    checked = viewModel.getIsMeetRequirement();
                }
                updateLiveDataRegistration(2, checked);


                // safeUnbox maps a null value to false, so an unset flag counts as not met.
                if (checked != null) {
                    // read viewModel.checked.getValue()
                    viewModelCheckedGetValue = safeUnbox(checked.getValue());
                }
            if ((dirtyFlags & 0x34L) != 0) {
                if(viewModelCheckedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Chooses which description to read in this pass. Checked true sets 0x200, so
            // acceptDescription is read and registered in slot 0; false sets 0x100, so
            // rejectDescription is read and registered in slot 1. The other local stays null.
            if ((dirtyFlags & 0x37L) != 0) {
                if(viewModelCheckedGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The drawable depends only on checked, the view model and invalidation (mask 0x34),
            // so a change to a description text never reloads it.
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.checked.getValue() ? @drawable/lrp_check_green : @drawable/lrp_check_grey
                checkedDrawable = ResourceDrawables.getDrawable(mboundView0.getContext(), viewModelCheckedGetValue ? R.drawable.lrp_check_green : R.drawable.lrp_check_grey);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    text = viewModel.getPwdRequirement();
                }
                updateLiveDataRegistration(3, text);


                if (text != null) {
                    // read viewModel.text.getValue()
                    textGet = text.getValue();
                }
        }
    }
    // Reached only when the branch above set 0x200, which happens only on a pass where checked was
    // read as true.
    if ((dirtyFlags & 0x200L) != 0) {

            if (viewModel != null) {
                // read viewModel.acceptDescription
                acceptDescription = viewModel.getPwdRequirementMatched();
            }
            updateLiveDataRegistration(0, acceptDescription);


            if (acceptDescription != null) {
                // read viewModel.acceptDescription.getValue()
                viewModelAcceptDescriptionGetValue = acceptDescription.getValue();
            }
    }
    if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.rejectDescription
                rejectDescription = viewModel.getPwdRequirementUnmatched();
            }
            updateLiveDataRegistration(1, rejectDescription);


            if (rejectDescription != null) {
                // read viewModel.rejectDescription.getValue()
                viewModelRejectDescriptionGetValue = rejectDescription.getValue();
            }
    }
    // Example: checked is false, so 0x100 was set and only the reject text was read; the ternary
    // then picks viewModelRejectDescriptionGetValue.
    if ((dirtyFlags & 0x37L) != 0) {

        // read viewModel.checked.getValue() ? viewModel.acceptDescription.getValue() : viewModel.rejectDescription.getValue()
        checkedGetBooleanTrueJavaLangStringMViewModelAcceptDescriptionGetValueMViewModelRejectDescriptionGetValue = ((viewModelCheckedGetValue) ? (viewModelAcceptDescriptionGetValue) : (viewModelRejectDescriptionGetValue));
    }
    if ((dirtyFlags & 0x37L) != 0) {

        if(android.os.Build.VERSION.SDK_INT >= 4) {
            this.mboundView0.setContentDescription(checkedGetBooleanTrueJavaLangStringMViewModelAcceptDescriptionGetValueMViewModelRejectDescriptionGetValue);
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, checkedDrawable);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The visible text comes from getPwdRequirement and updates only for masks 0x8, 0x10 or
        // 0x20.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textGet);
    }
  }
}
