package com.jallenex.mobile.module.home.compose

data class ExplorationContentCardModel(
    val imageURL: String = "",
    val title: String = "",
    val description: String = "",
    val spCode: String = ""
) {
    /**
     * Every field has an empty-string default, so a card built with no arguments prints blank
     * values here instead of failing.
     */
    override fun toString(): String {
        return "ExplorationContentCardModel(imageURL=$imageURL, title=$title, description=$description, " +
                "spCode=$spCode)"
    }
}
