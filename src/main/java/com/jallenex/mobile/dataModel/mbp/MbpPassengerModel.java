/*
 * Holds one passenger's boarding-pass data as a third-level expandable list item. It turns that
 * data, plus an attached MbpFlightModel, into display strings, colour ids and drawable ids for
 * data binding. Both constructors fill the observable label fields from StringResources. The
 * flight-based getters dereference mbpFlightModel without a null check, so setMbpFlightModel must
 * be called before them. The plane, logo and text-colour getters instead fall back to the non-KA
 * resources when no flight is set. refreshData copies passenger fields from another instance, and
 * equality follows the boarding pass code alone.
 */
package com.jallenex.mobile.dataModel.mbp;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import app.travel.model.MetadataAirportDetailModel;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.utils.AppUtils;
import app.booking3.ReferenceDataCache;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MbpPassengerModel extends ExpandableItemDataModel implements Serializable {

    /**
     * Localized labels for the passenger card; initViewString sets every one of them except
     * soldAsFlightNo.
     */
    public final ObservableField<String> flightTitle = new ObservableField<>();
    public final ObservableField<String> seatTitle = new ObservableField<>();
    public final ObservableField<String> departTitle = new ObservableField<>();
    public final ObservableField<String> tierTitle = new ObservableField<>();
    public final ObservableField<String> passengerNameInItemTitle = new ObservableField<>();
    public final ObservableField<String> gateTitle = new ObservableField<>();
    public final ObservableField<String> soldAsTitle = new ObservableField<>();
    public final ObservableField<String> soldAsFlightNo = new ObservableField<>();

    /**
     * Observable so bound views follow selection changes made through setSelected.
     */
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    private String familyName;
    private String givenName;
    private boolean loginPax;
    private String title;
    private String uniqueCustomerId;
    private String barCodeString;
    private String cabinClass;
    private String ffpNumber;
    private String ffpPriorityCode;
    private String ffpTierLevel;
    private String loungeName;
    private String seatNum;
    private String securityNumber;
    private String boardingPassCode;

    /**
     * Source of flight number, departure time, gate, ports, TSA flag and KA branding for the
     * getters below.
     */
    private MbpFlightModel mbpFlightModel;

    private int positionInList;

    private boolean isLastItem = false;

    /**
     * Passenger fields stay null here; the name getters still return safe strings, while getters
     * such as getCabinClass return null.
     */
    public MbpPassengerModel(){
        initViewString();
    }

    /**
     * mbpFlightModel is not part of this constructor and must be set separately before
     * flight-based getters run.
     */
    public MbpPassengerModel(String familyName, String givenName, boolean loginPax, String title, String uniqueCustomerId, String barCodeString, String cabinClass, String ffpNumber, String ffpPriorityCode, String ffpTierLevel, String loungeName, String seatNum, String securityNumber, String boardingPassCode) {
        this.familyName = familyName;
        this.givenName = givenName;
        this.loginPax = loginPax;
        this.title = title;
        this.uniqueCustomerId = uniqueCustomerId;
        this.barCodeString = barCodeString;
        this.cabinClass = cabinClass;
        this.ffpNumber = ffpNumber;
        this.ffpPriorityCode = ffpPriorityCode;
        this.ffpTierLevel = ffpTierLevel;
        this.loungeName = loungeName;
        this.seatNum = seatNum;
        this.securityNumber = securityNumber;
        this.boardingPassCode = boardingPassCode;
        initViewString();
    }

    public MbpFlightModel getMbpFlightModel() {
        return mbpFlightModel;
    }

    public void setMbpFlightModel(MbpFlightModel mbpFlightModel) {
        this.mbpFlightModel = mbpFlightModel;
    }

    public String getFlightNo() {
        return mbpFlightModel.getDisplayFlightCode();
    }

    public String getMarketingFlightNo() {
        return mbpFlightModel.getDisplayMarketingFlightCode();
    }

    public String getDepartStr() {
        // The text is whatever the departure time's toString yields, upper-cased, so its format
        // depends on that type.
        return mbpFlightModel.getDepartureTime().toString().toUpperCase();
    }

    public String getGateStr() {
        return mbpFlightModel.getBoardingGate();
    }

    public String getCabinClassStr() {
        // Looks up the cabin code among the localized options under the select-flight class
        // selector key.
        return StringResources.getOptionString("olci.frmOlciSelectFlight.classSelector", cabinClass);
    }

    /**
     * Maps the cabin code to a background colour: Y economy, W premium economy, J or C business, F
     * first. Any other code keeps the economy default. cabinClass must be non-null, because
     * switching on a null String throws NullPointerException.
     */
    public int getCabinClassTextBg() {
        int cabinClassBackground = R.color.mbp_cabin_class_economy_bg;
        switch (cabinClass) {
            case "Y":
                cabinClassBackground = R.color.mbp_cabin_class_economy_bg;
                break;
            case "W":
                cabinClassBackground = R.color.mbp_cabin_class_premium_economy_bg;
                break;
            case "J":
            case "C":
                cabinClassBackground = R.color.mbp_cabin_class_business_bg;
                break;
            case "F":
                cabinClassBackground = R.color.mbp_cabin_class_first_bg;
                break;
            default:
                break;
        }

        return cabinClassBackground;
    }

    /**
     * True when no marketing company is set or it equals the operating company. With two differing
     * company values it returns false.
     */
    public boolean isOperatingEqualMarketing() {
        if (mbpFlightModel.getMarketingCompany() == null) return true;
        return mbpFlightModel.getMarketingCompany().equals(mbpFlightModel.getOperateCompany());
    }

    /**
     * Mustache's defaultValue("") makes placeholders with no value render as empty. The title and
     * name parts go through the null-tolerant getters, as getPassengerName() does.
     */
    public String getPassengerNameStr() {
        Template template = Mustache.compiler()
                .defaultValue("")
                .compile(StringResources.getString("olci.frmOlciSavedMBP.nameFormat"));
        // The keys must match the placeholder names in the localized name format, which decides
        // the order of title and names.
        Map<String, String> values = new HashMap<>();
        values.put("title", getTitle().toUpperCase());
        values.put("familyName", getFamilyName().toUpperCase());
        values.put("givenName", getGivenName().toUpperCase());
        return template.execute(values);
    }

    public String getBnStr() {
        // The template is compiled from the localized string on every call; its placeholder is
        // filled with the raw securityNumber.
        Template template = Mustache.compiler().compile(StringResources.getString("olci.frmOlciSavedMBP.securityNumberTitle"));
        Map<String, String> values = new HashMap<>();
        values.put("securityNumber", securityNumber);
        String bnText = template.execute(values);

        // When TSA is allowed, the first rendered text is nested into the TSA template as
        // securityNumberText. The map still holds securityNumber, so that template may use either
        // key.
        if (mbpFlightModel.getAllowTSA()) {
            Template bnTemplate = Mustache.compiler().compile(StringResources.getString("olci.frmOlciSavedMBP.tsaPrecheck"));
            values.put("securityNumberText", bnText);
            bnText = bnTemplate.execute(values);
        }
        return bnText;
    }

    public String getOriginCodeStr() {
        return mbpFlightModel.getOriginPort().toUpperCase();
    }

    public String getOriginTitleCodeStr() {
        // Looks up the raw, non-upper-cased origin code. A code missing from the airport map gives
        // null here and a NullPointerException at getCity.
        Map<String, MetadataAirportDetailModel> aptDetails = ReferenceDataCache.getAirportInfoMap();
        return aptDetails.get(mbpFlightModel.getOriginPort()).getCity().getDefaultName().toUpperCase();
    }

    public String getDestinationTitleCodeStr() {
        // Same lookup as the origin title, keyed by the destination port code.
        Map<String, MetadataAirportDetailModel> aptDetails = ReferenceDataCache.getAirportInfoMap();
        return aptDetails.get(mbpFlightModel.getDestPort()).getCity().getDefaultName().toUpperCase();
    }

    public String getDestinationCodeStr() {
        return mbpFlightModel.getDestPort().toUpperCase();
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Runs from both constructors, so every instance starts with its labels filled.
     */
    private void initViewString() {
        flightTitle.set(StringResources.getString("olci.frmOlciSavedMBP.flightTitle"));
        seatTitle.set(StringResources.getString("olci.frmOlciSavedMBP.seatTitle"));
        departTitle.set(StringResources.getString("olci.frmOlciSavedMBP.departTitle"));
        tierTitle.set(StringResources.getString("olci.frmOlciSavedMBP.tierTitle"));
        passengerNameInItemTitle.set(StringResources.getString("olci.frmOlciSavedMBP.passengerTitle"));
        gateTitle.set(StringResources.getString("olci.frmOlciSavedMBP.gateTitle"));
        soldAsTitle.set(StringResources.getString("olci.frmOlciSavedMBP.soldAs"));
    }


    /**
     * Unlike getPassengerNameStr, formatting is left to AppUtils and nothing is upper-cased here.
     */
    public String getPassengerName() {
        return AppUtils.formatPassengerName(getTitle(), getGivenName(), getFamilyName());
    }

    /**
     * A KA flight gets the KA plane drawable; with no flight model set it counts as non-KA. The
     * logo and text-colour getters below follow the same rule.
     */
    public int getPlaneIconRes() {

        boolean isKaFlight = false;
        if (mbpFlightModel != null) {

            isKaFlight = mbpFlightModel.isKaFlight();
        }

        if (isKaFlight) {
            return R.drawable.mbp_ka_plane;
        } else {
            return R.drawable.icn_mbp_plane;
        }
    }

    public int getLogoRes() {
        boolean isKaFlight = false;
        if (mbpFlightModel != null) {

            isKaFlight = mbpFlightModel.isKaFlight();
        }

        if (isKaFlight) {
            return R.drawable.icn_kalogo_full_en;
        } else {
            return R.drawable.icn_cxlogo_full_en;
        }
    }

    public int getTextColor() {
        boolean isKaFlight = false;
        if (mbpFlightModel != null) {

            isKaFlight = mbpFlightModel.isKaFlight();
        }

        if (isKaFlight) {
            return R.color.mbp_main_page_passenger_ka_text_color;
        } else {
            return R.color.mbp_main_page_passenger_text_color;
        }
    }

    /**
     * Each static helper takes a resource id. Images and backgrounds are applied by id, while text
     * colour is first resolved through the view's context resources.
     */
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void setTextColor(TextView textView, int textColor) {
        textView.setTextColor(textView.getContext().getResources().getColor(textColor));
    }

    public static void setTextBackgroundColor(TextView textView, int bgColor) {
        textView.setBackgroundResource(bgColor);
    }

    public boolean isSelected() {
        return isSelected.get();
    }

    public void setSelected(boolean selected) {
        isSelected.set(selected);
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * The result depends only on being the last item while collapsed; flagFocus does not affect
     * it.
     */
    public boolean isLastDetail(boolean flagFocus) {
        return isLastItem && !isExpanded();
    }

    /**
     * getSafeString wraps the name parts and title so getPassengerNameStr can call toUpperCase on
     * them.
     */
    public String getFamilyName() {
        return AppUtils.getSafeString(familyName);
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return AppUtils.getSafeString(givenName);
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public boolean isLoginPax() {
        return loginPax;
    }

    public void setLoginPax(boolean loginPax) {
        this.loginPax = loginPax;
    }

    public String getTitle() {
        return AppUtils.getSafeString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getBarCodeString() {
        return barCodeString;
    }

    public void setBarCodeString(String barCodeString) {
        this.barCodeString = barCodeString;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }

    public String getFfpPriorityCode() {
        return ffpPriorityCode;
    }

    public void setFfpPriorityCode(String ffpPriorityCode) {
        this.ffpPriorityCode = ffpPriorityCode;
    }

    public String getFfpTierLevel() {
        // A null or empty tier is shown as "-"; getSeatNum treats the seat the same way.
        return TextUtils.isEmpty(ffpTierLevel) ? "-" : ffpTierLevel;
    }

    public void setFfpTierLevel(String ffpTierLevel) {
        this.ffpTierLevel = ffpTierLevel;
    }

    public String getLoungeName() {
        return loungeName;
    }

    public void setLoungeName(String loungeName) {
        this.loungeName = loungeName;
    }

    public String getSeatNum() {
        return TextUtils.isEmpty(seatNum) ? "-" : seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    /**
     * Copies only passenger fields. mbpFlightModel, position, last-item flag and selection are
     * kept, and no observable field is set here.
     */
    public void refreshData(MbpPassengerModel newData) {
        familyName = newData.familyName;
        givenName = newData.givenName;
        loginPax = newData.loginPax;
        title = newData.title;
        uniqueCustomerId = newData.uniqueCustomerId;
        barCodeString = newData.barCodeString;
        cabinClass = newData.cabinClass;
        ffpNumber = newData.ffpNumber;
        ffpPriorityCode = newData.ffpPriorityCode;
        ffpTierLevel = newData.ffpTierLevel;
        loungeName = newData.loungeName;
        seatNum = newData.seatNum;
        securityNumber = newData.securityNumber;
        boardingPassCode = newData.boardingPassCode;
    }

    /**
     * Identity is the boarding pass code alone, so a model with a null code never equals anything,
     * not even itself. hashCode follows the boarding pass code to stay consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MbpPassengerModel) {
            if (boardingPassCode != null) {
                return boardingPassCode.equals(((MbpPassengerModel) o).boardingPassCode);
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0.
        return boardingPassCode != null ? boardingPassCode.hashCode() : 0;
    }

    /**
     * Level and type 3 sit one below MbpPassengerNameModel, which returns 2 for both.
     */
    @Override
    public int getItemLevel() {
        return 3;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
