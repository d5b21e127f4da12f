/*
 * Holds the display text of a suggested promotion, read from a promotion's detail key: name,
 * title, description, link and two remark strings, all nullable and mapped by Gson to same-named
 * JSON keys.
 */
package travel.promotion

import com.google.gson.annotations.SerializedName

data class PromotionSuggestionDetail(
        @SerializedName("name") var name: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("url") var url: String?,
        @SerializedName("tncRemark") var tncRemark: String?,
        @SerializedName("quotaRemark") var quotaRemark: String?
) {
    override fun toString(): String =
            "TspPromotionSuggestionDetail(name=$name, title=$title, description=$description" +
                    ", url=$url, tncRemark=$tncRemark, quotaRemark=$quotaRemark)"
}
