/*
 * Binds a terms-and-conditions row, a checkbox and a text view, to a PaymentTermsViewModel. The
 * view model's ObservableField content and ObservableBoolean isChecked are registered as local
 * fields 0 and 1. Their changes arrive through onFieldChange and set bits 0x1 and 0x2, while
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots and clears the bits,
 * then recomputes each output only if one of its inputs changed.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.viewmodels.PaymentTermsViewModel;

@SuppressWarnings("all")
public class ItemPaymentSummaryTermsAndConditionsCheckboxBinding extends TermsAndConditionsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;

  public ItemPaymentSummaryTermsAndConditionsCheckboxBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 the root layout, 1 the text view, 2 the checkbox; no id map is needed.
    this(bindingComponent, root, mapBindings(bindingComponent,
        root, 3, sIncludes, sViewsWithIds));
  }

  public ItemPaymentSummaryTermsAndConditionsCheckboxBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves the two slots used by updateRegistration(0, ...) and
    // updateRegistration(1, ...) below; slot 2 goes to the superclass as the checkbox.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
    );
    this.cbTermsAndConditions.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 156, which setViewModel also passes to notifyPropertyChanged; other ids
    // return false with nothing changed.
    if (156 == variableId) {
      setViewModel((PaymentTermsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable PaymentTermsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration: 0 is the content field, 1 the
    // checked flag.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>)
            object, fieldId);
      case 1:
        return onChangeViewModelIsChecked(
            (androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelContent(
      androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
    // Only a fieldId of 0 marks the content dirty; other ids return false, reporting no change.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsChecked(
      androidx.databinding.ObservableBoolean ViewModelIsChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.widget.CompoundButton.OnCheckedChangeListener viewModelTandcOnCheckedChangeListener =
        null;
    java.lang.String viewModelContentGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
    PaymentTermsViewModel viewModel = this.mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsChecked = null;
    boolean viewModelIsCheckedGet = false;

    // 0xf is every bit, so any change enters; each inner mask combines its input's own bit with
    // 0x4 (view model) and 0x8 (invalidate all). Example: a content change alone gives 0x1, which
    // passes 0xd but not 0xc or 0xe, so only the text is reread and reset.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.content;
        }
        // Registration runs even when viewModelContent is null, which unregisters the field of a
        // previous view model when the view model is replaced or cleared.
        updateRegistration(0, viewModelContent);

        if (viewModelContent != null) {
          // read viewModel.content.get()
          viewModelContentGet = viewModelContent.get();
        }
      }
      // The listener is a plain field rather than an observable, so it is reread only when the
      // view model changes or on invalidate all (0xc).
      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.tandcOnCheckedChangeListener
          viewModelTandcOnCheckedChangeListener = viewModel.tandcOnCheckedChangeListener;
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.isChecked
          viewModelIsChecked = viewModel.isChecked;
        }
        updateRegistration(1, viewModelIsChecked);

        // A null flag leaves the default false, so the checkbox is unchecked when there is no view
        // model.
        if (viewModelIsChecked != null) {
          // read viewModel.isChecked.get()
          viewModelIsCheckedGet = viewModelIsChecked.get();
        }
      }
    }
    // The checked state is applied before the new listener is installed, so a state change made
    // here is reported to the listener set by the previous pass, or to none on the first pass.
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTermsAndConditions, viewModelIsCheckedGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.cbTermsAndConditions.setOnCheckedChangeListener(viewModelTandcOnCheckedChangeListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel.isChecked
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
