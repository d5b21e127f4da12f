/*
 * Concrete binding for the generic pop-up layout. It builds an eleven-slot view array, passes it
 * to GenericPopUpWindowBinding and keeps a dirty mask. setBuilder only stores the
 * PopUpWindowBuilder, and executeBindings reads nothing from it. The only work executeBindings
 * does is set a content description on the close icon when invalidateAll, such as the call in the
 * constructor, has set bit 0x2.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.BrConstants;
import com.jallenex.mobile.tl.uicomponent.R;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog.PopUpWindowBuilder;

public class LayoutGenericPopUpWindowBinding extends GenericPopUpWindowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression are found by id and placed in slots 2 to 10.
   * Slot 0 (the root) and slot 1 (the close icon) are found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ctvPopUpTitle, 2);
    sViewsWithIds.put(R.id.llCtnBtns, 3);
    sViewsWithIds.put(R.id.llBtnGroup, 4);
    sViewsWithIds.put(R.id.ctvPositiveBtn, 5);
    sViewsWithIds.put(R.id.ctvNegativeBtn, 6);
    sViewsWithIds.put(R.id.llHorizonBtnGroup, 7);
    sViewsWithIds.put(R.id.ctvHorizonNegativeBtn, 8);
    sViewsWithIds.put(R.id.ctvHorizonPositiveBtn, 9);
    sViewsWithIds.put(R.id.ctvContent, 10);
  }

  private long mDirtyFlags = -1L;

  public LayoutGenericPopUpWindowBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots is the highest index in the id map plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public LayoutGenericPopUpWindowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are registered, so onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
        , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
        , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[9]
        , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[6]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Only the two views found by tag have their tags cleared.
    this.ivClose.setTag(null);
    this.rlPopupRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BrConstants.builder == variableId) {
      setBuilder((com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog.PopUpWindowBuilder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuilder(@Nullable PopUpWindowBuilder Builder) {
    // Sets no dirty bit and requests no rebind, so the views keep their current state after the
    // builder changes.
    this.mBuilder = Builder;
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

    // This class never sets bit 0x1 (builder), so only a full invalidation reaches this block.
    if ((dirtyFlags & 0x2L) != 0) {
      if (getBuildSdkInt() >= 4) {

        this.ivClose.setContentDescription("TODO");
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): builder
        flag 1 (0x2L): null
      flag mapping end*/
}
