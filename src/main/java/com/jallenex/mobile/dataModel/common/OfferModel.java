/*
 * Serializable description of a single offer: display data (image reference, city, country,
 * description), route codes, a formatted and an unformatted price, and promotion and app-exclusive
 * markers. The class has getters only, with no setters and no constructor taking values, so within
 * this class every String stays null and every boolean stays false unless the fields are written
 * through field access from outside these methods. Its values are read one by one, and no getter
 * derives or checks anything against another field.
 */
package com.jallenex.mobile.dataModel.common;

/**
 * Offers Model
 */
public class OfferModel implements java.io.Serializable {
    private String imageURL;
    private String city;
    private String price;
    private String originCode;
    private String destinationCode;
    private String linkOfferDetails;
    private String country;
    /**
     * Kept apart from price as its own string; nothing here converts or compares the two.
     */
    private String unformattedPrice;
    private String description;
    /**
     * Boolean flag read by isPromotion(); it is independent of promotionType, mobilePromotionType
     * and promotionCode, and nothing here keeps them in step.
     */
    private boolean isPromotion;
    /**
     * String marker kept alongside the boolean isAppExclusive; the two are stored and returned
     * separately with no consistency check.
     */
    private String appExclusiveIndicator;
    private String promotionType;
    private String mobilePromotionType;
    private String promotionCode;
    private boolean isAppExclusive;

    // Getter Methods

    public String getImageURL() {
        return imageURL;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getLinkOfferDetails() {
        return linkOfferDetails;
    }

    public String getCountry() {
        return country;
    }

    public String getUnformattedPrice() {
        return unformattedPrice;
    }

    public String getDescription() {
        return description;
    }


    public boolean isPromotion() {
        return isPromotion;
    }

    public String getAppExclusiveIndicator() {
        return appExclusiveIndicator;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getMobilePromotionType() {
        return mobilePromotionType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public boolean isAppExclusive() {
        return isAppExclusive;
    }

    @Override
    public String toString() {
        // Debug string listing every field, with String values in single quotes so a null prints
        // as 'null'.
        return "OfferModel{" +
                "imageURL='" + imageURL + '\'' +
                ", city='" + city + '\'' +
                ", price='" + price + '\'' +
                ", originCode='" + originCode + '\'' +
                ", destinationCode='" + destinationCode + '\'' +
                ", linkOfferDetails='" + linkOfferDetails + '\'' +
                ", country='" + country + '\'' +
                ", unformattedPrice='" + unformattedPrice + '\'' +
                ", description='" + description + '\'' +
                ", isPromotion=" + isPromotion +
                ", appExclusiveIndicator='" + appExclusiveIndicator + '\'' +
                ", promotionType='" + promotionType + '\'' +
                ", mobilePromotionType='" + mobilePromotionType + '\'' +
                ", promotionCode='" + promotionCode + '\'' +
                ", isAppExclusive=" + isAppExclusive +
                '}';
    }
}
