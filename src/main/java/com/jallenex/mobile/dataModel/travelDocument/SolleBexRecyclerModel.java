/*
 * Gathers everything one passenger's travel-document list needs: personal info, a title, a list of
 * document models, the flight-update contact section, emergency, ffp and TSA models, and three
 * copy-info models. Only the two primitive flags have defaults. Every model reference starts null
 * until its setter is called, so readers must check for null. Getters return the stored objects
 * themselves, so changes made through them show in this model.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SolleBexRecyclerModel implements Serializable {

	/**
	 * Both flags default to false. They are stored as given and are not derived from the document
	 * models or their lock state.
	 */
	private boolean isSolleBexVersionSame = false;
	private boolean documentHasLockItem = false;

	/**
	 * This is a boxed Boolean, so it is null until set. Unboxing getInhibitFFP() into a boolean
	 * then throws NullPointerException, so callers must handle three states.
	 */
	private Boolean inhibitFFP;
	private String passengerType;

	private SolleBexRecyclerPersonalInfoModel personalInfo;
	private String solleBexTitle;
	/**
	 * Null until setDocumentModels is called. The setter keeps the caller's list rather than a
	 * copy, so later edits to that list show here.
	 */
	private ArrayList<SolleBexRecyclerDocumentModel> documentModels;
	private SolleBexRecyclerFlightUpdateModel flightUpdateModel;
	/**
	 * These two fields, and unLockItemModel below, share the SolleBexRecyclerCopyInfoModel type
	 * and are told apart only by which field holds them.
	 */
	private SolleBexRecyclerCopyInfoModel useSameDocModel;
	private SolleBexRecyclerCopyInfoModel copyDaInfoModel;
	private SolleBexRecyclerEmergencyModel emergencyModel;
	private SolleBexRecyclerFfpModel ffpModel;
	private PassengerDetailTsaItemModel tsaModel;

	// unlock
	private SolleBexRecyclerCopyInfoModel unLockItemModel;

	public Boolean getInhibitFFP() {
		return inhibitFFP;
	}

	public void setInhibitFFP(Boolean inhibitFFP) {
		this.inhibitFFP = inhibitFFP;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public SolleBexRecyclerPersonalInfoModel getPersonalInfo() {
		return personalInfo;
	}

	public void setPersonalInfo(SolleBexRecyclerPersonalInfoModel personalInfo) {
		this.personalInfo = personalInfo;
	}

	public String getSolleBexTitle() {
		return solleBexTitle;
	}

	public void setSolleBexTitle(String solleBexTitle) {
		this.solleBexTitle = solleBexTitle;
	}

	public ArrayList<SolleBexRecyclerDocumentModel> getDocumentModels() {
		return documentModels;
	}

	public void setDocumentModels(ArrayList<SolleBexRecyclerDocumentModel> documentModels) {
		this.documentModels = documentModels;
	}

	public SolleBexRecyclerFlightUpdateModel getFlightUpdateModel() {
		return flightUpdateModel;
	}

	public void setFlightUpdateModel(SolleBexRecyclerFlightUpdateModel flightUpdateModel) {
		this.flightUpdateModel = flightUpdateModel;
	}

	public SolleBexRecyclerEmergencyModel getEmergencyModel() {
		return emergencyModel;
	}

	public void setEmergencyModel(SolleBexRecyclerEmergencyModel emergencyModel) {
		this.emergencyModel = emergencyModel;
	}

	public SolleBexRecyclerFfpModel getFfpModel() {
		return ffpModel;
	}

	public void setFfpModel(SolleBexRecyclerFfpModel ffpModel) {
		this.ffpModel = ffpModel;
	}

	public PassengerDetailTsaItemModel getTsaModel() {
		return tsaModel;
	}

	public void setTsaModel(PassengerDetailTsaItemModel tsaModel) {
		this.tsaModel = tsaModel;
	}

	public SolleBexRecyclerCopyInfoModel getUnLockItemModel() {
		return unLockItemModel;
	}

	public void setUnLockItemModel(SolleBexRecyclerCopyInfoModel unLockItemModel) {
		this.unLockItemModel = unLockItemModel;
	}

	public boolean isSolleBexVersionSame() {
		return isSolleBexVersionSame;
	}

	public void setSolleBexVersionSame(boolean solleBexVersionSame) {
		isSolleBexVersionSame = solleBexVersionSame;
	}

	public boolean isDocumentHasLockItem() {
		return documentHasLockItem;
	}

	public void setDocumentHasLockItem(boolean documentHasLockItem) {
		this.documentHasLockItem = documentHasLockItem;
	}

	public SolleBexRecyclerCopyInfoModel getUseSameDocModel() {
		return useSameDocModel;
	}

	public void setUseSameDocModel(SolleBexRecyclerCopyInfoModel useSameDocModel) {
		this.useSameDocModel = useSameDocModel;
	}

	public SolleBexRecyclerCopyInfoModel getCopyDaInfoModel() {
		return copyDaInfoModel;
	}

	public void setCopyDaInfoModel(SolleBexRecyclerCopyInfoModel copyDaInfoModel) {
		this.copyDaInfoModel = copyDaInfoModel;
	}
}
