/*
 * Builds display text for travel screens. It fills a single-variable Mustache template from a text
 * key, turns numeric cabin codes into class letters, and names airports from metadata.
 */
package app.helper

import app.travel.model.MetadataAirportDetailModel
import app.util3.StringUtils
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template

object TextHelper {

    private const val DOB_CONNECTOR = "-"

    /**
     * format message template
     */
    @JvmStatic
    fun formatTemplate(keyString: String, defaultString: String, replaceString: String, dataValue: String?): String {

        // Null or empty data returns the default text without reading or compiling the template.
        if (dataValue.isNullOrEmpty()) {
            return defaultString
        }

        val mustacheTemplate: String = StringUtils.getText(keyString)
        // Mustache's defaultValue stands in for any template variable the data map lacks, such as
        // a tag whose name differs from replaceString.
        val template: Template = Mustache.compiler()
                .defaultValue(defaultString)
                .compile(mustacheTemplate)
        val data: MutableMap<String, String> = HashMap()
        // The map holds only this one key, so replaceString is the only variable the template can
        // fill.
        data[replaceString] = dataValue
        return template.execute(data)
    }


    /**
     * Maps a numeric cabin code to its cabin class text
     */
    @JvmStatic
    fun cabinClassCode(cabinCode: Int?): String {
        // Every branch passes the same text key and differs only in the fallback letter. Codes 1,
        // 2, 4 and 5 map to F, C, W and Y. Code 3, null or any other value also falls through to
        // Y.
        return if (cabinCode == 1) {
            StringUtils.getTextOr("mmb.frmMmbFlightDetails.classSelector", "F") // F (First Class)
        } else if (cabinCode == 2) {
            StringUtils.getTextOr("mmb.frmMmbFlightDetails.classSelector", "C") // C (Business Class)
        } else if (cabinCode == 4) {
            StringUtils.getTextOr("mmb.frmMmbFlightDetails.classSelector", "W") // W (Premium Economy Class)
        } else if (cabinCode == 5) {
            StringUtils.getTextOr("mmb.frmMmbFlightDetails.classSelector", "Y") // Y (Economy Class)
        } else {
            StringUtils.getTextOr("mmb.frmMmbFlightDetails.classSelector", "Y") // Y (Economy Class)
        }
    }

    @JvmStatic
    fun cabinClassCodeFromString(cabinCode: String?): String {
        // A non-numeric string such as "A" parses to null, which ends up as Y.
        return cabinClassCode(cabinCode?.toIntOrNull())
    }

    fun airportDisplayName(airport: Map<String, MetadataAirportDetailModel>, code: String): String {
        val shortName = airport[code]?.airport?.shortName
        // Both a missing entry and an empty shortName fall back to the raw code.
        return if (!shortName.isNullOrEmpty()) shortName else code
    }


}
