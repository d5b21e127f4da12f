/*
 * Top-level offer card payload: a list of origins and a list of BFFOfferCardOfferItemModel offers,
 * plus the inherited error fields. hasOffers and hasOriginList let callers test for content before
 * they iterate.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardOriginListItemModel;

import java.util.List;

public class BFFOfferCardModel extends CxBaseDataModel{
    private List<BFFOfferCardOriginListItemModel> originList;
    private List<BFFOfferCardOfferItemModel> offers;

    public List<BFFOfferCardOriginListItemModel> getOriginList() {
        return originList;
    }

    public void setOriginList(List<BFFOfferCardOriginListItemModel> originList) {
        this.originList = originList;
    }

    public List<BFFOfferCardOfferItemModel> getOffers() {
        return offers;
    }

    public void setOffers(List<BFFOfferCardOfferItemModel> offers) {
        this.offers = offers;
    }

    public boolean hasOffers(){
        // A null list and an empty list both count as having no offers, so callers need no
        // separate null check.
        if(offers != null && offers.size() > 0){
            return true;
        } else {
            return false;
        }
    }

    public boolean hasOriginList(){
        // Uses the same null-or-empty rule as hasOffers, applied to the origin list.
        if(originList != null && originList.size() > 0){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, so nested offer items appear in
        // full.
        return "BFFOfferCardModel{" +
                "originList=" + originList +
                ", offers=" + offers +
                '}';
    }
}
