/*
 * Base binding for a tip layout that only carries a bindable tip string and declares no view
 * references.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TipBinding extends ViewDataBinding {
  /**
   * Only subclasses can set this, because no setter is declared here; it starts as null.
   */
  @Bindable
  protected String mTip;

  public TipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
