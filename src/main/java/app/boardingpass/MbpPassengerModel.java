/*
 * Holds one passenger's boarding-pass data together with the flight it belongs to, and turns them
 * into the strings, resource ids and flags a data-bound layout shows. Localized field titles are
 * read once in the constructor; other text is computed on each call, with dash or empty fallbacks
 * for blank values, city names from the location lookup and Mustache templates for the name and
 * security line. Most flight getters dereference mbpFlightItemModel without a null check, so
 * setMbpFlightItemModel must run first; only the plane icon, logo and text color getters check it.
 * Identity for equals and hashCode is the boarding pass code alone.
 */
package app.boardingpass;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.booking3.AppUtils;
import app.error2.DateFormatHandler;
import app.travel.model.MetadataAirportDetailModel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.utils.LocationLookup;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import localization.LocalizedStrings;

public class MbpPassengerModel extends MaskingController implements Serializable {
    private static final long serialVersionUID = -7572266667232266643L;
    public final ObservableField<String> flightTitle = new ObservableField<>();
    public final ObservableField<String> seatTitle = new ObservableField<>();
    public final ObservableField<String> boardingZoneTitle = new ObservableField<>();
    public final ObservableField<String> tierTitle = new ObservableField<>();
    public final ObservableField<String> passengerNameInItemTitle = new ObservableField<>();
    public final ObservableField<String> gateTitle = new ObservableField<>();
    public final ObservableField<String> soldAsTitle = new ObservableField<>();
    public final ObservableField<String> soldAsFlightNo = new ObservableField<>();
    public final ObservableBoolean mIsSelected = new ObservableBoolean(false);
    public final ObservableBoolean isMaskingPassengerNameStr = new ObservableBoolean(true);


    public boolean isFlightFlown;

    public final ObservableBoolean isMaskingQrImage = new ObservableBoolean(true);

    /**
     * Titles are filled here so a freshly built model already shows its labels; qrCode stays null
     * until a holder assigns it, and as a transient field it is null again after deserialization.
     */
    public MbpPassengerModel() {
        initTitles();
    }

    @BindingAdapter("bind:planeSrc")
    public static void setPlaneImage(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }


    /**
     * The int goes to setBackgroundResource, so it must be a resource id, not a packed color
     * value.
     */
    @BindingAdapter("bind:mbpTextBackgroundColor")
    public static void setTextBackgroundColor(TextView textView, int color) {
        textView.setBackgroundResource(color);
    }

    /**
     * Resolves a color resource id through the view's resources; a raw color value passed here
     * would throw a resource-not-found exception.
     */
    @BindingAdapter("bind:mbpTextColor")
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(textView.getContext().getResources().getColor(color));
    }

    public String getLoungeName() {
        return loungeName;
    }

    /**
     * Returns the operating flight code from the attached flight, not the marketing code.
     */
    public String getMbpFlightNo() {
        return mbpFlightItemModel.getOperateFlightCode();
    }

    public FlightModel2 getMbpFlightItemModel() {
        return mbpFlightItemModel;
    }

    public String getOFastTrackChannel() {
        return oFastTrackChannel;
    }

    public String getOFastTrackLogoUrl() {
        return oFastTrackLogoUrl;
    }

    /**
     * Returns the destination port code upper-cased with the device locale, the same code
     * getCityName looks up.
     */
    public String getFlightNoUpper() {
        return mbpFlightItemModel.getDestPort().toUpperCase(Locale.getDefault());
    }

    /**
     * Resolves the destination code to an upper-cased city name, or an empty string when the code
     * is not in the city map.
     */
    public String getCityName() {
        return lookupCityName(mbpFlightItemModel.getDestPort());
    }

    /**
     * Title, given and family names are each title-cased first and then combined by
     * AppUtils.formatName.
     */
    public String getFormattedName() {
        return AppUtils.formatName(getFormattedTitle(), getFormattedGivenName(), getFormattedFamilyName());
    }

    public String getDisplayName() {
        // The template is compiled on every call; missing keys render as empty and names are
        // inserted without HTML escaping. Title, family and given names must be non-null, since
        // each is upper-cased before the map is filled.
        Template tmpl = Mustache.compiler().defaultValue("").escapeHTML(false).compile(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.nameFormat"));
        Map<String, String> scopes = new HashMap<>();
        scopes.put("title", title.toUpperCase(Locale.getDefault()));
        scopes.put("familyName", familyName.toUpperCase(Locale.getDefault()));
        scopes.put("givenName", givenName.toUpperCase(Locale.getDefault()));
        return tmpl.execute(scopes);
    }

    /**
     * Falls back to the default plane icon when no flight is attached yet.
     */
    public int getPlaneIconRes() {
        if (mbpFlightItemModel != null && mbpFlightItemModel.isOperatedByKa()) {
            return R.drawable.mbp_ka_plane;
        } else {
            return R.drawable.icn_mbp_plane;
        }
    }

    /** The operating airline's full logo: the KA logo on flights operated by KA, else the CX logo. */
    public int getLogoRes() {
        if (mbpFlightItemModel != null && mbpFlightItemModel.isOperatedByKa()) {
            return R.drawable.icn_kalogo_full_en;
        } else {
            return R.drawable.icn_cxlogo_full_en;
        }
    }

    /** The last row's separator gives way while the row is expanded (its details follow it). */
    public boolean isSeparatorHidden() {
        return lastItem && isExpanded();
    }

    public String getProductIdentifierDid() {
        return productIdentifierDID;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show a dash.
     */
    public String getSeatNumberOrDash() {
        if (TextUtils.isEmpty(seatNum)) {
            return "-";
        }
        return seatNum;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getGateOrDash() {
        if (TextUtils.isEmpty(mbpFlightItemModel.getBoardingGate())) {
            return "-";
        }
        return mbpFlightItemModel.getBoardingGate();
    }

    /**
     * Returns a color resource id for the passenger text adapters, with the default color when no
     * flight is attached.
     */
    public int getPassengerTextColorRes() {
        if (mbpFlightItemModel != null && mbpFlightItemModel.isOperatedByKa()) {
            return R.color.mbp_main_page_passenger_ka_text_color;
        } else {
            return R.color.mbp_main_page_passenger_text_color;
        }
    }

    public String getFormattedTitle() {
        return AppUtils.toTitleCase(title);
    }


    public final String lookupCityName(String cityCode) {
        // A code absent from the city map yields an empty string; a found entry is expected to
        // carry a city with a name, which is upper-cased.
        MetadataAirportDetailModel metadataAirportDetailModel = LocationLookup.getCityMap().get(cityCode);

        if (metadataAirportDetailModel != null) {
            return metadataAirportDetailModel.getCity().getName().toUpperCase(Locale.getDefault());
        } else {
            return "";
        }
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    /**
     * Final because the constructor calls it, so a subclass cannot replace it before its own
     * fields exist. Strings come from the current localization at call time, so calling again
     * re-reads them. flightTitle and soldAsFlightNo are not set here.
     */
    public final void initTitles() {
        seatTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.seatTitle"));
        boardingZoneTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.boardZoneTitle"));
        tierTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.tierTitle"));
        passengerNameInItemTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.passengerTitle"));
        gateTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.gateTitle"));
        soldAsTitle.set(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.soldAs"));
    }

    public boolean isAllowFastTrack() {
        return allowFastTrack;
    }

    public boolean isAllowFastTrackD() {
        return allowFastTrackD;
    }

    public boolean isAllowFastTrackO() {
        return allowFastTrackO;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    @Override
    public int getLevel() {
        return LEVEL_3;
    }

    @Override
    public int getCategory() {
        return 3;
    }

    public boolean isPrimaryPassenger() {
        // A flight with no operating flight number counts as primary. Otherwise the passenger is
        // primary when the operating and marketing codes match; for example operating AB100
        // against marketing CD200 gives false, and getLastUpdateText then appends the operating
        // code.
        if (mbpFlightItemModel.getOperateFlightNumber() == null) {
            return true;
        }
        return mbpFlightItemModel.getOperateFlightCode().equals(mbpFlightItemModel.getMarketFlightCode());
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    /**
     * Copies passenger fields only: the flight model, displayTierLevel, lastItem, positionInList,
     * isFlightFlown, qrCode and the observable fields keep this instance's values.
     */
    public void copyFrom(MbpPassengerModel mbpPassengerModel) {
        this.familyName = mbpPassengerModel.familyName;
        this.givenName = mbpPassengerModel.givenName;
        this.loginPax = mbpPassengerModel.loginPax;
        this.title = mbpPassengerModel.title;
        this.uniqueCustomerId = mbpPassengerModel.uniqueCustomerId;
        this.barCodeString = mbpPassengerModel.barCodeString;
        this.cabinClass = mbpPassengerModel.cabinClass;
        this.ffpNumber = mbpPassengerModel.ffpNumber;
        this.ffpPriorityCode = mbpPassengerModel.ffpPriorityCode;
        this.ffpCarrier = mbpPassengerModel.ffpCarrier;
        this.ffpTierLevel = mbpPassengerModel.ffpTierLevel;
        this.loungeName = mbpPassengerModel.loungeName;
        this.loungeDefaultMessageIndicator = mbpPassengerModel.loungeDefaultMessageIndicator;
        this.seatNum = mbpPassengerModel.seatNum;
        this.securityNumber = mbpPassengerModel.securityNumber;
        this.boardingPassCode = mbpPassengerModel.boardingPassCode;
        this.productIdentifierDID = mbpPassengerModel.productIdentifierDID;
        this.allowFastTrack = mbpPassengerModel.allowFastTrack;
        this.allowFastTrackO = mbpPassengerModel.allowFastTrackO;
        this.oFastTrackChannel = mbpPassengerModel.oFastTrackChannel;
        this.oFastTrackLogoUrl = mbpPassengerModel.oFastTrackLogoUrl;
        this.allowFastTrackD = mbpPassengerModel.allowFastTrackD;
        this.dFastTrackChannel = mbpPassengerModel.dFastTrackChannel;
        this.dFastTrackLogoUrl = mbpPassengerModel.dFastTrackLogoUrl;
        this.shareLink = mbpPassengerModel.shareLink;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    // UI
    public transient ObservableField<Drawable> qrCode; //Drawable类型无法序列化
    /**
     * Set after construction through setMbpFlightItemModel; getters that use it without a check
     * throw until then.
     */
    private FlightModel2 mbpFlightItemModel;
    private String loungeName;
    private String familyName;
    private String oFastTrackChannel;
    private String oFastTrackLogoUrl;
    private String ffpNumber;
    private String seatNum;
    private String uniqueCustomerId;
    private String barCodeString;
    private String dFastTrackChannel;
    private String dFastTrackLogoUrl;
    private String displayTierLevel;
    private String productIdentifierDID;
    private String boardingPassCode;
    private String cabinClass;
    private String title;
    private String securityNumber;
    private String ffpTierLevel;
    private String ffpCarrier;
    private String shareLink;
    private String ffpPriorityCode;
    private String givenName;

    public String getBarCodeString() {
        return barCodeString;
    }

    public void setMbpFlightItemModel(FlightModel2 mbpFlightItemModel) {
        this.mbpFlightItemModel = mbpFlightItemModel;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on boardingPassCode. Two distinct models with a null code are never
        // equal, but a model is always equal to itself.
        return this == o || o instanceof MbpPassengerModel && (boardingPassCode != null && boardingPassCode.equals(((MbpPassengerModel) o).boardingPassCode));
    }

    public String getSecurityNumberText() {
        // Compiled with the compiler's default settings rather than the empty-default, unescaped
        // settings used in getDisplayName.
        Template securityNumberTemp = Mustache.compiler().compile(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.securityNumberTitle"));
        Map<String, String> scopes = new HashMap<>();
        scopes.put("securityNumber", securityNumber);
        String result = securityNumberTemp.execute(scopes);
        // When TSA is allowed the first result is wrapped by a second template, which sees both
        // the raw securityNumber and the rendered securityNumberText in the same scope map.
        if (mbpFlightItemModel.isAllowTsa()) {
            Template tempTsa = Mustache.compiler().compile(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.tsaPrecheck"));
            scopes.put("securityNumberText", result);
            return tempTsa.execute(scopes);
        } else {
            return result;
        }
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0; models equal under equals share a non-null code, so they always
        // share a hash.
        if (boardingPassCode != null) {
            return boardingPassCode.hashCode();
        }
        return 0;
    }

    public String getCabinClassName() {
        return LocalizedStrings.findValueMatching("olci.frmOlciSelectFlight.classSelector", cabinClass);
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
    public int getCabinClassBgColor() {
        // Switching on a null cabinClass throws NullPointerException. C and J share the business
        // color, and any unrecognized code, such as an empty string, falls back to the economy
        // color.
        switch (cabinClass) {
            case "F":
                return R.color.mbp_cabin_class_first_bg;
            case "C":
            case "J":
                return R.color.mbp_cabin_class_business_bg;
            case "Y":
                return R.color.mbp_cabin_class_economy_bg;
            case "W":
                return R.color.mbp_cabin_class_premium_economy_bg;
            default:
                return R.color.mbp_cabin_class_economy_bg;
        }
    }

    public String getDFastTrackChannel() {
        return dFastTrackChannel;
    }

    public String getDFastTrackLogoUrl() {
        return dFastTrackLogoUrl;
    }

    public String getStatusOrDash() {
        // Status comes from the attached flight model; null or empty shows a dash.
        if (TextUtils.isEmpty(mbpFlightItemModel.getStatus())) {
            return "-";
        }
        return mbpFlightItemModel.getStatus();
    }

    public String getLastUpdateText() {
        // The departure time is parsed with one pattern and rewritten in the last-update pattern
        // with a localized weekday, then upper-cased; a non-primary passenger gets " | " and the
        // operating flight code appended.
        String lastUpdateDateText = DateFormatHandler.formatLocalizedWeekday(mbpFlightItemModel.getDepartureTime(), DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.getFormat(), DateFormatPattern.LAST_UPDATE_DATE_OUTPUT.getFormat()).toUpperCase(Locale.getDefault());
        if (!isPrimaryPassenger()) {
            return lastUpdateDateText + " | " + getMbpFlightNo();
        } else {
            return lastUpdateDateText;
        }
    }

    public String getOriginUpper() {
        return mbpFlightItemModel.getOriginPort().toUpperCase(Locale.getDefault());
    }

    /**
     * Same lookup as getCityName, applied to the origin port.
     */
    public String getOriginName() {
        return lookupCityName(mbpFlightItemModel.getOriginPort());
    }

    public String getDisplayTierLevel() {
        return displayTierLevel;
    }

    public String getFormattedFamilyName() {
        return AppUtils.toTitleCase(familyName);
    }

    public String getFfpCarrier() {
        return ffpCarrier;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public String getFfpPriorityCodeOrEmpty() {
        // Maps null to an empty string so bindings never receive null.
        if (TextUtils.isEmpty(ffpPriorityCode)) {
            return "";
        }
        return ffpPriorityCode;
    }

    public String getFfpTierLevelOrDash() {
        // Unlike the priority code, a blank tier level shows a dash rather than an empty string.
        if (TextUtils.isEmpty(ffpTierLevel)) {
            return "-";
        }
        return ffpTierLevel;
    }

    public String getFlightDate() {
        return mbpFlightItemModel.getFormattedDepartureDate();
    }

    /**
     * Returns the raw departure time string, the same value getLastUpdateText reformats.
     */
    public String getFlightTime() {
        return mbpFlightItemModel.getDepartureTime();
    }

    public String getFormattedGivenName() {
        return AppUtils.toTitleCase(givenName);
    }

    public boolean isLoungeDefaultMessage() {
        return loungeDefaultMessageIndicator;
    }

    private boolean loungeDefaultMessageIndicator;
    private boolean allowFastTrack;
    private boolean allowFastTrackD;
    private boolean allowFastTrackO;
    // login pax
    private boolean loginPax;
    private boolean lastItem;

    // list
    private int positionInList;

}
