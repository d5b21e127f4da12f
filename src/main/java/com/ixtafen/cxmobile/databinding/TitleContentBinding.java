/*
 * Declares two bindable strings, content and a title key, whose abstract setters subclasses
 * implement. Only the title key has a getter here; it returns the stored field, or null if nothing
 * has been assigned.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContentBinding extends ViewDataBinding {
   @Bindable
   protected String mContent;
   @Bindable
   protected String mTitleKey;

   public TitleContentBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   public abstract void setContent(String content);

   public abstract void setTitleKey(String titleKey);

    public String getTitleKey() {
        return mTitleKey;
    }
}
