package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

import app.booking.model.BookingCheckResponse;

/**
 * One promotion banner of BFFPromotionBannerModel: its type ("4" carries an image), text, link,
 * image and the criteria (locale, OS, route...) that decide where it shows.
 */
public class BFFPromotionBannerItemModel extends BookingCheckResponse implements Serializable {
    private String type;
    private String description;
    private String url;
    private String image;
    private BFFPromotionBannerItemCriteriaModel criteria;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public BFFPromotionBannerItemCriteriaModel getCriteria() {
        return criteria;
    }
}
