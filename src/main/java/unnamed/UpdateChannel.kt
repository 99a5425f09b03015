/*
 * Plumbing for update messages: producers offer them to a MessageChannel until it closes, and a
 * consumer drains it with poll. Each message's Completion is settled once, for example with a
 * FailedResult.
 */
package unnamed

fun interface CancelHandler {
    fun invoke(cause: Throwable?)
}

class ScopeHolder(@JvmField val channel: MessageChannel)

/** A queue of update messages that stops taking more once closed. */
class MessageChannel {
    private val queue = ArrayDeque<Any>()
    private var closed = false

    /** False when the channel is closed. */
    @Synchronized
    fun offer(message: Any): Boolean = !closed && queue.add(message)

    /** Queued messages stay for poll (cause and cancel are not kept). */
    @Synchronized
    fun close(cause: Throwable?, cancel: Boolean) {
        closed = true
    }

    /** The oldest message, or EmptyResult. */
    @Synchronized
    fun poll(): Any = queue.removeFirstOrNull() ?: EmptyResult
}

object EmptyResult

class UpdateMessage(@JvmField val ack: Completion)

class Completion {
    var result: Any? = null
        private set

    /** Sets the result once; false if it was already set. */
    @Synchronized
    fun complete(value: Any): Boolean {
        // A second complete, for example a FailedResult after a real value, returns false and
        // keeps the first value.
        if (result != null) return false
        result = value
        return true
    }
}

class FailedResult(val failure: Throwable, val handled: Boolean)
