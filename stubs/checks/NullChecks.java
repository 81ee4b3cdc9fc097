// Stand-in for the AdMob Preconditions helper: throws NullPointerException for a null reference.
package checks;

public class NullChecks {
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
