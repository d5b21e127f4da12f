/*
 * Groups the benefit entitlements of a summary response into three lists, each filled by Gson from
 * its annotated JSON key.
 */
package com.jallenex.mobile.dataModel.userProfile;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitSummaryResponseDataModel extends CxBaseDataModel {

    /**
     * Returns the stored list itself, not a copy. Gson leaves it null when the response lacks the
     * key, so callers should check before iterating.
     */
    public ArrayList<BenefitClassData> getLoungPassList() {
        return loungPassList;
    }

    @SerializedName("loungePass")
    @Expose
    private ArrayList<BenefitClassData> loungPassList;

    public ArrayList<BenefitClassData> getBelneLorList() {
        return belneLorList;
    }

    @SerializedName("bookableUpgrades")
    @Expose
    private ArrayList<BenefitClassData> belneLorList;

    public ArrayList<BenefitClassData> getCompanionCardList() {
        return companionCardList;
    }

    @SerializedName("companionCard")
    @Expose
    private ArrayList<BenefitClassData> companionCardList;
}
