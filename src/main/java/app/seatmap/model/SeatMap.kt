package app.seatmap.model

import com.google.gson.annotations.SerializedName

/**
 * The seat map of one flight (transportIdentifier is its flight id): aircraft, legend, cabin
 * sections, rows of elements, the rows the wings span and the seat options. Gson fills it, so a
 * key absent from the JSON leaves even a non-null field null; KotlinDefaultValueAdapterFactory
 * puts defaults in.
 */
data class SeatMap(
    @SerializedName("transportIdentifier") val transportIdentifier: String,
    @SerializedName("aircraftType") val aircraftType: String?,
    @SerializedName("aircraftConfig") val aircraftConfig: String?,
    @SerializedName("noBedLayout") val noBedLayout: Boolean,
    @SerializedName("legend") val legend: List<Legend>?,
    @SerializedName("cabinSections") val cabinSections: List<CabinSection>?,
    @SerializedName("rows") val rows: List<SeatRow>?,
    @SerializedName("startWingsIndex") val startWingsIndex: Int?,
    @SerializedName("endWingsIndex") val endWingsIndex: Int?,
    @SerializedName("seatOptions") val seatOptions: List<String>?,
    /** False when the service returned no usable map for this flight; the screen then shows [errorMessage]. */
    @SerializedName("isAvailable") val isAvailable: Boolean = true,
    @SerializedName("errorMessage") val errorMessage: SeatErrorMessage? = null
)
