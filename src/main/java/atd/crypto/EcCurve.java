package atd.crypto;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** The elliptic curve of the SDK's EC keys (3-D Secure 2 uses P-256 for its ephemeral keys). */
public enum EcCurve {
    P_256("secp256r1");

    private final String standardName;

    EcCurve(String standardName) {
        this.standardName = standardName;
    }

    /** The curve's domain parameters, from the platform's EC provider. */
    public ECParameterSpec getParameterSpec() {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(standardName));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("EC curve " + standardName + " is not available", e);
        }
    }
}
