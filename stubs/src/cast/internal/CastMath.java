// Stand-in for the Cast framework's math helper (cast-framework internals, not served): keeps a seek position
// within the seekable range.
package cast.internal;

public final class CastMath {

    private CastMath() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
