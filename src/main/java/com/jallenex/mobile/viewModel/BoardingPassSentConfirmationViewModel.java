/*
 * Builds the text for the screen that confirms boarding passes were sent, from the passengers, the
 * flight segments and the email addresses or phone numbers used. It relies on the activity,
 * segments and passenger list set up by BoardingPassSelectionViewModel, and copies the sent lists
 * into observable lists. getSentSummary and getSendToLabel both check email before SMS, so they
 * describe the same channel. onSelectPassengers goes back to passenger selection, carrying the
 * passenger list and the carrier-connect flag.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.activities.BoardingPassPassengerSelectionActivity;
import com.jallenex.mobile.handlers.MessageHandler;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.travel.model.SelectorModel;

public class BoardingPassSentConfirmationViewModel extends BoardingPassSelectionViewModel {
    public ObservableField<Boolean> isMaskingPassengersString;
    public ObservableField<Boolean> isMaskingPhoneNumberList;
    public ObservableArrayList<String> emailSentList = new ObservableArrayList<>();
    public ObservableArrayList<String> smsSentList = new ObservableArrayList<>();
    private final boolean mIsCarrierConnect;

    public BoardingPassSentConfirmationViewModel(Activity activity, String mbpJourneyId,
                                                 ArrayList<FlightInfoItemViewModel> flightSegments,
                                                 ArrayList<BoardingPassPassenger> mbpPassengerList,
                                                 ArrayList<String> emailSentList, ArrayList<String> smsSentList
                                                 , boolean isCarrierConnect) {
        super(activity, mbpJourneyId, flightSegments, mbpPassengerList);
        // Both masking flags start true.
        isMaskingPassengersString = new ObservableField<>(true);
        isMaskingPhoneNumberList = new ObservableField<>(true);
        // addAll copies the element references, so later changes to the caller's lists do not
        // reach these observable lists.
        this.emailSentList.addAll(emailSentList);
        this.smsSentList.addAll(smsSentList);
        mIsCarrierConnect = isCarrierConnect;
    }

    public String getOnBoardMessage() {

        // Used when no selector entry matches any segment origin.
        String boardingTime = MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.defaultBoardingTime");

        for (FlightInfoItemViewModel flightSegment : flightSegments) {
            // The last port-specific boarding time matching a segment origin wins
            for (SelectorModel selectorModel : MessageHandler.getSelectors("olci.frmOlciSendMBPConfirmation.portSpecificBoardingTimeSelector")) {
                if (selectorModel.getSelectedValue().equals(flightSegment.origin.get())) {
                    boardingTime = selectorModel.getDisplayLabel();
                }
            }
        }

        // defaultValue("") makes any template variable other than boardingTime render as empty
        // text instead of raising an error.
        Template template = Mustache.compiler()
                .defaultValue("")
                .compile(MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.onBoardBefore30Minutes"));

        Map<String, String> scopes = new HashMap<String, String>();
        scopes.put("boardingTime", boardingTime);

        return template.execute(scopes);
    }

    public String joinPassengerNames() {
        String names = "";
        for (BoardingPassPassenger passenger : mbpPassengerList) {
            // A newline goes only before the second and later names, so names A and B give "A\nB",
            // and an empty list gives an empty string.
            names += (names.equals("") ? "" : "\n") + passenger.paxName.get();
        }

        return names;
    }

    public String getSentSummary() {
        String summary = "";

        // Entries are numbered from 1, with <br> between them but not after the last. Two emails
        // give "<b>label #1: </b>first<br><b>label #2: </b>second". SMS numbers are listed only
        // when no email was sent.
        if (emailSentList.size() != 0) {
            int idx = 0;
            for (String email : emailSentList) {
                summary += "<b>" + MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.email") + " #" + ++idx + ": </b>" + email
                        + (idx == emailSentList.size() ? "" : "<br>");
            }
        } else if (smsSentList.size() != 0) {
            int idx = 0;
            for (String sms : smsSentList) {
                summary += "<b>" + MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.phoneNo") + " #" + ++idx + ": </b>" + sms
                        + (idx == smsSentList.size() ? "" : "<br>");
            }
        }

        return summary;
    }

    public String getSendToLabel() {
        if (emailSentList.size() != 0) {
            return MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.sendToEmail");
        } else if (smsSentList.size() != 0) {
            return MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.sendToMobilePhone");
        } else {
            return "";
        }
    }

    public void onSelectPassengers(View view) {
        Intent intent = new Intent(activity, BoardingPassPassengerSelectionActivity.class);
        // The list goes through the Serializable overload of putExtra, since ArrayList is
        // Serializable.
        intent.putExtra("getMbpPassengerList", mbpPassengerList);
        // Bring an existing instance of the target activity to the front
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The target reads this flag under the key "carrierConnectEligible", not under the field's
        // own name.
        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
        activity.startActivity(intent);
    }
}
