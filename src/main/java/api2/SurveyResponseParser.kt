/*
 * Turns a failed Retrofit response's error body, at most 1 MB, into a TspCalneDorResponse with a
 * date-shift error, or null on any failure.
 */
package api2

import calnedor.TspCalneDorResponse
import calnedor.findDateShiftError
import com.google.gson.Gson
import retrofit2.Response
import java.nio.charset.StandardCharsets

internal object SurveyResponseParser {
    private const val MAX_ERROR_BODY_BYTES = 1L * 1024L * 1024L // 1MB

    fun parseSurveyResponse(
        response: Response<TspCalneDorResponse>,
        requiresInboundDateShift: Boolean
    ): TspCalneDorResponse? {
        val bodyText = readResponseBody(response) ?: return null
        val parsed = runCatching { Gson().fromJson(bodyText, TspCalneDorResponse::class.java) }.getOrNull()
            ?: return null
        val dateShiftError = parsed.findDateShiftError() ?: return null
        // With requiresInboundDateShift set, the date-shift error must carry an inbound shift.
        if (requiresInboundDateShift && dateShiftError.inboundDateShift == null) return null
        return parsed
    }

    fun readResponseBody(response: Response<*>): String? {
        val body = response.errorBody() ?: return null
        return runCatching {
            val source = body.source()
            // Requesting one byte past the cap reveals an oversize body without loading it all.
            source.request(MAX_ERROR_BODY_BYTES + 1)
            if (source.buffer.size > MAX_ERROR_BODY_BYTES) return@runCatching null
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Reading a clone leaves the buffer intact for any later reader of the error body.
            source.buffer.clone().readString(charset).takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
