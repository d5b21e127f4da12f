/*
 * Serializable meal selections for one segment, held as a mutable list of per-passenger MealDetail
 * entries that callers add, look up and remove directly.
 */
package app.meal.model

import com.jallenex.mobile.olss.utils.OlssHelper
import java.io.Serializable

class MealSegment(private val companyId: String,
                  val segmentId: String,
                  private val operatingCompany: String,
                  private val marketCompany: String) : Serializable {

    val mealDetails: MutableList<MealDetail> = mutableListOf()

    fun addMealDetail(mealCode: String, passengerId: String) {
        mealDetails.add(MealDetail(mealCode, passengerId))
    }

    fun findMealDetailByPassengerId(passengerId: String): MealDetail? {
        // Returns the first match, so a passenger added twice only ever yields the earlier entry
        // here.
        return mealDetails.find { it.passengerId == passengerId }
    }

    fun hasMealDetails(): Boolean {
        return !OlssHelper.isListNullOrEmpty(mealDetails)
    }

    fun removeMealDetail(detail: MealDetail) {
        // Removes by reference identity, since MealDetail is not a data class and does not
        // override equals.
        mealDetails.remove(detail)
    }

    class MealDetail(mealCode: String?,
                     val passengerId: String) : Serializable {

        // The codes "NA" and "MA" are stored as no meal code
        private var mealCode: String? = if (mealCode == "NA" || mealCode == "MA") null else mealCode

        fun getMealCode(): String? = mealCode

        /**
         * Applies the same mapping as construction, so setMealCode("MA") clears the code to null.
         */
        fun setMealCode(mealCode: String) {
            this.mealCode = if (mealCode == "NA" || mealCode == "MA") null else mealCode
        }

        companion object {
            private const val serialVersionUID: Long = -7808222844280423284L
        }
    }

    companion object {
        private const val serialVersionUID: Long = -5399035351312492962L
    }
}
