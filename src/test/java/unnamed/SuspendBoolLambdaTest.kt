/*
 * Tests SuspendBoolLambda by kind against a source whose load always throws: kind 0 pairs a
 * LoadFailure with the flag, and kind 1 wraps the fetched value with its hash. The number in both
 * results is the AttemptCounter's 3 when the flag is true and the lambda's own 7 when it is false.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendBoolLambdaTest {
    private val error = IllegalStateException("bad page")
    private val source = object : PageRendererSource {
        var value: Any? = "page"
        override suspend fun load(flag: Boolean): LoadResult = throw error
        override suspend fun fetch() = value
        override fun attemptCounter() = AttemptCounter(3)
    }

    private fun run(kind: Int, flag: Boolean): Any {
        var result: Result<Any>? = null
        // The run must finish without suspending: result has to be set by the time startCoroutine
        // returns, or the !! throws.
        suspend { SuspendBoolLambda(kind, source, 7).invoke(flag) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    @Test
    fun failedLoadCountsCounterWhenRetryingElseAttempts() {
        assertEquals(Pair(LoadFailure(error, 3), true), run(0, true))
        assertEquals(Pair(LoadFailure(error, 7), false), run(0, false))
    }

    @Test
    fun fetchedValueIsHashedAndNullHashesToZero() {
        assertEquals(HashedValue("page".hashCode(), 3, "page"), run(1, true))
        source.value = null
        assertEquals(HashedValue(0, 7, null), run(1, false))
    }
}
