/*
 * Concrete binding for a layout with a LinearLayout root and one text view, which it fills with a
 * localized new-search label. Construction maps the two views, clears their tags and marks the
 * binding dirty. executeBindings later consumes the dirty bit and sets the text from
 * MessageHandler.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.MessageHandler;

public class NewSearchBinding extends NewSearchBinding2 {
  /**
   * There are no included layouts and no id-only views, so mapBindings finds both views through
   * their binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;

  public NewSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 is the root LinearLayout, and index 1 is the text view handed
    // to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public NewSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNewSearch.setTag(null);
    setRootTag(root);
    // Requests the first bind, so the label is set without any variable being supplied.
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
    // Taking a snapshot of the flags and resetting them under the lock means a concurrent
    // invalidateAll sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Bit 0x1 is set only by invalidateAll, so the label text is re-read from MessageHandler
        // on each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewSearch, MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.newSearch"));
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
