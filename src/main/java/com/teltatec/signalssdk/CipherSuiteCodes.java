/*
 * Turns an array of cipher suite names into a comma-separated string of numeric codes, using a
 * fixed lookup table built once when the class loads. Names are matched exactly, case included,
 * against the table's keys. A name not in the table is dropped, and the codes keep the order of
 * the input array.
 */
package com.teltatec.signalssdk;

import java.util.HashMap;
import java.util.Map;

public final class CipherSuiteCodes {

  /**
   * Name-to-code table filled by an instance initializer of an anonymous HashMap subclass. It is
   * private and only read by encodeCipherSuites, so the entries put here are the full set of names
   * that can produce output.
   */
  private static final Map<String, Integer> cipherSuiteIds = new HashMap<String, Integer>() {
    {
      put("SSL_RSA_WITH_NULL_MD5", 1);
      put("SSL_RSA_WITH_NULL_SHA", 2);
      put("SSL_RSA_EXPORT_WITH_RC4_40_MD5", 3);
      put("SSL_RSA_WITH_RC4_128_MD5", 4);
      put("SSL_RSA_WITH_RC4_128_SHA", 5);
      put("SSL_RSA_EXPORT_WITH_DES40_CBC_SHA", 8);
      put("SSL_RSA_WITH_DES_CBC_SHA", 9);
      put("SSL_RSA_WITH_3DES_EDE_CBC_SHA", 10);
      put("SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA", 17);
      put("SSL_DHE_DSS_WITH_DES_CBC_SHA", 18);
      put("SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA", 19);
      put("SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA", 20);
      put("SSL_DHE_RSA_WITH_DES_CBC_SHA", 21);
      put("SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA", 22);
      put("SSL_DH_anon_EXPORT_WITH_RC4_40_MD5", 23);
      put("SSL_DH_anon_WITH_RC4_128_MD5", 24);
      put("SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA", 25);
      put("SSL_DH_anon_WITH_DES_CBC_SHA", 26);
      put("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA", 27);
      // The all-null suite name maps to code 0, so it appears in the output as "0" rather than
      // being skipped.
      put("TLS_NULL_WITH_NULL_NULL", 0);
      // From here the TLS_ forms of the older SSL_ names repeat the same codes, so the encoded
      // string cannot tell them apart: SSL_RSA_WITH_NULL_MD5 and TLS_RSA_WITH_NULL_MD5 both encode
      // as 1.
      put("TLS_RSA_WITH_NULL_MD5", 1);
      put("TLS_RSA_WITH_NULL_SHA", 2);
      put("TLS_RSA_EXPORT_WITH_DES40_CBC_SHA", 8);
      put("TLS_RSA_WITH_DES_CBC_SHA", 9);
      put("TLS_RSA_WITH_3DES_EDE_CBC_SHA", 10);
      put("TLS_DH_DSS_EXPORT_WITH_DES40_CBC_SHA", 11);
      put("TLS_DH_DSS_WITH_DES_CBC_SHA", 12);
      put("TLS_DH_DSS_WITH_3DES_EDE_CBC_SHA", 13);
      put("TLS_DH_RSA_EXPORT_WITH_DES40_CBC_SHA", 14);
      put("TLS_DH_RSA_WITH_DES_CBC_SHA", 15);
      put("TLS_DH_RSA_WITH_3DES_EDE_CBC_SHA", 16);
      put("TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA", 17);
      put("TLS_DHE_DSS_WITH_DES_CBC_SHA", 18);
      put("TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA", 19);
      put("TLS_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA", 20);
      put("TLS_DHE_RSA_WITH_DES_CBC_SHA", 21);
      put("TLS_DHE_RSA_WITH_3DES_EDE_CBC_SHA", 22);
      put("TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA", 25);
      put("TLS_DH_anon_WITH_DES_CBC_SHA", 26);
      put("TLS_DH_anon_WITH_3DES_EDE_CBC_SHA", 27);
      put("TLS_RSA_WITH_AES_128_CBC_SHA", 47);
      put("TLS_DHE_DSS_WITH_AES_128_CBC_SHA", 50);
      put("TLS_DHE_RSA_WITH_AES_128_CBC_SHA", 51);
      put("TLS_DH_anon_WITH_AES_128_CBC_SHA", 52);
      put("TLS_RSA_WITH_AES_256_CBC_SHA", 53);
      put("TLS_DHE_DSS_WITH_AES_256_CBC_SHA", 56);
      put("TLS_DHE_RSA_WITH_AES_256_CBC_SHA", 57);
      put("TLS_DH_anon_WITH_AES_256_CBC_SHA", 58);
      put("TLS_RSA_WITH_NULL_SHA256", 59);
      put("TLS_RSA_WITH_AES_128_CBC_SHA256", 60);
      put("TLS_RSA_WITH_AES_256_CBC_SHA256", 61);
      put("TLS_PSK_WITH_RC4_128_SHA", 138);
      put("TLS_PSK_WITH_3DES_EDE_CBC_SHA", 139);
      put("TLS_PSK_WITH_AES_128_CBC_SHA", 140);
      put("TLS_PSK_WITH_AES_256_CBC_SHA", 141);
      put("TLS_DHE_DSS_WITH_AES_128_CBC_SHA256", 64);
      put("TLS_DHE_RSA_WITH_AES_128_CBC_SHA256", 103);
      put("TLS_DHE_DSS_WITH_AES_256_CBC_SHA256", 106);
      put("TLS_DHE_RSA_WITH_AES_256_CBC_SHA256", 107);
      put("TLS_DH_anon_WITH_AES_128_CBC_SHA256", 108);
      put("TLS_DH_anon_WITH_AES_256_CBC_SHA256", 109);
      put("TLS_DHE_RSA_WITH_AES_128_GCM_SHA256", 158);
      put("TLS_DHE_RSA_WITH_AES_256_GCM_SHA384", 159);
      put("TLS_DHE_DSS_WITH_AES_128_GCM_SHA256", 162);
      put("TLS_DHE_DSS_WITH_AES_256_GCM_SHA384", 163);
      put("TLS_DH_anon_WITH_AES_128_GCM_SHA256", 166);
      put("TLS_DH_anon_WITH_AES_256_GCM_SHA384", 167);
      put("TLS_RSA_WITH_AES_128_GCM_SHA256", 156);
      put("TLS_RSA_WITH_AES_256_GCM_SHA384", 157);
      // Entries are not in code order; lookup is by name, so their order in this block has no
      // effect on the result.
      put("TLS_EMPTY_RENEGOTIATION_INFO_SCSV", 255);
      put("TLS_FALLBACK_SCSV", 22016);
      put("TLS_CHACHA20_POLY1305_SHA256", 4867);
      put("TLS_AES_128_GCM_SHA256", 4865);
      put("TLS_AES_256_GCM_SHA384", 4866);
      put("TLS_ECDH_ECDSA_WITH_NULL_SHA", 49153);
      put("TLS_ECDH_ECDSA_WITH_RC4_128_SHA", 49154);
      put("TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA", 49155);
      put("TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA", 49156);
      put("TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA", 49157);
      put("TLS_ECDHE_ECDSA_WITH_NULL_SHA", 49158);
      put("TLS_ECDHE_ECDSA_WITH_RC4_128_SHA", 49159);
      put("TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", 49160);
      put("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256", 49195);
      put("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256", 49187);
      put("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA", 49161);
      put("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", 49196);
      put("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384", 49188);
      put("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA", 49162);
      put("TLS_ECDHE_PSK_WITH_AES_128_CBC_SHA", 49205);
      put("TLS_ECDHE_PSK_WITH_AES_256_CBC_SHA", 49206);
      put("TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256", 49201);
      put("TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384", 49202);
      put("TLS_ECDH_RSA_WITH_NULL_SHA", 49163);
      put("TLS_ECDH_RSA_WITH_RC4_128_SHA", 49164);
      put("TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA", 49165);
      put("TLS_ECDH_RSA_WITH_AES_128_CBC_SHA", 49166);
      put("TLS_ECDH_RSA_WITH_AES_256_CBC_SHA", 49167);
      put("TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384", 49194);
      put("TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256", 49193);
      put("TLS_ECDHE_RSA_WITH_NULL_SHA", 49168);
      put("TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256", 52396);
      put("TLS_ECDHE_RSA_WITH_RC4_128_SHA", 49169);
      put("TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA", 49170);
      put("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA", 49171);
      put("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA", 49172);
      put("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256", 49191);
      put("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", 49199);
      put("TLS_ECDH_anon_WITH_NULL_SHA", 49173);
      put("TLS_ECDH_anon_WITH_RC4_128_SHA", 49174);
      put("TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA", 49175);
      put("TLS_ECDH_anon_WITH_AES_128_CBC_SHA", 49176);
      put("TLS_ECDH_anon_WITH_AES_256_CBC_SHA", 49177);
      put("TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256", 49189);
      put("TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384", 49190);
      put("TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256", 49197);
      put("TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384", 49198);
      put("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", 49200);
      put("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256", 52244);
      put("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256", 52243);
      put("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384", 49192);
    }
  };

  /**
   * Walks the array once, appending the code for each known name, with one hash lookup per
   * element. Duplicate names produce duplicate codes: {"TLS_FALLBACK_SCSV","TLS_FALLBACK_SCSV"}
   * gives "22016,22016".
   */
  public static String encodeCipherSuites(final String[] cipherSuites) {
    // Null and zero-length arrays return null before any builder is made, the same value given for
    // an array holding only unknown names, so a caller cannot tell these cases apart.
    if (cipherSuites == null) {
      return null;
    } else if (cipherSuites.length == 0) {
      return null;
    }
    final StringBuilder cipherSuiteIdentifiers = new StringBuilder();

    for (int i = 0; i < cipherSuites.length; ++i) {

      final String suiteName = cipherSuites[i];

      // A null element is skipped here as well, since the table holds no null key and
      // containsKey(null) on a HashMap returns false.
      if (!cipherSuiteIds.containsKey(suiteName)) continue;

      // A comma goes before every code but the first appended, so a skipped name in last place
      // leaves no trailing comma: {"TLS_AES_128_GCM_SHA256","X"} gives "4865".
      if (cipherSuiteIdentifiers.length() > 0) cipherSuiteIdentifiers.append(",");

      // The Integer is appended in decimal: TLS_AES_256_GCM_SHA384 followed by TLS_FALLBACK_SCSV
      // gives "4866,22016".
      cipherSuiteIdentifiers.append(cipherSuiteIds.get(suiteName));
    }
    // An empty builder means no name matched, for example {"SOME_NAME"}, and that case becomes
    // null instead of an empty string, so a non-null result always holds at least one code.
    if (cipherSuiteIdentifiers.length() == 0) return null;
    return cipherSuiteIdentifiers.toString();
  }
}
