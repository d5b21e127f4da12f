/*
 * Turns one MbpPassengerModel into the text and visibility flags the boarding-pass info layout
 * binds to. The constructor stores the passenger and fills every section title from localized
 * strings once. The getters work the data out on each call: flight and lounge lines are rendered
 * from localized Mustache templates, and the has/is predicates decide which sections show. The
 * owning activity must call setAllowFastTrack after construction, because isAllowFastTrack starts
 * unset.
 */
package com.jallenex.mobile.olss.olci.mbp.mbpInfo;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;

import app.booking3.AppUtils;

import localization.LocalizedStrings;

public class MbpInfoViewModel {

    /**
     * Source for every getter; it is set only in the constructor.
     */
    private final MbpPassengerModel passengerModel;

    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> passengerNameTitle = new ObservableField<>();
    public ObservableField<String> flightNumTitle = new ObservableField<>();
    public ObservableField<String> loungeInvitationTitle = new ObservableField<>();
    public ObservableField<String> flyerNumTitle = new ObservableField<>();
    public ObservableField<String> atAirportTitle = new ObservableField<>();
    public ObservableField<String> haveBagsCheckInTitle = new ObservableField<>();
    public ObservableField<String> noBagsCheckInTitle = new ObservableField<>();
    public ObservableField<String> remindersTitle = new ObservableField<>();
    public ObservableField<String> fastTrackInvitationTitle = new ObservableField<>();
    public ObservableField<String> fastTrackInvitationMsg = new ObservableField<>();
    /**
     * Stays null until setAllowFastTrack is called.
     */
    public ObservableField<Boolean> isAllowFastTrack = new ObservableField<>();
    /**
     * All three masking flags start true, and nothing in this class changes them.
     */
    public ObservableField<Boolean> isMaskingPassengerName = new ObservableField<Boolean>(true);
    public ObservableField<Boolean> isMaskingLoungeInvitation = new ObservableField<Boolean>(true);
    public ObservableField<Boolean> isMaskingFFP = new ObservableField<Boolean>(true);

    public MbpInfoViewModel(MbpPassengerModel passengerModel) {
        this.passengerModel = passengerModel;
        // initTitles is final, so calling it from the constructor cannot dispatch to a subclass
        // override.
        initTitles();
    }

    public String getOriginAirport(){
        return passengerModel.getMbpFlightItemModel().getOriginPort();
    }

    public String getDestinationAirport(){
        return passengerModel.getMbpFlightItemModel().getDestPort();
    }

    /**
     * For a connecting flight this renders the localized template with the operating and onward
     * flight numbers, with null codes replaced by "". For example, "AB123" with no onward number
     * fills onwardFlightNumber with "". Otherwise it returns only the flight date.
     */
    public String getFlightNumberMessage() {
        FlightModel2 flightModel = passengerModel.getMbpFlightItemModel();
        if ( flightModel.isConnectingFlight() ) {
            Template template = Mustache.compiler()
                    .defaultValue("")
                    .compile(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.flightNumberMsg"));
            Map<String, String> values = new HashMap<>();
            values.put("flightNumber", flightModel.getOperateFlightCode() == null ? "" : flightModel.getOperateFlightCode());
            values.put("onwardFlightNumber", flightModel.getOutboundFlightNumber() == null ? "" : flightModel.getOutboundFlightNumber());
            return template.execute(values);
        }
        return passengerModel.getFlightDate();
    }

    /**
     * When the default-message flag is set, it returns the fixed text. Otherwise it renders the
     * name through common.nameFormat, trims it and upper-cases it in the device locale, so the
     * result can differ by locale. For example, a render of " doe jane " becomes "DOE JANE". That
     * name then goes into the invitation template with the lounge name.
     */
    public String getLoungeInvitationMessage() {
        if (passengerModel.isLoungeDefaultMessage())
            return LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.loungeInvitationDefaultMsg");

        Template templatePassengerName = Mustache.compiler()
                .defaultValue("")
                .compile(LocalizedStrings.getLocalizedString("common.nameFormat"));
        Map<String, String> valuesPassengerName = new HashMap<>();
        valuesPassengerName.put("familyName", passengerModel.getFormattedFamilyName());
        valuesPassengerName.put("title", passengerModel.getFormattedTitle());
        valuesPassengerName.put("givenName", passengerModel.getFormattedGivenName());
        String passengerName = templatePassengerName.execute(valuesPassengerName);

        Template template = Mustache.compiler()
                .defaultValue("")
                .compile(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.loungeInvitationMsg"));
        Map<String, String> values = new HashMap<>();
        values.put("passengerName", passengerName.trim().toUpperCase(Locale.getDefault()));
        values.put("loungeName", passengerModel.getLoungeName());
        return template.execute(values);
    }

    public String getBagMessage(){
        return passengerModel.getDisplayName();
    }

    public boolean hasFfpNumber(){
        // False for both null and empty numbers.
        return !TextUtils.isEmpty(passengerModel.getFfpNumber());
    }

    public boolean hasLoungeInvitation(){
        // Mirrors the two branches of getLoungeInvitationMessage: either a lounge name or the
        // default-message flag makes the section show.
        return !TextUtils.isEmpty(passengerModel.getLoungeName()) || passengerModel.isLoungeDefaultMessage();
    }

    public String getFfpNumber() {
        return passengerModel.getFfpNumber();
    }

    public String getAtAirportMsg() {
        return LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.atTheAirportMsg");
    }

    public boolean isShowAirportInfo() {
        // The section hides when the localized message is empty or null.
        return !TextUtils.isEmpty(getAtAirportMsg());
    }

    public String getRemindersMsg() {
        return LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.importantRemindersMsg");
    }

    public final void initTitles() {
        headerTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.formHeader"));
        passengerNameTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.passengerNameHeader"));
        flightNumTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.flightNumberHeader"));
        loungeInvitationTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.loungeInvitationHeader"));
        flyerNumTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.ffpNumberHeader"));
        atAirportTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.atTheAirportHeader"));
        haveBagsCheckInTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.haveBagsToCheckinHeader"));
        noBagsCheckInTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.noBagsToCheckinHeader"));
        remindersTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.importantRemindersHeader"));
        fastTrackInvitationTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.fastTrackInvitationHeader"));
        fastTrackInvitationMsg.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBPBackInfo.fastTrackInvitationMsg"));
    }

    public boolean isFastTrackEligible() {
        // Eligibility depends only on the operating carrier code. It is separate from the
        // passenger's isAllowFastTrack flag.
        return AppUtils.isCxOrKa(passengerModel.getMbpFlightItemModel().getOperateCompany());
    }

    public void setAllowFastTrack(boolean allowFastTrack) {
        this.isAllowFastTrack.set(allowFastTrack);
    }
}
