/*
 * Wraps one stored travel companion profile for a list row. It formats the nationality and a
 * one-line document summary from localized messages, and carries the row's index, a last-row flag
 * and an observable selection state. The index and flag are plain fields that stay 0 and false
 * until set.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelCompanionProfile;
import com.jallenex.mobile.handlers.MessageHandler;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.util.HashMap;
import java.util.Map;

import app.booking3.AppUtils;

public class TravelCompanionViewModel {
    private int itemIdx;
    /**
     * Starts false; bound views follow its changes.
     */
    public final ObservableBoolean isSelected = new ObservableBoolean();
    private boolean isLastItem;

    private TravelCompanionProfile travelCompanionProfile;

    public TravelCompanionViewModel(TravelCompanionProfile travelCompanionProfile) {
        this.travelCompanionProfile = travelCompanionProfile;
    }

    public final String getNationalityText(){
        // Looks up the localized name for the profile's country code under the nationality message
        // key.
        return MessageHandler.getStringForCode(
                "olci.frmOlciSolleBex.nationality",
                travelCompanionProfile.getCountryCode()
        );
    }

    public String formatTravelDocument() {
        // The template is compiled on every call. Missing keys render as empty text, and
        // substituted values are HTML-escaped, so a name containing "&" comes out as "&amp;".
        String template = MessageHandler.getString("olci.frmOlciSolleBex.storedTravelDocumentListFormat");
        Mustache.Compiler compiler = Mustache.compiler().defaultValue("").escapeHTML(true);
        Template mTemplate = compiler.compile(template);

        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("lastName", AppUtils.toTitleCase(travelCompanionProfile.getGivenName()));
        keyValues.put("firstName", AppUtils.toTitleCase(travelCompanionProfile.getFamilyName()));
        keyValues.put("nationality", getNationalityText());
        keyValues.put("docType", MessageHandler.getStringForCode("olci.common.travelDocumentType", travelCompanionProfile.getTravelDocumentType()));
        return mTemplate.execute(keyValues);
    }

    public int getItemIndex(){
        return itemIdx;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setItemIndex(int itemIdx) {
        this.itemIdx = itemIdx;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }
}
