/*
 * Holds the three views of a content detail screen: a navigation bar header, a scroll view and a
 * content text view. Each is passed in already located and kept in a final field. There are no
 * bindable variables, so callers set the content directly through these fields.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ContentDetailBinding2 extends ViewDataBinding {
   @NonNull
   public final CXNavigationBar header;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final CustomTextView tvContentDetail;

   public ContentDetailBinding2(Object component, View root, int localFieldCount, CXNavigationBar header, ScrollView scrollView, CustomTextView tvContentDetail) {
      super(component, root, localFieldCount);
      this.header = header;
      this.scrollView = scrollView;
      this.tvContentDetail = tvContentDetail;
   }
}
