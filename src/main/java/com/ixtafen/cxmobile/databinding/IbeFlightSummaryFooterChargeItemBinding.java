/*
 * Binds a remark layout holding three text views, a message, a detail and an airlines list, under
 * a LinearLayout root. The id map gives the texts indices 1 to 3, and mapBindings fills an array
 * of four with the root at index 0. The constructor then hands the texts to RemarkDetailBinding.
 * There are no variables, so executeBindings only clears the dirty flag, and hasPendingBindings is
 * true just between invalidateAll and the next executeBindings.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryFooterChargeItemBinding extends RemarkDetailBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. These indices must match the casts in
    * the three-argument constructor.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final LinearLayout llRemarkRoot;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ctRemarkMsg, 1);
      sViewsWithIds.put(R.id.ctRemarkDetail, 2);
      sViewsWithIds.put(R.id.ctRemarkAirlinesList, 3);
   }

   public IbeFlightSummaryFooterChargeItemBinding(DataBindingComponent component, @NonNull View view) {
      // The count 4 sizes the array: one slot for the root plus one for each of the three mapped
      // texts.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
   }

   public IbeFlightSummaryFooterChargeItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Passes slots 3, 2 and 1, that is the airlines list, detail and message views, in the order
      // the superclass constructor takes them.
      super(component, view, 0, (CustomTextView)bindings[3], (CustomTextView)bindings[2], (CustomTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.llRemarkRoot = (LinearLayout)bindings[0];
      this.llRemarkRoot.setTag(null);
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
