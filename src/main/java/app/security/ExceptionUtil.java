package app.security;

/**
 * Rethrows a caught exception unchanged, checked ones included, without wrapping it; rethrow never
 * returns normally.
 */
public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static void rethrow(Throwable throwable) {
        ExceptionUtil.<RuntimeException>throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
