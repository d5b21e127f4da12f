/*
 * Holds the state of one contact section (country code, phone number and email) for a list row,
 * with titles, hints, visibility and lock flags exposed as observable fields for data binding.
 * Each of the three values is kept in three parallel sets, named api, copy and ui. Nothing in this
 * class moves values between the sets, so callers must fill and compare them. Validity flags and
 * error models are also set from outside, and no member here derives one from another.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.viewModel.ETicketViewModel;

import java.io.Serializable;

public class SolleBexRecyclerFlightUpdateModel extends BaseSolleBexModel implements Serializable {

	/**
	 * Starts as a new instance, so getCopyInfoModel returns non-null unless setCopyInfoModel is
	 * given null.
	 */
	private SolleBexRecyclerCopyInfoModel copyInfoModel = new SolleBexRecyclerCopyInfoModel();

	/**
	 * Reads as 0 until setViewPosition is called.
	 */
	private int viewPosition;
	private String sectionTitle;
	private String countryCodeTitle;
	private String phoneNumberTitle;
	private String emailTitle;
	private String phoneNumberHint;
	private String emailHint;

	/**
	 * These are the visibility values a binding sees before any caller changes them. The country
	 * code title starts shown, the phone and email titles start hidden, and the phone divider
	 * starts shown.
	 */
	public final ObservableBoolean isCountryCodeTitleShow = new ObservableBoolean(true);
	public final ObservableBoolean isPhoneNumberTitleShow = new ObservableBoolean(false);
	public final ObservableBoolean isEmailTitleShow = new ObservableBoolean(false);
	public final ObservableBoolean isPhoneNumberDividerShow = new ObservableBoolean(true);

	/**
	 * These are plain strings, not observables, so a bound view does not update when they change.
	 * The same holds for the copy values below.
	 */
	private String apiValueCountryCode;
	private String apiValuePhoneNumber;
	private String apiValueEmail;

	private String copyValueCountryCode;
	private String copyValuePhoneNum;
	private String copyValueEmail;

	/**
	 * These start null. They are the only value fields that notify bound views when set.
	 */
	public final ObservableField<String> uiValueCountryCode = new ObservableField<>();
	public final ObservableField<String> uiValuePhoneNumber = new ObservableField<>();
	public final ObservableField<String> uiValueEmail = new ObservableField<>();

	/**
	 * Both lock flags start false and change only when a caller sets them.
	 */
	public final ObservableBoolean isPhoneNumberLock = new ObservableBoolean(false);
	public final ObservableBoolean isEmailLock = new ObservableBoolean(false);

	/**
	 * These default to false and are not recomputed here from the ui values, so a caller must set
	 * them after checking the input. isSectionValid is likewise set on its own and is not derived
	 * from these two.
	 */
	private boolean isPhoneNumberValid;
	private boolean isEmailValid;
	private ETicketViewModel phoneNumberErrorModel;
	private ETicketViewModel emailErrorModel;

	/**
	 * isForceLock starts false. The empty and error-display flags below are
	 * ObservableField<Boolean>, not ObservableBoolean, so they can hold null. They are also not
	 * final, so a caller can replace the field object itself. They start with empty as true and
	 * error display as false.
	 */
	public final ObservableBoolean isForceLock = new ObservableBoolean(false);
	public ObservableField<Boolean> isPhoneNumberEmpty = new ObservableField<>(true);
	public ObservableField<Boolean> displayPhoneNumberEmptyError = new ObservableField<>(false);
	public ObservableField<Boolean> isEmailEmpty = new ObservableField<>(true);
	public ObservableField<Boolean> displayEmailEmptyError = new ObservableField<>(false);

	/**
	 * Defaults to false until setCopyItemShow is called.
	 */
	private boolean isCopyItemShow = false;

	private boolean isSectionValid;

	public SolleBexRecyclerCopyInfoModel getCopyInfoModel() {
		return copyInfoModel;
	}

	/**
	 * Replaces the instance created at declaration; the previous instance is not kept.
	 */
	public void setCopyInfoModel(SolleBexRecyclerCopyInfoModel copyInfoModel) {
		this.copyInfoModel = copyInfoModel;
	}

	public int getViewPosition() {
		return viewPosition;
	}

	public void setViewPosition(final int viewPosition) {
		this.viewPosition = viewPosition;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public String getCountryCodeTitle() {
		return countryCodeTitle;
	}

	public void setCountryCodeTitle(String countryCodeTitle) {
		this.countryCodeTitle = countryCodeTitle;
	}

	public String getPhoneNumberTitle() {
		return phoneNumberTitle;
	}

	public void setPhoneNumberTitle(String phoneNumberTitle) {
		this.phoneNumberTitle = phoneNumberTitle;
	}

	public String getEmailTitle() {
		return emailTitle;
	}

	public void setEmailTitle(String emailTitle) {
		this.emailTitle = emailTitle;
	}

	public String getPhoneNumberHint() {
		return phoneNumberHint;
	}

	public void setPhoneNumberHint(String phoneNumberHint) {
		this.phoneNumberHint = phoneNumberHint;
	}

	public String getEmailHint() {
		return emailHint;
	}

	public void setEmailHint(String emailHint) {
		this.emailHint = emailHint;
	}

	public String getApiValueCountryCode() {
		return apiValueCountryCode;
	}

	public void setApiValueCountryCode(String apiValueCountryCode) {
		this.apiValueCountryCode = apiValueCountryCode;
	}

	public String getApiValuePhoneNumber() {
		return apiValuePhoneNumber;
	}

	public void setApiValuePhoneNumber(String apiValuePhoneNumber) {
		this.apiValuePhoneNumber = apiValuePhoneNumber;
	}

	public String getApiValueEmail() {
		return apiValueEmail;
	}

	public void setApiValueEmail(String apiValueEmail) {
		this.apiValueEmail = apiValueEmail;
	}

	public String getCopyValueCountryCode() {
		return copyValueCountryCode;
	}

	public void setCopyValueCountryCode(final String copyValueCountryCode) {
		this.copyValueCountryCode = copyValueCountryCode;
	}

	public String getCopyValuePhoneNum() {
		return copyValuePhoneNum;
	}

	public void setCopyValuePhoneNum(String copyValuePhoneNum) {
		this.copyValuePhoneNum = copyValuePhoneNum;
	}

	public String getCopyValueEmail() {
		return copyValueEmail;
	}

	public void setCopyValueEmail(String copyValueEmail) {
		this.copyValueEmail = copyValueEmail;
	}

	public boolean isPhoneNumberValid() {
		return isPhoneNumberValid;
	}

	public void setPhoneNumberValid(boolean phoneNumberValid) {
		isPhoneNumberValid = phoneNumberValid;
	}

	public boolean isEmailValid() {
		return isEmailValid;
	}

	public void setEmailValid(boolean emailValid) {
		isEmailValid = emailValid;
	}

	public boolean isSectionValid() {
		return isSectionValid;
	}

	public void setSectionValid(boolean sectionValid) {
		isSectionValid = sectionValid;
	}

	public ETicketViewModel getPhoneNumberErrorModel() {
		return phoneNumberErrorModel;
	}

	public void setPhoneNumberErrorModel(ETicketViewModel phoneNumberErrorModel) {
		this.phoneNumberErrorModel = phoneNumberErrorModel;
	}

	public ETicketViewModel getEmailErrorModel() {
		return emailErrorModel;
	}

	public void setEmailErrorModel(ETicketViewModel emailErrorModel) {
		this.emailErrorModel = emailErrorModel;
	}

	public boolean isCopyItemShow() {
		return isCopyItemShow;
	}

	public void setCopyItemShow(final boolean copyItemShow) {
		isCopyItemShow = copyItemShow;
	}
}
