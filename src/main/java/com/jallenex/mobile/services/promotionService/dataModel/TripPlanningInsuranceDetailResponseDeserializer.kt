/*
 * Builds a TripPlanningInsuranceDetailResponse from the JSON tree by hand. deserialize reads the
 * flat string fields, using an empty string when a field is absent or null, then calls one
 * extension per nested section. Benefits and plans arrive as arrays of label/value arrays, and
 * each inner array is indexed by value so that its labels fill the item's fields. A section with
 * no title and no items becomes null.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class TripPlanningInsuranceDetailResponseDeserializer :
    JsonDeserializer<TripPlanningInsuranceDetailResponse> {

    /**
     * Each element of keyBenefits is expected to be an array of label/value objects. Non-object
     * entries inside it are skipped, and a non-array element yields null, which filterNotNull
     * later removes.
     */
    private fun JsonObject.getKeyBenefits(): List<KeyBenefitItem> =
        this["keyBenefits"]?.asJsonArray?.map { benefits ->
            benefits.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                it.takeIf { it.isJsonObject }?.asJsonObject?.run {
                    LabelValuePair(this["label"]?.asString ?: "", this["value"]?.asString ?: "")
                }
            // Pairs are keyed by their value; the label holds the content
            }?.associateBy { it.value }?.let {
                // If two pairs share a value, associateBy keeps the last one. Example:
                // [{label:"Beach",value:"title"}] gives the title "Beach", with ncpImage and
                // description empty.
                val ncpImage = it["ncpImage"]?.label ?: ""
                val title = it["title"]?.label ?: ""
                val description = it["description"]?.label ?: ""
                // A benefit with none of the three fields set is dropped, so an inner array
                // holding only other values adds nothing.
                if (ncpImage.isEmpty() && title.isEmpty() && description.isEmpty()) null
                else KeyBenefitItem(
                    title = title,
                    description = description,
                    ncpImage = ncpImage
                )
            }
        }?.filterNotNull() ?: emptyList()

    private fun JsonObject.getKeyBenefitSection(): KeyBenefitSection? {
        val keyBenefitsTitle = this["keyBenefitsTitle"]?.takeUnless { it.isJsonNull }?.asString ?: ""
        val listKeyBenefits: List<KeyBenefitItem> = this.getKeyBenefits()
        // A title or at least one benefit keeps the section. With neither, the response carries
        // null rather than an empty section.
        if (keyBenefitsTitle.isEmpty() && listKeyBenefits.isEmpty()) return null
        return KeyBenefitSection(keyBenefitsTitle, listKeyBenefits)
    }

    /**
     * Parsed like the benefits, except that nothing is dropped. A non-array element becomes a
     * default InsurancePlanItem, and an item whose fields are all empty is still kept, so the list
     * size follows the JSON array.
     */
    private fun JsonObject.getInsurancePlans(): List<InsurancePlanItem> =
        this["insurancePlans"]?.asJsonArray?.map { plans ->
            plans.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                it.takeIf { it.isJsonObject }?.asJsonObject?.run {
                    LabelValuePair(this["label"]?.asString ?: "", this["value"]?.asString ?: "")
                }
            // Pairs are keyed by their value; the label holds the content
            }?.associateBy { it.value }?.let {
                // Example: [{label:"Gold",value:"title"},{label:"20",value:"price"}] yields the
                // title "Gold" and the price "20", with ncpImage, url and redirectionText left
                // empty.
                InsurancePlanItem(
                    title = it["title"]?.label ?: "",
                    price = it["price"]?.label ?: "",
                    ncpImage = it["ncpImage"]?.label ?: "",
                    url = it["url"]?.label ?: "",
                    redirectionText = it["redirectionText"]?.label ?: ""
                )
            } ?: InsurancePlanItem()
        } ?: emptyList()

    private fun JsonObject.getInsurancePlanSection(): InsurancePlanSection? {
        val insurancePlansTitle = this["insurancePlansTitle"]?.takeUnless { it.isJsonNull }?.asString ?: ""
        val listInsurancePlans: List<InsurancePlanItem> = this.getInsurancePlans()
        if (insurancePlansTitle.isEmpty() && listInsurancePlans.isEmpty()) return null
        return InsurancePlanSection(insurancePlansTitle, listInsurancePlans)
    }

    private fun JsonObject.getPrefillInfo(): PrefillInfo? {
        // An absent or non-object prefillInfo gives null rather than an empty PrefillInfo.
        val prefillInfo = this["prefillInfo"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // countryCodes stays null when the key is missing. When the key is present, each element
        // of the array is read as a string into a mutable list.
        val countryCodes = prefillInfo.get("countryCodes")?.asJsonArray?.mapNotNull {
            it.asString
        }?.toMutableList()
        return PrefillInfo(countryCodes)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TripPlanningInsuranceDetailResponse {
        // A null or non-object root leaves this null, so every field below falls back to empty or
        // null and a response is still returned.
        val rootPromotionItem = json?.takeIf { it.isJsonObject }?.asJsonObject
        // takeUnless removes a JSON null before asString, so an explicit null and a missing key
        // both give an empty string.
        val headerImagePath = rootPromotionItem?.get("headerImagePath")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val title = rootPromotionItem?.get("title")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val description = rootPromotionItem?.get("description")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val ctaText = rootPromotionItem?.get("ctaText")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val stickyCTAUrl = rootPromotionItem?.get("stickyCTAUrl")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val insurancePlansDisclaimer =
            rootPromotionItem?.get("insurancePlansDisclaimer")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val promotionBannerTitle = rootPromotionItem?.get("promotionBannerTitle")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val promotionBannerDescription =
            rootPromotionItem?.get("promotionBannerDescription")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val promotionBannerNcpImage =
            rootPromotionItem?.get("promotionBannerNcpImage")?.takeUnless { it.isJsonNull }?.asString ?: ""

        // Each section helper reads its own keys from the root and returns null when it finds
        // nothing to show.
        val prefillInfo = rootPromotionItem?.getPrefillInfo()
        val keyBenefitSection = rootPromotionItem?.getKeyBenefitSection()
        val insurancePlanSection = rootPromotionItem?.getInsurancePlanSection()

        return TripPlanningInsuranceDetailResponse(
            headerImagePath = headerImagePath,
            title = title,
            description = description,
            ctaText = ctaText,
            stickyCTAUrl = stickyCTAUrl,
            insurancePlansDisclaimer = insurancePlansDisclaimer,
            promotionBannerTitle = promotionBannerTitle,
            promotionBannerDescription = promotionBannerDescription,
            promotionBannerNcpImage = promotionBannerNcpImage,
            keyBenefitSection = keyBenefitSection,
            insurancePlanSection = insurancePlanSection,
            prefillInfo = prefillInfo
        )
    }
}
