/*
 * Collects a device's model, OS, type and unique id, plus a Function and Lang value, through
 * setters only; nothing here reads them back, and unset fields stay null.
 */
package com.obvonia.ssbd.common.model;

public class DeviceInfo {
    private String
    Model,
    OS,
    Type,
    UniqueId;
    private String Function;
    private String Lang;

    public void setFunction(String function) {
        Function = function;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }
}
