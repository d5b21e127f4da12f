package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import app.session.PassengerBookingManager;
import com.jallenex.cxmobile.router.Router;
import navigation.BookingRouter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The binding that DataBinderMapperImpl makes for layout/layout_mmb_hub_segment_pax_info: the views of CheckInPassengerInfoBinding, found by id
 * in the layout, and the rows without an id (binding_102 …); the selected passenger's texts, rows and taps come from
 * its MmbFlightViewModel, and each observed field rebinds the layout when it changes.
 */
public class LayoutMmbHubSegmentPaxInfoBinding extends CheckInPassengerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(102);
        sIncludes.setIncludes(0,
            new String[] {"layout_mmb_hub_promotion_banners", "item_notice_with_text_link"},
            new int[] {78, 90},
            new int[] {R.layout.layout_mmb_hub_promotion_banners, R.layout.item_notice_with_text_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCheckInBaggageTab, 1);
        sViewsWithIds.put(R.id.clFrequentFlyerInfo, 2);
        sViewsWithIds.put(R.id.ctvAsiaMilesNumber, 3);
        sViewsWithIds.put(R.id.ctvBaggageDescription, 4);
        sViewsWithIds.put(R.id.ctvBaggageSelection, 5);
        sViewsWithIds.put(R.id.ctvBelneLorStatus, 6);
        sViewsWithIds.put(R.id.ctvContactInfoDescription, 7);
        sViewsWithIds.put(R.id.ctvContactInfoEmail, 8);
        sViewsWithIds.put(R.id.ctvContactInfoPhone, 9);
        sViewsWithIds.put(R.id.ctvDigitalVoucherStatus, 10);
        sViewsWithIds.put(R.id.ctvFFPDescription, 11);
        sViewsWithIds.put(R.id.ctvIconClickableLabel, 12);
        sViewsWithIds.put(R.id.ctvInfantBaggageDescription, 13);
        sViewsWithIds.put(R.id.ctvInfantBaggageSelection, 14);
        sViewsWithIds.put(R.id.ctvInfantInfoBaggageStatus, 15);
        sViewsWithIds.put(R.id.ctvInfantInfoMealStatus, 16);
        sViewsWithIds.put(R.id.ctvInfantMealDescription, 17);
        sViewsWithIds.put(R.id.ctvInfantMealPreOrderAvailable, 18);
        sViewsWithIds.put(R.id.ctvInfantMealRemark, 19);
        sViewsWithIds.put(R.id.ctvInfantMealSelection, 20);
        sViewsWithIds.put(R.id.ctvMealDescription, 21);
        sViewsWithIds.put(R.id.ctvMealPreOrderAvailable, 22);
        sViewsWithIds.put(R.id.ctvMealRemark, 23);
        sViewsWithIds.put(R.id.ctvMealSelection, 24);
        sViewsWithIds.put(R.id.ctvNextCabinClass, 25);
        sViewsWithIds.put(R.id.ctvPaxInfoBaggageStatus, 26);
        sViewsWithIds.put(R.id.ctvPaxInfoMealStatus, 27);
        sViewsWithIds.put(R.id.ctvPaxInfoSeatStatus, 28);
        sViewsWithIds.put(R.id.ctvPaxInfoTitle, 29);
        sViewsWithIds.put(R.id.ctvPendingPaymentSeatNo, 30);
        sViewsWithIds.put(R.id.ctvSeatDescription, 31);
        sViewsWithIds.put(R.id.ctvSeatRemark, 32);
        sViewsWithIds.put(R.id.ctvSeatSelection, 33);
        sViewsWithIds.put(R.id.ctvSingleTokenContent, 34);
        sViewsWithIds.put(R.id.ctvSingleTokenTitle, 35);
        sViewsWithIds.put(R.id.ctvSpaAppointmentStatus, 36);
        sViewsWithIds.put(R.id.ctvSpaDescription, 37);
        sViewsWithIds.put(R.id.ctvSpaRetreatTime, 38);
        sViewsWithIds.put(R.id.ctvSpecialNote, 39);
        sViewsWithIds.put(R.id.ctvUpgradeDescription, 40);
        sViewsWithIds.put(R.id.ctvUpgradeOptionsTitle, 41);
        sViewsWithIds.put(R.id.flInfantInfoCardContainer, 42);
        sViewsWithIds.put(R.id.flPaxInfoCardContainer, 43);
        sViewsWithIds.put(R.id.guidelineCenter, 44);
        sViewsWithIds.put(R.id.imageView3, 45);
        sViewsWithIds.put(R.id.iv, 46);
        sViewsWithIds.put(R.id.ivBelneLor, 47);
        sViewsWithIds.put(R.id.ivBelneLorArrow, 48);
        sViewsWithIds.put(R.id.ivDigitalVoucher, 49);
        sViewsWithIds.put(R.id.ivDigitalVoucherArrow, 50);
        sViewsWithIds.put(R.id.ivFFPTierLevel, 51);
        sViewsWithIds.put(R.id.ivIconFFP, 52);
        sViewsWithIds.put(R.id.ivIconFFP1, 53);
        sViewsWithIds.put(R.id.ivInfantInfoBaggage, 54);
        sViewsWithIds.put(R.id.ivInfantInfoBaggageArrow, 55);
        sViewsWithIds.put(R.id.ivInfantInfoMeal, 56);
        sViewsWithIds.put(R.id.ivInfantInfoMealArrow, 57);
        sViewsWithIds.put(R.id.ivInfantInfoMealStatusBox, 58);
        sViewsWithIds.put(R.id.ivInfantInfoMealWarning, 59);
        sViewsWithIds.put(R.id.ivPaxContactInfo, 60);
        sViewsWithIds.put(R.id.ivPaxContactInfoArrow, 61);
        sViewsWithIds.put(R.id.ivPaxInfoArrow, 62);
        sViewsWithIds.put(R.id.ivPaxInfoBaggage, 63);
        sViewsWithIds.put(R.id.ivPaxInfoBaggageArrow, 64);
        sViewsWithIds.put(R.id.ivPaxInfoMeal, 65);
        sViewsWithIds.put(R.id.ivPaxInfoMealArrow, 66);
        sViewsWithIds.put(R.id.ivPaxInfoMealStatusBox, 67);
        sViewsWithIds.put(R.id.ivPaxInfoMealWarning, 68);
        sViewsWithIds.put(R.id.ivPaxInfoSeat, 69);
        sViewsWithIds.put(R.id.ivPaxInfoSeatStatusBox, 70);
        sViewsWithIds.put(R.id.ivPaxInfoSeatWarning, 71);
        sViewsWithIds.put(R.id.ivSingleToken, 72);
        sViewsWithIds.put(R.id.ivSingleTokenArrow, 73);
        sViewsWithIds.put(R.id.ivSpaAppointment, 74);
        sViewsWithIds.put(R.id.ivSpaAppointmentArrow, 75);
        sViewsWithIds.put(R.id.ivUpgradeOptions, 76);
        sViewsWithIds.put(R.id.ivUpgradeOptionsArrow, 77);
        sViewsWithIds.put(R.id.linearLayout, 79);
        sViewsWithIds.put(R.id.linearLayout3, 80);
        sViewsWithIds.put(R.id.linearLayoutInfant, 81);
        sViewsWithIds.put(R.id.llPaxAddFrequentFlyer, 82);
        sViewsWithIds.put(R.id.llPaxInfo, 83);
        sViewsWithIds.put(R.id.llPaxInfoViewRoot, 84);
        sViewsWithIds.put(R.id.llPaxPickupNumberContainer, 85);
        sViewsWithIds.put(R.id.llPaxSeatMealBaggage, 86);
        sViewsWithIds.put(R.id.llPaxSelector, 87);
        sViewsWithIds.put(R.id.llPendingPaymentSeat, 88);
        sViewsWithIds.put(R.id.llPointContainer, 89);
        sViewsWithIds.put(R.id.rlAsianMilesContainer, 91);
        sViewsWithIds.put(R.id.rlBaggageInfant, 92);
        sViewsWithIds.put(R.id.rlClubPointsContainer, 93);
        sViewsWithIds.put(R.id.rlMealSelectionInfant, 94);
        sViewsWithIds.put(R.id.rlMealSelectionPax, 95);
        sViewsWithIds.put(R.id.rlSingleToken, 96);
        sViewsWithIds.put(R.id.tvZendeBex, 97);
        sViewsWithIds.put(R.id.tvCheckInBaggage, 98);
        sViewsWithIds.put(R.id.tvCheckInBaggageUnderSt, 99);
        sViewsWithIds.put(R.id.vpInfantInfoCard, 100);
        sViewsWithIds.put(R.id.vpPaxInfoCard, 101);
    }

    // The rows without an id: seat, contact information, upgrade options, digital voucher, upgrade on request, spa, cancel, cancel check-in.
    @NonNull
    private final LinearLayout mboundView102;
    @NonNull
    private final LinearLayout mboundView103;
    @NonNull
    private final LinearLayout mboundView104;
    @NonNull
    private final LinearLayout mboundView105;
    @NonNull
    private final LinearLayout mboundView106;
    @NonNull
    private final LinearLayout mboundView107;
    @NonNull
    private final CustomTextView mboundView108;
    @NonNull
    private final CustomTextView mboundView109;

    private long mDirtyFlags = -1L;

    public LayoutMmbHubSegmentPaxInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 110, sIncludes, sViewsWithIds));
    }

    private LayoutMmbHubSegmentPaxInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, OBSERVED_FIELDS
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[25]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[26]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[27]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[28]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[29]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[30]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[31]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[32]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[33]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[34]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[35]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[36]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[37]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[38]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[39]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[40]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[77]
            , (com.jallenex.mobile.olss.databinding.MmbHubUnavailableBinding) bindings[78]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[89]
            , (com.jallenex.mobile.olss.databinding.SmartTipsBinding) bindings[90]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[96]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[97]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[98]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[99]
            , (androidx.viewpager.widget.ViewPager) bindings[100]
            , (androidx.viewpager.widget.ViewPager) bindings[101]
            );
        setContainedBinding(this.layoutPromotionBanners);
        setContainedBinding(this.packageBookingRemark);
        this.mboundView102 = (LinearLayout) bindings[102];
        this.mboundView103 = (LinearLayout) bindings[103];
        this.mboundView104 = (LinearLayout) bindings[104];
        this.mboundView105 = (LinearLayout) bindings[105];
        this.mboundView106 = (LinearLayout) bindings[106];
        this.mboundView107 = (LinearLayout) bindings[107];
        this.mboundView108 = (CustomTextView) bindings[108];
        this.mboundView109 = (CustomTextView) bindings[109];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutPromotionBanners.invalidateAll();
        packageBookingRemark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPromotionBanners.hasPendingBindings()) {
            return true;
        }
        if (packageBookingRemark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MmbFlightViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MmbFlightViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** The view model's fields that executeBindings observes (one registration each). */
    private static final int OBSERVED_FIELDS = 65;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MmbFlightViewModel viewModel = mViewModel;
        layoutPromotionBanners.setViewModel(viewModel);
        if (viewModel != null) {
            int field = 0;
            // The passengers' and infants' card pagers get their adapters once (a new adapter would start again at page 0).
            if (vpPaxInfoCard.getAdapter() != viewModel.paxCardAdapter.getValue()) {
                vpPaxInfoCard.setAdapter(viewModel.paxCardAdapter.getValue());
            }
            if (vpInfantInfoCard.getAdapter() != viewModel.infantCardAdapter.getValue()) {
                vpInfantInfoCard.setAdapter(viewModel.infantCardAdapter.getValue());
            }
            text(field++, ctvPaxInfoTitle, viewModel.title);
            shown(field++, linearLayoutInfant, viewModel.hasInfant);
            // Seat
            shown(field++, mboundView102, viewModel.displaySeatTab);
            text(field++, ctvSeatDescription, viewModel.seatTabTitle);
            text(field++, ctvSeatSelection, viewModel.seatTabSelection);
            text(field++, ctvSeatRemark, viewModel.seatTabRemark);
            text(field++, ctvPaxInfoSeatStatus, viewModel.seatTabStatus);
            shown(field++, llPendingPaymentSeat, viewModel.hasPendingPaymentSeat);
            text(field++, ctvPendingPaymentSeatNo, viewModel.pendingPaymentSeatNo);
            // Meal
            shown(field++, rlMealSelectionPax, viewModel.displayMealTab);
            text(field++, ctvMealDescription, viewModel.mealTabTitle);
            text(field++, ctvMealSelection, viewModel.mealTabSelection);
            text(field++, ctvPaxInfoMealStatus, viewModel.mealTabStatus);
            // Baggage
            shown(field++, clCheckInBaggageTab, viewModel.displayBaggageTab);
            text(field++, ctvBaggageDescription, viewModel.baggageTabTitle);
            text(field++, ctvBaggageSelection, viewModel.baggageTabSelection);
            text(field++, ctvPaxInfoBaggageStatus, viewModel.baggageTabStatus);
            text(field++, tvCheckInBaggage, viewModel.checkBagTagCTATitle);
            shown(field++, tvCheckInBaggage, viewModel.showBagTagTabUnderBaggageTab);
            // Infant meal and baggage
            shown(field++, rlMealSelectionInfant, viewModel.displayInfantMealTab);
            text(field++, ctvInfantMealDescription, viewModel.infantMealTabTitle);
            text(field++, ctvInfantMealSelection, viewModel.infantMealTabSelection);
            text(field++, ctvInfantInfoMealStatus, viewModel.infantMealTabStatus);
            shown(field++, rlBaggageInfant, viewModel.displayInfantBaggageTab);
            text(field++, ctvInfantBaggageDescription, viewModel.infantBaggageTabTitle);
            text(field++, ctvInfantBaggageSelection, viewModel.infantBaggageTabSelection);
            text(field++, ctvInfantInfoBaggageStatus, viewModel.infantBaggageTabStatus);
            // Single token and bag drop
            shown(field++, rlSingleToken, viewModel.displaySingleToken);
            text(field++, ctvSingleTokenTitle, viewModel.singleTokenTitle);
            text(field++, ctvSingleTokenContent, viewModel.singleTokenContent);
            text(field++, tvCheckInBaggageUnderSt, viewModel.checkBagTagCTATitle);
            shown(field++, tvCheckInBaggageUnderSt, viewModel.showBagTagTabUnderSingleTokenTab);
            shown(field++, tvZendeBex, viewModel.showZendeBexTab);
            // Frequent flyer: the member's programme, or the offer to add one
            boolean withMember = observe(field++, viewModel.isFFPWithMemberInfo);
            boolean addFfp = observe(field++, viewModel.isFFPAvailable);
            updateRegistration(field++, viewModel.ffpName);
            updateRegistration(field++, viewModel.ffpInfoLabel);
            updateRegistration(field++, viewModel.addFfpLabel);
            clFrequentFlyerInfo.setVisibility(withMember || addFfp ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(ctvFFPDescription, withMember
                    ? viewModel.ffpInfoLabel.get() + " " + viewModel.ffpName.get() : viewModel.addFfpLabel.get());
            shown(field++, rlAsianMilesContainer, viewModel.displayAsiaMiles);
            text(field++, ctvAsiaMilesNumber, viewModel.asiaMilesNumber);
            // Contact information: its lines, or the offer to add them
            shown(field++, mboundView103, viewModel.isContactInfoAvailable);
            boolean filled = observe(field++, viewModel.isContactInfoFilled);
            updateRegistration(field++, viewModel.contactInfoLabel);
            updateRegistration(field++, viewModel.addContactInfoLabel);
            TextViewBindingAdapter.setText(ctvContactInfoDescription, filled ? viewModel.contactInfoLabel.get() : viewModel.addContactInfoLabel.get());
            text(field++, ctvContactInfoPhone, viewModel.contactInfoPhone);
            text(field++, ctvContactInfoEmail, viewModel.contactInfoEmail);
            // Upgrades
            shown(field++, mboundView104, viewModel.showUpgradeOptionsTab);
            text(field++, ctvUpgradeOptionsTitle, viewModel.upgradeOptionsTabTitle);
            shown(field++, mboundView105, viewModel.showDigitalVoucherTab);
            text(field++, ctvDigitalVoucherStatus, viewModel.digitalVoucherTabStatus);
            shown(field++, mboundView106, viewModel.showBelneLorTab);
            text(field++, ctvBelneLorStatus, viewModel.belneLorTabStatus);
            text(field++, ctvNextCabinClass, viewModel.belneLorTabNextCabin);
            // Spa
            shown(field++, mboundView107, viewModel.showSpaTab);
            text(field++, ctvSpaDescription, viewModel.spaLoungeName);
            text(field++, ctvSpaRetreatTime, viewModel.spaRetreatTimeString);
            // Special note and cancel
            shown(field++, ctvSpecialNote, viewModel.isSpecialNoteAvailable);
            text(field++, ctvSpecialNote, viewModel.specialNotes);
            boolean changeOrCancel = observe(field++, viewModel.canChangeOrCancelBooking);
            boolean cancel = observe(field++, viewModel.canCancelBooking);
            mboundView108.setVisibility(changeOrCancel || cancel ? View.VISIBLE : View.GONE);
            text(field++, mboundView108, viewModel.cancelBookingLabel);
            shown(field++, mboundView109, viewModel.canCancelCheckIn);
            text(field++, mboundView109, viewModel.cancelCheckInLabel);
            packageBookingRemark.getRoot().setVisibility(observe(field++, viewModel.displayPackageBookingRemark) ? View.VISIBLE : View.GONE);
            updateRegistration(field++, viewModel.smartTips);
            packageBookingRemark.setSmartTips(viewModel.smartTips.get());

            mboundView102.setOnClickListener(viewModel::onSeatTabClick);
            rlMealSelectionPax.setOnClickListener(viewModel::onMealTabClick);
            clCheckInBaggageTab.setOnClickListener(v -> viewModel.onBaggageTabClick());
            tvCheckInBaggage.setOnClickListener(v -> viewModel.onCheckBagTagClick());
            rlMealSelectionInfant.setOnClickListener(viewModel::onInfantMealClick);
            rlBaggageInfant.setOnClickListener(v -> viewModel.onInfantBaggageTabClick());
            rlSingleToken.setOnClickListener(v -> viewModel.onSingleTokenClick());
            tvCheckInBaggageUnderSt.setOnClickListener(v -> viewModel.onCheckBagTagClick());
            tvZendeBex.setOnClickListener(v -> viewModel.openZendeBexEntry());
            rlAsianMilesContainer.setOnClickListener(viewModel::onAmBenefitClick);
            mboundView103.setOnClickListener(v -> viewModel.onContactInfoClick());
            mboundView105.setOnClickListener(v -> viewModel.onDigitalVoucherClick());
            mboundView106.setOnClickListener(v -> viewModel.onBelneLorClick());
            // The upgrade options row and the frequent flyer row open their pages (BookingRouter) for the booking on show.
            mboundView104.setOnClickListener(v -> Router.get(BookingRouter.class).openUpgradeOptions(v.getContext(), PassengerBookingManager.getInstance().getDisplayBookingModel().getCompoundKey(), viewModel.getCurrentSegment().getSegmentId(), viewModel.getCurrentPax().getPassengerId()));
            clFrequentFlyerInfo.setOnClickListener(v -> Router.get(BookingRouter.class).openMmbFfp(v.getContext(), PassengerBookingManager.getInstance().getDisplayBookingModel().getCompoundKey()));
            mboundView107.setOnClickListener(v -> viewModel.onSpaLinkClick());
            ctvSpecialNote.setOnClickListener(viewModel::onServiceAvailabilityClick);
            mboundView108.setOnClickListener(viewModel::onEntryPoint47Click);
            mboundView109.setOnClickListener(viewModel::onNoInternetEntryClick);
        }
        executeBindingsOn(layoutPromotionBanners);
        executeBindingsOn(packageBookingRemark);
    }

    /** Observes [field] under [localFieldId] and shows its text. */
    private void text(int localFieldId, TextView view, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        TextViewBindingAdapter.setText(view, field.get());
    }

    /** Observes [flag] under [localFieldId] and shows [view] while it is true. */
    private void shown(int localFieldId, View view, Observable flag) {
        view.setVisibility(observe(localFieldId, flag) ? View.VISIBLE : View.GONE);
    }

    /** Observes [flag] under [localFieldId]: its value, false when unset. */
    private boolean observe(int localFieldId, Observable flag) {
        updateRegistration(localFieldId, flag);
        return flag instanceof ObservableBoolean ? ((ObservableBoolean) flag).get()
                : Boolean.TRUE.equals(((ObservableField<?>) flag).get());
    }
}
