package com.jallenex.mobile.module.home.compose

/** The kind of a placeholder row in the destination listing; no kind is named by the code yet. */
enum class PlaceholderType
