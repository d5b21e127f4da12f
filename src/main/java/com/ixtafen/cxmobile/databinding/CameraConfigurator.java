/*
 * Keeps a screen's views in step with a SolleBexViewModel. Those views are three text fields, a
 * selection field, a checkbox, a call-to-action button, two remark panels and several sections
 * whose visibility the model decides. Each LiveData the model exposes is registered under a local
 * index during executeBindings; when it changes, onFieldChange routes that index to a handler that
 * sets the matching bit in mDirtyFlags and lets a rebind be scheduled. The next executeBindings
 * call snapshots and clears those bits under the object lock, re-reads only the LiveData whose bit
 * (or the view model or full-invalidation bit) is set, and writes just those values into the
 * views. Text typed into the three text fields travels the other way, through
 * InverseBindingListener fields that store it back into the model's content LiveData. Two included
 * layouts, a status bar and a header, are child bindings that receive sub view models from this
 * one and run their own pass at the end of every pass here.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.binder.TextBinder;
import com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binds the travel document layout to a SolleBexViewModel. Each observed LiveData has a fixed
 * local field index (0 to 42), and each index owns one bit in mDirtyFlags. The flag map at the end
 * of the class lists them. Bit 43 marks a new view model and bit 44 marks a full invalidation.
 */
public class CameraConfigurator extends OlciSolleBexBinding2  {

  /**
   * Describes which binding slots hold included layouts; its size of 36 matches the slot count
   * passed to mapBindings, so every slot index used below must stay under 36.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(36);
    // Slot 0 is the root RelativeLayout; its status bar include is bound into slot 27, which the
    // constructor hands to the superclass as the StatusBarBinding2 later used as header.
    sIncludes.setIncludes(0,
        new String[] {"binding_status_bar"},
        new int[] {27},
        new int[] {R.layout.binding_status_bar});
    // Slot 2 holds the travel document header include, whose binding lands in slot 28 and becomes
    // solleBexHeader.
    sIncludes.setIncludes(2,
        new String[] {"olci_travel_document_header"},
        new int[] {28},
        new int[] {R.layout.olci_travel_document_header});
    // Views found by resource id rather than by binding tag, each mapped to a slot from 29 to 35;
    // none of them receives a bound value in executeBindings, they are only passed to the
    // superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vGrayLine, 29);
    sViewsWithIds.put(R.id.nlScrollContainer, 30);
    sViewsWithIds.put(R.id.llReminder, 31);
    sViewsWithIds.put(R.id.llDocCheckBanners, 32);
    sViewsWithIds.put(R.id.ctbApplyToAllToggle, 33);
    sViewsWithIds.put(R.id.rvPrimarySolleBex, 34);
    sViewsWithIds.put(R.id.ctvTSAEntrance, 35);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Root-adjacent views that have no id of their own are kept here; mboundView14 is the container
   * whose visibility follows isReturnTicketDeclarationDisplay.
   */
  @NonNull
  private final ConstraintLayout mboundView14;
  /**
   * Shows the same mDisplayAddSecondaryTDHeader text that is also written to
   * ctvSecondarySolleBexOpenTitle, both under bit 35.
   */
  @NonNull
  private final CustomTextView mboundView21;
  /**
   * Receives mDisplayApplyToAllRemark under bit 9.
   */
  @NonNull
  private final CustomTextView mboundView6;
  // variables
  private ReturnTicketCheckedListener mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
  /**
   * The three listener caches start null and are created on the first pass that has a non-null
   * view model; later passes reuse the same object and only repoint it with setValue, so the views
   * keep getting the same listener instance.
   */
  private SecondaryCloseListener mViewModelOnSecondaryHeaderClickCloseAndroidViewViewOnClickListener;
  private SecondaryOpenListener mViewModelOnSecondaryHeaderClickOpenAndroidViewViewOnClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener cxInputFieldCTNNotextFieldInputTextAttrChanged = new InverseBindingListener() {
    // Fires when the CTN text field reports a user edit; it was attached once in executeBindings
    // under bit 44, and it reads mViewModel at call time, so swapping the view model does not
    // require re-attaching it.
    @Override
    public void onChange() {
      // The text comes from TextFieldBindingAdapters.getTextFieldValue, the counterpart of the
      // setTextFieldValue call that pushes model text into the same field.
      java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxInputFieldCTNNo);
      // localize variables for thread safety
      // viewModel
      com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mCTNContent != null
      boolean viewModelMCTNContentJavaLangObjectNull = false;
      // viewModel.mCTNContent
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCTNContent = null;

      // If there is no view model, or its mCTNContent is null, the edit is dropped: the field
      // keeps showing the typed text but nothing in the model changes and no exception is raised.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMCTNContent = viewModel.mCTNContent;

        viewModelMCTNContentJavaLangObjectNull = (viewModelMCTNContent) != (null);
        if (viewModelMCTNContentJavaLangObjectNull) {

          // MutableLiveData.setValue must be called on the main thread; the update notifies the
          // registration made under local index 22, so onCtnContentChanged sets bit 22 and the
          // next pass writes the value back into the field.
          viewModelMCTNContent.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern as the CTN listener, for the redress number field and the model's
   * mRedressContent.
   */
  private InverseBindingListener cxInputFieldRedressNotextFieldInputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the redress field's current text at the moment of the change event, not a cached
      // copy.
      java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxInputFieldRedressNo);
      // localize variables for thread safety
      // viewModel
      com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mRedressContent != null
      boolean viewModelMRedressContentJavaLangObjectNull = false;
      // viewModel.mRedressContent
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRedressContent = null;

      // A missing view model or a null mRedressContent turns the edit into a no-op, leaving model
      // and field out of step until the next rebind.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMRedressContent = viewModel.mRedressContent;

        viewModelMRedressContentJavaLangObjectNull = (viewModelMRedressContent) != (null);
        if (viewModelMRedressContentJavaLangObjectNull) {

          // Updating mRedressContent reaches onRedressContentChanged through local index 28,
          // setting bit 28 (0x10000000) so the following pass pushes the same text back.
          viewModelMRedressContent.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern again, but the traveler number field feeds the model's mKTNContent, the LiveData
   * bound back to this field under local index 41.
   */
  private InverseBindingListener cxInputFieldTravelerNotextFieldInputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The edit is read through the same adapter used for the other two fields, so all three
      // fields share one value format.
      java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxInputFieldTravelerNo);
      // localize variables for thread safety
      // viewModel
      com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mKTNContent != null
      boolean viewModelMKTNContentJavaLangObjectNull = false;
      // viewModel.mKTNContent
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKTNContent = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // The null checks mirror the other two listeners; with no view model the edit stays only
        // in the view.
        viewModelMKTNContent = viewModel.mKTNContent;

        viewModelMKTNContentJavaLangObjectNull = (viewModelMKTNContent) != (null);
        if (viewModelMKTNContentJavaLangObjectNull) {

          // Writing mKTNContent leads to onKtnContentChanged setting bit 41 (0x20000000000), which
          // drives the setTextFieldValue call for cxInputFieldTravelerNo.
          viewModelMKTNContent.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // Field change handlers
  private boolean onStatusBarChanged(StatusBarBinding2 Header, int fieldId) {
    // Handles the status bar include at local index 12; only fieldId 0 marks anything, any other
    // id returns false and leaves the flags alone.
    if (fieldId == 0) {
      // Flags are changed under the same lock that executeBindings holds while it copies and
      // zeroes them; without it a bit set between the copy and the reset could be lost and the
      // change would never reach the views.
      synchronized (this) {
        // Bit 12 (0x1000) is left out of the read gate 0x1bffffffefff in executeBindings, so a
        // status bar change alone triggers no view model reads; the include itself is refreshed by
        // executeBindingsOn(header) at the end of the pass.
        mDirtyFlags |= 0x1000L;
      }
      // Returning true tells the ViewDataBinding base class the change mattered, so it schedules a
      // rebind.
      return true;
    }
    return false;
  }
  private boolean onSolleBexHeaderChanged(SolleBexHeaderBinding SolleBexHeader, int fieldId) {
    // Handles the header include at local index 42; like bit 12, bit 42 is excluded from the main
    // read gate and the include refreshes itself through executeBindingsOn(solleBexHeader).
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 29 (0x20000000) drives the visibility of clCTNLayout from isCBSAProgramDisplay: true gives
   * 0 (View.VISIBLE), false or null gives 8 (View.GONE).
   */
  public final boolean onCbsaProgramDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCbsaProgramDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 9 (0x200) re-reads mDisplayApplyToAllRemark and sets it as the text of mboundView6.
   */
  public final boolean onApplyToAllRemarkChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayApplyToAllRemark, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 15 (0x8000) re-reads mDisplayCTA and passes it to the static CXCtaButton.setText for
   * cxCtaBtn.
   */
  public final boolean onDisplayCtaChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayCTA, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 23 (0x800000) re-reads mDisplayCTNHeader into ctvCTNHeader.
   */
  public final boolean onDisplayCtnHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayCTNHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 20 (0x100000) re-reads mDisplayTSAHeader into ctvTSAHeader.
   */
  public final boolean onDisplayTsaHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayTSAHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 32 (0x100000000) turns mIsPovDisplay into cxSfPov visibility; a null value unboxes to
   * false and hides the selection field.
   */
  public final boolean onIsPovDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPovDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 41 (0x20000000000) re-reads mKTNContent into the traveler number field; it is reached both
   * by model updates and by the inverse listener after a user edit.
   */
  public final boolean onKtnContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKTNContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 38 (0x4000000000) re-reads mKTNHint into the traveler field's hint.
   */
  public final boolean onKtnHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKTNHint, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 40 (0x10000000000) re-reads mKTNRemarkMsg into the traveler field's notify message.
   */
  public final boolean onKtnRemarkMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKTNRemarkMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 31 (0x80000000) re-reads mKTNState; a null Integer unboxes to 0 before it reaches
   * setTextFieldState.
   */
  public final boolean onKtnStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelKTNState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 39 (0x8000000000) re-reads mKTNTitle into the traveler field's title.
   */
  public final boolean onKtnTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKTNTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 26 (0x4000000) re-reads mPovDropDownContent into the selection field's content.
   */
  public final boolean onPovDropDownContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPovDropDownContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 17 (0x20000) re-reads mPovDropDownIcon; a null value becomes 0 through safeUnbox before
   * setSelectionShowMoreIcon.
   */
  public final boolean onPovDropDownIconChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPovDropDownIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 4 (0x10) re-reads mPovDropDownTitle into the selection field's title.
   */
  public final boolean onPovDropDownTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPovDropDownTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 28 (0x10000000) re-reads mRedressContent into the redress field, closing the loop started
   * by the redress inverse listener.
   */
  public final boolean onRedressContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedressContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 6 (0x40) re-reads mRedressHint into the redress field's hint.
   */
  public final boolean onRedressHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedressHint, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 11 (0x800) re-reads mRedressRemarkMsg into the redress field's notify message.
   */
  public final boolean onRedressRemarkMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedressRemarkMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 2 (0x4) re-reads mRedressState, unboxing null to 0.
   */
  public final boolean onRedressStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRedressState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 18 (0x40000) re-reads mRedressTitle into the redress field's title.
   */
  public final boolean onRedressTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedressTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 13 (0x2000) re-reads mReturnTicketDeclarationAcknowledgeMsg into
   * ctvReturnTicketDeclarationAcknowledgeMsg.
   */
  public final boolean onReturnTicketAcknowledgeMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReturnTicketDeclarationAcknowledgeMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 19 (0x80000) re-reads mReturnTicketDeclarationTitle into ctvReturnTicketDeclarationTitle.
   */
  public final boolean onReturnTicketTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReturnTicketDeclarationTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 8 (0x100) re-reads maskedOverlayMessage into the content of remarkPanelMaskedInfoReminder.
   */
  public final boolean onMaskedOverlayMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> maskedOverlayMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 34 (0x400000000) decides whether remarkPanelMaskedInfoReminder is shown; its text is
   * handled separately under bit 8.
   */
  public final boolean onMaskedOverlayMessageShownChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> maskedOverlayMessageShown, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 27 (0x8000000) re-reads validationOverlayMessage into remarkPanelSolleBexInvalidReminder,
   * whose visibility is a separate bit, 36.
   */
  public final boolean onValidationOverlayMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> validationOverlayMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Inflation-side entry point: mapBindings walks the root's view tree and fills a 36-element
   * array, placing tagged views, id-matched views from sViewsWithIds and include bindings from
   * sIncludes at their slot numbers.
   */
  public CameraConfigurator(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot numbers in the array must agree with sIncludes and sViewsWithIds; a mismatch makes the
    // casts in the next constructor fail with ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  public CameraConfigurator(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 43 passed here is the number of local field indexes, 0 to 42, that onFieldChange can
    // receive; each remaining argument is a slot cast to the view type the superclass field
    // expects.
    super(bindingComponent, root, 43
        , (android.widget.CheckBox) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.jallenex.mobile.uicomponent.CXToggleButton) bindings[33]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[35]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
        , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
        , (com.jallenex.mobile.uicomponent.CXTextField) bindings[9]
        , (com.jallenex.mobile.uicomponent.CXTextField) bindings[12]
        , (com.jallenex.mobile.uicomponent.CXTextField) bindings[13]
        , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[26]
        , (StatusBarBinding2) bindings[27]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[31]
        , (androidx.core.widget.NestedScrollView) bindings[30]
        , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[4]
        , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.jallenex.mobile.ui.RecyclerViewInsideScrollingViewBehavior) bindings[34]
        , (com.jallenex.mobile.ui.RecyclerViewInsideScrollingViewBehavior) bindings[25]
        , (SolleBexHeaderBinding) bindings[28]
        , (android.view.View) bindings[29]
        );
    // Clearing each bound view's tag removes the marker mapBindings used to find it, so later tag
    // lookups on these views do not see it.
    this.cbReturnTicketDeclarationAgree.setTag(null);
    this.clApplyToAllContainer.setTag(null);
    this.clCTNLayout.setTag(null);
    this.clSecondarySolleBexClose.setTag(null);
    this.clSecondarySolleBexOpen.setTag(null);
    this.clTSALayout.setTag(null);
    this.ctvCTNHeader.setTag(null);
    this.ctvReturnTicketDeclarationAcknowledgeMsg.setTag(null);
    this.ctvReturnTicketDeclarationMsg.setTag(null);
    this.ctvReturnTicketDeclarationTitle.setTag(null);
    this.ctvSecondarySolleBexOpenTitle.setTag(null);
    this.ctvTSAHeader.setTag(null);
    this.cxCtaBtn.setTag(null);
    this.cxInputFieldCTNNo.setTag(null);
    this.cxInputFieldRedressNo.setTag(null);
    this.cxInputFieldTravelerNo.setTag(null);
    this.cxSfPov.setTag(null);
    // Linking the status bar include as a contained binding routes its rebind requests through
    // this binding.
    setContainedBinding(this.header);
    this.ivAddSecondaryTDClose.setTag(null);
    this.ivAddSecondaryTDOpen.setTag(null);
    // The four views without ids are taken straight from their slots and kept only in this class,
    // since the superclass constructor does not receive them.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView21 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.remarkPanelMaskedInfoReminder.setTag(null);
    this.remarkPanelSolleBexInvalidReminder.setTag(null);
    this.rootLayout.setTag(null);
    this.rvSecondarySolleBex.setTag(null);
    // The header include is linked the same way as the status bar, so both children join this
    // binding's rebind scheduling.
    setContainedBinding(this.solleBexHeader);
    // Stores this binding on the root view so later lookups from the root find this instance.
    setRootTag(root);
    // Must come last: it resets the flags to the full-invalidation bit and schedules the first
    // pass, which needs every view field above already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock is shared with every handler and with executeBindings, so a concurrent handler
    // cannot OR a bit into a value that is about to be overwritten.
    synchronized(this) {
          // Plain assignment rather than OR: bit 44 alone is enough, because every read and apply
          // mask in executeBindings includes 0x100000000000, so each view is refreshed and each
          // registration is renewed.
          mDirtyFlags = 0x100000000000L;
          mDirtyFlags_1 = 0x0L;
    }
    // The included layouts keep their own flags, which this binding's bits do not cover, so they
    // are invalidated explicitly.
    header.invalidateAll();
    solleBexHeader.invalidateAll();
    // Asks the base class to schedule executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the lock so that a half-written update from another thread is never
    // seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      if (mDirtyFlags_1 != 0) {
        return true;
      }
    }
    // Pending work in either include also counts, because executeBindings runs both children at
    // the end of its own pass.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (solleBexHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only variable id 156 is recognised; any other id returns false so the caller can tell the
    // variable does not belong to this layout.
    boolean variableSet = true;
      // 156: viewModel variable id
      if (156 == variableId) {
        // A value that is not a SolleBexViewModel throws ClassCastException here rather than
        // returning false.
        setViewModel((com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel) variable);
      }
      else {
        // Unknown ids leave all state untouched.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel ViewModel) {
    // The field is written before the lock is taken, so a pass already running may still use the
    // old view model; bit 43 set next makes sure a further pass picks up the new one.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 43 (0x80000000000) is part of every read mask, so a new view model re-reads all 41
      // LiveData fields, re-registers each under its local index and rebuilds the plain listener
      // and sub view model block.
      mDirtyFlags |= 0x80000000000L;
    }
    // Lets observers of this binding, if any are registered with the base class, learn that the
    // viewModel variable changed.
    notifyPropertyChanged(156);
    // Only schedules the pass; the views change when executeBindings later runs.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData registrations made by updateLiveDataRegistration use this owner, so LiveData
    // updates reach the views only once an owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is handed to both includes so their own LiveData observers follow the same
    // lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
    solleBexHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each local index to its handler; each handler sets bit 1 << index, for example index 22
    // sets 0x400000, so the index used in updateLiveDataRegistration, the case here and the bit
    // tested in executeBindings must all agree.
    switch (localFieldId) {
      case 0 :
        // The cast is unchecked; the object is whatever was registered under index 0 in
        // executeBindings, which is mCTNState.
        return onCtnStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onCtnHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onRedressStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onCtnRemarkMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onPovDropDownTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onCtnTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onRedressHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onTsaProgramDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onMaskedOverlayMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 9 :
        return onApplyToAllRemarkChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 10 :
        return onSecondaryTdExpandChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 11 :
        return onRedressRemarkMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 12 :
        // Index 12 is the status bar include binding rather than a LiveData, hence the
        // StatusBarBinding2 cast.
        return onStatusBarChanged((StatusBarBinding2) object, fieldId);
      case 13 :
        return onReturnTicketAcknowledgeMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 14 :
        return onKtnFieldDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 15 :
        return onDisplayCtaChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 16 :
        return onReturnTicketDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 17 :
        return onPovDropDownIconChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 18 :
        return onRedressTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 19 :
        return onReturnTicketTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 20 :
        return onDisplayTsaHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 21 :
        return onCtnFieldMaskedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 22 :
        return onCtnContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 23 :
        return onDisplayCtnHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 24 :
        return onCtnFieldDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 25 :
        return onReturnTicketCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 26 :
        return onPovDropDownContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 27 :
        return onValidationOverlayMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 28 :
        return onRedressContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 29 :
        return onCbsaProgramDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 30 :
        return onRedressFieldDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 31 :
        return onKtnStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 32 :
        return onIsPovDisplayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 33 :
        return onRedressFieldMaskedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 34 :
        return onMaskedOverlayMessageShownChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 35 :
        return onAddSecondaryTdHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 36 :
        return onSolleBexValidationReminderChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 37 :
        return onKtnFieldMaskedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 38 :
        return onKtnHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 39 :
        return onKtnTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 40 :
        return onKtnRemarkMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 41 :
        return onKtnContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 42 :
        // Index 42 is the header include binding, cast to SolleBexHeaderBinding.
        return onSolleBexHeaderChanged((SolleBexHeaderBinding) object, fieldId);
    }
    // An index outside 0 to 42 marks nothing and causes no rebind.
    return false;
  }
  /**
   * Bit 24 (0x1000000) drives cxInputFieldCTNNo visibility from isCTNFieldDisplay; false or null
   * hides the field with 8.
   */
  public final boolean onCtnFieldDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCTNFieldDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 21 (0x200000) re-reads isCTNFieldMasked; null unboxes to false, so the CTN input is shown
   * unmasked.
   */
  public final boolean onCtnFieldMaskedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCTNFieldMasked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 14 (0x4000) drives the traveler number field visibility from isKTNFieldDisplay.
   */
  public final boolean onKtnFieldDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsKTNFieldDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 37 (0x2000000000) re-reads isKTNFieldMasked for the traveler field's masked input mode.
   */
  public final boolean onKtnFieldMaskedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsKTNFieldMasked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 30 (0x40000000) drives the redress field visibility from isRedressFieldDisplay.
   */
  public final boolean onRedressFieldDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRedressFieldDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 33 (0x200000000) re-reads isRedressFieldMasked for the redress field's masked input mode.
   */
  public final boolean onRedressFieldMaskedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRedressFieldMasked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 25 (0x2000000) re-reads isReturnTicketDeclarationChecked into the checkbox's checked
   * state.
   */
  public final boolean onReturnTicketCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReturnTicketDeclarationChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 16 (0x10000) drives mboundView14 visibility from isReturnTicketDeclarationDisplay.
   */
  public final boolean onReturnTicketDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReturnTicketDeclarationDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 10 (0x400) drives three visibilities from isSecondaryTDExpand: the close container, the
   * open container and rvSecondarySolleBex.
   */
  public final boolean onSecondaryTdExpandChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSecondaryTDExpand, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 7 (0x80) drives clTSALayout visibility from isTSAProgramDisplay.
   */
  public final boolean onTsaProgramDisplayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTSAProgramDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 36 (0x1000000000) drives remarkPanelSolleBexInvalidReminder visibility.
   */
  public final boolean onSolleBexValidationReminderChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSolleBexValidationReminderDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 35 (0x800000000) re-reads mDisplayAddSecondaryTDHeader into two text views at once.
   */
  public final boolean onAddSecondaryTdHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayAddSecondaryTDHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 22 (0x400000) re-reads mCTNContent into the CTN field; the CTN inverse listener feeds this
   * same LiveData.
   */
  public final boolean onCtnContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCTNContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 1 (0x2) re-reads mCTNHint into the CTN field's hint.
   */
  public final boolean onCtnHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCTNHint, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 3 (0x8) re-reads mCTNRemarkMsg into the CTN field's notify message.
   */
  public final boolean onCtnRemarkMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCTNRemarkMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0 (0x1) re-reads mCTNState; a null Integer becomes 0 before setTextFieldState.
   */
  public final boolean onCtnStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCTNState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 5 (0x20) re-reads mCTNTitle into the CTN field's title.
   */
  public final boolean onCtnTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCTNTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen as one locked step: any handler firing during the rest of this pass
    // sets fresh bits that schedule another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      mDirtyFlags_1 = 0;
    }
    // The view model is read once into a local so the whole pass uses one instance even if
    // setViewModel runs concurrently.
    com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel viewModel = mViewModel;
    // Every local starts at its type's default; a block that does not run leaves it unused,
    // because each apply block below tests exactly the same mask as the read block that fills its
    // local.
    int ctnState = 0;
    java.lang.String ctnHint = null;
    int redressState = 0;
    java.lang.String ctnRemarkMsg = null;
    java.lang.String povDropDownTitle = null;
    java.lang.String ctnTitle = null;
    java.lang.String redressHint = null;
    int tsaLayoutVisibility = 0;
    java.lang.String maskedOverlayMessage = null;
    SecondaryCloseListener secondaryCloseListener = null;
    CXTextField.TextFieldEventListener ktnAdditionalInfoClickListener = null;
    ReturnTicketCheckedListener returnTicketCheckedListener = null;
    com.jallenex.mobile.viewModel.PassengerStepViewModel headerViewModel = null;
    SecondaryOpenListener secondaryOpenListener = null;
    CXSelectionField.OnSelectionFieldOnClickListener povFieldClickListener = null;
    CXTextField.TextFieldEventListener ctnAdditionalInfoClickListener = null;
    com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel statusBarViewModel = null;
    CXTextField.TextFieldEventListener redressAdditionalInfoClickListener = null;
    int applyToAllVisibility = 0;
    java.lang.String applyToAllRemark = null;
    int secondaryCloseVisibility = 0;
    int secondaryOpenVisibility = 0;
    java.lang.String redressRemarkMsg = null;
    java.lang.String returnTicketAcknowledgeMsg = null;
    int ktnVisibility = 0;
    java.lang.String displayCta = null;
    int returnTicketVisibility = 0;
    int povDropDownIcon = 0;
    java.lang.String redressTitle = null;
    java.lang.String returnTicketTitle = null;
    java.lang.String displayTsaHeader = null;
    boolean ctnMasked = false;
    java.lang.String ctnContent = null;
    java.lang.String displayCtnHeader = null;
    int ctnVisibility = 0;
    boolean returnTicketChecked = false;
    java.lang.String povDropDownContent = null;
    java.lang.String validationOverlayMessage = null;
    java.lang.String redressContent = null;
    int cbsaVisibility = 0;
    int redressVisibility = 0;
    int ktnState = 0;
    int povVisibility = 0;
    boolean redressMasked = false;
    int maskedInfoReminderVisibility = 0;
    java.lang.String addSecondaryTdHeader = null;
    int solleBexInvalidReminderVisibility = 0;
    boolean ktnMasked = false;
    java.lang.String ktnHint = null;
    java.lang.String ktnTitle = null;
    java.lang.String ktnRemarkMsg = null;
    java.lang.String ktnContent = null;

    // Skips all view model reads when only bit 12 or bit 42 is dirty, since 0x1bffffffefff has
    // every bit from 0 to 44 set except those two include bits.
    if ((dirtyFlags & 0x1bffffffefffL) != 0) {

      // Mask 0x180000000001 is bit 0 plus bits 43 and 44, so mCTNState is re-read when it changed,
      // when the view model was replaced, or after invalidateAll; every block below follows this
      // shape with its own bit.
      if ((dirtyFlags & 0x180000000001L) != 0) {
        // With no view model the LiveData is null, and passing null to updateLiveDataRegistration
        // drops any observer left on the previous model's LiveData.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMCTNState = viewModel != null ? viewModel.mCTNState : null;
        updateLiveDataRegistration(0, viewModelMCTNState);
        // safeUnbox turns a null Integer into 0, so an unset state still yields a valid int.
        ctnState = ViewDataBinding.safeUnbox(viewModelMCTNState != null ? viewModelMCTNState.getValue() : null);
      }
      if ((dirtyFlags & 0x180000000002L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCTNHint = viewModel != null ? viewModel.mCTNHint : null;
        updateLiveDataRegistration(1, viewModelMCTNHint);
        ctnHint = viewModelMCTNHint != null ? viewModelMCTNHint.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000004L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMRedressState = viewModel != null ? viewModel.mRedressState : null;
        updateLiveDataRegistration(2, viewModelMRedressState);
        redressState = ViewDataBinding.safeUnbox(viewModelMRedressState != null ? viewModelMRedressState.getValue() : null);
      }
      if ((dirtyFlags & 0x180000000008L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCTNRemarkMsg = viewModel != null ? viewModel.mCTNRemarkMsg : null;
        updateLiveDataRegistration(3, viewModelMCTNRemarkMsg);
        ctnRemarkMsg = viewModelMCTNRemarkMsg != null ? viewModelMCTNRemarkMsg.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000010L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPovDropDownTitle = viewModel != null ? viewModel.mPovDropDownTitle : null;
        updateLiveDataRegistration(4, viewModelMPovDropDownTitle);
        povDropDownTitle = viewModelMPovDropDownTitle != null ? viewModelMPovDropDownTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000020L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCTNTitle = viewModel != null ? viewModel.mCTNTitle : null;
        updateLiveDataRegistration(5, viewModelMCTNTitle);
        ctnTitle = viewModelMCTNTitle != null ? viewModelMCTNTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000040L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRedressHint = viewModel != null ? viewModel.mRedressHint : null;
        updateLiveDataRegistration(6, viewModelMRedressHint);
        redressHint = viewModelMRedressHint != null ? viewModelMRedressHint.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000080L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTSAProgramDisplay = viewModel != null ? viewModel.isTSAProgramDisplay : null;
        updateLiveDataRegistration(7, viewModelIsTSAProgramDisplay);
        // A missing view model, a null LiveData or a null value all unbox to false, which hides
        // the TSA layout.
        boolean tsaProgramDisplay = ViewDataBinding.safeUnbox(viewModelIsTSAProgramDisplay != null ? viewModelIsTSAProgramDisplay.getValue() : null);
        if (!tsaProgramDisplay) {
          dirtyFlags |= 0x8000000000000000L;
        }
        // For example, true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
        tsaLayoutVisibility = tsaProgramDisplay ? 0 : 8;
      }
      if ((dirtyFlags & 0x180000000100L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMaskedOverlayMessage = viewModel != null ? viewModel.maskedOverlayMessage : null;
        updateLiveDataRegistration(8, viewModelMaskedOverlayMessage);
        maskedOverlayMessage = viewModelMaskedOverlayMessage != null ? viewModelMaskedOverlayMessage.getValue() : null;
      }
      // Only bits 43 and 44 enter here: these values are plain fields and a method call, not
      // LiveData, so a change to them inside the model reaches the views only after setViewModel
      // or invalidateAll.
      if ((dirtyFlags & 0x180000000000L) != 0) {
        boolean applyToAllDisplay = false;
        if (viewModel != null) {
          // Reuses the cached listener when present and repoints it to this view model; setValue
          // returns null for a null model, which would detach the listener.
          secondaryCloseListener = (((mViewModelOnSecondaryHeaderClickCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondaryHeaderClickCloseAndroidViewViewOnClickListener = new SecondaryCloseListener()) : mViewModelOnSecondaryHeaderClickCloseAndroidViewViewOnClickListener).setValue(viewModel));
          // Listeners and sub view models read here are plain field values, taken as they are at
          // this moment.
          ktnAdditionalInfoClickListener = viewModel.mKTNAdditionalInfoClickListener;
          returnTicketCheckedListener = (((mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new ReturnTicketCheckedListener()) : mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
          headerViewModel = viewModel.mHeaderViewModel;
          secondaryOpenListener = (((mViewModelOnSecondaryHeaderClickOpenAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondaryHeaderClickOpenAndroidViewViewOnClickListener = new SecondaryOpenListener()) : mViewModelOnSecondaryHeaderClickOpenAndroidViewViewOnClickListener).setValue(viewModel));
          povFieldClickListener = viewModel.mOnPoVFieldClickListener;
          ctnAdditionalInfoClickListener = viewModel.mCTNAdditionalInfoClickListener;
          statusBarViewModel = viewModel.mStatusBarViewModel;
          redressAdditionalInfoClickListener = viewModel.mRedressAdditionalInfoClickListener;
          // isApplyToAllDisplay is a method call; with a null view model applyToAllDisplay stays
          // false and the apply-to-all container is hidden.
          applyToAllDisplay = viewModel.isApplyToAllDisplay();
        }
        dirtyFlags |= applyToAllDisplay ? 0x1000000000000000L : 0x800000000000000L;
        // Example: isApplyToAllDisplay() returning true yields 0 and shows clApplyToAllContainer.
        applyToAllVisibility = applyToAllDisplay ? 0 : 8;
      }
      if ((dirtyFlags & 0x180000000200L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMDisplayApplyToAllRemark = viewModel != null ? viewModel.mDisplayApplyToAllRemark : null;
        updateLiveDataRegistration(9, viewModelMDisplayApplyToAllRemark);
        applyToAllRemark = viewModelMDisplayApplyToAllRemark != null ? viewModelMDisplayApplyToAllRemark.getValue() : null;
      }
      if ((dirtyFlags & 0x180000000400L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSecondaryTDExpand = viewModel != null ? viewModel.isSecondaryTDExpand : null;
        updateLiveDataRegistration(10, viewModelIsSecondaryTDExpand);
        // The expanded flag is read once and feeds two opposite visibilities.
        boolean secondaryTdExpand = ViewDataBinding.safeUnbox(viewModelIsSecondaryTDExpand != null ? viewModelIsSecondaryTDExpand.getValue() : null);
        // Expanded true gives close 8 and open 0; false gives close 0 and open 8, so exactly one
        // of the two containers is visible.
        secondaryCloseVisibility = secondaryTdExpand ? 8 : 0;
        secondaryOpenVisibility = secondaryTdExpand ? 0 : 8;
        dirtyFlags |= secondaryTdExpand ? 0x40000000000000L : 0x20000000000000L;
      }
      if ((dirtyFlags & 0x180000000800L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRedressRemarkMsg = viewModel != null ? viewModel.mRedressRemarkMsg : null;
        updateLiveDataRegistration(11, viewModelMRedressRemarkMsg);
        redressRemarkMsg = viewModelMRedressRemarkMsg != null ? viewModelMRedressRemarkMsg.getValue() : null;
      }
      if ((dirtyFlags & 0x180000002000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReturnTicketDeclarationAcknowledgeMsg = viewModel != null ? viewModel.mReturnTicketDeclarationAcknowledgeMsg : null;
        updateLiveDataRegistration(13, viewModelMReturnTicketDeclarationAcknowledgeMsg);
        returnTicketAcknowledgeMsg = viewModelMReturnTicketDeclarationAcknowledgeMsg != null ? viewModelMReturnTicketDeclarationAcknowledgeMsg.getValue() : null;
      }
      if ((dirtyFlags & 0x180000004000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsKTNFieldDisplay = viewModel != null ? viewModel.isKTNFieldDisplay : null;
        updateLiveDataRegistration(14, viewModelIsKTNFieldDisplay);
        // Null or false hides the traveler number field.
        boolean ktnFieldDisplay = ViewDataBinding.safeUnbox(viewModelIsKTNFieldDisplay != null ? viewModelIsKTNFieldDisplay.getValue() : null);
        ktnVisibility = ktnFieldDisplay ? 0 : 8;
        dirtyFlags |= ktnFieldDisplay ? 0x4000000000000L : 0x2000000000000L;
      }
      if ((dirtyFlags & 0x180000008000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMDisplayCTA = viewModel != null ? viewModel.mDisplayCTA : null;
        updateLiveDataRegistration(15, viewModelMDisplayCTA);
        displayCta = viewModelMDisplayCTA != null ? viewModelMDisplayCTA.getValue() : null;
      }
      if ((dirtyFlags & 0x180000010000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReturnTicketDeclarationDisplay = viewModel != null ? viewModel.isReturnTicketDeclarationDisplay : null;
        updateLiveDataRegistration(16, viewModelIsReturnTicketDeclarationDisplay);
        boolean returnTicketDisplay = ViewDataBinding.safeUnbox(viewModelIsReturnTicketDeclarationDisplay != null ? viewModelIsReturnTicketDeclarationDisplay.getValue() : null);
        returnTicketVisibility = returnTicketDisplay ? 0 : 8;
        dirtyFlags |= returnTicketDisplay ? 0x400000000000000L : 0x200000000000000L;
      }
      if ((dirtyFlags & 0x180000020000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMPovDropDownIcon = viewModel != null ? viewModel.mPovDropDownIcon : null;
        updateLiveDataRegistration(17, viewModelMPovDropDownIcon);
        povDropDownIcon = ViewDataBinding.safeUnbox(viewModelMPovDropDownIcon != null ? viewModelMPovDropDownIcon.getValue() : null);
      }
      if ((dirtyFlags & 0x180000040000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRedressTitle = viewModel != null ? viewModel.mRedressTitle : null;
        updateLiveDataRegistration(18, viewModelMRedressTitle);
        redressTitle = viewModelMRedressTitle != null ? viewModelMRedressTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x180000080000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReturnTicketDeclarationTitle = viewModel != null ? viewModel.mReturnTicketDeclarationTitle : null;
        updateLiveDataRegistration(19, viewModelMReturnTicketDeclarationTitle);
        returnTicketTitle = viewModelMReturnTicketDeclarationTitle != null ? viewModelMReturnTicketDeclarationTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x180000100000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMDisplayTSAHeader = viewModel != null ? viewModel.mDisplayTSAHeader : null;
        updateLiveDataRegistration(20, viewModelMDisplayTSAHeader);
        displayTsaHeader = viewModelMDisplayTSAHeader != null ? viewModelMDisplayTSAHeader.getValue() : null;
      }
      if ((dirtyFlags & 0x180000200000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCTNFieldMasked = viewModel != null ? viewModel.isCTNFieldMasked : null;
        updateLiveDataRegistration(21, viewModelIsCTNFieldMasked);
        ctnMasked = ViewDataBinding.safeUnbox(viewModelIsCTNFieldMasked != null ? viewModelIsCTNFieldMasked.getValue() : null);
      }
      if ((dirtyFlags & 0x180000400000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMCTNContent = viewModel != null ? viewModel.mCTNContent : null;
        updateLiveDataRegistration(22, viewModelMCTNContent);
        ctnContent = viewModelMCTNContent != null ? viewModelMCTNContent.getValue() : null;
      }
      if ((dirtyFlags & 0x180000800000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMDisplayCTNHeader = viewModel != null ? viewModel.mDisplayCTNHeader : null;
        updateLiveDataRegistration(23, viewModelMDisplayCTNHeader);
        displayCtnHeader = viewModelMDisplayCTNHeader != null ? viewModelMDisplayCTNHeader.getValue() : null;
      }
      if ((dirtyFlags & 0x180001000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCTNFieldDisplay = viewModel != null ? viewModel.isCTNFieldDisplay : null;
        updateLiveDataRegistration(24, viewModelIsCTNFieldDisplay);
        boolean ctnFieldDisplay = ViewDataBinding.safeUnbox(viewModelIsCTNFieldDisplay != null ? viewModelIsCTNFieldDisplay.getValue() : null);
        ctnVisibility = ctnFieldDisplay ? 0 : 8;
        dirtyFlags |= ctnFieldDisplay ? 0x1000000000000L : 0x800000000000L;
      }
      if ((dirtyFlags & 0x180002000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReturnTicketDeclarationChecked = viewModel != null ? viewModel.isReturnTicketDeclarationChecked : null;
        updateLiveDataRegistration(25, viewModelIsReturnTicketDeclarationChecked);
        returnTicketChecked = ViewDataBinding.safeUnbox(viewModelIsReturnTicketDeclarationChecked != null ? viewModelIsReturnTicketDeclarationChecked.getValue() : null);
      }
      if ((dirtyFlags & 0x180004000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPovDropDownContent = viewModel != null ? viewModel.mPovDropDownContent : null;
        updateLiveDataRegistration(26, viewModelMPovDropDownContent);
        povDropDownContent = viewModelMPovDropDownContent != null ? viewModelMPovDropDownContent.getValue() : null;
      }
      if ((dirtyFlags & 0x180008000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValidationOverlayMessage = viewModel != null ? viewModel.validationOverlayMessage : null;
        updateLiveDataRegistration(27, viewModelValidationOverlayMessage);
        validationOverlayMessage = viewModelValidationOverlayMessage != null ? viewModelValidationOverlayMessage.getValue() : null;
      }
      if ((dirtyFlags & 0x180010000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRedressContent = viewModel != null ? viewModel.mRedressContent : null;
        updateLiveDataRegistration(28, viewModelMRedressContent);
        redressContent = viewModelMRedressContent != null ? viewModelMRedressContent.getValue() : null;
      }
      if ((dirtyFlags & 0x180020000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCBSAProgramDisplay = viewModel != null ? viewModel.isCBSAProgramDisplay : null;
        updateLiveDataRegistration(29, viewModelIsCBSAProgramDisplay);
        // The CBSA flag decides the CTN layout's visibility rather than any CBSA-named view.
        boolean cbsaProgramDisplay = ViewDataBinding.safeUnbox(viewModelIsCBSAProgramDisplay != null ? viewModelIsCBSAProgramDisplay.getValue() : null);
        cbsaVisibility = cbsaProgramDisplay ? 0 : 8;
      }
      if ((dirtyFlags & 0x180040000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRedressFieldDisplay = viewModel != null ? viewModel.isRedressFieldDisplay : null;
        updateLiveDataRegistration(30, viewModelIsRedressFieldDisplay);
        boolean redressFieldDisplay = ViewDataBinding.safeUnbox(viewModelIsRedressFieldDisplay != null ? viewModelIsRedressFieldDisplay.getValue() : null);
        redressVisibility = redressFieldDisplay ? 0 : 8;
        dirtyFlags |= redressFieldDisplay ? 0x100000000000000L : 0x80000000000000L;
      }
      if ((dirtyFlags & 0x180080000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMKTNState = viewModel != null ? viewModel.mKTNState : null;
        updateLiveDataRegistration(31, viewModelMKTNState);
        ktnState = ViewDataBinding.safeUnbox(viewModelMKTNState != null ? viewModelMKTNState.getValue() : null);
      }
      if ((dirtyFlags & 0x180100000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMIsPovDisplay = viewModel != null ? viewModel.mIsPovDisplay : null;
        updateLiveDataRegistration(32, viewModelMIsPovDisplay);
        boolean povDisplay = ViewDataBinding.safeUnbox(viewModelMIsPovDisplay != null ? viewModelMIsPovDisplay.getValue() : null);
        povVisibility = povDisplay ? 0 : 8;
        dirtyFlags |= povDisplay ? 0x10000000000000L : 0x8000000000000L;
      }
      if ((dirtyFlags & 0x180200000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRedressFieldMasked = viewModel != null ? viewModel.isRedressFieldMasked : null;
        updateLiveDataRegistration(33, viewModelIsRedressFieldMasked);
        redressMasked = ViewDataBinding.safeUnbox(viewModelIsRedressFieldMasked != null ? viewModelIsRedressFieldMasked.getValue() : null);
      }
      if ((dirtyFlags & 0x180400000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMaskedOverlayMessageShown = viewModel != null ? viewModel.maskedOverlayMessageShown : null;
        updateLiveDataRegistration(34, viewModelMaskedOverlayMessageShown);
        // True shows the masked info reminder panel with 0; false or null hides it with 8.
        boolean maskedOverlayMessageShown = ViewDataBinding.safeUnbox(viewModelMaskedOverlayMessageShown != null ? viewModelMaskedOverlayMessageShown.getValue() : null);
        maskedInfoReminderVisibility = maskedOverlayMessageShown ? 0 : 8;
        dirtyFlags |= maskedOverlayMessageShown ? 0x4000000000000000L : 0x2000000000000000L;
      }
      if ((dirtyFlags & 0x180800000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMDisplayAddSecondaryTDHeader = viewModel != null ? viewModel.mDisplayAddSecondaryTDHeader : null;
        updateLiveDataRegistration(35, viewModelMDisplayAddSecondaryTDHeader);
        addSecondaryTdHeader = viewModelMDisplayAddSecondaryTDHeader != null ? viewModelMDisplayAddSecondaryTDHeader.getValue() : null;
      }
      if ((dirtyFlags & 0x181000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSolleBexValidationReminderDisplay = viewModel != null ? viewModel.isSolleBexValidationReminderDisplay : null;
        updateLiveDataRegistration(36, viewModelIsSolleBexValidationReminderDisplay);
        boolean solleBexValidationReminderDisplay = ViewDataBinding.safeUnbox(viewModelIsSolleBexValidationReminderDisplay != null ? viewModelIsSolleBexValidationReminderDisplay.getValue() : null);
        dirtyFlags |= solleBexValidationReminderDisplay ? 0x400000000000L : 0x200000000000L;
        // True shows the invalid reminder panel; its message text comes separately from
        // validationOverlayMessage under bit 27.
        solleBexInvalidReminderVisibility = solleBexValidationReminderDisplay ? 0 : 8;
      }
      if ((dirtyFlags & 0x182000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsKTNFieldMasked = viewModel != null ? viewModel.isKTNFieldMasked : null;
        updateLiveDataRegistration(37, viewModelIsKTNFieldMasked);
        ktnMasked = ViewDataBinding.safeUnbox(viewModelIsKTNFieldMasked != null ? viewModelIsKTNFieldMasked.getValue() : null);
      }
      if ((dirtyFlags & 0x184000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKTNHint = viewModel != null ? viewModel.mKTNHint : null;
        updateLiveDataRegistration(38, viewModelMKTNHint);
        ktnHint = viewModelMKTNHint != null ? viewModelMKTNHint.getValue() : null;
      }
      if ((dirtyFlags & 0x188000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKTNTitle = viewModel != null ? viewModel.mKTNTitle : null;
        updateLiveDataRegistration(39, viewModelMKTNTitle);
        ktnTitle = viewModelMKTNTitle != null ? viewModelMKTNTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x190000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKTNRemarkMsg = viewModel != null ? viewModel.mKTNRemarkMsg : null;
        updateLiveDataRegistration(40, viewModelMKTNRemarkMsg);
        ktnRemarkMsg = viewModelMKTNRemarkMsg != null ? viewModelMKTNRemarkMsg.getValue() : null;
      }
      // Mask 0x1a0000000000 is bit 41 plus bits 43 and 44, the same mask the traveler field's
      // value setter uses below.
      if ((dirtyFlags & 0x1a0000000000L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMKTNContent = viewModel != null ? viewModel.mKTNContent : null;
        updateLiveDataRegistration(41, viewModelMKTNContent);
        ktnContent = viewModelMKTNContent != null ? viewModelMKTNContent.getValue() : null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x180002000000L) != 0) {
      // CompoundButtonBindingAdapter.setChecked only touches the box when the state differs, so an
      // unchanged value does not fire the checked listener again.
      CompoundButtonBindingAdapter.setChecked(this.cbReturnTicketDeclarationAgree, returnTicketChecked);
    }
    if ((dirtyFlags & 0x180000000000L) != 0) {
      // The inverse listener is null, so the checked state is not written back by this binding;
      // the change reaches the model only through the view model's onCheckChanged.
      CompoundButtonBindingAdapter.setListeners(this.cbReturnTicketDeclarationAgree, (android.widget.CompoundButton.OnCheckedChangeListener) returnTicketCheckedListener, (androidx.databinding.InverseBindingListener) null);
      // The apply-to-all container visibility depends only on the method result read under bits 43
      // and 44.
      this.clApplyToAllContainer.setVisibility(applyToAllVisibility);
      this.clSecondarySolleBexClose.setOnClickListener(secondaryOpenListener);
      this.clSecondarySolleBexOpen.setOnClickListener(secondaryCloseListener);
      // Each text field gets the matching additional-info listener from the model; a null model
      // passes null listeners.
      this.cxInputFieldCTNNo.setTextFieldEventListener(ctnAdditionalInfoClickListener);
      this.cxInputFieldRedressNo.setTextFieldEventListener(redressAdditionalInfoClickListener);
      this.cxInputFieldTravelerNo.setTextFieldEventListener(ktnAdditionalInfoClickListener);
      this.cxSfPov.setOnSelectionFieldClickListener(povFieldClickListener);
      // The status bar include receives its sub view model here and binds it in its own pass at
      // the end of this method.
      this.header.setStatusBarViewModel(statusBarViewModel);
      // The header include gets the model's header view model in the same way.
      this.solleBexHeader.setHeaderViewModel(headerViewModel);
    }
    if ((dirtyFlags & 0x180020000000L) != 0) {
      this.clCTNLayout.setVisibility(cbsaVisibility);
    }
    if ((dirtyFlags & 0x180000000400L) != 0) {
      // Written together under bit 10 so the close and open containers never show the same state.
      this.clSecondarySolleBexClose.setVisibility(secondaryCloseVisibility);
      this.clSecondarySolleBexOpen.setVisibility(secondaryOpenVisibility);
      // The secondary list follows the open container's visibility.
      this.rvSecondarySolleBex.setVisibility(secondaryOpenVisibility);
    }
    if ((dirtyFlags & 0x180000000080L) != 0) {
      this.clTSALayout.setVisibility(tsaLayoutVisibility);
    }
    if ((dirtyFlags & 0x180000800000L) != 0) {
      TextViewBindingAdapter.setText(this.ctvCTNHeader, displayCtnHeader);
    }
    if ((dirtyFlags & 0x180000002000L) != 0) {
      TextViewBindingAdapter.setText(this.ctvReturnTicketDeclarationAcknowledgeMsg, returnTicketAcknowledgeMsg);
    }
    // Bit 44 alone is the full-invalidation bit, so this one-time setup runs after the constructor
    // and after each invalidateAll, but not on a view model swap.
    if ((dirtyFlags & 0x100000000000L) != 0) {
      // The declaration message is rendered through TextBinder.setHtmlHyperlink from a string
      // looked up by key, passing null for the last two arguments.
      TextBinder.setHtmlHyperlink(this.ctvReturnTicketDeclarationMsg, com.jallenex.mobile.handlers.LocalizationHandler.getString("olci.frmOlciSolleBex.ReturnTicketDescription"), null, null);
      // The three inverse listeners are attached once here; since they read mViewModel when they
      // fire, they need no re-attaching when the model changes.
      TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxInputFieldCTNNo, cxInputFieldCTNNotextFieldInputTextAttrChanged);
      TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxInputFieldRedressNo, cxInputFieldRedressNotextFieldInputTextAttrChanged);
      TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxInputFieldTravelerNo, cxInputFieldTravelerNotextFieldInputTextAttrChanged);
      // setContentDescription is available from API level 4, so the calls are guarded by the build
      // SDK level.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.ivAddSecondaryTDClose.setContentDescription("TODO");
        this.ivAddSecondaryTDOpen.setContentDescription("TODO");
      }
    }
    if ((dirtyFlags & 0x180000080000L) != 0) {
      TextViewBindingAdapter.setText(this.ctvReturnTicketDeclarationTitle, returnTicketTitle);
    }
    if ((dirtyFlags & 0x180800000000L) != 0) {
      TextViewBindingAdapter.setText(this.ctvSecondarySolleBexOpenTitle, addSecondaryTdHeader);
      // The same header string goes to both the open title and mboundView21.
      TextViewBindingAdapter.setText(this.mboundView21, addSecondaryTdHeader);
    }
    if ((dirtyFlags & 0x180000100000L) != 0) {
      TextViewBindingAdapter.setText(this.ctvTSAHeader, displayTsaHeader);
    }
    if ((dirtyFlags & 0x180000008000L) != 0) {
      // CXCtaButton.setText is called as a static setter on cxCtaBtn, the same way
      // TextViewBindingAdapter.setText is used for the text views.
      CXCtaButton.setText(this.cxCtaBtn, displayCta);
    }
    if ((dirtyFlags & 0x180001000000L) != 0) {
      // Each CTN field setter below has its own bit, so a change to one property does not rewrite
      // the other six.
      this.cxInputFieldCTNNo.setVisibility(ctnVisibility);
    }
    if ((dirtyFlags & 0x180000000002L) != 0) {
      this.cxInputFieldCTNNo.setTextFieldHint(ctnHint);
    }
    if ((dirtyFlags & 0x180000200000L) != 0) {
      this.cxInputFieldCTNNo.setTextFieldInputMasked(ctnMasked);
    }
    if ((dirtyFlags & 0x180000400000L) != 0) {
      // The value goes through TextFieldBindingAdapters, the counterpart of getTextFieldValue used
      // by the CTN inverse listener.
      TextFieldBindingAdapters.setTextFieldValue(this.cxInputFieldCTNNo, ctnContent);
    }
    if ((dirtyFlags & 0x180000000008L) != 0) {
      this.cxInputFieldCTNNo.setTextFieldNotifyMessage(ctnRemarkMsg);
    }
    if ((dirtyFlags & 0x180000000001L) != 0) {
      // A null mCTNState reaches the field as 0.
      this.cxInputFieldCTNNo.setTextFieldState(ctnState);
    }
    if ((dirtyFlags & 0x180000000020L) != 0) {
      this.cxInputFieldCTNNo.setTextFieldTitle(ctnTitle);
    }
    if ((dirtyFlags & 0x180040000000L) != 0) {
      this.cxInputFieldRedressNo.setVisibility(redressVisibility);
    }
    if ((dirtyFlags & 0x180000000040L) != 0) {
      this.cxInputFieldRedressNo.setTextFieldHint(redressHint);
    }
    if ((dirtyFlags & 0x180200000000L) != 0) {
      this.cxInputFieldRedressNo.setTextFieldInputMasked(redressMasked);
    }
    if ((dirtyFlags & 0x180010000000L) != 0) {
      // Writes mRedressContent into the redress field, including text that came from the redress
      // inverse listener.
      TextFieldBindingAdapters.setTextFieldValue(this.cxInputFieldRedressNo, redressContent);
    }
    if ((dirtyFlags & 0x180000000800L) != 0) {
      this.cxInputFieldRedressNo.setTextFieldNotifyMessage(redressRemarkMsg);
    }
    if ((dirtyFlags & 0x180000000004L) != 0) {
      this.cxInputFieldRedressNo.setTextFieldState(redressState);
    }
    if ((dirtyFlags & 0x180000040000L) != 0) {
      this.cxInputFieldRedressNo.setTextFieldTitle(redressTitle);
    }
    if ((dirtyFlags & 0x180000004000L) != 0) {
      this.cxInputFieldTravelerNo.setVisibility(ktnVisibility);
    }
    if ((dirtyFlags & 0x184000000000L) != 0) {
      this.cxInputFieldTravelerNo.setTextFieldHint(ktnHint);
    }
    if ((dirtyFlags & 0x182000000000L) != 0) {
      this.cxInputFieldTravelerNo.setTextFieldInputMasked(ktnMasked);
    }
    if ((dirtyFlags & 0x1a0000000000L) != 0) {
      // Writes mKTNContent into the traveler number field.
      TextFieldBindingAdapters.setTextFieldValue(this.cxInputFieldTravelerNo, ktnContent);
    }
    if ((dirtyFlags & 0x190000000000L) != 0) {
      this.cxInputFieldTravelerNo.setTextFieldNotifyMessage(ktnRemarkMsg);
    }
    if ((dirtyFlags & 0x180080000000L) != 0) {
      this.cxInputFieldTravelerNo.setTextFieldState(ktnState);
    }
    if ((dirtyFlags & 0x188000000000L) != 0) {
      this.cxInputFieldTravelerNo.setTextFieldTitle(ktnTitle);
    }
    if ((dirtyFlags & 0x180100000000L) != 0) {
      // Selection field visibility follows mIsPovDisplay; null hides it.
      this.cxSfPov.setVisibility(povVisibility);
    }
    if ((dirtyFlags & 0x180004000000L) != 0) {
      this.cxSfPov.setSelectionContent(povDropDownContent);
    }
    if ((dirtyFlags & 0x180000020000L) != 0) {
      // The icon is an int unboxed from mPovDropDownIcon, 0 when unset.
      this.cxSfPov.setSelectionShowMoreIcon(povDropDownIcon);
    }
    if ((dirtyFlags & 0x180000000010L) != 0) {
      this.cxSfPov.setSelectionTitle(povDropDownTitle);
    }
    if ((dirtyFlags & 0x180000010000L) != 0) {
      // The return ticket section's visibility is set on mboundView14, a view kept only in this
      // class.
      this.mboundView14.setVisibility(returnTicketVisibility);
    }
    if ((dirtyFlags & 0x180000000200L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, applyToAllRemark);
    }
    if ((dirtyFlags & 0x180400000000L) != 0) {
      // Visibility and content of this panel have separate bits, 34 and 8, so either can change
      // without the other.
      this.remarkPanelMaskedInfoReminder.setVisibility(maskedInfoReminderVisibility);
    }
    if ((dirtyFlags & 0x180000000100L) != 0) {
      this.remarkPanelMaskedInfoReminder.setRemarkPanelContent(maskedOverlayMessage);
    }
    if ((dirtyFlags & 0x181000000000L) != 0) {
      // Visibility and content of the invalid reminder have separate bits, 36 and 27.
      this.remarkPanelSolleBexInvalidReminder.setVisibility(solleBexInvalidReminderVisibility);
    }
    if ((dirtyFlags & 0x180008000000L) != 0) {
      this.remarkPanelSolleBexInvalidReminder.setRemarkPanelContent(validationOverlayMessage);
    }
    // The includes run after this pass's setters, so they bind the sub view models handed to them
    // just above.
    executeBindingsOn(header);
    executeBindingsOn(solleBexHeader);
  }
  // Listeners
  public static class ReturnTicketCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * The view model to forward to; it is set before the listener is given to the checkbox.
     */
    private SolleBexViewModel value;
    public ReturnTicketCheckedListener setValue(SolleBexViewModel value) {
      this.value = value;
      // Returning null for a null model lets the call site pass null to the view and detach the
      // listener.
      return value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
      // Forwards both the button and its new checked state to the view model.
      this.value.onCheckChanged(arg0, arg1);
    }
  }
  public static class SecondaryCloseListener implements android.view.View.OnClickListener{
    private SolleBexViewModel value;
    /**
     * Same null-returning pattern as ReturnTicketCheckedListener, so a missing model clears the
     * click listener.
     */
    public SecondaryCloseListener setValue(SolleBexViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onSecondaryHeaderClickClose.
      this.value.onSecondaryHeaderClickClose(arg0);
    }
  }
  public static class SecondaryOpenListener implements android.view.View.OnClickListener{
    private SolleBexViewModel value;
    /**
     * Repointed on each pass that sees bit 43 or 44, so the cached instance always targets the
     * current model.
     */
    public SecondaryOpenListener setValue(SolleBexViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onSecondaryHeaderClickOpen.
      this.value.onSecondaryHeaderClickOpen(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Reset to zero by invalidateAll and executeBindings and tested by hasPendingBindings alongside
   * mDirtyFlags.
   */
  private  long mDirtyFlags_1 = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mCTNState
      flag 1 (0x2L): viewModel.mCTNHint
      flag 2 (0x4L): viewModel.mRedressState
      flag 3 (0x8L): viewModel.mCTNRemarkMsg
      flag 4 (0x10L): viewModel.mPovDropDownTitle
      flag 5 (0x20L): viewModel.mCTNTitle
      flag 6 (0x40L): viewModel.mRedressHint
      flag 7 (0x80L): viewModel.isTSAProgramDisplay
      flag 8 (0x100L): viewModel.maskedOverlayMessage
      flag 9 (0x200L): viewModel.mDisplayApplyToAllRemark
      flag 10 (0x400L): viewModel.isSecondaryTDExpand
      flag 11 (0x800L): viewModel.mRedressRemarkMsg
      flag 12 (0x1000L): header
      flag 13 (0x2000L): viewModel.mReturnTicketDeclarationAcknowledgeMsg
      flag 14 (0x4000L): viewModel.isKTNFieldDisplay
      flag 15 (0x8000L): viewModel.mDisplayCTA
      flag 16 (0x10000L): viewModel.isReturnTicketDeclarationDisplay
      flag 17 (0x20000L): viewModel.mPovDropDownIcon
      flag 18 (0x40000L): viewModel.mRedressTitle
      flag 19 (0x80000L): viewModel.mReturnTicketDeclarationTitle
      flag 20 (0x100000L): viewModel.mDisplayTSAHeader
      flag 21 (0x200000L): viewModel.isCTNFieldMasked
      flag 22 (0x400000L): viewModel.mCTNContent
      flag 23 (0x800000L): viewModel.mDisplayCTNHeader
      flag 24 (0x1000000L): viewModel.isCTNFieldDisplay
      flag 25 (0x2000000L): viewModel.isReturnTicketDeclarationChecked
      flag 26 (0x4000000L): viewModel.mPovDropDownContent
      flag 27 (0x8000000L): viewModel.validationOverlayMessage
      flag 28 (0x10000000L): viewModel.mRedressContent
      flag 29 (0x20000000L): viewModel.isCBSAProgramDisplay
      flag 30 (0x40000000L): viewModel.isRedressFieldDisplay
      flag 31 (0x80000000L): viewModel.mKTNState
      flag 32 (0x100000000L): viewModel.mIsPovDisplay
      flag 33 (0x200000000L): viewModel.isRedressFieldMasked
      flag 34 (0x400000000L): viewModel.maskedOverlayMessageShown
      flag 35 (0x800000000L): viewModel.mDisplayAddSecondaryTDHeader
      flag 36 (0x1000000000L): viewModel.isSolleBexValidationReminderDisplay
      flag 37 (0x2000000000L): viewModel.isKTNFieldMasked
      flag 38 (0x4000000000L): viewModel.mKTNHint
      flag 39 (0x8000000000L): viewModel.mKTNTitle
      flag 40 (0x10000000000L): viewModel.mKTNRemarkMsg
      flag 41 (0x20000000000L): viewModel.mKTNContent
      flag 42 (0x40000000000L): solleBexHeader
      flag 43 (0x80000000000L): viewModel
      flag 44 (0x100000000000L): null
    flag mapping end*/
}
