/*
 * Exposes every view of a flight segment card as a final, non-null typed field, together with a
 * bindable MmbHubPaymentViewModel. The constructor receives the views in one fixed positional
 * order and stores each into its matching field, after the base class has been set up with the
 * binding component, root view and local field count. The views never change after construction.
 * Only the view model is swapped, through the abstract setViewModel, and read back through
 * getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPaymentViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSegmentBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that is not drawn. It sits at the outer edge of the views
   * it references, so siblings constrained to it move as that content grows.
   */
  @NonNull
  public final Barrier barrierFlightDate;

  @NonNull
  public final Barrier barrierFlightTime;

  @NonNull
  public final LinearLayout bookingLabelInfoContainer;

  /**
   * The cl-prefixed fields are ConstraintLayout containers, so changing one's visibility shows or
   * hides all of its children at once.
   */
  @NonNull
  public final ConstraintLayout clAirportCode;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clODName;

  @NonNull
  public final ConstraintLayout clODTerminal;

  @NonNull
  public final ConstraintLayout clSegInfo;

  @NonNull
  public final ConstraintLayout clTicketInfo;

  /**
   * Five fields in this class are CXRemarkPanel instances, including rlReadyToFly and
   * rlTravelNoticeContainer despite their rl prefix.
   */
  @NonNull
  public final CXRemarkPanel cxRemarkPanelTravelBubbleContent;

  /**
   * footerDivider is declared as a plain View, so only base View methods such as visibility and
   * background apply without a cast.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView iconBenefit;

  @NonNull
  public final ImageView ivDashedLine;

  @NonNull
  public final ImageView ivDashedLineRemark;

  @NonNull
  public final ImageView ivDestinationDot;

  @NonNull
  public final ImageView ivDestinationTransportIcon;

  @NonNull
  public final ImageView ivOriginDot;

  @NonNull
  public final ImageView ivOriginTransportIcon;

  @NonNull
  public final ImageView ivStopOverDot;

  /**
   * ivTransportLine is a plain View, not an ImageView despite its prefix, so image-setting methods
   * are not available on it.
   */
  @NonNull
  public final View ivTransportLine;

  @NonNull
  public final ConstraintLayout layMmbOLCIReminder;

  /**
   * llCabinClassContainer is a ConstraintLayout rather than a LinearLayout, so its children are
   * placed by constraints, not by orientation order.
   */
  @NonNull
  public final ConstraintLayout llCabinClassContainer;

  @NonNull
  public final CXRemarkPanel remarkPanelCancelledByUn;

  @NonNull
  public final CXRemarkPanel remarkPanelDisruptionMessage;

  @NonNull
  public final CXRemarkPanel rlReadyToFly;

  /**
   * rlTicketInfo is a RecyclerView. It shows nothing until an adapter and a layout manager are
   * attached to it.
   */
  @NonNull
  public final RecyclerView rlTicketInfo;

  @NonNull
  public final CXRemarkPanel rlTravelNoticeContainer;

  /**
   * CustomTextView fields run from here to the end, except tvMmbGetMbp and tvMmbViewBg, which are
   * LinearLayouts.
   */
  @NonNull
  public final CustomTextView travelBubble;

  @NonNull
  public final CustomTextView tvAircraftType;

  @NonNull
  public final CustomTextView tvArrivalTime;

  @NonNull
  public final CustomTextView tvArrivalTimeSchedule;

  @NonNull
  public final CustomTextView tvBookingReference;

  @NonNull
  public final CustomTextView tvBrandNameOrFareClass;

  @NonNull
  public final CustomTextView tvCabinClass;

  @NonNull
  public final CustomTextView tvCodeShareBenefits;

  @NonNull
  public final CustomTextView tvCorporateBannerLinkTitle;

  @NonNull
  public final CustomTextView tvCorporateBannerTitle;

  @NonNull
  public final CustomTextView tvCorporateBannerTitleDesc;

  @NonNull
  public final CustomTextView tvDepartureTime;

  @NonNull
  public final CustomTextView tvDepartureTimeSchedule;

  @NonNull
  public final CustomTextView tvDestinationCode;

  @NonNull
  public final CustomTextView tvDestinationName;

  @NonNull
  public final CustomTextView tvDestinationTerminal;

  @NonNull
  public final CustomTextView tvEstimateArrivalDate;

  @NonNull
  public final CustomTextView tvEstimateDepartureDate;

  @NonNull
  public final CustomTextView tvLastUpdatedTime;

  @NonNull
  public final CustomTextView tvMarketFareClass;

  @NonNull
  public final CustomTextView tvMmbCheckIn;

  /**
   * Declared as a LinearLayout despite the tv prefix, so it has no setText and acts only as a
   * container.
   */
  @NonNull
  public final LinearLayout tvMmbGetMbp;

  @NonNull
  public final CustomTextView tvMmbOLCIReminder;

  @NonNull
  public final CustomTextView tvMmbReviewCheckIn;

  /**
   * Also a LinearLayout, not a text view, whatever the prefix suggests.
   */
  @NonNull
  public final LinearLayout tvMmbViewBg;

  @NonNull
  public final CustomTextView tvOperatingCompany;

  @NonNull
  public final CustomTextView tvOriginCode;

  @NonNull
  public final CustomTextView tvOriginName;

  @NonNull
  public final CustomTextView tvOriginTerminal;

  @NonNull
  public final CustomTextView tvRemarkMessage;

  @NonNull
  public final CustomTextView tvSeparator;

  @NonNull
  public final CustomTextView tvStopOverCode;

  @Bindable
  protected MmbHubPaymentViewModel mViewModel;

  /**
   * Views must be passed in exactly the declared order. Most parameters share the CustomTextView
   * or ConstraintLayout type, so swapping two of them still compiles but wires each field to the
   * wrong view.
   */
  public FlightSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierFlightDate, Barrier barrierFlightTime, LinearLayout bookingLabelInfoContainer,
      ConstraintLayout clAirportCode, ConstraintLayout clBottomContainer,
      ConstraintLayout clODName, ConstraintLayout clODTerminal, ConstraintLayout clSegInfo,
      ConstraintLayout clTicketInfo, CXRemarkPanel cxRemarkPanelTravelBubbleContent,
      View footerDivider, ImageView iconBenefit, ImageView ivDashedLine, ImageView ivDashedLineRemark,
      ImageView ivDestinationDot, ImageView ivDestinationTransportIcon, ImageView ivOriginDot,
      ImageView ivOriginTransportIcon, ImageView ivStopOverDot, View ivTransportLine,
      ConstraintLayout layMmbOLCIReminder, ConstraintLayout llCabinClassContainer,
      CXRemarkPanel remarkPanelCancelledByUn, CXRemarkPanel remarkPanelDisruptionMessage,
      CXRemarkPanel rlReadyToFly, RecyclerView rlTicketInfo,
      CXRemarkPanel rlTravelNoticeContainer, CustomTextView travelBubble,
      CustomTextView tvAircraftType, CustomTextView tvArrivalTime,
      CustomTextView tvArrivalTimeSchedule, CustomTextView tvBookingReference,
      CustomTextView tvBrandNameOrFareClass, CustomTextView tvCabinClass,
      CustomTextView tvCodeShareBenefits, CustomTextView tvCorporateBannerLinkTitle,
      CustomTextView tvCorporateBannerTitle, CustomTextView tvCorporateBannerTitleDesc,
      CustomTextView tvDepartureTime, CustomTextView tvDepartureTimeSchedule,
      CustomTextView tvDestinationCode, CustomTextView tvDestinationName,
      CustomTextView tvDestinationTerminal, CustomTextView tvEstimateArrivalDate,
      CustomTextView tvEstimateDepartureDate, CustomTextView tvLastUpdatedTime,
      CustomTextView tvMarketFareClass, CustomTextView tvMmbCheckIn, LinearLayout tvMmbGetMbp,
      CustomTextView tvMmbOLCIReminder, CustomTextView tvMmbReviewCheckIn,
      LinearLayout tvMmbViewBg, CustomTextView tvOperatingCompany, CustomTextView tvOriginCode,
      CustomTextView tvOriginName, CustomTextView tvOriginTerminal, CustomTextView tvRemarkMessage,
      CustomTextView tvSeparator, CustomTextView tvStopOverCode) {
    // Java requires this call first. The base class stores the binding component and root view and
    // reserves _localFieldCount slots for observed local fields before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here. The @NonNull marks rest on the caller
    // passing a view for every argument, since nothing here checks for null.
    this.barrierFlightDate = barrierFlightDate;
    this.barrierFlightTime = barrierFlightTime;
    this.bookingLabelInfoContainer = bookingLabelInfoContainer;
    this.clAirportCode = clAirportCode;
    this.clBottomContainer = clBottomContainer;
    this.clODName = clODName;
    this.clODTerminal = clODTerminal;
    this.clSegInfo = clSegInfo;
    this.clTicketInfo = clTicketInfo;
    this.cxRemarkPanelTravelBubbleContent = cxRemarkPanelTravelBubbleContent;
    this.footerDivider = footerDivider;
    this.iconBenefit = iconBenefit;
    this.ivDashedLine = ivDashedLine;
    this.ivDashedLineRemark = ivDashedLineRemark;
    this.ivDestinationDot = ivDestinationDot;
    this.ivDestinationTransportIcon = ivDestinationTransportIcon;
    this.ivOriginDot = ivOriginDot;
    this.ivOriginTransportIcon = ivOriginTransportIcon;
    this.ivStopOverDot = ivStopOverDot;
    this.ivTransportLine = ivTransportLine;
    this.layMmbOLCIReminder = layMmbOLCIReminder;
    this.llCabinClassContainer = llCabinClassContainer;
    this.remarkPanelCancelledByUn = remarkPanelCancelledByUn;
    this.remarkPanelDisruptionMessage = remarkPanelDisruptionMessage;
    this.rlReadyToFly = rlReadyToFly;
    this.rlTicketInfo = rlTicketInfo;
    this.rlTravelNoticeContainer = rlTravelNoticeContainer;
    this.travelBubble = travelBubble;
    this.tvAircraftType = tvAircraftType;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeSchedule = tvArrivalTimeSchedule;
    this.tvBookingReference = tvBookingReference;
    this.tvBrandNameOrFareClass = tvBrandNameOrFareClass;
    this.tvCabinClass = tvCabinClass;
    this.tvCodeShareBenefits = tvCodeShareBenefits;
    this.tvCorporateBannerLinkTitle = tvCorporateBannerLinkTitle;
    this.tvCorporateBannerTitle = tvCorporateBannerTitle;
    this.tvCorporateBannerTitleDesc = tvCorporateBannerTitleDesc;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartureTimeSchedule = tvDepartureTimeSchedule;
    this.tvDestinationCode = tvDestinationCode;
    this.tvDestinationName = tvDestinationName;
    this.tvDestinationTerminal = tvDestinationTerminal;
    this.tvEstimateArrivalDate = tvEstimateArrivalDate;
    this.tvEstimateDepartureDate = tvEstimateDepartureDate;
    this.tvLastUpdatedTime = tvLastUpdatedTime;
    this.tvMarketFareClass = tvMarketFareClass;
    this.tvMmbCheckIn = tvMmbCheckIn;
    this.tvMmbGetMbp = tvMmbGetMbp;
    this.tvMmbOLCIReminder = tvMmbOLCIReminder;
    this.tvMmbReviewCheckIn = tvMmbReviewCheckIn;
    this.tvMmbViewBg = tvMmbViewBg;
    this.tvOperatingCompany = tvOperatingCompany;
    this.tvOriginCode = tvOriginCode;
    this.tvOriginName = tvOriginName;
    this.tvOriginTerminal = tvOriginTerminal;
    this.tvRemarkMessage = tvRemarkMessage;
    this.tvSeparator = tvSeparator;
    this.tvStopOverCode = tvStopOverCode;
  }

  /**
   * Subclasses implement this. Because the views are final, a rebind changes only the view model.
   */
  public abstract void setViewModel(MmbHubPaymentViewModel viewModel);

  @androidx.annotation.Nullable
  public MmbHubPaymentViewModel getViewModel() {
      return mViewModel;
  }
}
