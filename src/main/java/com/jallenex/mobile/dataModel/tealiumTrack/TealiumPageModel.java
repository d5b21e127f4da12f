package com.jallenex.mobile.dataModel.tealiumTrack;

/**
 * One analytics page view. Its id is the category and name joined by "::" (the category already
 * starts with "APP::"); the slashified id writes each "::" as "/", e.g. "APP/GENERAL/HOME".
 */
public class TealiumPageModel {
    private String brand;
    private String country;
    private String language;
    private String locale;
    private String category;
    private String code;
    private String name;
    private String flow;
    private String type;
    private boolean screenView;
    private String timeStamp;

    public String getBrand() { return brand; }

    public void setBrand(String brand) { this.brand = brand; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public String getLocale() { return locale; }

    public void setLocale(String locale) { this.locale = locale; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getFlow() { return flow; }

    public void setFlow(String flow) { this.flow = flow; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public boolean isScreenView() { return screenView; }

    public void setScreenView(boolean screenView) { this.screenView = screenView; }

    public String getTimeStamp() { return timeStamp; }

    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }

    public String getId() {
        return category + "::" + name;
    }

    public String getIdSlashified() {
        return getId().replace("::", "/");
    }
}
