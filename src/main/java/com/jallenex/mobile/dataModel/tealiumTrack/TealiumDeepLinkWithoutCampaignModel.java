package com.jallenex.mobile.dataModel.tealiumTrack;

/**
 * Campaign fields sent with a deep link that brought no campaign of its own.
 */
public class TealiumDeepLinkWithoutCampaignModel {
    private String campaignId;
    private String medium;
    private String source;
    private String name;
    private String term;
    private String content;

    public String getCampaignId() { return campaignId; }

    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }

    public String getMedium() { return medium; }

    public void setMedium(String medium) { this.medium = medium; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getTerm() { return term; }

    public void setTerm(String term) { this.term = term; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
