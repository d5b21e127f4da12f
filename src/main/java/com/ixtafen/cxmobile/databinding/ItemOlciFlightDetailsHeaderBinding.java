/*
 * Binds a flight details header: a booking reference label and its value under a LinearLayout
 * root, driven by a FlightDetailItem. setModel stores the model in the inherited mModel, marks bit
 * 1 dirty, notifies property 93 and requests a rebind, and setVariable routes id 93 to setModel.
 * executeBindings applies the localized label only when bit 2, set by invalidateAll, is dirty. It
 * applies the booking reference when either bit is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.LocalizationHandler;
import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemOlciFlightDetailsHeaderBinding extends FlightDetailBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   @NonNull
   private final LinearLayout llRoot;
   @NonNull
   private final CustomTextView tvBookingReference;
   @NonNull
   private final CustomTextView tvBookingReferenceLabel;

   public ItemOlciFlightDetailsHeaderBinding(DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   public ItemOlciFlightDetailsHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0);
      this.mDirtyFlags = -1L;
      this.llRoot = (LinearLayout)bindings[0];
      this.llRoot.setTag(null);
      this.tvBookingReferenceLabel = (CustomTextView)bindings[1];
      this.tvBookingReferenceLabel.setTag(null);
      this.tvBookingReference = (CustomTextView)bindings[2];
      this.tvBookingReference.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void setModel(FlightDetailItem model) {
      this.mModel = model;
      // ORing rather than assigning keeps a pending bit 2 from invalidateAll, so a queued label
      // refresh is not lost.
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(93);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copies and clears the flags in one locked step. A setModel arriving while the views
         // update then sets a fresh bit for the next pass instead of being wiped.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FlightDetailItem model = this.mModel;
      // Mask 3 covers both bits. After construction the flags are 2, and a first setModel makes
      // them 3; since 3 & 3 is nonzero, both label and reference are set. A later setModel alone
      // gives 1, which updates only the reference.
      long modelChanged = 3L & dirtyFlags;
      // A null model yields a null reference text, which still replaces whatever the view showed
      // before.
      String bookingReference = modelChanged != 0L && model != null ? model.getBookingReference() : null;
      if ((dirtyFlags & 2L) != 0L) {
         TextViewBindingAdapter.setText(this.tvBookingReferenceLabel, LocalizationHandler.getString("mmb.frmMmbBookingSummary.bookingReference"));
      }

      if (modelChanged != 0L) {
         TextViewBindingAdapter.setText(this.tvBookingReference, bookingReference);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false, so this binding accepts only the model variable.
      if (93 == variableId) {
         this.setModel((FlightDetailItem)variable);
         return true;
      } else {
         return false;
      }
   }
}
