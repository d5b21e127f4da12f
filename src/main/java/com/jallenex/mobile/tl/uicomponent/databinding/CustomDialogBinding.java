/*
 * Binds a dialog layout with a title, a description, two buttons and a divider to a
 * CustomErrorDialog handler. setHandler and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes the flags under the lock, reads the handler's strings and
 * empty checks, and writes text and visibility to the inherited view fields. The handler's
 * isMaskingContentStr observable is registered in local slot 0, so its changes come back through
 * onFieldChange and re-run only the masking call on the description view. The flag bits are 0x1
 * for the masking field, 0x2 for the handler and 0x4 for a full refresh.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.BrConstants;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class CustomDialogBinding extends CustomErrorDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x4. Every read and write of it happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public CustomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array. With no id map, each view is found by its binding tag:
    // slot 0 is the root LinearLayout, 1 the title, 2 the description, 3 the negative button, 4
    // the divider and 5 the positive button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CustomDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot used for the masking field.
    super(bindingComponent, root, 1
        , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[3]
        , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[5]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    // Clears the tag each mapped view carried, now that the references are held in fields.
    this.btNegative.setTag(null);
    this.btPositive.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCustomErrorDialogDesc.setTag(null);
    this.tvCustomErrorDialogTitle.setTag(null);
    this.vDivision.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views show the handler state (or its null defaults) even
    // before setHandler is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes both the 0x7 and 0x6 masks in
        // executeBindings and so selects every branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags are checked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id leaves all state unchanged and returns false. A value of the wrong
    // type for handler fails the cast.
    if (BrConstants.handler == variableId) {
      setHandler((com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x2 passes both the 0x6 and 0x7 masks, so replacing the handler, even with null,
      // refreshes every view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BrConstants.handler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable; any other slot reports no change.
        return onMaskingContentFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onMaskingContentFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> MaskingContentField,
      int fieldId) {
    // Only a change reported with BrConstants._all marks the masking bit. Any other field id
    // returns false and leaves the flags alone.
    if (fieldId == BrConstants._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing under the lock means set calls made during this pass set fresh bits for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String handlerTitleStr = null;
    androidx.databinding.ObservableField<java.lang.Boolean> handlerIsMaskingContentStr = null;
    boolean handlerIsTitleEmpty = false;
    boolean handlerIsPositiveEmpty = false;
    java.lang.String handlerNegativeStr = null;
    java.lang.Boolean handlerIsMaskingContentStrGet = null;
    boolean handlerIsMaskingContentStrGet1 = false;
    boolean handlerIsContentEmpty = false;
    java.lang.String handlerPositiveStr = null;
    boolean handlerIsNegativeEmpty = false;
    boolean handlerHasBothButtons = false;
    int handlerIsNegativeEmptyInt256Int128View8View0 = 0;
    int handlerHasBothButtonsInt1024Int512View0View8 = 0;
    int handlerIsTitleEmptyInt4096Int8View0View8 = 0;
    int handlerIsPositiveEmptyInt64Int32View0View8 = 0;
    int handlerIsContentEmptyInt16Int8View0View8 = 0;
    com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog handler = mHandler;

    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        // With a null handler every empty check stays false and every string stays null, so all
        // views end up VISIBLE with null text. Example: isNegativeEmpty true and hasBothButtons
        // false make btNegative GONE and vDivision GONE, while btPositive follows isPositiveEmpty.
        if (handler != null) {
          // read handler.titleStr
          handlerTitleStr = handler.titleStr;
          // read handler.isTitleEmpty
          handlerIsTitleEmpty = handler.isTitleEmpty();
          // read handler.isPositiveEmpty
          handlerIsPositiveEmpty = handler.isPositiveEmpty();
          // read handler.negativeStr
          handlerNegativeStr = handler.negativeStr;
          // read handler.isContentEmpty
          handlerIsContentEmpty = handler.isContentEmpty();
          // read handler.positiveStr
          handlerPositiveStr = handler.positiveStr;
          // read handler.isNegativeEmpty
          handlerIsNegativeEmpty = handler.isNegativeEmpty();
          // read handler.hasBothButtons
          handlerHasBothButtons = handler.hasBothButtons();
        }

        // read handler.isTitleEmpty ? 4096 : 2048
        dirtyFlags |= ((handlerIsTitleEmpty) ? (4096L) : (2048L));
        // read handler.isPositiveEmpty ? 64 : 32
        dirtyFlags |= ((handlerIsPositiveEmpty) ? (64L) : (32L));
        // read handler.isContentEmpty ? 16 : 8
        dirtyFlags |= ((handlerIsContentEmpty) ? (16L) : (8L));
        // read handler.isNegativeEmpty ? 256 : 128
        dirtyFlags |= ((handlerIsNegativeEmpty) ? (256L) : (128L));
        // read handler.hasBothButtons ? 1024 : 512
        dirtyFlags |= ((handlerHasBothButtons) ? (1024L) : (512L));
        // read handler.isNegativeEmpty ? View.GONE : View.VISIBLE
        handlerIsNegativeEmptyInt256Int128View8View0 = ((handlerIsNegativeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read handler.hasBothButtons ? View.VISIBLE : View.GONE
        handlerHasBothButtonsInt1024Int512View0View8 = ((handlerHasBothButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read handler.isTitleEmpty ? View.GONE : View.VISIBLE
        handlerIsTitleEmptyInt4096Int8View0View8 = ((handlerIsTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read handler.isPositiveEmpty ? View.GONE : View.VISIBLE
        handlerIsPositiveEmptyInt64Int32View0View8 = ((handlerIsPositiveEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read handler.isContentEmpty ? View.GONE : View.VISIBLE
        handlerIsContentEmptyInt16Int8View0View8 = ((handlerIsContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // The masking field is read on every pass, including one caused only by bit 0x1, because it
      // is taken from the current handler.
      if (handler != null) {
        // read handler.isMaskingContentStr
        handlerIsMaskingContentStr = handler.isMaskingContentStr;
      }
      // read handler.isMaskingContentStr.get()
      handlerIsMaskingContentStrGet = ((handlerIsMaskingContentStr) != null) ? (handlerIsMaskingContentStr.get()) : (null);
      // Ties slot 0 to the current field object so its later changes reach onFieldChange with
      // localFieldId 0.
      updateRegistration(0, handlerIsMaskingContentStr);


      // read handler.isMaskingContentStr.get() ? true : false
      handlerIsMaskingContentStrGet1 = androidx.databinding.ViewDataBinding.safeUnbox(handlerIsMaskingContentStrGet);
    }
    // Texts and visibilities are skipped when only the masking field changed (flags equal to 0x1),
    // because none of them depend on it.
    if ((dirtyFlags & 0x6L) != 0) {

      this.btNegative.setVisibility(handlerIsNegativeEmptyInt256Int128View8View0);
      this.btPositive.setVisibility(handlerIsPositiveEmptyInt64Int32View0View8);
      this.tvCustomErrorDialogDesc.setVisibility(handlerIsContentEmptyInt16Int8View0View8);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomErrorDialogTitle, handlerTitleStr);
      this.tvCustomErrorDialogTitle.setVisibility(handlerIsTitleEmptyInt4096Int8View0View8);
      this.vDivision.setVisibility(handlerHasBothButtonsInt1024Int512View0View8);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btNegative, handlerNegativeStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPositive, handlerPositiveStr);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs for any dirty bit, so masking follows the observable independently of the
      // handler-driven block above.
      ViewBinder.maskControl(this.tvCustomErrorDialogDesc, handlerIsMaskingContentStrGet1);
    }
  }
  /* flag mapping
        flag 0 (0x1L): handler.isMaskingContentStr
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
      flag mapping end*/
}
