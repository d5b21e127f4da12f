package com.jallenex.mobile.soltafen.presentation;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int soltafen_download_available_background = 2131100379;

    private color() {
    }
  }

  public static final class id {
    public static final int headerSoltaFenActivity = 2131363038;

    public static final int soltafenCtaButton = 2131363098;

    public static final int soltafenDescriptionTextView = 2131363099;

    public static final int soltafenPressReaderImage = 2131363100;

    public static final int soltafenPressReaderText = 2131363101;

    public static final int soltafenRemarksTextView = 2131363102;

    public static final int pressReaderCuratedRecyclerView = 2131363968;

    public static final int sdvBannerHeroImage = 2131364242;

    private id() {
    }
  }

  public static final class layout {
    public static final int soltafen_activity_main = 2131558776;

    public static final int soltafen_viewholder_footer = 2131558777;

    public static final int soltafen_viewholder_header = 2131558778;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 2131886130;

    public static final int soltafen_ifx_pressreader_label_curatedPageBottomBannerDesc = 2131886540;

    public static final int soltafen_ifx_pressreader_label_curatedPageBottomRemarks = 2131886541;

    public static final int soltafen_ifx_pressreader_label_curatedPageDescription = 2131886542;

    public static final int soltafen_ifx_pressreader_label_curatedPageDownloadAvailable = 2131886543;

    public static final int soltafen_ifx_pressreader_label_curatedPageGoToPr = 2131886544;

    public static final int soltafen_ifx_pressreader_label_curatedPageHeader = 2131886545;

    public static final int soltafen_ifx_pressreader_label_moreCategories = 2131886546;

    public static final int soltafen_moreCategories = 2131886547;

    public static final int soltafen_pageBottomBannerDesc = 2131886548;

    public static final int soltafen_pageBottomBannerPressReaderText = 2131886549;

    public static final int soltafen_pageBottomRemarks = 2131886550;

    public static final int soltafen_pageDescription = 2131886551;

    public static final int soltafen_pageDownloadAvailable = 2131886552;

    public static final int soltafen_pageGoToPrr = 2131886553;

    public static final int soltafen_pageHeader = 2131886554;

    public static final int soltafen_tracking_pageCategory = 2131886555;

    public static final int soltafen_tracking_pageCode = 2131886556;

    public static final int soltafen_tracking_pageName = 2131886557;

    private string() {
    }
  }
}
