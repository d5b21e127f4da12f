/*
 * Observable holder for one stored document's fields, such as category, type, names, number,
 * nationality, expiry and display texts, each kept in an ObservableField so data binding can
 * observe it. The copy constructor gives a second instance with the same values, and
 * isSameTravelDocument decides whether two instances describe the same document by comparing type,
 * number, names, expiry and, unless the type's label is "CC", nationality code. Name and number
 * comparisons go through normalize, so letter case does not matter.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.util.Locale;

import localization.LocalizedStrings;

public class StoredSolleBexInfo extends BaseObservable implements Serializable {

	private static final long serialVersionUID = -238742757476668475L;

	public final ObservableField<Integer> storedTDCategory = new ObservableField<>();
	public final ObservableField<String> storedTDType = new ObservableField<>();
	public final ObservableField<Boolean> isPassportType = new ObservableField<>();
	public final ObservableField<String> storedTDDOB = new ObservableField<>();
	public final ObservableField<String> storedTDGender = new ObservableField<>();
	public final ObservableField<String> storedTDFamilyName = new ObservableField<>();
	public final ObservableField<String> storedTDGivenName = new ObservableField<>();
	public final ObservableField<String> storedTDNumber = new ObservableField<>();
	public final ObservableField<String> storedHKidTDNumber = new ObservableField<>();
	public final ObservableField<String> storedHKidTDFamilyName = new ObservableField<>();
	public final ObservableField<String> storedHKidTDGivenName = new ObservableField<>();
	public final ObservableField<String> storedTDNationality = new ObservableField<>();
	public final ObservableField<String> storedTDNationalityCode = new ObservableField<>();
	public final ObservableField<String> storedTDExpiryDate = new ObservableField<>();
	public final ObservableField<String> storedTDCountryOfIssuance = new ObservableField<>();
	public final ObservableField<String> storedTDLocaleAbbr = new ObservableField<>();
	public final ObservableField<String> storedTDInBookingTitleText = new ObservableField<>();
	public final ObservableField<String> storedTDUseNewTitleText = new ObservableField<>();

	/**
	 * Copies each current value into this instance's own ObservableField objects, so observers of
	 * the source are not notified by later changes to the copy, and the reverse.
	 */
	public StoredSolleBexInfo(StoredSolleBexInfo other) {
		storedTDCategory.set(other.storedTDCategory.get());
		storedTDType.set(other.storedTDType.get());
		isPassportType.set(other.isPassportType.get());
		storedTDFamilyName.set(other.storedTDFamilyName.get());
		storedTDGivenName.set(other.storedTDGivenName.get());
		storedTDGender.set(other.storedTDGender.get());
		storedTDDOB.set(other.storedTDDOB.get());
		storedTDNumber.set(other.storedTDNumber.get());
		storedTDNationality.set(other.storedTDNationality.get());
		storedTDNationalityCode.set(other.storedTDNationalityCode.get());
		storedTDExpiryDate.set(other.storedTDExpiryDate.get());
		storedTDCountryOfIssuance.set(other.storedTDCountryOfIssuance.get());
		storedTDLocaleAbbr.set(other.storedTDLocaleAbbr.get());

		storedTDInBookingTitleText.set(other.storedTDInBookingTitleText.get());
		storedTDUseNewTitleText.set(other.storedTDUseNewTitleText.get());
		storedHKidTDNumber.set(other.storedHKidTDNumber.get());
		storedHKidTDFamilyName.set(other.storedHKidTDFamilyName.get());
		storedHKidTDGivenName.set(other.storedHKidTDGivenName.get());
	}

	/**
	 * Leaves every field holding null until set.
	 */
	public StoredSolleBexInfo() {

	}

	/**
	 * Returns false for null. For example, the same type, number "AB1" against "ab1", matching
	 * names and expiry, and equal nationality codes give true; a different expiry string gives
	 * false.
	 */
	public boolean isSameTravelDocument(StoredSolleBexInfo storedSolleBex) {
		if (storedSolleBex == null) {
			return false;
		}

		// The argument's category must be set, since it is unboxed to an int here.
		int tdCategory = storedSolleBex.storedTDCategory.get();
		String tdTypeEN;
		// Categories 8 and 10 look up the label of the argument's type under the short type list,
		// others under the full list; the label only decides whether nationality is compared.
		if (tdCategory == 8 || tdCategory == 10) {
			tdTypeEN = LocalizedStrings
				.findLabelByValue("olci.common.shortTravelDocumentType", storedSolleBex.storedTDType.get());
		} else {
			tdTypeEN = LocalizedStrings
				.findLabelByValue("olci.common.travelDocumentType", storedSolleBex.storedTDType.get());
		}
		// Type and expiry compare exactly, and two null values count as equal under
		// TextUtils.equals. When the label equals "CC", nationality code is not compared at all.
		return TextUtils.equals(storedTDType.get(), storedSolleBex.storedTDType.get()) &&
			TextUtils.equals(normalize(storedTDNumber.get()),
				normalize(storedSolleBex.storedTDNumber.get())) &&
			TextUtils.equals(normalize(storedTDFamilyName.get()),
				normalize(storedSolleBex.storedTDFamilyName.get())) &&
			TextUtils.equals(normalize(storedTDGivenName.get()),
				normalize(storedSolleBex.storedTDGivenName.get())) &&
			TextUtils.equals(storedTDExpiryDate.get(), storedSolleBex.storedTDExpiryDate.get()) &&
			(TextUtils.equals("CC", tdTypeEN) || TextUtils.equals(storedTDNationalityCode.get(),
				storedSolleBex.storedTDNationalityCode.get()));
	}

	/**
	 * Lower-cases with Locale.ROOT so the result does not depend on the device language; null
	 * stays null.
	 */
	public final String normalize(String value) {
		return value == null ? null : value.toLowerCase(Locale.ROOT);
	}
}
