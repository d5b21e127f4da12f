/*
 * Holds references to the views of a form screen, plus one bindable SolleBexViewModel. The views
 * include two RecyclerViewInsideScrollingViewBehavior lists, three CXTextField inputs, a
 * CXSelectionField, a toggle, a checkbox and a CXCtaButton. Two fields, header and solleBexHeader,
 * are themselves bindings of included layouts, so their inner views are reached through them. The
 * constructor stores each argument as a final field after the base class registers the root. The
 * model is supplied later through the abstract setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.SolleBexViewModel;
import com.jallenex.mobile.ui.RecyclerViewInsideScrollingViewBehavior;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CXToggleButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class OlciSolleBexBinding2 extends ViewDataBinding {
  /**
   * Every field below is declared in alphabetical order, and the constructor parameters and
   * assignments repeat that same order.
   */
  @NonNull
  public final CheckBox cbReturnTicketDeclarationAgree;

  /**
   * Five ConstraintLayout containers. The paired clSecondarySolleBexClose and
   * clSecondarySolleBexOpen correspond by name to the ivAddSecondaryTDClose and
   * ivAddSecondaryTDOpen images further down.
   */
  @NonNull
  public final ConstraintLayout clApplyToAllContainer;

  @NonNull
  public final ConstraintLayout clCTNLayout;

  @NonNull
  public final ConstraintLayout clSecondarySolleBexClose;

  @NonNull
  public final ConstraintLayout clSecondarySolleBexOpen;

  @NonNull
  public final ConstraintLayout clTSALayout;

  @NonNull
  public final CXToggleButton ctbApplyToAllToggle;

  @NonNull
  public final CustomTextView ctvCTNHeader;

  @NonNull
  public final CustomTextView ctvReturnTicketDeclarationAcknowledgeMsg;

  @NonNull
  public final CustomTextView ctvReturnTicketDeclarationMsg;

  @NonNull
  public final CustomTextView ctvReturnTicketDeclarationTitle;

  @NonNull
  public final CustomTextView ctvSecondarySolleBexOpenTitle;

  @NonNull
  public final CustomTextView ctvTSAEntrance;

  @NonNull
  public final CustomTextView ctvTSAHeader;

  /**
   * The call-to-action button is followed by the input widgets. Entered values live in those
   * widgets, not in this binding, so reading input goes through these fields.
   */
  @NonNull
  public final CXCtaButton cxCtaBtn;

  @NonNull
  public final CXTextField cxInputFieldCTNNo;

  @NonNull
  public final CXTextField cxInputFieldRedressNo;

  @NonNull
  public final CXTextField cxInputFieldTravelerNo;

  @NonNull
  public final CXSelectionField cxSfPov;

  /**
   * Binding of an included layout rather than a View. Its views are reached as header's own
   * fields.
   */
  @NonNull
  public final StatusBarBinding2 header;

  @NonNull
  public final ImageView ivAddSecondaryTDClose;

  @NonNull
  public final ImageView ivAddSecondaryTDOpen;

  @NonNull
  public final LinearLayout llDocCheckBanners;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final NestedScrollView nlScrollContainer;

  /**
   * Two CXRemarkPanel reminders, one named for masked info and one for invalid data.
   */
  @NonNull
  public final CXRemarkPanel remarkPanelMaskedInfoReminder;

  @NonNull
  public final CXRemarkPanel remarkPanelSolleBexInvalidReminder;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Both lists use the RecyclerViewInsideScrollingViewBehavior type and sit alongside the
   * NestedScrollView held in nlScrollContainer.
   */
  @NonNull
  public final RecyclerViewInsideScrollingViewBehavior rvPrimarySolleBex;

  @NonNull
  public final RecyclerViewInsideScrollingViewBehavior rvSecondarySolleBex;

  /**
   * A second included-layout binding, handled like header: its views are reached through its own
   * fields.
   */
  @NonNull
  public final SolleBexHeaderBinding solleBexHeader;

  @NonNull
  public final View vGrayLine;

  /**
   * Null until setViewModel runs; no default model is created here.
   */
  @Bindable
  protected SolleBexViewModel mViewModel;

  /**
   * Arguments come in the same alphabetical order as the fields. Adding a view means inserting a
   * parameter at its sorted position and updating every caller to match.
   */
  public OlciSolleBexBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbReturnTicketDeclarationAgree, ConstraintLayout clApplyToAllContainer,
      ConstraintLayout clCTNLayout, ConstraintLayout clSecondarySolleBexClose,
      ConstraintLayout clSecondarySolleBexOpen, ConstraintLayout clTSALayout,
      CXToggleButton ctbApplyToAllToggle, CustomTextView ctvCTNHeader,
      CustomTextView ctvReturnTicketDeclarationAcknowledgeMsg,
      CustomTextView ctvReturnTicketDeclarationMsg, CustomTextView ctvReturnTicketDeclarationTitle,
      CustomTextView ctvSecondarySolleBexOpenTitle, CustomTextView ctvTSAEntrance,
      CustomTextView ctvTSAHeader, CXCtaButton cxCtaBtn, CXTextField cxInputFieldCTNNo,
      CXTextField cxInputFieldRedressNo, CXTextField cxInputFieldTravelerNo,
      CXSelectionField cxSfPov, StatusBarBinding2 header, ImageView ivAddSecondaryTDClose,
      ImageView ivAddSecondaryTDOpen, LinearLayout llDocCheckBanners, LinearLayout llReminder,
      NestedScrollView nlScrollContainer, CXRemarkPanel remarkPanelMaskedInfoReminder,
      CXRemarkPanel remarkPanelSolleBexInvalidReminder, CoordinatorLayout rootLayout,
      RecyclerViewInsideScrollingViewBehavior rvPrimarySolleBex,
      RecyclerViewInsideScrollingViewBehavior rvSecondarySolleBex,
      SolleBexHeaderBinding solleBexHeader, View vGrayLine) {
    // _localFieldCount tells the base class how many observable local fields to watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbReturnTicketDeclarationAgree = cbReturnTicketDeclarationAgree;
    this.clApplyToAllContainer = clApplyToAllContainer;
    this.clCTNLayout = clCTNLayout;
    this.clSecondarySolleBexClose = clSecondarySolleBexClose;
    this.clSecondarySolleBexOpen = clSecondarySolleBexOpen;
    this.clTSALayout = clTSALayout;
    this.ctbApplyToAllToggle = ctbApplyToAllToggle;
    this.ctvCTNHeader = ctvCTNHeader;
    this.ctvReturnTicketDeclarationAcknowledgeMsg = ctvReturnTicketDeclarationAcknowledgeMsg;
    this.ctvReturnTicketDeclarationMsg = ctvReturnTicketDeclarationMsg;
    this.ctvReturnTicketDeclarationTitle = ctvReturnTicketDeclarationTitle;
    this.ctvSecondarySolleBexOpenTitle = ctvSecondarySolleBexOpenTitle;
    this.ctvTSAEntrance = ctvTSAEntrance;
    this.ctvTSAHeader = ctvTSAHeader;
    this.cxCtaBtn = cxCtaBtn;
    this.cxInputFieldCTNNo = cxInputFieldCTNNo;
    this.cxInputFieldRedressNo = cxInputFieldRedressNo;
    this.cxInputFieldTravelerNo = cxInputFieldTravelerNo;
    this.cxSfPov = cxSfPov;
    this.header = header;
    this.ivAddSecondaryTDClose = ivAddSecondaryTDClose;
    this.ivAddSecondaryTDOpen = ivAddSecondaryTDOpen;
    this.llDocCheckBanners = llDocCheckBanners;
    this.llReminder = llReminder;
    this.nlScrollContainer = nlScrollContainer;
    this.remarkPanelMaskedInfoReminder = remarkPanelMaskedInfoReminder;
    this.remarkPanelSolleBexInvalidReminder = remarkPanelSolleBexInvalidReminder;
    this.rootLayout = rootLayout;
    this.rvPrimarySolleBex = rvPrimarySolleBex;
    this.rvSecondarySolleBex = rvSecondarySolleBex;
    this.solleBexHeader = solleBexHeader;
    this.vGrayLine = vGrayLine;
  }

  /**
   * Implemented by a concrete subclass; this class only declares the bindable slot that it fills.
   */
  public abstract void setViewModel(@Nullable SolleBexViewModel viewModel);
}
