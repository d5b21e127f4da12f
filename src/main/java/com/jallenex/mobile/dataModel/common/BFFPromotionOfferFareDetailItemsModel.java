/*
 * Wraps a list of fare-rule detail items under fareRuleDetail; the list is null until it is set,
 * and it is stored and returned as the same reference.
 */
package com.jallenex.mobile.dataModel.common;

import java.util.List;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionOfferFareDetailItemsModel extends BookingCheckResponse {
    private List<BFFPromotionOfferFareDetailItemModel> fareRuleDetail;

    public List<BFFPromotionOfferFareDetailItemModel> getFareRuleDetail() {
        return fareRuleDetail;
    }

    public void setFareRuleDetail(List<BFFPromotionOfferFareDetailItemModel> fareRuleDetail) {
        this.fareRuleDetail = fareRuleDetail;
    }
}
