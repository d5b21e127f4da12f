/*
 * Holds the observable fields that describe one stored travel document, shared between the summary
 * and detail view models. The copy constructor builds an independent instance with the same
 * values. isSameSolleBex decides identity from only a subset of those fields, so two instances can
 * match even when other fields, such as date of birth or gender, differ.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.util.Objects;

/**
 * Summary 와 Detail 에서 공통적으로 쓰일 모델 데이터들을 모아놓은 클래스.
 */
public class StoredTDCommonInfo extends BaseObservable implements Serializable {
    private static final long serialVersionUID = -238742757476668475L;

    /**
     * The category selects how a summary row presents this document; the summary view model treats
     * 4, 5 and 6 specially.
     */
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
    /**
     * These four fields are final but assigned in the constructors rather than at declaration, so
     * each constructor must create them.
     */
    public final ObservableField<String> storedTDCountryOfIssuance;
    public final ObservableField<String> storedTDLocaleAbbr;
    public final ObservableField<String> storedTDInBookingTitleText;
    public final ObservableField<String> storedTDUseNewTitleText;
    /**
     * 생성자. 이전의 객체의 데이터를 새로운 객체로 카피한다.
     *
     */
    public StoredTDCommonInfo(StoredTDCommonInfo storedTDCommonInfo) {
        // Must be assigned before the copy below writes into them.
        storedTDCountryOfIssuance = new ObservableField<>();
        storedTDLocaleAbbr = new ObservableField<>();
        storedTDInBookingTitleText = new ObservableField<>();
        storedTDUseNewTitleText = new ObservableField<>();

        // Copies all eighteen fields by value through get and set, so the new instance keeps its
        // own ObservableField objects and a later set on either instance does not reach the other;
        // a null argument throws NullPointerException.
        this.storedTDCategory.set(storedTDCommonInfo.storedTDCategory.get());
        this.storedTDType.set(storedTDCommonInfo.storedTDType.get());
        this.isPassportType.set(storedTDCommonInfo.isPassportType.get());
        this.storedTDFamilyName.set(storedTDCommonInfo.storedTDFamilyName.get());
        this.storedTDGivenName.set(storedTDCommonInfo.storedTDGivenName.get());
        this.storedTDGender.set(storedTDCommonInfo.storedTDGender.get());
        this.storedTDDOB.set(storedTDCommonInfo.storedTDDOB.get());
        this.storedTDNumber.set(storedTDCommonInfo.storedTDNumber.get());
        this.storedTDNationality.set(storedTDCommonInfo.storedTDNationality.get());
        this.storedTDNationalityCode.set(storedTDCommonInfo.storedTDNationalityCode.get());
        this.storedTDExpiryDate.set(storedTDCommonInfo.storedTDExpiryDate.get());
        this.storedTDCountryOfIssuance.set(storedTDCommonInfo.storedTDCountryOfIssuance.get());
        this.storedTDLocaleAbbr.set(storedTDCommonInfo.storedTDLocaleAbbr.get());
        this.storedTDInBookingTitleText.set(storedTDCommonInfo.storedTDInBookingTitleText.get());
        this.storedTDUseNewTitleText.set(storedTDCommonInfo.storedTDUseNewTitleText.get());
        this.storedHKidTDNumber.set(storedTDCommonInfo.storedHKidTDNumber.get());
        this.storedHKidTDFamilyName.set(storedTDCommonInfo.storedHKidTDFamilyName.get());
        this.storedHKidTDGivenName.set(storedTDCommonInfo.storedHKidTDGivenName.get());
    }

    /**
     * 이 클래스의 인스턴스 객체를 비교하여 같은것인지 체킹하는 메서드.
     */
    public boolean isSameSolleBex(StoredTDCommonInfo other) {
        // A null other is never the same document.
        if (other == null) {
            return false;
        }

        // Seven fields decide a match: category, type, number, family and given names, expiry date
        // and country of issuance. Objects.equals and TextUtils.equals treat two nulls as equal,
        // so two fresh instances match. For example, two infos with category 4 and the same number
        // and names but a different nationality still match.
        return Objects.equals(this.storedTDCategory.get(), other.storedTDCategory.get()) &&
                TextUtils.equals(this.storedTDType.get(), other.storedTDType.get()) &&
                TextUtils.equals(this.storedTDNumber.get(), other.storedTDNumber.get()) &&
                TextUtils.equals(this.storedTDFamilyName.get(), other.storedTDFamilyName.get()) &&
                TextUtils.equals(this.storedTDGivenName.get(), other.storedTDGivenName.get()) &&
                TextUtils.equals(this.storedTDExpiryDate.get(), other.storedTDExpiryDate.get()) &&
                TextUtils.equals(this.storedTDCountryOfIssuance.get(), other.storedTDCountryOfIssuance.get());
    }

    /**
     * Empty instance; every field holds null until it is set.
     */
    public StoredTDCommonInfo() {
        storedTDCountryOfIssuance = new ObservableField<>();
        storedTDLocaleAbbr = new ObservableField<>();
        storedTDInBookingTitleText = new ObservableField<>();
        storedTDUseNewTitleText = new ObservableField<>();
    }

}
