/*
 * Carries the list-item view model into its views: the content LiveData becomes the text of the
 * CustomTextView, and the showArrow LiveData sets the arrow's visibility. Every source of change
 * sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Bits 0x1 and 0x2
 * stand for the two LiveData values, 0x4 for a new view model and 0x8 for a full invalidate.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public class ItemListViewContentBindingImpl extends ItemListViewContentBinding {

  /**
   * There are no included layouts and no id-only views, so mapBindings finds all three views by
   * their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final CustomTextView mboundView1;

  // property LiveData
  private static final int LIVE_DATA_CONTENT = 0;

  /**
   * Slot indexes passed to updateLiveDataRegistration and received back as localFieldId in
   * onFieldChange; the two slots match the count of 2 given to the superclass.
   */
  private static final int LIVE_DATA_SHOWARROW = 1;


  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any bind
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ItemListViewContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of three: index 0 is the root RelativeLayout, 1 the text view
    // and 2 the arrow, as the casts below read them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemListViewContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]
        );
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.ctvItemViewContainer.setTag(null);
    this.imvItemArrow.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Queues a full first bind, so both views are filled even if no view model is ever set; in
    // that case the text is null and the arrow is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both masks, 0xd and 0xe, so this one bit refreshes both views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one added by a LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CxListViewItemViewModel) variable);
    }
    else {
      // Unknown ids return false and change nothing; a value of the wrong type for BR.viewModel
      // throws ClassCastException at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CxListViewItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks, so a new view model, even a null one, re-reads both LiveData and
      // re-registers their observers.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of the binding's own viewModel property before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case LIVE_DATA_CONTENT :
        return onChangeViewModelContent((MutableLiveData<java.lang.String>) object, fieldId);
      case LIVE_DATA_SHOWARROW :
        return onChangeViewModelShowArrow((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(
    MutableLiveData<java.lang.String> ViewModelContent,
    int fieldId) {
    // Only the whole-value notice BR._all marks the bit; any other field id returns false, so no
    // rebind follows. The showArrow handler below follows the same rule.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowArrow(
    MutableLiveData<java.lang.Boolean> ViewModelShowArrow,
    int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a change that arrives mid-bind sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelShowArrowGetValueViewVISIBLEViewGONE = 0;
    com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowArrow = null;
    java.lang.Boolean viewModelShowArrowGetValue = null;
    java.lang.String viewModelContentGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
    boolean viewModelShowArrowGetValue_viewModelShowArrowViewVISIBLEViewGONE = false;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd = 0x1|0x4|0x8, which covers a content change, a new view model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.content
            viewModelContent = viewModel.getContent();
          }
          // Moves slot 0 to the current LiveData; a null view model passes null, which drops the
          // observer on any earlier LiveData.
          updateLiveDataRegistration(LIVE_DATA_CONTENT, viewModelContent);


          if (viewModelContent != null) {
            // read viewModel.content.getValue()
            viewModelContentGet = viewModelContent.getValue();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {

              if (viewModel != null) {
                // read viewModel.showArrow
                viewModelShowArrow = viewModel.getShowArrow();
              }
              updateLiveDataRegistration(LIVE_DATA_SHOWARROW, viewModelShowArrow);


              // If the LiveData or its value is null, safeUnbox below yields false; for example, a
              // view model with showArrow unset hides the arrow with View.GONE.
              if (viewModelShowArrow != null) {
                // read viewModel.showArrow.getValue()
                viewModelShowArrowGetValue = viewModelShowArrow.getValue();
              }


              // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showArrow.getValue())
              viewModelShowArrowGetValue_viewModelShowArrowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowArrowGetValue);
            if((dirtyFlags & 0xeL) != 0) {
              if(viewModelShowArrowGetValue_viewModelShowArrowViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x20L;
              }
              else {
                    dirtyFlags |= 0x10L;
              }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showArrow.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowArrowGetValue_viewModelShowArrowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowArrowGetValue) ? true : false;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showArrow.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowArrowGetValueViewVISIBLEViewGONE = ((viewModelShowArrowGetValue_viewModelShowArrowViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Runs only for bits in mask 0xe; for example, a content-only change (0x1) leaves the arrow
      // as it is.
      this.imvItemArrow.setVisibility(viewModelShowArrowGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // When the view model, its content LiveData or that LiveData's value is null, null is passed
      // as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
    }
  }
}
