/*
 * Binds a CXDialog to the cx_pop_up_dialog views: title text and visibility, content visibility,
 * both buttons' text and visibility, and the divider's visibility. setDialog and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits, reads every dialog property in one pass, and pushes the results to the views.
 * The constructor takes its six views from the slots filled by mapBindings and triggers a first
 * full bind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CXDialog;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class CxPopUpDialogBindingImpl extends CxPopUpDialogBinding {

  /**
   * Both are null, so mapBindings gets no include table and no id-to-slot table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Title view: receives dialog.titleStr and is hidden when isNotShowTitle is true.
   */
  @NonNull
  private final CustomTextView mboundView1;

  /**
   * Bit 0x1 means the dialog changed and bit 0x2 means invalidate everything; any nonzero value
   * counts as pending. The constructor's invalidateAll overwrites the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CxPopUpDialogBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the number of view slots mapBindings fills, indices 0 to 5.
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
  }

  private CxPopUpDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root, 1 title, 2 tvContent, 3 btNegative, 4 vDivision, 5 btPositive. The 0
    // passed in means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[5]
        , (CustomTextView) bindings[2]
        , (View) bindings[4]
        );
    // Clears the view tags that mapBindings used to locate each view.
    this.btNegative.setTag(null);
    this.btPositive.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvContent.setTag(null);
    this.vDivision.setTag(null);
    // Associates this binding with its root, so it can be looked up again from that view.
    setRootTag(root);
    // Sets bit 0x2 and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough: a pending 0x1 is covered because 0x2 also passes the 3L test
        // in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock makes this read consistent with writes from setDialog, invalidateAll and
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.dialog is known here; any other id returns false to tell the caller this layout has
    // no such variable.
    if (BR.dialog == variableId) {
      setDialog((CXDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(CXDialog Dialog) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding that the dialog variable changed.
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding has no observable fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags atomically, so a setDialog arriving during the pass sets a fresh
    // bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isNotShowNegativeStrButton = false;
    java.lang.String dialogNegativeStr = null;
    boolean isNotShowTitle = false;
    CXDialog dialog = mDialog;
    java.lang.String dialogTitleStr = null;
    boolean isNotShowPositiveStrButton = false;
    java.lang.String dialogPositiveStr = null;
    boolean isShowButtonDivider = false;
    boolean isNotShowContent = false;
    int isNotShowTitle_View_GONE_View_VISIBLE = 0;
    int isShowButtonDivider_View_VISIBLE_View_GONE = 0;
    int isNotShowContent_View_GONE_View_VISIBLE = 0;
    int isNotShowPositiveStrButton_View_GONE_View_VISIBLE = 0;
    int isNotShowNegativeStrButton_View_GONE_View_VISIBLE = 0;

    // 3L covers both bits. After invalidateAll, flags are 0x2 and 0x2 & 3 = 2, so every property
    // is re-read; after setDialog alone, flags are 0x1 and 0x1 & 3 = 1.
    long dirtyMasked2 = dirtyFlags & 3L;
    if (dirtyMasked2 != 0) {
      // read dialog.isNotShowTitle
      isNotShowTitle = ((dialog != null) ? dialog.isNotShowTitle() : false);
      // read dialog.isShowButtonDivider
      isShowButtonDivider = ((dialog != null) ? dialog.isShowButtonDivider() : false);
      // read dialog.isNotShowContent
      isNotShowContent = ((dialog != null) ? dialog.isNotShowContent() : false);
      // read dialog.negativeStr
      dialogNegativeStr = ((dialog != null) ? dialog.getNegativeStr() : null);
      // read dialog.titleStr
      dialogTitleStr = ((dialog != null) ? dialog.getTitleStr() : null);
      // read dialog.isNotShowPositiveStrButton
      isNotShowPositiveStrButton = ((dialog != null) ? dialog.isNotShowPositiveStrButton() : false);
      // read dialog.isNotShowNegativeStrButton
      isNotShowNegativeStrButton = ((dialog != null) ? dialog.isNotShowNegativeStrButton() : false);
      // read dialog.positiveStr
      dialogPositiveStr = ((dialog != null) ? dialog.getPositiveStr() : null);
      // These higher bits record which branch each condition took. They go only into the local
      // copy; every later test masks with 3L.
      if (dirtyMasked2 != 0){
        dirtyFlags |= isNotShowTitle ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 3L) != 0){
        dirtyFlags |= isShowButtonDivider ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 3L) != 0){
        dirtyFlags |= isNotShowContent ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 3L) != 0){
        dirtyFlags |= isNotShowPositiveStrButton ? 0x8L : 0x4L;
      }
      if ((dirtyFlags & 3L) != 0){
        dirtyFlags |= isNotShowNegativeStrButton ? 0x800L : 0x400L;
      }
      // read dialog.isNotShowTitle ? View.GONE : View.VISIBLE
      isNotShowTitle_View_GONE_View_VISIBLE = ((isNotShowTitle) ? (View.GONE) : (View.VISIBLE));
      // read dialog.isShowButtonDivider ? View.VISIBLE : View.GONE
      isShowButtonDivider_View_VISIBLE_View_GONE = ((isShowButtonDivider) ? (View.VISIBLE) : (View.GONE));
      // read dialog.isNotShowContent ? View.GONE : View.VISIBLE
      isNotShowContent_View_GONE_View_VISIBLE = ((isNotShowContent) ? (View.GONE) : (View.VISIBLE));
      // read dialog.isNotShowPositiveStrButton ? View.GONE : View.VISIBLE
      isNotShowPositiveStrButton_View_GONE_View_VISIBLE = ((isNotShowPositiveStrButton) ? (View.GONE) : (View.VISIBLE));
      // read dialog.isNotShowNegativeStrButton ? View.GONE : View.VISIBLE
      isNotShowNegativeStrButton_View_GONE_View_VISIBLE = ((isNotShowNegativeStrButton) ? (View.GONE) : (View.VISIBLE));
    }
    // tvContent only has its visibility set here; its text is not touched. The title is
    // mboundView1.
    if ((dirtyFlags & 3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btNegative, dialogNegativeStr);
      this.btNegative.setVisibility(isNotShowNegativeStrButton_View_GONE_View_VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPositive, dialogPositiveStr);
      this.btPositive.setVisibility(isNotShowPositiveStrButton_View_GONE_View_VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleStr);
      this.mboundView1.setVisibility(isNotShowTitle_View_GONE_View_VISIBLE);
      this.tvContent.setVisibility(isNotShowContent_View_GONE_View_VISIBLE);
      this.vDivision.setVisibility(isShowButtonDivider_View_VISIBLE_View_GONE);
    }
  }
}
