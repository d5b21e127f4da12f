/*
 * Serializable holder of 27 string fields for more-offers content, each exposed through a getter
 * that returns it unchanged and each listed by toString. No constructor or setter in the class
 * assigns them, so a plain new instance reports null for every field, and nothing here checks or
 * combines their values.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * Has no explicit serialVersionUID, so adding, removing or retyping a field changes the computed
 * id and makes earlier serialized instances fail to deserialize.
 */
public class MoreOffersContentModel implements Serializable {

    /**
     * The offer price and description fields are independent strings; the class never applies
     * offerDescriptionDateFormat to any of them.
     */
    private String offerPriceFrom;

    private String offerDescription;

    private String offerDescriptionWithoutDate;

    private String offerDescriptionDateFormat;

    private String specialFares;

    private String appExclusiveIndicator;

    /**
     * Each label is read on its own through its getter; none is derived from another, so
     * fromPlusCity is not built from from.
     */
    private String from;

    private String fromPlusCity;

    private String toDestinationCount;

    private String sort;

    private String everywhere;

    private String destinationNames;

    private String leastExpensive;

    private String latestOffers;

    private String appExclusiveOnTop;

    /**
     * These are plain strings with no defaults; a null here reaches callers as null.
     */
    private String loading;

    private String retry;

    private String cancel;

    private String newSearch;

    private String featuredText;

    /**
     * Two separate no-offer strings, one named for a city and one for a locale; the class never
     * picks between them.
     */
    private String cityNoOffer;

    private String localeNoOffer;

    /**
     * The upper-case field name is part of the getter name getCQ5_TAXES_INCLUDED_COUNTRIES and of
     * the toString label. Renaming it changes both, and also the serialized field name.
     */
    private String CQ5_TAXES_INCLUDED_COUNTRIES;

    private String moreOffers;

    private String moreOffersHeader;

    private String loadingPleaseWait;

    private String taxesSurchargesRemark;

    /**
     * The getters appear in alphabetical order rather than field order.
     */
    public String getAppExclusiveIndicator() {
        return appExclusiveIndicator;
    }

    public String getAppExclusiveOnTop() {
        return appExclusiveOnTop;
    }

    public String getCQ5_TAXES_INCLUDED_COUNTRIES() {
        return CQ5_TAXES_INCLUDED_COUNTRIES;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCityNoOffer() {
        return cityNoOffer;
    }

    public String getDestinationNames() {
        return destinationNames;
    }

    public String getEverywhere() {
        return everywhere;
    }

    public String getFeaturedText() {
        return featuredText;
    }

    public String getFrom() {
        return from;
    }

    public String getFromPlusCity() {
        return fromPlusCity;
    }

    public String getLatestOffers() {
        return latestOffers;
    }

    public String getLeastExpensive() {
        return leastExpensive;
    }

    public String getLoading() {
        return loading;
    }

    public String getLoadingPleaseWait() {
        return loadingPleaseWait;
    }

    public String getLocaleNoOffer() {
        return localeNoOffer;
    }

    public String getMoreOffers() {
        return moreOffers;
    }

    public String getMoreOffersHeader() {
        return moreOffersHeader;
    }

    public String getNewSearch() {
        return newSearch;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferDescriptionDateFormat() {
        return offerDescriptionDateFormat;
    }

    public String getOfferDescriptionWithoutDate() {
        return offerDescriptionWithoutDate;
    }

    public String getOfferPriceFrom() {
        return offerPriceFrom;
    }

    public String getRetry() {
        return retry;
    }

    public String getSort() {
        return sort;
    }

    public String getSpecialFares() {
        return specialFares;
    }

    public String getTaxesSurchargesRemark() {
        return taxesSurchargesRemark;
    }

    public String getToDestinationCount() {
        return toDestinationCount;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name='value'. String concatenation writes a
        // null field as the text null, e.g. retry='null', so the output cannot tell a null from
        // the string "null".
        return "MoreOffersContentModel{" +
                "offerPriceFrom='" + offerPriceFrom + '\'' +
                ", offerDescription='" + offerDescription + '\'' +
                ", offerDescriptionWithoutDate='" + offerDescriptionWithoutDate + '\'' +
                ", offerDescriptionDateFormat='" + offerDescriptionDateFormat + '\'' +
                ", specialFares='" + specialFares + '\'' +
                ", appExclusiveIndicator='" + appExclusiveIndicator + '\'' +
                ", from='" + from + '\'' +
                ", fromPlusCity='" + fromPlusCity + '\'' +
                ", toDestinationCount='" + toDestinationCount + '\'' +
                ", sort='" + sort + '\'' +
                ", everywhere='" + everywhere + '\'' +
                ", destinationNames='" + destinationNames + '\'' +
                ", leastExpensive='" + leastExpensive + '\'' +
                ", latestOffers='" + latestOffers + '\'' +
                ", appExclusiveOnTop='" + appExclusiveOnTop + '\'' +
                ", loading='" + loading + '\'' +
                ", retry='" + retry + '\'' +
                ", cancel='" + cancel + '\'' +
                ", newSearch='" + newSearch + '\'' +
                ", featuredText='" + featuredText + '\'' +
                ", cityNoOffer='" + cityNoOffer + '\'' +
                ", localeNoOffer='" + localeNoOffer + '\'' +
                ", CQ5_TAXES_INCLUDED_COUNTRIES='" + CQ5_TAXES_INCLUDED_COUNTRIES + '\'' +
                ", moreOffers='" + moreOffers + '\'' +
                ", moreOffersHeader='" + moreOffersHeader + '\'' +
                ", loadingPleaseWait='" + loadingPleaseWait + '\'' +
                ", taxesSurchargesRemark='" + taxesSurchargesRemark + '\'' +
                '}';
    }
}
