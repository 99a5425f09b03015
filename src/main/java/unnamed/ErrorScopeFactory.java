/*
 * Static entry point that builds an ErrorScope from its three values unchanged.
 */
package unnamed;

public final class ErrorScopeFactory {
    public static ErrorScope create(ScopeErrorKind kind, boolean throwing, String[] formatParams) {
        return new ErrorScope(kind, throwing, formatParams);
    }
}
