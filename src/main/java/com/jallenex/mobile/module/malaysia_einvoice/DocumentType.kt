/*
 * Buyer document kinds; each value string equals the constant's own name.
 */
package com.jallenex.mobile.module.malaysia_einvoice

enum class DocumentType(val value: String) {
    NONE("NONE"),
    TIN("TIN"),
    PASSPORT("PASSPORT"),
    ID("ID")
}
