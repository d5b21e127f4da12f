/*
 * Holds typed references to the views of a check-in passenger info screen: seat, meal, baggage,
 * infant, contact, frequent-flyer, spa, upgrade and token rows, plus two nested bindings and one
 * MmbFlightViewModel property. A concrete subclass calls the constructor with every view, which
 * stores each one in a final field, and it also implements setViewModel. getViewModel returns
 * whatever mViewModel holds, so it is null until a model has been stored. Code that holds the
 * binding reaches each view through its field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract, so it cannot be instantiated directly. A concrete subclass must implement setViewModel
 * and pass every view to the constructor.
 */
public abstract class CheckInPassengerInfoBinding extends ViewDataBinding {
  /**
   * Every view field here is final and marked NonNull. The annotation is a compile-time contract
   * only: nothing in the constructor rejects a null argument, so a null passed in stays null in
   * the field.
   */
  @NonNull
  public final ConstraintLayout clCheckInBaggageTab;

  @NonNull
  public final ConstraintLayout clFrequentFlyerInfo;

  @NonNull
  public final CustomTextView ctvAsiaMilesNumber;

  @NonNull
  public final CustomTextView ctvBaggageDescription;

  @NonNull
  public final CustomTextView ctvBaggageSelection;

  @NonNull
  public final CustomTextView ctvBelneLorStatus;

  @NonNull
  public final CustomTextView ctvContactInfoDescription;

  @NonNull
  public final CustomTextView ctvContactInfoEmail;

  @NonNull
  public final CustomTextView ctvContactInfoPhone;

  @NonNull
  public final CustomTextView ctvDigitalVoucherStatus;

  @NonNull
  public final CustomTextView ctvFFPDescription;

  /**
   * Typed as ImageView, unlike the CustomTextView fields around it, so text methods such as
   * setText are not available on it without changing the type.
   */
  @NonNull
  public final ImageView ctvIconClickableLabel;

  /**
   * Infant fields cover baggage and meal only. There is no infant seat view, so seat changes touch
   * only the ctvSeat and ivPaxInfoSeat fields.
   */
  @NonNull
  public final CustomTextView ctvInfantBaggageDescription;

  @NonNull
  public final CustomTextView ctvInfantBaggageSelection;

  @NonNull
  public final CustomTextView ctvInfantInfoBaggageStatus;

  @NonNull
  public final CustomTextView ctvInfantInfoMealStatus;

  @NonNull
  public final CustomTextView ctvInfantMealDescription;

  /**
   * A plain TextView rather than a CustomTextView, so methods defined only on CustomTextView
   * cannot be called on it.
   */
  @NonNull
  public final TextView ctvInfantMealPreOrderAvailable;

  /**
   * Meal and seat rows each have a remark view but baggage has none, so adding a baggage remark
   * needs a new field and a new constructor argument.
   */
  @NonNull
  public final CustomTextView ctvInfantMealRemark;

  @NonNull
  public final CustomTextView ctvInfantMealSelection;

  @NonNull
  public final CustomTextView ctvMealDescription;

  /**
   * The same TextView type as ctvInfantMealPreOrderAvailable, so the two meal pre-order labels can
   * be handled by one TextView-typed helper.
   */
  @NonNull
  public final TextView ctvMealPreOrderAvailable;

  @NonNull
  public final CustomTextView ctvMealRemark;

  @NonNull
  public final CustomTextView ctvMealSelection;

  @NonNull
  public final CustomTextView ctvNextCabinClass;

  @NonNull
  public final CustomTextView ctvPaxInfoBaggageStatus;

  @NonNull
  public final CustomTextView ctvPaxInfoMealStatus;

  @NonNull
  public final CustomTextView ctvPaxInfoSeatStatus;

  @NonNull
  public final CustomTextView ctvPaxInfoTitle;

  @NonNull
  public final CustomTextView ctvPendingPaymentSeatNo;

  @NonNull
  public final CustomTextView ctvSeatDescription;

  @NonNull
  public final CustomTextView ctvSeatRemark;

  @NonNull
  public final CustomTextView ctvSeatSelection;

  @NonNull
  public final CustomTextView ctvSingleTokenContent;

  @NonNull
  public final CustomTextView ctvSingleTokenTitle;

  @NonNull
  public final CustomTextView ctvSpaAppointmentStatus;

  @NonNull
  public final CustomTextView ctvSpaDescription;

  @NonNull
  public final CustomTextView ctvSpaRetreatTime;

  @NonNull
  public final CustomTextView ctvSpecialNote;

  @NonNull
  public final CustomTextView ctvUpgradeDescription;

  @NonNull
  public final CustomTextView ctvUpgradeOptionsTitle;

  /**
   * Both card containers are FrameLayouts, so children added to one are stacked in the same frame
   * rather than laid out in a row.
   */
  @NonNull
  public final FrameLayout flInfantInfoCardContainer;

  @NonNull
  public final FrameLayout flPaxInfoCardContainer;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. Moving it shifts the views
   * constrained to it rather than showing anything itself.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBelneLor;

  /**
   * Most row icons have a matching Arrow field (BelneLor, DigitalVoucher, contact info, baggage,
   * meal, single token, spa, upgrade). ivPaxInfoSeat has no arrow, and ivPaxInfoArrow has no
   * matching icon.
   */
  @NonNull
  public final ImageView ivBelneLorArrow;

  @NonNull
  public final ImageView ivDigitalVoucher;

  @NonNull
  public final ImageView ivDigitalVoucherArrow;

  @NonNull
  public final ImageView ivFFPTierLevel;

  @NonNull
  public final ImageView ivIconFFP;

  @NonNull
  public final ImageView ivIconFFP1;

  @NonNull
  public final ImageView ivInfantInfoBaggage;

  @NonNull
  public final ImageView ivInfantInfoBaggageArrow;

  @NonNull
  public final ImageView ivInfantInfoMeal;

  @NonNull
  public final ImageView ivInfantInfoMealArrow;

  /**
   * Declared as LinearLayout, as are ivPaxInfoMealStatusBox and ivPaxInfoSeatStatusBox, so these
   * three can hold child views but have no image methods.
   */
  @NonNull
  public final LinearLayout ivInfantInfoMealStatusBox;

  /**
   * Warning icons exist for the infant meal, pax meal and seat rows but not for any baggage row.
   */
  @NonNull
  public final ImageView ivInfantInfoMealWarning;

  @NonNull
  public final ImageView ivPaxContactInfo;

  @NonNull
  public final ImageView ivPaxContactInfoArrow;

  @NonNull
  public final ImageView ivPaxInfoArrow;

  @NonNull
  public final ImageView ivPaxInfoBaggage;

  @NonNull
  public final ImageView ivPaxInfoBaggageArrow;

  @NonNull
  public final ImageView ivPaxInfoMeal;

  @NonNull
  public final ImageView ivPaxInfoMealArrow;

  @NonNull
  public final LinearLayout ivPaxInfoMealStatusBox;

  @NonNull
  public final ImageView ivPaxInfoMealWarning;

  @NonNull
  public final ImageView ivPaxInfoSeat;

  @NonNull
  public final LinearLayout ivPaxInfoSeatStatusBox;

  @NonNull
  public final ImageView ivPaxInfoSeatWarning;

  @NonNull
  public final ImageView ivSingleToken;

  @NonNull
  public final ImageView ivSingleTokenArrow;

  @NonNull
  public final ImageView ivSpaAppointment;

  @NonNull
  public final ImageView ivSpaAppointmentArrow;

  @NonNull
  public final ImageView ivUpgradeOptions;

  @NonNull
  public final ImageView ivUpgradeOptionsArrow;

  /**
   * A nested binding object rather than a View, so visibility or layout changes go through the
   * views it exposes, not through this field itself.
   */
  @NonNull
  public final MmbHubUnavailableBinding layoutPromotionBanners;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutInfant;

  @NonNull
  public final LinearLayout llPaxAddFrequentFlyer;

  @NonNull
  public final LinearLayout llPaxInfo;

  @NonNull
  public final LinearLayout llPaxInfoViewRoot;

  @NonNull
  public final LinearLayout llPaxPickupNumberContainer;

  @NonNull
  public final LinearLayout llPaxSeatMealBaggage;

  @NonNull
  public final LinearLayout llPaxSelector;

  @NonNull
  public final LinearLayout llPendingPaymentSeat;

  @NonNull
  public final LinearLayout llPointContainer;

  /**
   * Also a nested binding. Its own fields and properties are set on it, separately from mViewModel
   * here.
   */
  @NonNull
  public final SmartTipsBinding packageBookingRemark;

  /**
   * RelativeLayout containers place children relative to each other or to the parent, so moving
   * one child can shift siblings that refer to it.
   */
  @NonNull
  public final RelativeLayout rlAsianMilesContainer;

  @NonNull
  public final RelativeLayout rlBaggageInfant;

  @NonNull
  public final RelativeLayout rlClubPointsContainer;

  @NonNull
  public final RelativeLayout rlMealSelectionInfant;

  @NonNull
  public final RelativeLayout rlMealSelectionPax;

  @NonNull
  public final RelativeLayout rlSingleToken;

  @NonNull
  public final CustomTextView tvZendeBex;

  @NonNull
  public final CustomTextView tvCheckInBaggage;

  @NonNull
  public final CustomTextView tvCheckInBaggageUnderSt;

  /**
   * A ViewPager shows pages only once an adapter is attached. This class attaches none, so the
   * pages for both pagers come from code outside it.
   */
  @NonNull
  public final ViewPager vpInfantInfoCard;

  @NonNull
  public final ViewPager vpPaxInfoCard;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until then,
   * because no line here assigns it.
   */
  @Bindable
  protected MmbFlightViewModel mViewModel;

  /**
   * Takes the binding component, the root and the observable-field count, then one argument per
   * view field in declaration order. Many neighbouring arguments share a type, so swapping two of
   * them would still compile but wire the wrong view.
   */
  public CheckInPassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckInBaggageTab, ConstraintLayout clFrequentFlyerInfo,
      CustomTextView ctvAsiaMilesNumber, CustomTextView ctvBaggageDescription,
      CustomTextView ctvBaggageSelection, CustomTextView ctvBelneLorStatus,
      CustomTextView ctvContactInfoDescription, CustomTextView ctvContactInfoEmail,
      CustomTextView ctvContactInfoPhone, CustomTextView ctvDigitalVoucherStatus,
      CustomTextView ctvFFPDescription, ImageView ctvIconClickableLabel,
      CustomTextView ctvInfantBaggageDescription, CustomTextView ctvInfantBaggageSelection,
      CustomTextView ctvInfantInfoBaggageStatus, CustomTextView ctvInfantInfoMealStatus,
      CustomTextView ctvInfantMealDescription, TextView ctvInfantMealPreOrderAvailable,
      CustomTextView ctvInfantMealRemark, CustomTextView ctvInfantMealSelection,
      CustomTextView ctvMealDescription, TextView ctvMealPreOrderAvailable,
      CustomTextView ctvMealRemark, CustomTextView ctvMealSelection,
      CustomTextView ctvNextCabinClass, CustomTextView ctvPaxInfoBaggageStatus,
      CustomTextView ctvPaxInfoMealStatus, CustomTextView ctvPaxInfoSeatStatus,
      CustomTextView ctvPaxInfoTitle, CustomTextView ctvPendingPaymentSeatNo,
      CustomTextView ctvSeatDescription, CustomTextView ctvSeatRemark,
      CustomTextView ctvSeatSelection, CustomTextView ctvSingleTokenContent,
      CustomTextView ctvSingleTokenTitle, CustomTextView ctvSpaAppointmentStatus,
      CustomTextView ctvSpaDescription, CustomTextView ctvSpaRetreatTime,
      CustomTextView ctvSpecialNote, CustomTextView ctvUpgradeDescription,
      CustomTextView ctvUpgradeOptionsTitle, FrameLayout flInfantInfoCardContainer,
      FrameLayout flPaxInfoCardContainer, Guideline guidelineCenter, ImageView imageView3,
      ImageView iv, ImageView ivBelneLor, ImageView ivBelneLorArrow,
      ImageView ivDigitalVoucher, ImageView ivDigitalVoucherArrow, ImageView ivFFPTierLevel,
      ImageView ivIconFFP, ImageView ivIconFFP1, ImageView ivInfantInfoBaggage,
      ImageView ivInfantInfoBaggageArrow, ImageView ivInfantInfoMeal,
      ImageView ivInfantInfoMealArrow, LinearLayout ivInfantInfoMealStatusBox,
      ImageView ivInfantInfoMealWarning, ImageView ivPaxContactInfo,
      ImageView ivPaxContactInfoArrow, ImageView ivPaxInfoArrow, ImageView ivPaxInfoBaggage,
      ImageView ivPaxInfoBaggageArrow, ImageView ivPaxInfoMeal, ImageView ivPaxInfoMealArrow,
      LinearLayout ivPaxInfoMealStatusBox, ImageView ivPaxInfoMealWarning, ImageView ivPaxInfoSeat,
      LinearLayout ivPaxInfoSeatStatusBox, ImageView ivPaxInfoSeatWarning, ImageView ivSingleToken,
      ImageView ivSingleTokenArrow, ImageView ivSpaAppointment, ImageView ivSpaAppointmentArrow,
      ImageView ivUpgradeOptions, ImageView ivUpgradeOptionsArrow,
      MmbHubUnavailableBinding layoutPromotionBanners, LinearLayout linearLayout,
      LinearLayout linearLayout3, LinearLayout linearLayoutInfant, LinearLayout llPaxAddFrequentFlyer,
      LinearLayout llPaxInfo, LinearLayout llPaxInfoViewRoot,
      LinearLayout llPaxPickupNumberContainer, LinearLayout llPaxSeatMealBaggage,
      LinearLayout llPaxSelector, LinearLayout llPendingPaymentSeat, LinearLayout llPointContainer,
      SmartTipsBinding packageBookingRemark, RelativeLayout rlAsianMilesContainer,
      RelativeLayout rlBaggageInfant, RelativeLayout rlClubPointsContainer,
      RelativeLayout rlMealSelectionInfant, RelativeLayout rlMealSelectionPax,
      RelativeLayout rlSingleToken, CustomTextView tvZendeBex, CustomTextView tvCheckInBaggage,
      CustomTextView tvCheckInBaggageUnderSt, ViewPager vpInfantInfoCard,
      ViewPager vpPaxInfoCard) {
    // Must come first by Java rule. It hands the root view and binding component to
    // ViewDataBinding, and the count sets how many observable values it listens to.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below copies one argument into its final field. Because the fields are
    // final, these are their only writes, so the view references stay fixed for the life of the
    // binding.
    this.clCheckInBaggageTab = clCheckInBaggageTab;
    this.clFrequentFlyerInfo = clFrequentFlyerInfo;
    this.ctvAsiaMilesNumber = ctvAsiaMilesNumber;
    this.ctvBaggageDescription = ctvBaggageDescription;
    this.ctvBaggageSelection = ctvBaggageSelection;
    this.ctvBelneLorStatus = ctvBelneLorStatus;
    this.ctvContactInfoDescription = ctvContactInfoDescription;
    this.ctvContactInfoEmail = ctvContactInfoEmail;
    this.ctvContactInfoPhone = ctvContactInfoPhone;
    this.ctvDigitalVoucherStatus = ctvDigitalVoucherStatus;
    this.ctvFFPDescription = ctvFFPDescription;
    this.ctvIconClickableLabel = ctvIconClickableLabel;
    this.ctvInfantBaggageDescription = ctvInfantBaggageDescription;
    this.ctvInfantBaggageSelection = ctvInfantBaggageSelection;
    this.ctvInfantInfoBaggageStatus = ctvInfantInfoBaggageStatus;
    this.ctvInfantInfoMealStatus = ctvInfantInfoMealStatus;
    this.ctvInfantMealDescription = ctvInfantMealDescription;
    this.ctvInfantMealPreOrderAvailable = ctvInfantMealPreOrderAvailable;
    this.ctvInfantMealRemark = ctvInfantMealRemark;
    this.ctvInfantMealSelection = ctvInfantMealSelection;
    this.ctvMealDescription = ctvMealDescription;
    this.ctvMealPreOrderAvailable = ctvMealPreOrderAvailable;
    this.ctvMealRemark = ctvMealRemark;
    this.ctvMealSelection = ctvMealSelection;
    this.ctvNextCabinClass = ctvNextCabinClass;
    this.ctvPaxInfoBaggageStatus = ctvPaxInfoBaggageStatus;
    this.ctvPaxInfoMealStatus = ctvPaxInfoMealStatus;
    this.ctvPaxInfoSeatStatus = ctvPaxInfoSeatStatus;
    this.ctvPaxInfoTitle = ctvPaxInfoTitle;
    this.ctvPendingPaymentSeatNo = ctvPendingPaymentSeatNo;
    this.ctvSeatDescription = ctvSeatDescription;
    this.ctvSeatRemark = ctvSeatRemark;
    this.ctvSeatSelection = ctvSeatSelection;
    this.ctvSingleTokenContent = ctvSingleTokenContent;
    this.ctvSingleTokenTitle = ctvSingleTokenTitle;
    this.ctvSpaAppointmentStatus = ctvSpaAppointmentStatus;
    this.ctvSpaDescription = ctvSpaDescription;
    this.ctvSpaRetreatTime = ctvSpaRetreatTime;
    this.ctvSpecialNote = ctvSpecialNote;
    this.ctvUpgradeDescription = ctvUpgradeDescription;
    this.ctvUpgradeOptionsTitle = ctvUpgradeOptionsTitle;
    this.flInfantInfoCardContainer = flInfantInfoCardContainer;
    this.flPaxInfoCardContainer = flPaxInfoCardContainer;
    this.guidelineCenter = guidelineCenter;
    this.imageView3 = imageView3;
    this.iv = iv;
    this.ivBelneLor = ivBelneLor;
    this.ivBelneLorArrow = ivBelneLorArrow;
    this.ivDigitalVoucher = ivDigitalVoucher;
    this.ivDigitalVoucherArrow = ivDigitalVoucherArrow;
    this.ivFFPTierLevel = ivFFPTierLevel;
    this.ivIconFFP = ivIconFFP;
    this.ivIconFFP1 = ivIconFFP1;
    this.ivInfantInfoBaggage = ivInfantInfoBaggage;
    this.ivInfantInfoBaggageArrow = ivInfantInfoBaggageArrow;
    this.ivInfantInfoMeal = ivInfantInfoMeal;
    this.ivInfantInfoMealArrow = ivInfantInfoMealArrow;
    this.ivInfantInfoMealStatusBox = ivInfantInfoMealStatusBox;
    this.ivInfantInfoMealWarning = ivInfantInfoMealWarning;
    this.ivPaxContactInfo = ivPaxContactInfo;
    this.ivPaxContactInfoArrow = ivPaxContactInfoArrow;
    this.ivPaxInfoArrow = ivPaxInfoArrow;
    this.ivPaxInfoBaggage = ivPaxInfoBaggage;
    this.ivPaxInfoBaggageArrow = ivPaxInfoBaggageArrow;
    this.ivPaxInfoMeal = ivPaxInfoMeal;
    this.ivPaxInfoMealArrow = ivPaxInfoMealArrow;
    this.ivPaxInfoMealStatusBox = ivPaxInfoMealStatusBox;
    this.ivPaxInfoMealWarning = ivPaxInfoMealWarning;
    this.ivPaxInfoSeat = ivPaxInfoSeat;
    this.ivPaxInfoSeatStatusBox = ivPaxInfoSeatStatusBox;
    this.ivPaxInfoSeatWarning = ivPaxInfoSeatWarning;
    this.ivSingleToken = ivSingleToken;
    this.ivSingleTokenArrow = ivSingleTokenArrow;
    this.ivSpaAppointment = ivSpaAppointment;
    this.ivSpaAppointmentArrow = ivSpaAppointmentArrow;
    this.ivUpgradeOptions = ivUpgradeOptions;
    this.ivUpgradeOptionsArrow = ivUpgradeOptionsArrow;
    // Receives an already created nested binding, so the caller must build it before this
    // constructor runs.
    this.layoutPromotionBanners = layoutPromotionBanners;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutInfant = linearLayoutInfant;
    this.llPaxAddFrequentFlyer = llPaxAddFrequentFlyer;
    this.llPaxInfo = llPaxInfo;
    this.llPaxInfoViewRoot = llPaxInfoViewRoot;
    this.llPaxPickupNumberContainer = llPaxPickupNumberContainer;
    this.llPaxSeatMealBaggage = llPaxSeatMealBaggage;
    this.llPaxSelector = llPaxSelector;
    this.llPendingPaymentSeat = llPendingPaymentSeat;
    this.llPointContainer = llPointContainer;
    this.packageBookingRemark = packageBookingRemark;
    this.rlAsianMilesContainer = rlAsianMilesContainer;
    this.rlBaggageInfant = rlBaggageInfant;
    this.rlClubPointsContainer = rlClubPointsContainer;
    this.rlMealSelectionInfant = rlMealSelectionInfant;
    this.rlMealSelectionPax = rlMealSelectionPax;
    this.rlSingleToken = rlSingleToken;
    this.tvZendeBex = tvZendeBex;
    this.tvCheckInBaggage = tvCheckInBaggage;
    this.tvCheckInBaggageUnderSt = tvCheckInBaggageUnderSt;
    this.vpInfantInfoCard = vpInfantInfoCard;
    this.vpPaxInfoCard = vpPaxInfoCard;
  }

  /**
   * Has no body here. The concrete subclass implements it, and whatever it writes to mViewModel is
   * what getViewModel returns.
   */
  public abstract void setViewModel(MmbFlightViewModel viewModel);

  /**
   * Marked Nullable because this class never assigns mViewModel, so callers must handle null
   * before setViewModel has run.
   */
  @androidx.annotation.Nullable
  public MmbFlightViewModel getViewModel() {
      // Returns the field directly, with no fallback, so the caller gets the same model reference
      // the subclass stored.
      return mViewModel;
  }
}
