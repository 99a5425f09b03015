/*
 * Process-wide concurrent set of extra keys, shared by every caller.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageExtras {
	// The extra keys images may carry.
	public static final Set<String> KEYS = ConcurrentHashMap.newKeySet();
}
