/*
 * A field-free singleton intent, so every dispatch reuses one instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data object DecreaseDays : SearchPanelIntent
