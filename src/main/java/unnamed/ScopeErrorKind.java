/*
 * Reasons an error scope can exist, each with a fixed debug message.
 */
package unnamed;

public enum ScopeErrorKind {
    CAPTURED_TYPE_SCOPE("No member scope for a captured type");

    public final String debugMessage;

    ScopeErrorKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
