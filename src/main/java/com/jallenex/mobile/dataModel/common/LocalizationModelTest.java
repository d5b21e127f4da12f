/*
 * Declares a tree of nested types that mirror a localization structure. Each level holds
 * string-to-string label maps, with child types for form pages, client and server error groups and
 * a common section. The nested classes are inner, non-static classes, so each one needs an
 * enclosing LocalizationModelTest instance to be created. Their fields are package-private and
 * have no accessors.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;
import java.util.HashMap;

public class LocalizationModelTest implements Serializable {

    /**
     *
     * The Labels
     */
    class Labels {

        RegisteredUser registrationUser;

    }

    /**
     *
     * The RegisteredUser
     */
    class RegisteredUser{

        HashMap<String, String> frmUserRegistration;
        HashMap<String, String> frmRuHelpPage;
        /**
         * A defaultMap sits at every level alongside the named sections.
         */
        HashMap<String, String> defaultMap;

    }

    /**
     *
     * The FlightStatus
     */
    class FlightStatus {

        HashMap<String, String> defaultMap;
        HashMap<String, String> frmFlightStatusSearch;
        HashMap<String, String> frmFlightStatusSearchResult;
        HashMap<String, String> frmAirportSelector;
        HashMap<String, String> common;
        /**
         * A typed child for the shared section, held next to the plain common map above.
         */
        FlightStatusCommon flightStatusCommon;

    }

    class FlightStatusCommon{

        HashMap<String, String> clientSideErrors;
        ServerSideErrors serverSideErrors;
        HashMap<String, String> defaultMap;

    }

    class FrmFlightStatusSearch{

        HashMap<String, String> clientSideErrors;
        ServerSideErrors serverSideErrors;
        HashMap<String, String> defaultMap;

    }

    /**
     * Shared by FlightStatusCommon and the three form types, so one error shape covers all of
     * them: five numbered error maps plus a default map.
     */
    class ServerSideErrors{

        HashMap<String, String> errFlightStatus001;
        HashMap<String, String> errFlightStatus002;
        HashMap<String, String> errFlightStatus003;
        HashMap<String, String> errFlightStatus004;
        HashMap<String, String> errFlightStatus005;
        HashMap<String, String> defaultMap;

    }

    class FrmFlightStatusSearchResult{

        HashMap<String, String> clientSideErrors;
        ServerSideErrors serverSideErrors;
        HashMap<String, String> defaultMap;

    }

    /**
     *
     * The FrmAirportSelector
     */
    class FrmAirportSelector{

        HashMap<String, String> clientSideErrors;
        ServerSideErrors serverSideErrors;
        HashMap<String, String> defaultMap;

    }

    class Common{

        HashMap<String, String> clientSideErrors;
        /**
         * Common keeps server-side errors as a flat map, unlike the ServerSideErrors type used by
         * the other sections.
         */
        HashMap<String, String> serverSideErrors;
        Label label;
        HashMap<String, String> defaultMap;

    }

    class Label {

        HashMap<String, String> cx;
        HashMap<String, String> defaultMap;

    }

}
