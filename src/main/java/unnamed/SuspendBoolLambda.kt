/*
 * Runs one of two operations picked by kind against the source. Kind 0 loads with the flag,
 * turning any thrown error into a LoadFailure, and pairs the result with the flag. Any other kind
 * fetches a value and wraps it with its hash code.
 */
package unnamed

class SuspendBoolLambda(
    private val kind: Int,
    private val source: PageRendererSource,
    private val attempts: Int,
) {
    suspend fun invoke(flag: Boolean): Any {
        return when (kind) {
            0 -> {
                // The error is caught and kept, so a failed load comes back as a value and does
                // not propagate.
                var error: Throwable? = null
                var value: LoadResult? = null
                try {
                    value = source.load(flag)
                } catch (thrown: Throwable) {
                    error = thrown
                }
                val result: LoadResult = if (error != null) {
                    // When retrying, the failure records the counter's current value
                    val count = if (flag) source.attemptCounter().current() else attempts
                    LoadFailure(error, count)
                } else {
                    value!!
                }
                Pair(result, flag)
            }

            else -> {
                val value: Any? = source.fetch()
                val count = if (flag) source.attemptCounter().current() else attempts
                // A null fetch result gets hash 0, and the value itself stays null.
                HashedValue((value?.hashCode() ?: 0), count, value)
            }
        }
    }
}
