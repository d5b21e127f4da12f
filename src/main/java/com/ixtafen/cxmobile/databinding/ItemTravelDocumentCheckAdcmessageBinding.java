/*
 * Binds an ADC message item whose only bound value is a title string written into
 * ctvDocumentCheckAdcTitle. setTitle sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings
 * writes the title when either bit is set. setAdcModel stores the model without a dirty bit or
 * rebind request, so it never refreshes views by itself. No observables are registered (slot count
 * 0), and onFieldChange always returns false.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.AdcMessage;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemTravelDocumentCheckAdcmessageBinding extends AdcMessageItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with this id goes to index 2 of the bindings array. Indices 0 and 1 are located by
    // their layout tags.
    sViewsWithIds.put(R.id.ctvDocumentCheckAdcContent, 2);
  }

  @NonNull
  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public ItemTravelDocumentCheckAdcmessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemTravelDocumentCheckAdcmessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 is the id-mapped content view and index 1 the title. Only the title and container
    // have their tags cleared, because the content view is found by id.
    super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1]
);
    this.ctvDocumentCheckAdcTitle.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 143 is also the id setVariable routes to setTitle.
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  public void setAdcModel(AdcMessage AdcModel) {
    // No dirty bit or requestRebind here, so a new model shows up only when a later title change
    // or invalidation triggers a pass.
    this.mAdcModel = AdcModel;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setAdcModel((AdcMessage) variable);
    }
    else if (143 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    // 0x6 is the title bit 0x2 plus the invalidation bit 0x4. Example: after construction the
    // flags are 0x4, so the initial mTitle, possibly null, is written once.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.ctvDocumentCheckAdcTitle, title);
    }
  }
}
