/*
 * Holds the bindable text of one promotion fare entry: travel periods, price, detail price and
 * destination name. It also keeps the city code, the fare id, the fare detail model and the flags
 * for hiding the destination name, selection and promotion status.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel;
import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFaresItemModel;

import java.io.Serializable;

public class PromotionOfferFareViewModel implements Serializable {


    public ObservableField<String> travelPeriods;
    public ObservableField<String> farePrice;
    public ObservableField<String> destinationFullName;

    public String cityCode;
    public String fareId;
    public ObservableBoolean hideDestinationName;
    public BFFPromotionOfferFareDetailItemModel fareDetailItemModel;
    public ObservableBoolean isSelected;
    public ObservableBoolean isPromotionOffer;
    public ObservableField<String> fareDetailPrice;

    private BFFPromotionOfferFaresItemModel bffPromotionOfferFaresItemModel;
}
