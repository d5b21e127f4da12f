/*
 * Holds one process-wide visual theme and picks it from a string key. `resolveAirlineCode` turns
 * the key into a two-letter code. `applyTheme` switches on that code to fill the shared color,
 * typeface, radius and flag fields, and the getters read those fields back. `getGatewayUrl` maps
 * the same keys straight to one of three fixed WebSocket addresses, apart from the theme. Callers
 * must run `applyTheme` before reading any getter, because each value is only as fresh as the last
 * `applyTheme` call.
 */
package app.zendebex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * All theme state lives in instance fields of the single object from `getInstance`, so a later
 * `applyTheme` call overwrites what every reader sees.
 */
public class AirlineTheme {

    /**
     * Lazily created on the first `getInstance` call and then reused for the life of the process.
     */
    private static AirlineTheme instance;

    /**
     * Creates the instance only when the field is still null, so each later call returns the same
     * object and the fields it last received.
     */
    public static AirlineTheme getInstance() {
        if (instance == null)
            instance = new AirlineTheme();
        return instance;
    }

    // Maps a hashed airline key to its two-letter airline code.
    public String resolveAirlineCode(String code) {
            // Switching on a String calls `hashCode` on it, so a null key throws a
            // `NullPointerException` rather than reaching the default. Most codes have three keys
            // and one code has two. Every key listed here also appears in `getGatewayUrl`, and the
            // keys that share a code are spread across different gateways there.
            switch (code) {
                case "f28ea35520e9f3e7c743b9e9bedbd69e9578a59dda5dc7c225ed7548c6625b2d":
                case "91ffaccee6684f088755b1f8962cc531c0aa7e2de7734f7db1cd1a06f76b31a4":
                case "d818e584e9123b21b79d1fe578750f38c3b09fbd3182e8954f34860e5016f447":
                    return "CX";
                case "c0031ad510745b28993e5cd9bb83ee830dec0329a3195a5f75eb1f963baa818d":
                case "1cc5e95feaa66db04f8b30f597b90426271cec00c724f2a4b1cff9e15046ff7e":
                case "55b24be5c1ef57359772f4bf47555ad759cb9e596d917f965a437b50c87fdbaf":
                    return "HX";
                case "3ca6b25466f80bfa2946029d4c3fcff55186315a365a3a05c7c4691e70c8e54b":
                case "89d69ecff5644df1e4a17ecb9d92c6feaaf9e0d32bce3e01e73bc3f2287fd1da":
                case "f44fe395196673eec3f1b1729d09502a8f98d07416dd6554febeda3e9c83f31e":
                    return "CI";
                case "7b27ae53682147794b32495ed769633af144a931ac8f8ec7d4a56f5385559540":
                case "cb22627d96530e6d0a9ec2f9febc09fa833c27a70e250727c31f5d04004bdb0f":
                case "6ae28d89cfbccc096988a65a155a55427a0597eac975a4ddbe7ba6a13f01c99d":
                    return "HB";
                case "2359a6f818d8692ee77184f190de106b1459db5ae617a55bfd50c01d4a74f21c":
                case "e341805a004ed781aa66f132d9c2a9f21d807bb2b6247733358906e3a0a7fc40":
                case "4397b39906e35a5f6cfdb784e6423efda1cb585255b1f0eae2722e3114a135e1":
                    return "UO";
                case "376c3bc0f34d57edb41a621e73f7da10d64c083dc3dac4f852c9f58bd2981d35":
                case "ecbbd1659b3c0ff78c6e7c9c89ed06ef02f9d81203dc9c53d80183535930f11b":
                case "387e5f32607acfe1a54af6d57f53c30235e76df2a16c5e248e2b5b8f4fd268d2":
                    return "SQ";
                case "3cf90b71e5efd82b8080a9394f7c890e97c66bc81134192cf189b08cf06aa1b7":
                    return "XX";
                case "aae90681b51c0f5b81d760f64f0c0503d09c84233ac37ef71b49dfbb7b935587":
                case "50ca25a1da6be55e22b779a21501ca2d13b6fa3ddb4f711ffc785d0e9c621337":
                case "b6cccad0293468eca292f6457f5d6875d73873f02d3fa56c75f801cf8a566eb3":
                    return "KE";
                case "586fd348533c0a66edaeb30e5e7a61742c89e44213bdb329988505483dd1b0c2":
                case "d5c252a61b4f1251811231ebe19acabf19e7799e472df942ceaf29945776b5c5":
                case "aacbcdd90fdd16a805c8c9db917872db572e40659fca66bf1ae7c8fa3236b4ff":
                    return "BR";
                case "2bd66e833582d0f98d2e2c38f397a3cdf56371a1f488939d8561619a304cb07a":
                case "f9a8d0e41e6ab6dde9c5b0c71bac8e30d8c8f72c6ebf87fcc46e6d86b71400f2":
                    return "TS";
                case "8dbeebb05f77ca0df834b14c0f0c6b56ff48eecf6a12a5ac14e66e12705d4aa7":
                case "04249afd02fb4bc1948b983933beba6e78fb4c0dd5001eba4fc70c7489ab3489":
                case "2062910a7cfcdfa3247d360f13eef8f216b1e1830b01afb0602ef7b570eebaf9":
                    return "AK";
                // Any unrecognised key, including an empty string, yields an empty code.
                // `applyTheme` then falls through to its own default branch.
                default:
                    return "";
            }
    }

    /**
     * Each color field holds a packed ARGB int from `Color.parseColor`. Until `applyTheme` runs
     * they stay at 0, which is fully transparent.
     */
    private int mainColor;
    private int backgroundColor;
    /**
     * Set in every branch of `applyTheme`, but no getter in this class exposes it.
     */
    private int opticalBackgroundColor;
    private int foregroundColor;
    private int headerColor;
    private int buttonColor;
    private int pressedButtonColor;
    private int cardviewColor;
    private int titleColor;
    private int fontColor;

    /**
     * These stay null until `applyTheme` runs. Afterwards they hold either the named font resource
     * or `Typeface.DEFAULT`, as chosen by `loadFont`.
     */
    private Typeface MAIN_FONT;
    private Typeface FONT_HEADER;
    private Typeface FONT_TITLE;

    /**
     * These are plain numbers set per theme. This class does not apply them to any view, so the
     * unit depends on the caller.
     */
    private int cardRadius;
    private int buttonRadius;

    /**
     * Set per theme in `applyTheme` and read only through `isBypassDG`.
     */
    private boolean bypassDG;

    /**
     * Each getter below returns the field set by the most recent `applyTheme` call, with no
     * recomputation.
     */
    public int getMainColor() {
        return mainColor;
    }
    public int getBackgroundColor() {
        return backgroundColor;
    }
    public int getForegroundColor() {
        return foregroundColor;
    }
    public int getHeaderColor() {
        return headerColor;
    }
    public int getButtonColor() {
        return buttonColor;
    }
    public int getPressedButtonColor() {
        return pressedButtonColor;
    }
    public int getCardviewColor() {
        return cardviewColor;
    }
    public int getTitleColor() {
        return titleColor;
    }
    public Typeface getMainFont() {
        return MAIN_FONT;
    }
    public Typeface getFontHeader() {
        return FONT_HEADER;
    }
    public Typeface getFontTitle() {
        return FONT_TITLE;
    }
    public int getCardRadius() {
        return cardRadius;
    }
    public int getButtonRadius() {
        return buttonRadius;
    }
    public int getFontColor() {
        return fontColor;
    }

    /**
     * Starts from an empty result so that a key matching no case returns "" rather than null.
     */
    public String getGatewayUrl(String code){
        String BASE_URL = "";

        // The switch uses the raw key, not the code from `resolveAirlineCode`, so two keys with
        // the same code can reach different gateways. For example, the three keys mapped to "CX"
        // resolve to the first, second and third address respectively. A null key throws here as
        // it does in `resolveAirlineCode`.
        switch(code){
            case "3ca6b25466f80bfa2946029d4c3fcff55186315a365a3a05c7c4691e70c8e54b":
            case "3cf90b71e5efd82b8080a9394f7c890e97c66bc81134192cf189b08cf06aa1b7":
            case "8dbeebb05f77ca0df834b14c0f0c6b56ff48eecf6a12a5ac14e66e12705d4aa7":
            case "4397b39906e35a5f6cfdb784e6423efda1cb585255b1f0eae2722e3114a135e1":
            case "91ffaccee6684f088755b1f8962cc531c0aa7e2de7734f7db1cd1a06f76b31a4":
            case "376c3bc0f34d57edb41a621e73f7da10d64c083dc3dac4f852c9f58bd2981d35":
            case "d5c252a61b4f1251811231ebe19acabf19e7799e472df942ceaf29945776b5c5":
            case "cb22627d96530e6d0a9ec2f9febc09fa833c27a70e250727c31f5d04004bdb0f":
            case "b6cccad0293468eca292f6457f5d6875d73873f02d3fa56c75f801cf8a566eb3":
            case "c0031ad510745b28993e5cd9bb83ee830dec0329a3195a5f75eb1f963baa818d":
            case "f9a8d0e41e6ab6dde9c5b0c71bac8e30d8c8f72c6ebf87fcc46e6d86b71400f2":
                BASE_URL = "wss://gateway-one.example:2087/FRSMobileGateway/SBD";
                break;
            case "d818e584e9123b21b79d1fe578750f38c3b09fbd3182e8954f34860e5016f447":
            case "ecbbd1659b3c0ff78c6e7c9c89ed06ef02f9d81203dc9c53d80183535930f11b":
            case "2359a6f818d8692ee77184f190de106b1459db5ae617a55bfd50c01d4a74f21c":
            case "aae90681b51c0f5b81d760f64f0c0503d09c84233ac37ef71b49dfbb7b935587":
            case "04249afd02fb4bc1948b983933beba6e78fb4c0dd5001eba4fc70c7489ab3489":
            case "7b27ae53682147794b32495ed769633af144a931ac8f8ec7d4a56f5385559540":
            case "89d69ecff5644df1e4a17ecb9d92c6feaaf9e0d32bce3e01e73bc3f2287fd1da":
            case "2bd66e833582d0f98d2e2c38f397a3cdf56371a1f488939d8561619a304cb07a":
            case "aacbcdd90fdd16a805c8c9db917872db572e40659fca66bf1ae7c8fa3236b4ff":
            case "55b24be5c1ef57359772f4bf47555ad759cb9e596d917f965a437b50c87fdbaf":
                BASE_URL = "wss://gateway-two.example:2087/FRSMobileGateway/SBD";
                break;
            case "6ae28d89cfbccc096988a65a155a55427a0597eac975a4ddbe7ba6a13f01c99d":
            case "387e5f32607acfe1a54af6d57f53c30235e76df2a16c5e248e2b5b8f4fd268d2":
            case "1cc5e95feaa66db04f8b30f597b90426271cec00c724f2a4b1cff9e15046ff7e":
            case "586fd348533c0a66edaeb30e5e7a61742c89e44213bdb329988505483dd1b0c2":
            case "f44fe395196673eec3f1b1729d09502a8f98d07416dd6554febeda3e9c83f31e":
            case "e341805a004ed781aa66f132d9c2a9f21d807bb2b6247733358906e3a0a7fc40":
            case "2062910a7cfcdfa3247d360f13eef8f216b1e1830b01afb0602ef7b570eebaf9":
            case "50ca25a1da6be55e22b779a21501ca2d13b6fa3ddb4f711ffc785d0e9c621337":
            case "f28ea35520e9f3e7c743b9e9bedbd69e9578a59dda5dc7c225ed7548c6625b2d":
                BASE_URL = "wss://gateway-three.example:2087/FRSMobileGateway/SBD";
                break;
        }
        // Returns one of the three addresses, which differ only in host, or "" when the key is
        // unknown.
        return BASE_URL;
    }

    /**
     * Rewrites every theme field in each branch, so no value from a previous theme survives a
     * switch. The branches differ only in the literal values they assign. `context` is needed only
     * to load fonts, and `language` is consulted only in the "CI" branch.
     */
    public void applyTheme(Context context, String code, String language) {
            // An unknown key turns into "" here, so the switch below always reaches some branch
            // instead of failing.
            var code2 = resolveAirlineCode(code);
            // Codes that `resolveAirlineCode` can return but that have no case here, namely "HB",
            // "XX" and "TS", share the default branch with unknown keys.
            switch (code2) {
                case "CX":
                    mainColor = Color.parseColor("#367878");
                    backgroundColor = Color.parseColor("#FFFFFF");
                    // The first two hex digits are the alpha channel. BF is 191 of 255, so this is
                    // the background color at about 75% opacity.
                    opticalBackgroundColor = Color.parseColor("#BFFFFFFF");
                    foregroundColor = Color.parseColor("#FFFFFF");
                    headerColor = Color.parseColor("#2D2D2D");
                    titleColor = Color.parseColor("#2d2d2d");
                    buttonColor = Color.parseColor("#2C4036");
                    pressedButtonColor = Color.parseColor("#2C4036");
                    cardviewColor = Color.parseColor("#F9F9F9");
                    fontColor = Color.parseColor("#2D2D2D");
                    // Each font is resolved by resource name at the moment the theme is applied. A
                    // missing name silently becomes the system default typeface, not an error.
                    MAIN_FONT = loadFont(context, "cathaysans_rg");
                    FONT_HEADER = loadFont(context, "gt_walsheim_pro_regular");
                    FONT_TITLE = loadFont(context, "gt_walsheim_pro_regular");

                    cardRadius = 24;
                    buttonRadius = 24;
                    bypassDG = false;
                    break;

                // Besides colors and fonts, branches differ in `bypassDG` and in the radius: 24
                // here for "CX" versus 6 for "SQ".
                case "SQ":
                    mainColor = Color.parseColor("#00266B");
                    backgroundColor = Color.parseColor("#F0F0F0");
                    opticalBackgroundColor = Color.parseColor("#BFF0F0F0");
                    foregroundColor = Color.parseColor("#FFFFFF");
                    headerColor =Color.parseColor("#00266B");
                    titleColor = Color.parseColor("#946E31");
                    buttonColor = Color.parseColor("#00266B");
                    pressedButtonColor = Color.parseColor("#0C234C");
                    cardviewColor = Color.parseColor("#FFFFFF");
                    fontColor = Color.parseColor("#2C2C2C");
                    MAIN_FONT = loadFont(context, "proximanova_regular");
                    FONT_HEADER = loadFont(context, "sigvar_serial_bold");
                    FONT_TITLE = loadFont(context, "proximanova_bold");
                    cardRadius = 6;
                    buttonRadius = 6;
                    bypassDG = true;
                    break;

                // Same layout and radius as the "HX" branch, but with a different red and
                // `bypassDG` set to true instead of false.
                case "AK":
                    mainColor = Color.parseColor("#DF1D25");
                    backgroundColor = Color.parseColor("#F3F3F3");
                    opticalBackgroundColor = Color.parseColor("#BFF3F3F3");
                    foregroundColor = Color.parseColor("#DF1D25");
                    headerColor = Color.parseColor("#FFFFFF");
                    titleColor = Color.parseColor("#000000");
                    buttonColor = Color.parseColor("#DF1D25");
                    pressedButtonColor = Color.parseColor("#DF1D25");
                    cardviewColor = Color.parseColor("#FFFFFF");
                    fontColor = Color.parseColor("#000000");
                    MAIN_FONT = loadFont(context, "notosans");
                    FONT_HEADER = loadFont(context, "notosans_bold");
                    FONT_TITLE = loadFont(context, "notosans_bold");

                    cardRadius = 15;
                    buttonRadius = 15;
                    bypassDG = true;
                    break;

                // In this branch the translucent background is built from white and not from its
                // own F3F3F3 background, unlike the neighbouring branches.
                case "UO":
                    mainColor =  Color.parseColor("#6f2b90");
                    backgroundColor = Color.parseColor("#F3F3F3");
                    opticalBackgroundColor = Color.parseColor("#BFFFFFFF");
                    foregroundColor = Color.parseColor("#6f2b90");
                    titleColor = Color.parseColor("#6f2b90");
                    headerColor = Color.parseColor("#FFFFFF");
                    buttonColor =Color.parseColor("#6f2b90");
                    pressedButtonColor = Color.parseColor("#6f2b90");
                    cardviewColor = Color.parseColor("#FFFFFF");
                    fontColor = Color.parseColor("#17181C");
                    MAIN_FONT = loadFont(context, "pluto_sans_regular");
                    FONT_HEADER = loadFont(context, "pluto_bold");
                    FONT_TITLE = loadFont(context, "pluto_bold");

                    cardRadius = 8;
                    buttonRadius = 8;
                    bypassDG = false;
                    break;

                // Only this branch reads `language`. It calls `equals` on it, so `language` must
                // be non-null whenever the key resolves to "CI".
                case "CI":
                    mainColor = Color.parseColor("#17181C");
                    backgroundColor = Color.parseColor("#F1F3F6");
                    opticalBackgroundColor = Color.parseColor("#BFF1F3F6");
                    foregroundColor = Color.parseColor("#F1F3F6");
                    headerColor = Color.parseColor("#17181C");
                    titleColor = Color.parseColor("#17181C");
                    buttonColor = Color.parseColor("#23569D");
                    pressedButtonColor = Color.parseColor("#23569D");

                    cardviewColor = Color.parseColor("#FFFFFF");
                    fontColor = Color.parseColor("#17181C");
                    // Matching is exact and case-sensitive. "ENG" selects the first font family,
                    // and any other value, such as "eng", selects the second family for all three
                    // font slots.
                    if (language.equals("ENG")) {
                        MAIN_FONT = loadFont(context, "roboto_regular");
                        FONT_HEADER = loadFont(context, "roboto_regular");
                        FONT_TITLE = loadFont(context, "roboto_regular");
                    } else {
                        MAIN_FONT = loadFont(context, "notosans");
                        FONT_HEADER = loadFont(context, "notosans");
                        FONT_TITLE = loadFont(context, "notosans");
                    }

                    cardRadius = 24;
                    buttonRadius = 24;
                    bypassDG = false;
                    break;

                case "HX":
                    mainColor = Color.parseColor("#C1182E");
                    backgroundColor = Color.parseColor("#F3F3F3");
                    opticalBackgroundColor = Color.parseColor("#BFF3F3F3");
                    foregroundColor = Color.parseColor("#C1182E");
                    headerColor = Color.parseColor("#FFFFFF");
                    titleColor = Color.parseColor("#000000");
                    buttonColor = Color.parseColor("#C1182E");
                    pressedButtonColor = Color.parseColor("#C1182E");
                    cardviewColor = Color.parseColor("#FFFFFF");
                    fontColor = Color.parseColor("#000000");
                    MAIN_FONT = loadFont(context, "notosans");
                    FONT_HEADER = loadFont(context, "notosans_bold");
                    FONT_TITLE = loadFont(context, "notosans_bold");

                    cardRadius = 15;
                    buttonRadius = 15;
                    bypassDG = false;
                    break;

                // One font resource fills all three font slots here, so header, title and body
                // text differ only in color.
                case "KE":
                    mainColor = Color.parseColor("#051766");
                    backgroundColor = Color.parseColor("#FCFDFF");
                    opticalBackgroundColor = Color.parseColor("#BFFCFDFF");
                    foregroundColor = Color.parseColor("#FFFFFF");
                    headerColor =Color.parseColor("#051766");
                    titleColor = Color.parseColor("#051766");
                    buttonColor = Color.parseColor("#051766");
                    pressedButtonColor = Color.parseColor("#051766");
                    cardviewColor = Color.parseColor("#f7f7f7");
                    fontColor = Color.parseColor("#051766");
                    MAIN_FONT = loadFont(context, "hanjin_group_sans");
                    FONT_HEADER = loadFont(context, "hanjin_group_sans");
                    FONT_TITLE = loadFont(context, "hanjin_group_sans");
                    cardRadius = 15;
                    buttonRadius = 15;
                    bypassDG = true;
                    break;

                // This branch matches the default branch in radius, flag and most colors, but it
                // uses its own font family for all three slots.
                case "BR":
                    mainColor = Color.parseColor("#4a7d6b");
                    backgroundColor = Color.parseColor("#FFFFFF");
                    opticalBackgroundColor = Color.parseColor("#BFFFFFFF");
                    foregroundColor = Color.parseColor("#4a7d6b");
                    headerColor = Color.parseColor("#FFFFFF");
                    titleColor = Color.parseColor("#878787");
                    buttonColor = Color.parseColor("#4a7d6b");
                    pressedButtonColor = Color.parseColor("#4a7d6b");

                    cardviewColor = Color.parseColor("#F3F3F3");
                    fontColor = Color.parseColor("#878787");
                    MAIN_FONT = loadFont(context, "montserrat_regular");
                    FONT_HEADER = loadFont(context, "montserrat_regular");
                    FONT_TITLE = loadFont(context, "montserrat_regular");

                    cardRadius = 15;
                    buttonRadius = 15;
                    bypassDG = true;
                    break;

                // Reached for unknown keys and for resolved codes without a case. Its values
                // therefore act as the fallback theme, and changing them affects all of those keys
                // at once.
                default:
                    mainColor = Color.parseColor("#4a7d6b");
                    backgroundColor = Color.parseColor("#FFFFFF");
                    opticalBackgroundColor = Color.parseColor("#BFFFFFFF");
                    foregroundColor = Color.parseColor("#4a7d6b");
                    headerColor = Color.parseColor("#FFFFFF");
                    titleColor = Color.parseColor("#878787");
                    buttonColor = Color.parseColor("#4a7d6b");
                    // Unlike the other branches, this pressed color differs from the normal button
                    // color.
                    pressedButtonColor = Color.parseColor("#6f2b90");

                    cardviewColor = Color.parseColor("#F3F3F3");
                    fontColor = Color.parseColor("#878787");
                    MAIN_FONT = loadFont(context, "notosans");
                    FONT_HEADER = loadFont(context, "notosans_bold");
                    FONT_TITLE = loadFont(context, "notosans_bold");

                    cardRadius = 15;
                    buttonRadius = 15;
                    bypassDG = true;
                    break;
            }
    }

    /**
     * Returns false until `applyTheme` has run, because a boolean field starts as false.
     */
    public boolean isBypassDG() {
        return bypassDG;
    }

    /**
     * Looks the name up as a "font" resource in the app's own package. The name must match the
     * resource file name without its extension.
     */
    public Typeface loadFont(Context context, String sFont) {
            // `getIdentifier` returns 0 when no resource of that name and type exists, and the
            // check below relies on that.
            int id = context.getResources().getIdentifier(sFont, "font",
                    context.getPackageName());
            // A found id is loaded through `ResourcesCompat`. A missing one falls back to
            // `Typeface.DEFAULT`, so callers always get a non-null typeface from this path.
            if (id != 0)
                return ResourcesCompat.getFont(context, id);
            else
                return Typeface.DEFAULT;
    }
}
