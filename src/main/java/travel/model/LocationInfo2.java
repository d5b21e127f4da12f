/*
 * Serializable holder of four private location strings, without accessors.
 */
package travel.model;

import java.io.Serializable;

public class LocationInfo2 implements Serializable {


    private String airport;
    private String city;
    private String city_name;
    private String country;



}
