package com.belritra.datacapture.id.capture

/**
 * The ID capture mode under the name that callers outside this package use.
 */
typealias IdCapture = IdCaptureMode
