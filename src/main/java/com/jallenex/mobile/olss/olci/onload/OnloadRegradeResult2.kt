/*
 * Sealed result whose only case carries the result type, an optional flight model and a download
 * state.
 */
package com.jallenex.mobile.olss.olci.onload

import app.boardingpass.FlightModel2

sealed class OnloadRegradeResult2 {
    data class ShowResult(
        val resultType: OnloadRegradeResult,
        val mbpFlightItemModel: FlightModel2?,
        val mbpDownloadState: OnloadRegradeState,
    ) : OnloadRegradeResult2()
}
