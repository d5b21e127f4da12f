/*
 * Binds a consent intro layout whose root is itself a single CustomTextView, handed to
 * ConsentIntroBinding as ctConsentIntro. mapBindings gets an array size of one and no id map, so
 * the root lands at index 0. With no variables, executeBindings just resets the dirty flag.
 * hasPendingBindings is true only from invalidateAll until the next executeBindings.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemKrConsentIntroBinding extends ConsentIntroBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public ItemKrConsentIntroBinding(DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
   }

   public ItemKrConsentIntroBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (CustomTextView)bindings[0]);
      this.mDirtyFlags = -1L;
      // Clears the tag that was used to locate the root text view during mapping. setRootTag then
      // records this binding on the view.
      this.ctConsentIntro.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
