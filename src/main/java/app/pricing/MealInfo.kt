/*
 * Holds one meal offer read from JSON by Gson, with each property bound to its key through
 * @SerializedName.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class MealInfo(
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("mealType")
    val mealType: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("numOfMeal")
    val numOfMeal: Int
) {
    /**
     * Overridden so log output labels the record TspMealInfo instead of the class name.
     */
    override fun toString(): String {
        return "TspMealInfo(isAvailable=$isAvailable, mealType=$mealType, desc=$desc, numOfMeal=$numOfMeal)"
    }
}
