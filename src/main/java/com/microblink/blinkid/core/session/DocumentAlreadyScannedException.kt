package com.microblink.blinkid.core.session

/**
 * Thrown when a document that has already been scanned is scanned again.
 */
class DocumentAlreadyScannedException : RuntimeException("Document has already been scanned!")
