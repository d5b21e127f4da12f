/*
 * Pushes three LiveData values of the select-list view model into the search field:
 * isSearchViewVisible sets its visibility, searchHintText its hint, and searchHintTitle its title.
 * The RecyclerView has no bound value and is located by id only. Changes set bits in mDirtyFlags
 * under the lock: 0x1, 0x2 and 0x4 for the three LiveData, 0x8 for a new view model and 0x10 for a
 * full invalidate. Each change ends in a rebind request. executeBindings then takes and clears the
 * bits and updates only the properties whose mask they hit.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel;

public class LayoutBottomSheetSelectListBindingImpl extends LayoutBottomSheetSelectListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView carries no binding tag, so it is mapped by its id to index 2 of the
    // bindings array, where the constructor reads it.
    sViewsWithIds.put(R.id.commonList, 2);
  }

  // property LiveData
  private static final int LIVE_DATA_ISSEARCHVIEWVISIBLE = 0;

  /**
   * The slot indexes 0, 1 and 2 match the local field count of 3 given to the superclass and come
   * back as localFieldId in onFieldChange.
   */
  private static final int LIVE_DATA_SEARCHHINTTEXT = 1;

  private static final int LIVE_DATA_SEARCHHINTTITLE = 2;


  /**
   * All ones at first, then set to 0x10 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public LayoutBottomSheetSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Index 0 is the root LinearLayout and index 1 the CXTextField, both found by their tags;
    // index 2 is the id-mapped list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutBottomSheetSelectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.jallenex.mobile.uicomponent.CXTextField) bindings[1]
        );
    this.rlPopupRoot.setTag(null);
    this.searchTextView.setTag(null);
    setRootTag(root);
    // Queues a full first bind; with no view model set, the search field is hidden and its hint
    // and title receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in all three masks (0x19, 0x1a and 0x1c), so one full invalidate refreshes
        // visibility, hint and title.
        mDirtyFlags = 0x10L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SelectListBottomSheetViewModel) variable);
    }
    else {
      // Any other variable id returns false; a value of the wrong type for BR.viewModel throws at
      // the cast.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SelectListBottomSheetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in every mask, so replacing the view model, even with null, re-reads and
      // re-registers all three LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case LIVE_DATA_ISSEARCHVIEWVISIBLE :
        return onChangeViewModelIsSearchViewVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case LIVE_DATA_SEARCHHINTTEXT :
        return onChangeViewModelSearchHintText((MutableLiveData<java.lang.String>) object, fieldId);
      case LIVE_DATA_SEARCHHINTTITLE :
        return onChangeViewModelSearchHintTitle((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSearchViewVisible(
    MutableLiveData<java.lang.Boolean> ViewModelIsSearchViewVisible,
    int fieldId) {
    // A LiveData change arrives as BR._all; other field ids return false and schedule nothing. The
    // two handlers below follow the same rule.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchHintText(
    MutableLiveData<java.lang.String> ViewModelSearchHintText,
    int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchHintTitle(
    MutableLiveData<java.lang.String> ViewModelSearchHintTitle,
    int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step keeps any change that lands during the
      // bind for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchViewVisible = null;
    int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchHintText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchHintTitle = null;
    com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel viewModel = mViewModel;
    java.lang.String viewModelSearchHintTextGetValue = null;
    java.lang.String viewModelSearchHintTitleGetValue = null;
    java.lang.Boolean viewModelIsSearchViewVisibleGetValue = null;
    boolean viewModelIsSearchViewVisibleGetValue_viewModelIsSearchViewVisibleViewVISIBLEViewGONE = false;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 = 0x1|0x8|0x10, which covers a visibility LiveData change, a new view model or a
        // full invalidate.
        if ((dirtyFlags & 0x19L) != 0) {

              if (viewModel != null) {
                // read viewModel.isSearchViewVisible
                viewModelIsSearchViewVisible = viewModel.isSearchViewVisible();
              }
              // Moves observer slot 0 to the current LiveData; passing null removes it, so an old
              // view model's LiveData no longer triggers rebinds.
              updateLiveDataRegistration(LIVE_DATA_ISSEARCHVIEWVISIBLE, viewModelIsSearchViewVisible);


              // A null LiveData or a null value unboxes to false below; for example, an unset
              // isSearchViewVisible gives View.GONE.
              if (viewModelIsSearchViewVisible != null) {
                // read viewModel.isSearchViewVisible.getValue()
                viewModelIsSearchViewVisibleGetValue = viewModelIsSearchViewVisible.getValue();
              }


              // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue())
              viewModelIsSearchViewVisibleGetValue_viewModelIsSearchViewVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchViewVisibleGetValue);
            if((dirtyFlags & 0x19L) != 0) {
              if(viewModelIsSearchViewVisibleGetValue_viewModelIsSearchViewVisibleViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x40L;
              }
              else {
                    dirtyFlags |= 0x20L;
              }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVisibleGetValue_viewModelIsSearchViewVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchViewVisibleGetValue) ? true : false;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleGetValue_viewModelIsSearchViewVisibleViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a = 0x2|0x8|0x10, the hint text's own bit plus the two shared bits.
        if ((dirtyFlags & 0x1aL) != 0) {

              if (viewModel != null) {
                // read viewModel.searchHintText
                viewModelSearchHintText = viewModel.getSearchHintText();
              }
              updateLiveDataRegistration(LIVE_DATA_SEARCHHINTTEXT, viewModelSearchHintText);


              if (viewModelSearchHintText != null) {
                // read viewModel.searchHintText.getValue()
                viewModelSearchHintTextGetValue = viewModelSearchHintText.getValue();
              }
        }
        // 0x1c = 0x4|0x8|0x10; for example, a title-only change (0x4) matches here but not 0x19 or
        // 0x1a.
        if ((dirtyFlags & 0x1cL) != 0) {

              if (viewModel != null) {
                // read viewModel.searchHintTitle
                viewModelSearchHintTitle = viewModel.getSearchHintTitle();
              }
              updateLiveDataRegistration(LIVE_DATA_SEARCHHINTTITLE, viewModelSearchHintTitle);


              if (viewModelSearchHintTitle != null) {
                // read viewModel.searchHintTitle.getValue()
                viewModelSearchHintTitleGetValue = viewModelSearchHintTitle.getValue();
              }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Each view update is gated by the same mask that guarded its read, so a property whose
      // inputs did not change keeps its current value.
      this.searchTextView.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // When the LiveData or its value is missing, null is passed straight to setTextFieldHint.
      this.searchTextView.setTextFieldHint(viewModelSearchHintTextGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.searchTextView.setTextFieldTitle(viewModelSearchHintTitleGetValue);
    }
  }
}
