package phone

/**
 * PNR 항목을 전달하는 VO
 */
data class TspPnrElement(
    private var type: String = "",
    private var freetext: String = "",
    private var airlineCode: String? = null,
    private var travelerIds: List<String>? = null,
    private var flightIds: List<String>? = null,
    private var keyword: String? = null,
    private var statusCode: String? = null,
    private var quantity: Int? = null
)
