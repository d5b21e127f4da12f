/*
 * Constant strings grouped by purpose: build-type names, URL scheme prefixes, and per-environment
 * hosts and base paths for the BFF and API gateway endpoints.
 */
package com.jallenex.mobile.soltafen.presentation.utils;

public class StaticValues {
    public static class CxConfig {
        /**
         * Build-type names, alongside the two scheme prefixes for building full URLs.
         */
        public static final String DEBUG = "debug";
        public static final String RELEASE = "release";
        public static final String PROTOCOL_HTTPS = "https://";
        public static final String PROTOCOL_HTTP = "http://";
    }

    public static class SIT {
		public static final String PUBLICATION_DATA = "bff-publication-";
    }

    public static class BFF_Domain {
		public static final String PROD = "bff.airline.example";
		public static final String UAT = "bff-uat.airline.example";
		public static final String t0 = "mobile-t0.airline.example";
		public static final String d0 = "mobile-d0.airline.example";
    }

    public static class BFF_Mobile_Path {
		/**
		 * Unlike the matching Domain values, these end with a slash, so a relative path can be
		 * appended directly. The PROD and UAT entries also add a "mobile/" segment after the host,
		 * while t0 and d0 end right after it.
		 */
		public static final String PROD = "bff.airline.example/mobile/";
		public static final String UAT = "bff-uat.airline.example/mobile/";
		public static final String t0 = "mobile-t0.airline.example/";
		public static final String d0 = "mobile-d0.airline.example/";
    }

    public static class API_Gateway_Domain {
		public static final String PROD = "api.airline.example";
		public static final String UAT = "api-uat.airline.example";
    }

    public static class API_Gateway_Path {
		public static final String PROD = "api.airline.example/";
		public static final String UAT = "api-uat.airline.example/";
    }

    public static class API {
    	/**
    	 * Scheme prefix plus a publication path segment, which also ends in a slash for appending.
    	 */
    	public static final String API_PROTOCOL = "https://";
        public static final String PUBLICATION_PREFIX = "bff-publication/";
	}
}
