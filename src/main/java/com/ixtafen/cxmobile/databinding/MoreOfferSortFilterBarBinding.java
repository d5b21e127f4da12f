/*
 * Binds a sort and filter bar: a LinearLayout root, a sort icon, an A-to-Z sort container, and
 * three text views for filter, A-to-Z and sort. In an array of six, four views are found by id at
 * indices 2 to 5, while the root at 0 and the icon at 1 are found by their binding tags. There are
 * no variables, and executeBindings touches the icon only on a full refresh.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class MoreOfferSortFilterBarBinding extends SortFilterTabBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvMoreOfferFilter, 2);
      sViewsWithIds.put(R.id.llAtoZSort, 3);
      sViewsWithIds.put(R.id.tvAtoZ, 4);
      sViewsWithIds.put(R.id.tvSort, 5);
   }

   public MoreOfferSortFilterBarBinding(DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
   }

   public MoreOfferSortFilterBarBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 3, mapped from llAtoZSort, is cast to RelativeLayout. Slots 4, 2 and 5 go to the
      // superclass in the order A-to-Z, filter, sort.
      super(component, view, 0, (ImageView)bindings[1], (RelativeLayout)bindings[3], (LinearLayout)bindings[0], (CustomTextView)bindings[4], (CustomTextView)bindings[2], (CustomTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // Only the two views located by tag, the icon and the root, have their tags cleared; the
      // id-mapped views keep theirs.
      this.ivSort.setTag(null);
      this.llFilterTab.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 is set only by invalidateAll, so this runs on the first pass and on forced
      // refreshes, and only when the build SDK level is 4 or higher.
      if ((dirtyFlags & 1L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.ivSort.setContentDescription("TODO");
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
