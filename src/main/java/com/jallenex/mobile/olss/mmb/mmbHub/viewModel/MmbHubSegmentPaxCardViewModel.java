/*
 * Builds the observable state of one passenger card for a booking segment: the tier background,
 * tier name, passenger and infant names, the position indicator and the check-in label. The
 * constructor reads the alto toggle and then hands off to updateFromPassenger, which can be called
 * again later to refresh the same instance. A null passenger falls back to the defaults of
 * resetState. Standby status is looked up in the display booking model's CPR journeys by journey,
 * segment and passenger id. Two static binding adapters turn the isCheckedIn flag into the icon
 * and text colour of a TextView.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;

import app.session.PassengerBookingManager;

import app.log2.LoggerKt;

import localization.LocalizedStrings;

import res.ResourceDrawables;

public class MmbHubSegmentPaxCardViewModel {
    /**
     * Used only as the tag of the debug log written when the passenger is missing.
     */
    private static final String TAG = "MmbHubSegmentPaxCardVM";
    private final Context mContext;
    public ObservableField<Drawable> tierColor = new ObservableField<>();
    public ObservableField<String> tierName = new ObservableField<>();
    public ObservableField<String> paxName = new ObservableField<>();
    public ObservableField<String> paxRemark = new ObservableField<>();
    public ObservableField<String> cardIndicator = new ObservableField<>();
    public ObservableField<String> displayCheckedInLabel = new ObservableField<>();
    public ObservableField<Boolean> isCheckedIn = new ObservableField<>();
    /**
     * Both masking flags start as true, and nothing in this class changes them.
     */
    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(true);
    public ObservableField<Boolean> isMaskingPaxRemark = new ObservableField<>(true);
    public ObservableField<Boolean> canCheckIn = new ObservableField<>();
    /**
     * Read once, in the constructor, so a later change to the localized toggle does not affect the
     * backgrounds this instance picks.
     */
    private final Boolean isProjectAltoOn;

    public MmbHubSegmentPaxCardViewModel(Context context, BookingSegmentPassenger bookingSegmentPassenger, boolean canCheckIn, String journeyId) {
        mContext = context;
        // This must run before updateFromPassenger, because getCardBackground reads it. The toggle
        // counts as on only when the localized string equals "TRUE" ignoring case, so "true" turns
        // it on and "yes" or "1" leave it off.
        isProjectAltoOn = LocalizedStrings.getLocalizedString("profile.projectAlto.toggleTL").equalsIgnoreCase("TRUE");
        updateFromPassenger(bookingSegmentPassenger, canCheckIn, journeyId);
    }

    public final Drawable getTierDrawable(int drawableResource) {
        return ResourceDrawables.getDrawable(mContext, drawableResource);
    }

    /**
     * A null or empty code gets the default card. Codes are matched case-sensitively, so "gr" also
     * falls through to the default. For example, "AM" and "GR" share the GR card, "DM" gets its
     * alto variant only when the toggle is on, "DP" and "DX" get the default card when it is off,
     * and "IN" always reuses the non-alto DM card.
     */
    public final Drawable getCardBackground(String tierCode) {
        if (TextUtils.isEmpty(tierCode)) {
            return getTierDrawable(R.drawable.bg_mmb_hub_pax_default_card);
        }

        switch (tierCode) {
            case "AM":
            case "GR":
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_gr_card);
            case "DM":
                return getTierDrawable(Boolean.TRUE.equals(isProjectAltoOn)
                        ? R.drawable.bg_mmb_hub_pax_dm_card_alto
                        : R.drawable.bg_mmb_hub_pax_dm_card);
            case "DP":
                return getTierDrawable(Boolean.TRUE.equals(isProjectAltoOn)
                        ? R.drawable.bg_mmb_hub_pax_dp_card_alto
                        : R.drawable.bg_mmb_hub_pax_default_card);
            case "DX":
                return getTierDrawable(Boolean.TRUE.equals(isProjectAltoOn)
                        ? R.drawable.bg_mmb_hub_pax_dx_card_alto
                        : R.drawable.bg_mmb_hub_pax_default_card);
            case "GO":
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_go_card);
            case "SL":
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_sl_card);
            case "DMP":
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_dmp_card);
            case "IN":
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_dm_card);
            default:
                return getTierDrawable(R.drawable.bg_mmb_hub_pax_default_card);
        }
    }

    /**
     * Neutral state used when there is no passenger: default background, empty texts, the
     * not-checked-in label and isCheckedIn false. The masking flags are left as they are, and only
     * the check-in permission comes from the caller.
     */
    public final void resetState(boolean canCheckIn) {
        tierColor.set(getCardBackground(null));
        tierName.set("");
        paxName.set("");
        paxRemark.set("");
        cardIndicator.set("");
        displayCheckedInLabel.set(LocalizedStrings.getLocalizedString("mmb.frmPassengerDetails.notCheckedIn"));
        isCheckedIn.set(false);
        this.canCheckIn.set(canCheckIn);
    }

    /**
     * Static, and it reads the shared PassengerBookingManager rather than instance state. It
     * returns false when there is no display booking model or the journey id is empty. Otherwise
     * it takes the first CPR passenger segment, in any journey with that id, whose segment id and
     * passenger id both equal the passenger's, and returns its standby flag. If no segment
     * matches, it returns false.
     */
    public static boolean isCheckedInStandby(BookingSegmentPassenger bookingSegmentPassenger, String journeyId){
        final MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        if (mmbBookingModel == null) {
            return false;
        }
        
        if (TextUtils.isEmpty(journeyId)) {
            return false;
        }

        // Journeys are filtered by id before their passenger segments are flattened, so a matching
        // segment that sits in another journey is ignored.
        return mmbBookingModel.getCprJourneys().stream()
                .filter(cprJourney -> journeyId.equals(cprJourney.getJourneyId()))
                .flatMap(cprJourney -> cprJourney.getPassengerSegments().stream())
                .filter(cprPassengerSegment ->
                      cprPassengerSegment.getSegmentId().equals(bookingSegmentPassenger.getSegmentId())  &&
                      cprPassengerSegment.getPassengerId().equals(bookingSegmentPassenger.getPassengerId()))
                .findFirst()
                .map(CprPassengerSegment::getCheckInStandBy).orElse(false);
    }

    /**
     * Every field is overwritten on each call, so repeated calls with different passengers leave
     * no stale values behind. The one exception is a null passenger, which goes to resetState
     * instead.
     */
    public void updateFromPassenger(BookingSegmentPassenger bookingSegmentPassenger, boolean canCheckIn, String journeyId) {
        if (bookingSegmentPassenger == null) {
            LoggerKt.logDebug(TAG, "Missing BookingSegmentPassenger when updating pax card. Rendering default state.");
            resetState(canCheckIn);
            return;
        }

        // Ready: total pax > 1 will display {current position} / {total pax}
        if (bookingSegmentPassenger.getTotalPax() != 1) {
            // Any total other than exactly 1 shows the indicator. For example, position 2 with a
            // total of 3 gives "2/3".
            this.cardIndicator.set(bookingSegmentPassenger.getCurrentPosition() + "/" + bookingSegmentPassenger.getTotalPax());
        } else {
            this.cardIndicator.set("");
        }
        // Ready: tier code card color
        this.tierColor.set(getCardBackground(bookingSegmentPassenger.getTierCode()));

        // Ready: tier name
        this.tierName.set(bookingSegmentPassenger.getDisplayTier());

        // Ready: pax name
        String paxFullName = bookingSegmentPassenger.getDisplayName();
        this.paxName.set(paxFullName);

        // Only the first infant is shown, as its display name prefixed with "+". A null or empty
        // infant list clears the remark.
        if (bookingSegmentPassenger.getInfants() != null && bookingSegmentPassenger.getInfants().size() > 0) {
            // Ready: infant full name
            String infantFullName = "+" + bookingSegmentPassenger.getInfants().get(0).getDisplayName();
            this.paxRemark.set(infantFullName);
        } else {
            this.paxRemark.set("");
        }

        this.canCheckIn.set(canCheckIn);
        // Ready: check in label
        String checkedInLabelInBookingService;
        // Standby takes precedence over the checked-in flag in the label. A standby passenger
        // shows the standby text even when getIsCheckedIn is true, while isCheckedIn below still
        // follows getIsCheckedIn.
        if(isCheckedInStandby(bookingSegmentPassenger, journeyId)) {
            checkedInLabelInBookingService = "mmb.hub.frmPassengerDetails.standby";
        } else {
            checkedInLabelInBookingService = bookingSegmentPassenger.getIsCheckedIn() ? "mmb.frmPassengerDetails.checkedIn" : "mmb.frmPassengerDetails.notCheckedIn";
        }

        this.displayCheckedInLabel.set(LocalizedStrings.getLocalizedString(checkedInLabelInBookingService));

        // Ready: Boolean to set if current pax is checked, to update drawable left of check in label
        this.isCheckedIn.set(bookingSegmentPassenger.getIsCheckedIn());
    }

    /**
     * When checked in, puts the tick drawable on the left of the label; otherwise it clears all
     * four compound drawables, so a recycled view does not keep an earlier tick.
     */
    @BindingAdapter("bind:checkInIcon")
    public static void bindCheckInIcon(TextView textView, boolean isCheckedIn) {
        if (isCheckedIn) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ResourceDrawables.getDrawable(textView.getContext(), R.drawable.ic_checked), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Checked-in labels use the green secondary colour and the others use the normal booking text
     * colour. Both branches set a colour, so a reused view never keeps the previous one.
     */
    @BindingAdapter("bind:checkInLabelTextColor")
    public static void bindCheckInLabelTextColor(TextView textView, boolean isCheckedIn) {

        if (isCheckedIn) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.cx_green_secondary));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.view_booking_normal_text));

        }
    }
}
