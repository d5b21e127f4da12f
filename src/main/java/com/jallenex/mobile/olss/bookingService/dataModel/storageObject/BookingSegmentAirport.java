/*
 * Serializable holder for one airport in a segment: its code, display name, display terminal,
 * scheduled time string and URL, filled by create or by setters.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentAirport implements Serializable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long 	serialVersionUID 	= -7981285080847107819L;

  private String code;
  private String displayName;
  private String displayTerminal;
  private String rtfsScheduledTime;
  private String url;

  /**
   * Parameter order differs from field order, with url before displayTerminal, so swapped String
   * arguments compile and silently mix the two up.
   */
  public static BookingSegmentAirport create(String code, String displayName, String url, String displayTerminal, String rtfsScheduledTime){

    BookingSegmentAirport airport = new BookingSegmentAirport();

    airport.code = code;
    airport.displayName = displayName;
    airport.url = url;
    airport.displayTerminal = displayTerminal;
    airport.rtfsScheduledTime = rtfsScheduledTime;
    return airport;
  }

  public String getCode(){
    return code;
  }

  public String getDisplayName(){
    return displayName;
  }

  public String getDisplayTerminal(){
    return displayTerminal;
  }

  public String getRtfsScheduledTime() { return rtfsScheduledTime; }

  public String getUrl(){
    return url;
  }

  // Setter
  public void setCode(String code){
    this.code = code;
  }

  public void setDisplayName(String displayName){
    this.displayName = displayName;
  }

  public void setDisplayTerminal (String displayTerminal){
    this.displayTerminal = displayTerminal;
  }

  public void setRtfsScheduledTime(String rtfsScheduledTime) { this.rtfsScheduledTime = rtfsScheduledTime; }

  public void setUrl(String url){
    this.url = url;
  }
}
