// Stand-in for Expo's module API (expo-modules-core), which no Maven registry serves.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)
