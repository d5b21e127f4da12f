/*
 * Holds the meal options for one passenger: the passenger ID, the passenger's own meal list, a
 * member meal preference code and per-infant option lists. Two helpers pick a default meal code by
 * scanning for the first MealSelectionItemModel whose default flag is set. One scans the
 * passenger's list and the other scans the first infant's list. Both return the empty string when
 * nothing matches.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealList;

import java.io.Serializable;
import java.util.List;

public class MealSelectionPassengerModel implements Serializable {

    private String passengerID;

    private List<MealSelectionItemModel> mealList;

    private String memberMealPreferenceCode;

    private List<MealSelectionInfantModel> infants;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public List<MealSelectionItemModel> getMealList() {
        return mealList;
    }

    public void setMealList(List<MealSelectionItemModel> mealList) {
        this.mealList = mealList;
    }

    public String getMemberMealPreferenceCode() {
        return memberMealPreferenceCode;
    }

    public void setMemberMealPreferenceCode(String memberMealPreferenceCode) {
        this.memberMealPreferenceCode = memberMealPreferenceCode;
    }

    public List<MealSelectionInfantModel> getInfants() {
        return infants;
    }

    public void setInfants(List<MealSelectionInfantModel> infants) {
        this.infants = infants;
    }

    public String getDefaultPassengerMealCode(){
        // The empty string is what comes back when mealList is null, empty or has no flagged item.
        // For example, items [A unflagged, B flagged, C flagged] give B's code, since the loop
        // breaks at B.
        String mealCode = "";
        if(mealList != null){
            for(MealSelectionItemModel tempModel : mealList){
                if(tempModel.isDefaultMeal()) {
                    mealCode = tempModel.getMealCode();
                    break;
                }
            }
        }
        return mealCode;
    }

    public String getDefaultInfantMealCode(){
        // Same scan as getDefaultPassengerMealCode, but over infants.get(0).getMealList(); other
        // infants are never read. A null or empty infants list gives the empty string.
        String mealCode = "";
        if(infants != null && infants.size() > 0){
            for(MealSelectionItemModel tempModel : infants.get(0).getMealList()){
                if(tempModel.isDefaultMeal()) {
                    mealCode = tempModel.getMealCode();
                    break;
                }
            }
        }
        return mealCode;
    }

    @Override
    public String toString() {
        return "MealSelectionPassengerModel{" +
                "passengerID='" + passengerID + '\'' +
                ", mealList=" + mealList +
                ", memberMealPreferenceCode='" + memberMealPreferenceCode + '\'' +
                ", infants=" + infants +
                '}';
    }
}
