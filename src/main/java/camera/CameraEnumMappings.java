/*
 * Builds lookup tables once, at class load, for five enums: focus strategy, edge enhancement,
 * noise reduction, macro AF mode and torch state. Each table turns an enum constant's ordinal into
 * a small case number starting at 1, so a switch can branch on plain ints. Any slot whose constant
 * is not listed keeps 0, which matches no case.
 */
package camera;

import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement;
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeMacroAfMode;
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction;
import com.belritra.datacapture.core.source.TorchState;

public abstract class CameraEnumMappings {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState;

    static {
        // The array is sized by values().length, so a constant added to the enum later gets a slot
        // that stays 0 and falls to a switch's default branch.
        int[] focusStrategies = new int[NativeFocusStrategy.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at runtime then
        // raises NoSuchFieldError for that entry only, the other entries are still filled, and
        // class loading does not fail.
        try {
            focusStrategies[NativeFocusStrategy.FORCE_RETRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusStrategies[NativeFocusStrategy.RETRIGGER_UNTIL_SCAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy = focusStrategies;
        int[] edgeEnhancements = new int[NativeEdgeEnhancement.values().length];
        try {
            edgeEnhancements[NativeEdgeEnhancement.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeEnhancements[NativeEdgeEnhancement.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeEnhancements[NativeEdgeEnhancement.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement = edgeEnhancements;
        int[] noiseReductions = new int[NativeNoiseReduction.values().length];
        try {
            noiseReductions[NativeNoiseReduction.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noiseReductions[NativeNoiseReduction.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            noiseReductions[NativeNoiseReduction.HIGH_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction = noiseReductions;
        int[] macroAfModes = new int[NativeMacroAfMode.values().length];
        try {
            macroAfModes[NativeMacroAfMode.MACRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            macroAfModes[NativeMacroAfMode.MANUAL_THEN_CONTINUOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode = macroAfModes;
        // Example: if TorchState declares OFF, ON, AUTO in that order, the array becomes [1, 2,
        // 3].
        int[] torchStates = new int[TorchState.values().length];
        try {
            torchStates[TorchState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            torchStates[TorchState.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            torchStates[TorchState.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$TorchState = torchStates;
    }
}
