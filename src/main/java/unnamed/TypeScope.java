/*
 * Marker interface for member scopes, such as ErrorScope.
 */
package unnamed;

public interface TypeScope {
}
