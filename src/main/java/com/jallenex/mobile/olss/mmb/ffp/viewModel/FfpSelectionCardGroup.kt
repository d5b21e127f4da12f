/*
 * Holds the data for one card, keyed by a passenger id and a segment id, with two frequent flyer
 * program slots, the chosen airline type and its display texts. Every field has a default, so a
 * blank card can be built with no arguments.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

import com.jallenex.mobile.olss.mmb.ffp.views.FfpAirlineType

data class FfpSelectionCardGroup(
    val enabled: Boolean = true,
    val paxId: String = "",
    val segmentId: String = "",
    val firstFfp: FrequentFlyerProgram = FrequentFlyerProgram(),
    val secondFfp: FrequentFlyerProgram = FrequentFlyerProgram(),
    val selectedType: FfpAirlineType = FfpAirlineType.CX,
    val isExpanded: Boolean = false, // for ui open / close
    val segmentOD: String = "",
    val segmentInfoText: String = "",
    val ffpInfoText: String = "",
) {
    /**
     * Hand-written in the same Name(field=value, ...) form as a generated one; a new constructor
     * property needs an entry here or it will not appear in the text.
     */
    override fun toString(): String {
        return "FfpSelectionCardGroup(" +
                "enabled=$enabled, " +
                "paxId=$paxId, " +
                "segmentId=$segmentId, " +
                "firstFfp=$firstFfp, " +
                "secondFfp=$secondFfp, " +
                "selectedType=$selectedType, " +
                "isExpanded=$isExpanded, " +
                "segmentOD=$segmentOD, " +
                "segmentInfoText=$segmentInfoText, " +
                "ffpInfoText=$ffpInfoText)"
    }


}
