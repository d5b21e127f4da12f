/*
 * Holds one ancillary type with nullable journey, passenger and product lists, and toString prints
 * them together.
 */
package ancillary

import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct

data class AncFlightInfoDatas (val type:AncillaryType, val journeyInfo: ArrayList<MmbAncJourney>?, val paxInfo: ArrayList<MmbAncPassenger>?,val purchaseValueList: ArrayList<MmbAncProduct>?){
    override fun toString(): String {
        // Null lists print as "null", and each list shows its elements' own toString.
        return "MmbAncFlightInfoDatas(type=$type, journeyInfo=$journeyInfo, paxInfo=$paxInfo, purchaseValueList=$purchaseValueList)"
    }
}
