/*
 * Carries the text, image, link, price and section for one home screen card.
 */
package com.jallenex.mobile.module.home.compose

data class HomeScreenCardDataModel(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val moreBtnText: String,
    val clickableLink: String,
    val price: String,
    val type: HomeSection,
    val spCode: String
) {
    /**
     * Lists the fields by hand, so a new constructor field must be added here too or it will be
     * missing from the output.
     */
    override fun toString(): String {
        return "HomeScreenCardDataModel(title=$title, subTitle=$subTitle, imageUrl=$imageUrl, " +
                "moreBtnText=$moreBtnText, clickableLink=$clickableLink, price=$price, type=$type, spCode=$spCode)"
    }
}
