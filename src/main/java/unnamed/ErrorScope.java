/*
 * Immutable record of a ScopeErrorKind, the throwing flag and format parameters; the array is kept
 * as passed, not copied.
 */
package unnamed;

/** Scope of a type that has no real members; throwing tells whether lookups should throw. */
public final class ErrorScope implements TypeScope {
    public final ScopeErrorKind kind;
    public final boolean throwing;
    public final String[] formatParams;

    public ErrorScope(ScopeErrorKind kind, boolean throwing, String[] formatParams) {
        this.kind = kind;
        this.throwing = throwing;
        this.formatParams = formatParams;
    }
}
