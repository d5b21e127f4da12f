/*
 * Holds int IDs of XML resources, which Resources.getXml opens as parsers.
 */
package com.ixtafen.cxmobile;

/** application xml */
public final class R$xml {

    public static final int data_extraction_rules = 2132082688;

    public static final int network_security_config = 2132082691;

    private R$xml() {}
}
