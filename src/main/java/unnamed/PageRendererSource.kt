/*
 * Declares the loading hooks a caller supplies, plus small value types for attempt counts, load
 * failures and values tagged with a hash.
 */
package unnamed

/** Where SuspendBoolLambda loads pages and values from; implemented by the caller. */
interface PageRendererSource {
    suspend fun load(flag: Boolean): LoadResult

    suspend fun fetch(): Any?

    fun attemptCounter(): AttemptCounter
}

/** Number of load attempts made so far. */
class AttemptCounter(var count: Int = 0) {
    /**
     * count is public and mutable; this only reads it.
     */
    fun current(): Int = count
}

interface LoadResult

data class LoadFailure(val error: Throwable, val count: Int) : LoadResult

data class HashedValue(val hash: Int, val count: Int, val value: Any?)
