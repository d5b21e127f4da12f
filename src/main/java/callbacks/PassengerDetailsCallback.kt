/*
 * Declares one callback that passes confirmed passenger and booking fields, each as a String, with
 * a Context.
 */
package callbacks

import android.content.Context

/**
 * Callback interface for passenger details confirmation.
 */
interface PassengerDetailsCallback {
    fun onPassengerDetailsConfirmed(
        context: Context,
        flightDateTime: String,
        familyName: String,
        givenName: String,
        title: String,
        rloc: String,
        segmentId: String
    )
}
