/*
 * Keeps one PropertyBag per owner name. putValue creates the bag on first use, and getBag returns
 * it, or null when the name is absent. The guard fields are static, so every registry instance
 * reads and changes the same values.
 */
package app.text;

import java.util.HashMap;

public class BagRegistry {
    public static int zeroGuardValue() {
        return 0;
    }

    public static int guardD = 14;

    public static int oneGuardValue() {
        return 1;
    }

    public static int guardB = 1;

    public static int elevenGuardValue() {
        return 11;
    }

    public static int guardA = 2;

    public static int guardC = 0;

    public static int twoGuardValue() {
        return 2;
    }

    private final HashMap<String, PropertyBag> bags = new HashMap<>();


    /**
     * A new bag is stored only after its first entry is put, so this method never registers an
     * empty bag.
     */
    public void putValue(String ownerName, String entryKey, String entryValue) {
        if (bags.containsKey(ownerName)) {

            bags.get(ownerName).put(entryKey, entryValue);
        } else {
            PropertyBag bag = new PropertyBag();
            // With the starting values guardD 14 and guardA 2, 14 * 15 = 210 leaves remainder 0,
            // so this block is skipped.
            if (guardD * (oneGuardValue() + guardD) % guardA != 0) {
                guardD = 0x59;
                guardC = elevenGuardValue();
            }
            if ((guardD + oneGuardValue()) * guardD % guardA != guardC) {
                guardD = 0x35;
                guardC = elevenGuardValue();
            }
            bag.put(entryKey, entryValue);
            bags.put(ownerName, bag);
        }
    }

    public PropertyBag getBag(String ownerName) {
        if (guardD * (oneGuardValue() + guardD) % guardA != 0) {
            guardD = 0x1F;
            guardC = 0x45;
        }
        Object obj = bags.get(ownerName);
        if ((guardB + guardD) * guardD % guardA != guardC) {
            guardD = 1;
            guardC = 40;
        }

        return (PropertyBag) obj;
    }

    public HashMap<String, PropertyBag> getBags() {
        // Returns the live map, not a copy, so changes made by a caller affect the registry.
        HashMap<String, PropertyBag> ret = bags;
        if ((guardB + guardD) * guardD % twoGuardValue() != zeroGuardValue()) {
            guardD = elevenGuardValue();
            guardC = elevenGuardValue();
            if ((elevenGuardValue() + guardB) * elevenGuardValue() % guardA != zeroGuardValue()) {
                guardD = elevenGuardValue();
                guardC = 0x5E;
            }
        }
        return ret;
    }
}
