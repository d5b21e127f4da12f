package com.jallenex.mobile.dataModel.tealiumTrack;

/**
 * One analytics event: its id, category, action, label and value, the banner clicked (sent as
 * listVar1) and the conversion name. Fields left null are not sent.
 */
public class TealiumEventModel {
    private String id;
    private String category;
    private String action;
    private String label;
    private String value;
    private String bannerClick;
    private String conversion;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public String getBannerClick() { return bannerClick; }

    public void setBannerClick(String bannerClick) { this.bannerClick = bannerClick; }

    public String getConversion() { return conversion; }

    public void setConversion(String conversion) { this.conversion = conversion; }
}
