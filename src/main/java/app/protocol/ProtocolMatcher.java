/*
 * Holds one protocol name and tests it against a comma-separated list of offered protocols.
 * Equality and hashing use that name alone.
 */
package app.protocol;

import java.util.regex.Pattern;

import okio.u0_2;

public class ProtocolMatcher implements ProtocolFilter {
    private static final Pattern patternSpace = Pattern.compile(" ");
    private static final Pattern patternComma = Pattern.compile(",");
    private final String providedProtocol;

    public ProtocolMatcher(String providedProtocol) {
        if (providedProtocol != null) {
            this.providedProtocol = providedProtocol;
        } else {
            u0_2.a();
            // A null protocol never produces an instance; the constructor ends by throwing.
            throw null;
        }
    }

    @Override
    public ProtocolFilter copy() {
        return new ProtocolMatcher(getProtocol());
    }

    @Override
    public boolean matches(String protocols) {
        if ("".equals(this.providedProtocol)) {
            // An empty protocol matches any list.
            return true;
        }
        // All spaces are stripped before splitting on commas, so "a, b" becomes "a" and "b" and
        // matches a protocol of "b". The comparison is exact and case-sensitive.
        for (String protocol : patternComma.split(patternSpace.matcher(protocols).replaceAll(""))) {
            if (this.providedProtocol.equals(protocol)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getProtocol() {
        return this.providedProtocol;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only a matcher of exactly this class can be equal; subclasses never compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return this.providedProtocol.equals(((ProtocolMatcher) other).providedProtocol);
    }

    @Override
    public int hashCode() {
        return this.providedProtocol.hashCode();
    }

    @Override
    public String toString() {
        return getProtocol();
    }
}
