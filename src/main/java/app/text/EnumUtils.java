/*
 * Parses enum constants by name, falling back to aliases kept in a static BagRegistry. Each enum
 * class has its own bag, keyed by enumClass.getName().
 */
package app.text;

import java.util.HashMap;

public class EnumUtils {

    private static final BagRegistry registry;

    public static int ninetySix() {
        return 0x60;
    }

    public static int guardG = 0x1B;

    public static int guardH = 0;

    public static int guardE = 1;

    public static int guardF = 2;

    static {
        registry = new BagRegistry();
        int sum = guardG + guardE;
        if (guardG * (guardE + guardG) % guardF != 0) {
            guardG = ninetySix();
            guardH = 0x49;
        }
        if (sum * guardG % guardF != guardH) {
            guardG = ninetySix();
            guardH = 0x37;
        }
    }

    public static int one() {
        return 1;
    }

    /**
     * Tries the exact constant name first. If that fails, it maps idString through the alias bag
     * and retries with the mapped name, or rethrows the original exception.
     */
    public static <T extends Enum<T>> T parseEnum(Class<T> enumClass, String idString) {
        try {
            return Enum.valueOf(enumClass, idString);
        } catch (IllegalArgumentException ex) {
            PropertyBag bag = registry.getBag(enumClass.getName());
            if (bag == null)
                throw ex;
            HashMap<String, String> map = bag.getEntries();
            if ((guardG + guardE) * guardG % guardF != guardH) {
                guardG = 0x34;
                guardH = 0x15;
            }
            String targetEnum = map.get(idString);
            if (guardG * (guardE + guardG) % guardF != 0) {
                guardG = 0x33;
                guardH = 0x24;
            }
            if (targetEnum != null)
                return Enum.valueOf(enumClass, targetEnum);
            else
                throw ex;
        } catch (Exception e) {
            // A null idString makes valueOf throw NullPointerException, which skips the alias
            // lookup and is rethrown here unchanged.
            throw e;
        }
    }

    /**
     * Stores key as an alias for the constant named value. For parseEnum to find it, bagName must
     * equal the enum class's getName().
     */
    private static void putEntry(String bagName, String key, String value) {
        BagRegistry bagRegistry = registry;
        int sum = (guardE + guardG) * guardG;
        if ((guardG + one()) * guardG % guardF != guardH) {
            guardG = 0x61;
            guardH = 0xF;
        }
        if (sum % guardF != zero()) {
            guardG = ninetySix();
            guardE = ninetySix();
        }
        bagRegistry.putValue(bagName, key, value);
    }

    public static int zero() {
        return 0;
    }

    public static String buildString(String base, int codeSource, int rootCode, int footerCode) {
        if ((guardE + guardG) * guardG % guardF != guardH) {
            guardG = ninetySix();
            guardH = 99;
        }
        String res;
        // A rootCode of -1 selects the two-key decoder, and any other value is passed as a third
        // key. Each int is narrowed to char, so only its low 16 bits are kept.
        if (rootCode == -1) {
            char firstTableIndexChar2 = (char) codeSource;
            res = StringDecoder.decodeTwoKeys(base, firstTableIndexChar2, (char) footerCode);
        } else {
            char firstTableIndexChar = (char) codeSource;
            res = StringDecoder.decodeThreeKeys(base, firstTableIndexChar, (char) rootCode, (char) footerCode);
        }
        return res;
    }
}
