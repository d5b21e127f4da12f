/*
 * Pairs a display label with the DocumentType it selects.
 */
package com.jallenex.mobile.module.malaysia_einvoice

data class DocumentDropdown(val label: String, val documentType: DocumentType)
