/*
 * Closed set of scanner configurations that the converters match on exhaustively.
 */
package com.belritra.datacapture.id.capture

sealed interface ScannerType
