/*
 * Stores one flight's mobile-boarding data, including its passengers and info message, as a Realm
 * object, and converts it to and from the plain MbpFlightModel. convertToDbObject builds a new
 * instance field by field, turns each MbpPassengerModel into a DbMbpPassengerModel inside a fresh
 * RealmList, and wraps the MbpPageInfoMsgBody in a DbMbpFlightInfoMsgBody. convertToNormalObject
 * runs the same path backwards, producing an ArrayList of MbpPassengerModel and a new
 * MbpPageInfoMsgBody. Both directions pass the same 22 values in one fixed positional order, so
 * the full constructor and both converters must be changed together.
 */
package com.jallenex.mobile.dataModel.database;

import com.jallenex.mobile.dataModel.mbp.MbpFlightModel;
import com.jallenex.mobile.dataModel.mbp.MbpPageInfoMsgBody;
import com.jallenex.mobile.dataModel.mbp.MbpPassengerModel;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class DbMbpFlightModel extends RealmObject {
    private String code;
    private String boardingGate;
    private String boardingTime;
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
    /**
     * To-many link to the passenger records, filled by convertToDbPassengerList in the source
     * model's order; for example, two source passengers become elements 0 and 1 here.
     */
    private RealmList<DbMbpPassengerModel> passengers;
    private String rloc;
    private String latestUpdateTime;
    /**
     * Info message kept in its database form; convertToDbFlightInfoMsg and
     * convertToNormalFlightInfoMsg translate it at the boundary in each direction.
     */
    private DbMbpFlightInfoMsgBody info;
    private boolean isConnectingFlight;
    private String inboundFlightNumber;
    private String outboundFlightNumber;
    private boolean allowTSA;
    private boolean allowFastTrack;

    /**
     * Realm instantiates model classes through a public no-argument constructor, so this must stay
     * even though the converters only use the full constructor.
     */
    public DbMbpFlightModel() {
    }

    /**
     * Parameters follow the converters' call order rather than field declaration order:
     * latestUpdateTime, info and isConnectingFlight come before rloc. Most neighbours are Strings,
     * so swapping two of them in a call still compiles and silently stores values in the wrong
     * fields.
     */
    public DbMbpFlightModel(String code, String boardingGate, String boardingTime, String departureTime, String destPort,
                            boolean ferryFlight, String marketFlightNumber, String marketingCompany, String operateCompany,
                            String operateFlightNumber, String operatorKey, String originPort, String qrCodeString,
                            RealmList<DbMbpPassengerModel> passengers, String latestUpdateTime, DbMbpFlightInfoMsgBody info,
                            boolean isConnectingFlight, String rloc, String inboundFlightNumber, String outboundFlightNumber,
                            boolean allowTSA, boolean allowFastTrack) {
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
        // Stored as given; convertToDbObject always passes a RealmList it has just built.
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

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public boolean isConnectingFlight() {
        return isConnectingFlight;
    }

    public void setConnectingFlight(boolean connectingFlight) {
        isConnectingFlight = connectingFlight;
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

    public DbMbpFlightInfoMsgBody getInfo() {
        return info;
    }

    public void setInfo(DbMbpFlightInfoMsgBody info) {
        this.info = info;
    }

    public String getBoardingGate() {
        return boardingGate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBoardingGate(String boardingGate) {
        this.boardingGate = boardingGate;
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

    public String getDestPort() {
        return destPort;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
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

    public RealmList<DbMbpPassengerModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(RealmList<DbMbpPassengerModel> passengers) {
        this.passengers = passengers;
    }

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    /**
     * Copies every scalar straight from the plain model's getters and builds the two nested values
     * through the private helpers. The result is a new, unmanaged object until it is handed to
     * Realm for storage. A null mbpFlightModel throws NullPointerException at the first getter.
     */
    public static DbMbpFlightModel convertToDbObject(MbpFlightModel mbpFlightModel) {
        return new DbMbpFlightModel(
                mbpFlightModel.getCode(),
                mbpFlightModel.getBoardingGate(),
                mbpFlightModel.getBoardingTime(),
                mbpFlightModel.getDepartureTime(),
                mbpFlightModel.getDestPort(),
                mbpFlightModel.isFerryFlight(),
                mbpFlightModel.getMarketFlightNumber(),
                mbpFlightModel.getMarketingCompany(),
                mbpFlightModel.getOperateCompany(),
                mbpFlightModel.getOperateFlightNumber(),
                mbpFlightModel.getOperatorKey(),
                mbpFlightModel.getOriginPort(),
                mbpFlightModel.getQrCodeString(),
                DbMbpFlightModel.convertToDbPassengerList(mbpFlightModel),
                mbpFlightModel.getLatestUpdateTime(),
                DbMbpFlightModel.convertToDbFlightInfoMsg(mbpFlightModel.getInfo()),
                mbpFlightModel.isConnectingFlight(),
                mbpFlightModel.getRloc(),
                mbpFlightModel.getInboundFlightNumber(),
                mbpFlightModel.getOutboundFlightNumber(),
                mbpFlightModel.getAllowTSA(),
                mbpFlightModel.getAllowFastTrack());
    }

    /**
     * Mirrors convertToDbObject argument for argument, so it depends on MbpFlightModel's
     * constructor taking the same 22 values in this same order. The passenger list and info
     * message come back as newly built plain objects rather than the stored Realm ones.
     */
    public static MbpFlightModel convertToNormalObject(DbMbpFlightModel dbMbpFlightModel) {
        return new MbpFlightModel(
                dbMbpFlightModel.getCode(),
                dbMbpFlightModel.getBoardingGate(),
                dbMbpFlightModel.getBoardingTime(),
                dbMbpFlightModel.getDepartureTime(),
                dbMbpFlightModel.getDestPort(),
                dbMbpFlightModel.isFerryFlight(),
                dbMbpFlightModel.getMarketFlightNumber(),
                dbMbpFlightModel.getMarketingCompany(),
                dbMbpFlightModel.getOperateCompany(),
                dbMbpFlightModel.getOperateFlightNumber(),
                dbMbpFlightModel.getOperatorKey(),
                dbMbpFlightModel.getOriginPort(),
                dbMbpFlightModel.getQrCodeString(),
                DbMbpFlightModel.convertToNormalPassengerList(dbMbpFlightModel),
                dbMbpFlightModel.getLatestUpdateTime(),
                DbMbpFlightModel.convertToNormalFlightInfoMsg(dbMbpFlightModel.getInfo()),
                dbMbpFlightModel.isConnectingFlight(),
                dbMbpFlightModel.getRloc(),
                dbMbpFlightModel.getInboundFlightNumber(),
                dbMbpFlightModel.getOutboundFlightNumber(),
                dbMbpFlightModel.getAllowTSA(),
                dbMbpFlightModel.getAllowFastTrack());
    }

    /**
     * Walks the stored RealmList and converts each element with
     * DbMbpPassengerModel.convertToNormalObject into a plain ArrayList, keeping order. An empty
     * list gives an empty ArrayList, while a null passengers field makes the for-each throw
     * NullPointerException.
     */
    private static List<MbpPassengerModel> convertToNormalPassengerList(DbMbpFlightModel dbMbpFlightModel) {
        List<MbpPassengerModel> normalObject = new ArrayList<>();
        for (DbMbpPassengerModel dbMbpPassengerModel : dbMbpFlightModel.getPassengers()) {
            normalObject.add(DbMbpPassengerModel.convertToNormalObject(dbMbpPassengerModel));
        }
        return normalObject;
    }

    /**
     * Builds a new RealmList by converting each MbpPassengerModel with
     * DbMbpPassengerModel.convertToDbObject, in source order. Zero passengers yields an empty
     * RealmList, and a null source list throws NullPointerException in the loop.
     */
    private static RealmList<DbMbpPassengerModel> convertToDbPassengerList(MbpFlightModel mbpFlightModel) {
        RealmList<DbMbpPassengerModel> dbObject = new RealmList<>();
        for (MbpPassengerModel model : mbpFlightModel.getPassengers()) {
            dbObject.add(DbMbpPassengerModel.convertToDbObject(model));
        }
        return dbObject;
    }

    /**
     * Delegates the whole mapping to the DbMbpFlightInfoMsgBody constructor that takes the plain
     * body; what happens with a null body is decided there.
     */
    private static DbMbpFlightInfoMsgBody convertToDbFlightInfoMsg(MbpPageInfoMsgBody body) {
        return new DbMbpFlightInfoMsgBody(body);
    }

    /**
     * Rebuilds the plain body from only getAtTheAirport and getReminder, in that order; a null
     * stored info makes the first getter call throw NullPointerException.
     */
    private static MbpPageInfoMsgBody convertToNormalFlightInfoMsg(DbMbpFlightInfoMsgBody body) {
        return new MbpPageInfoMsgBody(body.getAtTheAirport(), body.getReminder());
    }
}
