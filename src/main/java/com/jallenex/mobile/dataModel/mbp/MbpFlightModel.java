/*
 * Holds one boarding-pass flight and its passengers, shown as a top-level expandable list row
 * whose observable fields feed data binding. setExpanded also swaps expandedIcon between the
 * dropdown and arrow-up drawables. initPassengerNameModels builds one name model per passenger,
 * and putFlightIntoPassenger links each passenger back to this flight. refreshData merges a newer
 * copy into this instance in place, matching passengers by name, so bound views keep the same
 * objects. compareTo orders flights by parsed departure time.
 */
package com.jallenex.mobile.dataModel.mbp;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.common.StringResources;
import app.booking3.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MbpFlightModel extends ExpandableItemDataModel implements Serializable, Comparable<MbpFlightModel> {

    /**
     * Composite key, usually assigned by MbpApiResponseModel.setFlightPrimaryKey rather than by
     * the server data.
     */
    private String code;

    private String boardingGate;

    private String boardingTime;

    /**
     * Must follow the "ddMMMyyyy HH:mm" pattern, because compareTo, getMothStr and getDayStr all
     * parse it that way.
     */
    private String departureTime;

    private String destPort;

    private boolean ferryFlight;

    private String marketFlightNumber;

    private String marketingCompany;

    private String operateCompany;

    private String operateFlightNumber;

    private String operatorKey;

    private String originPort;

    private String qrCodeString;

    private List<MbpPassengerModel> passengers;

    /**
     * Expected in the "yyyy-MM-dd'T'HH:mm:ssZ" pattern that getLatestUpdateTimeStr parses.
     */
    private String latestUpdateTime;

    private MbpPageInfoMsgBody info;

    private boolean isConnectingFlight;

    private String rloc;

    private String outboundFlightNumber;

    private String inboundFlightNumber;

    private boolean allowTSA;

    private boolean allowFastTrack;

    /**
     * Starts empty and is filled only by initPassengerNameModels; refreshData does not rebuild it.
     */
    private List<MbpPassengerNameModel> passengerNameModels = new ArrayList<>();

    /**
     * Observables start with localized labels so bound views have text before any update.
     */
    public final ObservableField<String> lastUpdateTimeStr = new ObservableField<>(StringResources.getString("olci.frmOlciMobileBoardingPass.latestUpdate"));
    public final ObservableField<String> refreshBtStr = new ObservableField<>(StringResources.getString("olci.frmOlciMobileBoardingPass.refresh"));
    /**
     * Starts with the collapsed icon, which matches the default expanded flag of false.
     */
    public final ObservableInt expandedIcon = new ObservableInt(R.drawable.general_dropdown_button);

    /**
     * Selection state is kept in an ObservableBoolean, so bound views update when setSelected
     * runs.
     */
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    public MbpFlightModel() {
    }

    /**
     * Note the parameter order: inboundFlightNumber comes before outboundFlightNumber. The
     * passenger list is stored by reference, and passengerNameModels is not built here.
     */
    public MbpFlightModel(String code, String boardingGate, String boardingTime, String departureTime, String destPort,
                          boolean ferryFlight, String marketFlightNumber, String marketingCompany,
                          String operateCompany, String operateFlightNumber, String operatorKey, String originPort,
                          String qrCodeString, List<MbpPassengerModel> passengers, String latestUpdateTime,
                          MbpPageInfoMsgBody info, boolean isConnectingFlight, String rloc,
                          String inboundFlightNumber, String outboundFlightNumber, boolean allowTSA,
                          boolean allowFastTrack) {
        this.code = code;
        this.boardingGate = boardingGate;
        this.boardingTime = boardingTime;
        this.departureTime = departureTime;
        this.destPort = destPort;
        this.ferryFlight = ferryFlight;
        this.marketFlightNumber = marketFlightNumber;
        this.marketingCompany = marketingCompany;
        this.operateCompany = operateCompany;
        this.operateFlightNumber = operateFlightNumber;
        this.operatorKey = operatorKey;
        this.originPort = originPort;
        this.qrCodeString = qrCodeString;
        this.passengers = passengers;
        this.latestUpdateTime = latestUpdateTime;
        this.info = info;
        this.isConnectingFlight = isConnectingFlight;
        this.rloc = rloc;
        this.inboundFlightNumber = inboundFlightNumber;
        this.outboundFlightNumber = outboundFlightNumber;
        this.allowTSA = allowTSA;
        this.allowFastTrack = allowFastTrack;
    }

    public List<MbpPassengerModel> getPassengers() {
        return passengers;
    }

    /**
     * Runs only while the name model list is empty, so repeated calls add no duplicates.
     * passengers must be non-null. For three passengers, only index 2 gets setLastItem(true), and
     * three name models are added, each referencing this flight. Earlier passengers are never
     * reset to false.
     */
    public void initPassengerNameModels() {
        if (this.passengerNameModels.size() == 0) {
            for (int i = 0; i < this.passengers.size(); i++) {
                if (i == this.passengers.size() - 1) {
                    passengers.get(i).setLastItem(true);
                }
                this.passengerNameModels.add(new MbpPassengerNameModel(this.passengers.get(i).getPassengerName(),
                        passengers.get(i), this));
            }
        }
    }

    private void setExpandIcon(boolean isExpanded) {
        if (isExpanded) {
            // The arrow-up drawable marks an expanded row, and the dropdown drawable marks a
            // collapsed one.
            expandedIcon.set(R.drawable.general_arrowup_button);
        } else {
            expandedIcon.set(R.drawable.general_dropdown_button);
        }
    }

    public boolean isSelected() {
        return isSelected.get();
    }

    public void setSelected(boolean selected) {
        this.isSelected.set(selected);
    }

    public List<MbpPassengerNameModel> getPassengerNameModels() {
        return passengerNameModels;
    }

    public void setPassengerNameModels(List<MbpPassengerNameModel> passengerNameModels) {
        this.passengerNameModels = passengerNameModels;
    }

    public String getDisplayFlightCode() {
        // Joins the two strings with no separator, so "KA" and "100" give "KA100"; a null part
        // shows as "null".
        return operateCompany + operateFlightNumber;
    }

    public String getDisplayMarketingFlightCode() {
        return marketingCompany + marketFlightNumber;
    }

    /**
     * Static helper that applies a drawable resource id, such as the value held in expandedIcon,
     * to the given view.
     */
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @Override
    public int getItemType() {
        // Every flight row reports the same fixed item type.
        return 1;
    }

    @Override
    public int getItemLevel() {
        return LEVEL_1;
    }

    @Override
    public void setExpanded(boolean isExpand) {
        // The stored flag is updated first, and then the icon is updated to match it.
        super.setExpanded(isExpand);
        setExpandIcon(isExpand);
    }

    /**
     * Copies every plain field from the newer model but keeps this instance's passenger list, name
     * models and observables. Each current passenger is refreshed from every new passenger whose
     * name is equal, so a name that appears twice in the new list refreshes the same passenger
     * twice. Current passengers with no match keep their old data, and new passengers are not
     * added. Both passenger lists and the current passenger names must be non-null.
     */
    public void refreshData(MbpFlightModel mbpFlightModel) {
        code = mbpFlightModel.code;
        boardingGate = mbpFlightModel.boardingGate;
        boardingTime = mbpFlightModel.boardingTime;
        departureTime = mbpFlightModel.departureTime;
        destPort = mbpFlightModel.destPort;
        ferryFlight = mbpFlightModel.ferryFlight;
        marketFlightNumber = mbpFlightModel.marketFlightNumber;
        marketingCompany = mbpFlightModel.marketingCompany;
        operateCompany = mbpFlightModel.operateCompany;
        operateFlightNumber = mbpFlightModel.operateFlightNumber;
        operatorKey = mbpFlightModel.operatorKey;
        originPort = mbpFlightModel.originPort;
        qrCodeString = mbpFlightModel.qrCodeString;
        latestUpdateTime = mbpFlightModel.latestUpdateTime;
        info = mbpFlightModel.info;
        isConnectingFlight = mbpFlightModel.isConnectingFlight;
        rloc = mbpFlightModel.rloc;
        outboundFlightNumber = mbpFlightModel.outboundFlightNumber;
        inboundFlightNumber = mbpFlightModel.inboundFlightNumber;
        allowTSA = mbpFlightModel.allowTSA;
        allowFastTrack = mbpFlightModel.allowFastTrack;
        for (MbpPassengerModel mbpPassengerModel : getPassengers()) {
            for (MbpPassengerModel newMbpPassengerModel : mbpFlightModel.getPassengers()) {
                if (mbpPassengerModel.getPassengerName().equals(newMbpPassengerModel.getPassengerName())) {
                    mbpPassengerModel.refreshData(newMbpPassengerModel);
                }
            }
        }
    }

    public boolean getAllowTSA() {
        return allowTSA;
    }

    public void setAllowTSA(boolean allowTSA) {
        this.allowTSA = allowTSA;
    }

    public boolean getAllowFastTrack() {
        return allowFastTrack;
    }

    public void setAllowFastTrack(boolean allowFastTrack) {
        this.allowFastTrack = allowFastTrack;
    }

    public String getOutboundFlightNumber() {
        return outboundFlightNumber;
    }

    public void setOutboundFlightNumber(String outboundFlightNumber) {
        this.outboundFlightNumber = outboundFlightNumber;
    }

    public String getInboundFlightNumber() {
        return inboundFlightNumber;
    }

    public void setInboundFlightNumber(String inboundFlightNumber) {
        this.inboundFlightNumber = inboundFlightNumber;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getLatestUpdateTimeStr() {
        // "GMT+08:00" gives a fixed offset with no daylight saving, so the output does not depend
        // on the device's zone.
        TimeZone hkTimeZone = TimeZone.getTimeZone("GMT+08:00");

        // Passes the input pattern, the raw value and the localized output format to
        // DateFormatHandler to get the display text.
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd'T'HH:mm:ssZ", latestUpdateTime,
                StringResources.getString("olci.frmOlciMobileBoardingPass.timeFormat"), hkTimeZone);
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public MbpPageInfoMsgBody getInfo() {
        return info;
    }

    public void setInfo(MbpPageInfoMsgBody info) {
        this.info = info;
    }

    public boolean isConnectingFlight() {
        return isConnectingFlight;
    }

    public void setConnectingFlight(boolean connectingFlight) {
        this.isConnectingFlight = connectingFlight;
    }

    public String getBoardingGate() {
        // A null or empty gate shows as "-", so the getter never returns null.
        return TextUtils.isEmpty(boardingGate) ? "-" : boardingGate;
    }

    public void setBoardingGate(String boardingGate) {
        this.boardingGate = boardingGate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getMothStr() {
        // Reformats departureTime into the localized month format and upper-cases it in the
        // default locale. It uses the DateFormatHandler from app.error2, not the imported one.
        return app.error2.DateFormatHandler.formatDate("ddMMMyyyy HH:mm", departureTime,
                StringResources.getString("olci.frmOlciSavedMBP.monthFormat"), null).toUpperCase();
    }

    public String getDayStr() {
        // Same parse as getMothStr, but with the day format and no upper-casing.
        return app.error2.DateFormatHandler.formatDate("ddMMMyyyy HH:mm", departureTime,
                StringResources.getString("olci.frmOlciSavedMBP.dayFormat"), null);
    }

    public String getDestPort() {
        return destPort;
    }

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public boolean isKaFlight() {
        // Case-sensitive exact match; operateCompany must be non-null because it is the receiver
        // of equals.
        return operateCompany.equals("KA");
    }

    public boolean isFerryFlight() {
        return ferryFlight;
    }

    public void setFerryFlight(boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    public String getMarketFlightNumber() {
        return marketFlightNumber;
    }

    public void setMarketFlightNumber(String marketFlightNumber) {
        this.marketFlightNumber = marketFlightNumber;
    }

    public String getMarketingCompany() {
        return marketingCompany;
    }

    public void setMarketingCompany(String marketingCompany) {
        this.marketingCompany = marketingCompany;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public void setOperateFlightNumber(String operateFlightNumber) {
        this.operateFlightNumber = operateFlightNumber;
    }

    public String getOperatorKey() {
        return operatorKey;
    }

    public void setOperatorKey(String operatorKey) {
        this.operatorKey = operatorKey;
    }

    public String getOriginPort() {
        return originPort;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public String getQrCodeString() {
        return qrCodeString;
    }

    public void setQrCodeString(String qrCodeString) {
        this.qrCodeString = qrCodeString;
    }

    public void setPassengers(List<MbpPassengerModel> passengers) {
        this.passengers = passengers;
    }

    public void putFlightIntoPassenger() {
        // Sets a back-reference to this flight on each passenger. Call it after passengers is set,
        // because a later setPassengers call leaves the new list unlinked.
        for (MbpPassengerModel mbpPassengerModel : this.passengers) {
            mbpPassengerModel.setMbpFlightModel(this);
        }
    }

    // Later departures sort first
    @Override
    public int compareTo(MbpFlightModel temp) {
        // Both times are parsed with Locale.US, so month abbreviations must be English. If this
        // flight leaves at 10:00 and the other at 12:00 on the same day, diff is -7,200,000 ms,
        // the method returns 1, and the other flight sorts first. Equal times return 0.
        long diff = AppUtils.parseDate(getDepartureTime(), "ddMMMyyyy HH:mm", Locale.US).getTime() - AppUtils.parseDate(temp.getDepartureTime(), "ddMMMyyyy HH:mm", Locale.US).getTime();
        if (diff < 0) {
            return 1;
        } else if (diff > 0) {
            return -1;
        }
        return 0;
    }


}
