/*
 * Holds the single int constant identifying the network_security_config XML resource.
 */
package com.obvonia.ssbd;

public final class R$xml {
    public static final int network_security_config = 2132082691;

    private R$xml() {
    }
}
