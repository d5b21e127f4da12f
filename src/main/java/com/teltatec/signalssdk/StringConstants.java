/*
 * Holds three string constants, each computed once during class initialization by an anonymous
 * object's toString, which builds a String from a byte array using the platform default charset.
 */
package com.teltatec.signalssdk;

public final class StringConstants {
    /**
     * Each (byte) cast keeps only the low eight bits of its int literal, so the stored bytes
     * differ from the numbers written.
     */
    public static final String FIRST = new Object(){
        int seed; public String toString(){ seed = 974532891; byte[]bytes = { (byte) 3820152, (byte) 3806769,
        }; return new String(bytes); }
    }.toString();

    public static final String SECOND = new Object(){
        int seed; public String toString(){ seed = -271812789; byte[]bytes = { (byte) 31576, (byte) 146342001, (byte) 14135, (byte) 166772, (byte) 23561299, (byte) 54626, (byte) 874, (byte) 3394, (byte) 30005, (byte) 116785, (byte) 2933815, (byte) 27959149, (byte) 1129617512, (byte) 30094170, (byte) 119, (byte) 251447156,
        }; return new String(bytes); }
    }.toString();

    public static final String THIRD = new Object(){
        int seed; public String toString(){ seed = -1200978337; byte[]bytes = { (byte) 750948, (byte) 53942891, (byte) 125801, (byte) 172188738, (byte) 846957, (byte) 52, (byte) 96687154,
        }; return new String(bytes); }
    }.toString();
}
