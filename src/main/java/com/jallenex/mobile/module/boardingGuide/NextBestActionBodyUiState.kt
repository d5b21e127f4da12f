package com.jallenex.mobile.module.boardingGuide

/**
 * Every field defaults to an empty string, so a default instance renders blank text. Each pair is a
 * value (title, primaryText, secondaryText) under its label (...SubText); the in-flight wifi action
 * has no label columns.
 */
data class NextBestActionBodyUiState(
    val actionCode: String = "",
    val title: String = "",
    val titleSubText:String = "",
    val primaryText: String = "",
    val primarySubText: String = "",
    val secondaryText: String = "",
    val secondarySubText: String = "",
    val description: String = "",
    val isInflightWifi:Boolean = false
)
