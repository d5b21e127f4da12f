package com.belnevio.sse.models

/**
 * The emulator estimate: a score (-1 when it could not be computed) and the emulator the checks
 * recognised, if any.
 */
class EmulatorData {
    var emulatorScore: Int = 0
    var emulatorType: EmulatorType? = null

    enum class EmulatorType {
        ANDROID_STUDIO,
        BLUE_STACKS,
        GENYMOTION,
        NOX_PLAYER;
    }
}
