/*
 * Pairs a passenger id with a code string in a Serializable holder; both fields are set together
 * at construction and may be replaced later through setters.
 */
package com.jallenex.mobile.dataModel.olci.mibeNia;

import java.io.Serializable;

public class OlciSeatPrefModel implements Serializable{
    private String passengerId;
    private String mibeNiaCode;

    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public OlciSeatPrefModel(String passId, String prefCode) {
        passengerId = passId;
        mibeNiaCode = prefCode;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }
}
