/*
 * Binds the exit-booking confirmation dialog to an ExitBookingConfirmHandler by copying its title,
 * content and two button labels into text views. setHandler sets bit 0x1 and invalidateAll sets
 * bit 0x2; either one makes executeBindings read all four getters and write all four texts. No
 * observables are registered, so later changes inside the handler appear only after setHandler or
 * invalidateAll is called again.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tl.ExitBookingConfirmHandler;
import com.jallenex.mobile.tl.uicomponent.R;
import com.jallenex.mobile.tl.uicomponent.BrConstants;

public class DialogExitBookingConfirmBinding extends ExitBookingConfirmDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The two views that have an id but no binding expression are found by id and placed in slots 5
   * and 6 of the bindings array. The other views are found by tag in slots 0 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clExitBookingConfirmDialog, 5);
    sViewsWithIds.put(R.id.vExitBookingConfirmDialogDivider, 6);
  }

  private long mDirtyFlags = -1L;

  public DialogExitBookingConfirmBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The seven slots hold: 0 the root layout, 1 the title, 2 the content, 3 the left button, 4
    // the right button, 5 the inner layout and 6 the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogExitBookingConfirmBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means this binding watches no observables, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[3]
        , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.btnExitBookingConfirmDialogLeft.setTag(null);
    this.btnExitBookingConfirmDialogRight.setTag(null);
    // Only views found by tag have their tags cleared; the container and divider, found by id, are
    // left as they are.
    this.clExitBookingConfirmDialogRoot.setTag(null);
    this.tvExitBookingConfirmDialogContent.setTag(null);
    this.tvExitBookingConfirmDialogTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 mask in executeBindings, so a full refresh re-reads every
        // handler value.
        mDirtyFlags = 0x2L;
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
    if (BrConstants.handler == variableId) {
      setHandler((ExitBookingConfirmHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ExitBookingConfirmHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Any handler value, including null, marks the text block dirty.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BrConstants.handler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String handlerContent = null;
    java.lang.String handlerLeftButtonText = null;
    java.lang.String handlerRightButtonText = null;
    java.lang.String handlerTitle = null;
    ExitBookingConfirmHandler handler = mHandler;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null handler all four strings stay null and are written as null text.
      if (handler != null) {
        // read handler.content
        handlerContent = handler.getContent();
        // read handler.leftButtonText
        handlerLeftButtonText = handler.getLeftButtonText();
        // read handler.rightButtonText
        handlerRightButtonText = handler.getRightButtonText();
        // read handler.title
        handlerTitle = handler.getTitle();
      }
    }
    // Uses the same mask as the read block, so the reads and the writes always happen together.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnExitBookingConfirmDialogLeft, handlerLeftButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnExitBookingConfirmDialogRight, handlerRightButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExitBookingConfirmDialogContent, handlerContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExitBookingConfirmDialogTitle, handlerTitle);
    }
  }
  /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
      flag mapping end*/
}
