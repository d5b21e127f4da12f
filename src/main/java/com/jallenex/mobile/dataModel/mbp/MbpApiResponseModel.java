/*
 * Response model that carries the list of flights and can give each flight a composite key built
 * from its own fields.
 */
package com.jallenex.mobile.dataModel.mbp;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;

import java.io.Serializable;
import java.util.List;

public class MbpApiResponseModel extends CxBaseDataModel implements Serializable {

    private List<MbpFlightModel> flights;

    public List<MbpFlightModel> getFlights() {
        return flights;
    }

    public void setFlights(List<MbpFlightModel> flights) {
        this.flights = flights;
    }

    /**
     * Builds each flight's code as "rloc_company_number", so rloc "X1", company "KA" and number
     * "100" give "X1_KA_100". String.format writes a null part as "null". Nothing happens when
     * flights is null, so call this after flights is filled.
     */
    public void setFlightPrimaryKey() {
        if (flights != null) {
            for (MbpFlightModel mbpFlightModel : flights) {
                mbpFlightModel.setCode(String.format("%s_%s_%s", mbpFlightModel.getRloc(),
                        mbpFlightModel.getOperateCompany(), mbpFlightModel.getOperateFlightNumber()));
            }
        }
    }

}
