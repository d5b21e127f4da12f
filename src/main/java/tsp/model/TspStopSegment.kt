/*
 * Gson-mapped stop within a flight: its arrival and departure points, how long the stop lasts, and
 * a change-of-gauge flag.
 */
package tsp.model

import app.pricing.TspDuration
import com.google.gson.annotations.SerializedName

data class TspStopSegment(
  @SerializedName("arrival") val arrival: TspFlightPoint,
  @SerializedName("departure") val departure: TspFlightPoint,
  @SerializedName("stopDuration") val stopDuration: TspDuration,
  @SerializedName("isChangeOfGauge") val isChangeOfGauge: Boolean
)
