package hints

/** Marks a holder of the capture screen's hint presenter. */
interface HintContainer
