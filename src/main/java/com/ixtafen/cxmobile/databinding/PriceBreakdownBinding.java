/*
 * Concrete binding for a layout with a LinearLayout root and four CustomTextView children, which
 * are located by view id and passed to CurrencyAmountBinding. No data is bound: executeBindings
 * only clears the dirty flags, so the text in those views comes from the layout or from other
 * code.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class PriceBreakdownBinding extends CurrencyAmountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which
   * gives five slots in total.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ctCode, 1);
    sViewsWithIds.put(R.id.ctDetails, 2);
    sViewsWithIds.put(R.id.ctCurrency, 3);
    sViewsWithIds.put(R.id.ctAmount, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PriceBreakdownBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills bindings[0] to bindings[4] from the root, using the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PriceBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 4, 1, 3, 2, which by the table is ctAmount, ctCode,
    // ctCurrency, ctDetails. Reordering them would hand the wrong view to each superclass field.
    super(bindingComponent, root, 0
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so clearing the flags is the only step, and it is what makes
    // hasPendingBindings return false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
