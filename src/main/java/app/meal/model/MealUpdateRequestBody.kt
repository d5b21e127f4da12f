/*
 * Serializable request payload carrying rloc, a GDPR-consent update flag and the MealSegment list
 * to update.
 */
package app.meal.model

import java.io.Serializable

data class MealUpdateRequestBody(private val rloc: String,
                     private val needsUpdateAgreeGDPRConsent: Boolean,
                     private val updateMealDetails: MutableList<MealSegment>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 6381302828501987679L
    }
}
