/*
 * A serializable pair of a passenger id and a preference code. Both are set by the constructor and
 * can be changed later through the setters.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.olci;

import java.io.Serializable;

public class OlciSeatPrefModel implements Serializable {

    private static final long serialVersionUID = -8082319712572134623L;
    private String passengerId;
    /**
     * Stored as given. This class does not check the code against any set of allowed values.
     */
    private String mibeNiaCode;

    public OlciSeatPrefModel(String passengerId, String mibeNiaCode) {
        this.passengerId = passengerId;
        this.mibeNiaCode = mibeNiaCode;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public void setPassengerId (String value) {
        passengerId = value ;
    }

    public void setMibeNiaCode (String value) {
        mibeNiaCode = value ;
    }
}
