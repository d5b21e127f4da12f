package com.belritra.datacapture.id.data

/**
 * The issuing region of a document; ANY accepts a document from every region.
 */
enum class IdCaptureRegion {
    ANY;
}
