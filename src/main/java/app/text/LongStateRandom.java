/*
 * Keeps a 16-word generator state in public static fields and produces pseudo-random longs from
 * it, plus a one-time int seed. nextRandom reads the word at index, advances index modulo 16,
 * mixes both words with shifts and xors, stores the mix in the new slot and returns it multiplied
 * by a fixed odd constant. getSeed runs ten such steps on its first call and returns the low 32
 * bits of the last one on that call and every later one. Because all state is static, any call to
 * nextRandom or setState elsewhere changes later outputs.
 */
package app.text;

public class LongStateRandom {
    public static long state0 = -3111814318478642013L;
    public static long state1 = 1725240667340996540L;
    public static long state2 = -1260272802646909495L;
    public static long state3 = 8933667888129079808L;
    public static long state4 = 2289116196410072873L;
    public static long state5 = -7874821597580839096L;
    public static long state6 = -8163126976937976508L;
    public static long state7 = -9137929645951318102L;
    public static long state9 = 9022165169131555893L;
    public static long state10 = -6028110329091138470L;
    public static long state11 = -3995817109022333862L;
    public static long state12 = 857807929632014988L;
    public static long state13 = 3053428764114734471L;
    public static long state14 = -3128462209317316564L;
    public static long state15 = -5662329911173523180L;

    public static int index = 0;
    public static long cachedOutput = 0x10L;
    public static boolean seeded = false;
    public static Object lock = new Object();

    public static long state4Mask = -8891911748796658691L;

    /**
     * Slot 8 maps to state4Mask, since there is no state8 field; indexes outside 0..15 are
     * ignored.
     */
    public static void setState(int i, long val) {
        switch (i) {
            case 0: state0 = val; break;
            case 1: state1 = val; break;
            case 2: state2 = val; break;
            case 3: state3 = val; break;
            case 4: state4 = val; break;
            case 5: state5 = val; break;
            case 6: state6 = val; break;
            case 7: state7 = val; break;
            case 8: state4Mask = val; break;
            case 9: state9 = val; break;
            case 10: state10 = val; break;
            case 11: state11 = val; break;
            case 12: state12 = val; break;
            case 13: state13 = val; break;
            case 14: state14 = val; break;
            case 15: state15 = val; break;
        }
    }
    public static long getState(int i) {
        switch (i) {
            case 0: return state0;
            case 1: return state1;
            case 2: return state2;
            case 3: return state3;
            case 4: return state4;
            case 5: return state5;
            case 6: return state6;
            case 7: return state7;
            case 8: return state4Mask;
            case 9: return state9;
            case 10: return state10;
            case 11: return state11;
            case 12: return state12;
            case 13: return state13;
            case 14: return state14;
            case 15: return state15;
        }
        // Reached for indexes outside 0..15.
        return 0;
    }

    public static int getSeed() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    // The second check under lock lets only one thread run the ten warm-up steps;
                    // once seeded is true, a later setState no longer changes the cached seed.
                    for (long i = 0; i < 10; i++) {
                        cachedOutput = nextRandom();
                    }
                    seeded = true;
                }
            }
        }
        return (int) cachedOutput;
    }

    // xorshift1024*-style step over the 16 state words
    public static long nextRandom() {
        long a = getState(index);
        // The mask with 0xf wraps index 15 back to 0, and the write below goes to this new slot.
        long out1 = getState(index = (index + 1) & 0xf);
        long result = out1 ^ (out1 << 31);
        setState(index, ((result ^ (result >> 11)) ^ a) ^ (a >> 30));
        // The multiply wraps on overflow in 64-bit arithmetic.
        return getState(index) * 1181783497276652981L;
    }
}
