package app.protocol;

/**
 * A sub-protocol that a connection offers or accepts (ProtocolMatcher is the one implementation).
 */
public interface ProtocolFilter {

    /** A new filter for the same protocol. */
    ProtocolFilter copy();

    /** Whether the comma-separated protocols list names this protocol. */
    boolean matches(String protocols);

    String getProtocol();
}
