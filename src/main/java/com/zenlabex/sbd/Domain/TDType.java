/*
 * Names the kinds of travel document and turns an integer code, read as a constant's ordinal, into
 * either the constant or a display label. Both lookups depend on declaration order, so reordering
 * the constants changes what each number means.
 */
package com.zenlabex.sbd.Domain;

public enum TDType
{
    Unrecognize,
    Passport,
    HomeReturnPermit,
    HomeReturnPermitOld,
    HomeReturnPermitTaiwan,
    ExitEntryPermit,
    ;


    /**
     * Ordinal 0 and any number outside 1 to 5 fall through to Unrecognize; for example, 3 gives
     * HomeReturnPermitOld and 9 gives Unrecognize.
     */
    public static TDType fromInt(int i) {
        if (i == Passport.ordinal())
        {
            return Passport;
        }
        if (i == HomeReturnPermit.ordinal())
        {
            return HomeReturnPermit;
        }
        if (i == HomeReturnPermitOld.ordinal())
        {
            return HomeReturnPermitOld;
        }
        if (i == HomeReturnPermitTaiwan.ordinal())
        {
            return HomeReturnPermitTaiwan;
        }
        if (i == ExitEntryPermit.ordinal())
        {
            return ExitEntryPermit;
        }

        return Unrecognize;
    }

    public static String toString(int i) {
        if (i == Passport.ordinal())
        {
            return "Passport";
        }
        if (i == HomeReturnPermit.ordinal())
        {
            return "Home Return Permit";
        }
        if (i == HomeReturnPermitOld.ordinal())
        {
            // The old and current home return permits share one label, so the text alone cannot
            // tell them apart.
            return "Home Return Permit";
        }
        if (i == HomeReturnPermitTaiwan.ordinal())
        {
            return "Home Return Permit Taiwan";
        }
        if (i == ExitEntryPermit.ordinal())
        {
            return "Exit Entry Permit";
        }

        return "Unrecognize";
    }

    public static String toString(TDType tDType)
    {
        // Goes through the ordinal, so a null argument throws NullPointerException.
        return toString(tDType.ordinal());
    }
}
