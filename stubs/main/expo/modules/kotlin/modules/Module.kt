// Stand-in for Expo's module API (expo-modules-core), which no Maven registry serves.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  // Set by the host before the module's functions are called.
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
  // Each function by name, taking the caller's arguments in order.
  val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

  init { block() }

  fun Name(name: String) { this.name = name }

  fun Function(name: String, body: () -> Any?) { functions[name] = { body() } }

  inline fun <reified P0> Function(name: String, crossinline body: (P0) -> Any?) {
    // Arguments are only cast here, where Expo converts them; a missing one throws
    // IndexOutOfBoundsException.
    functions[name] = { body(it[0] as P0) }
  }

  inline fun <reified P0, reified P1, reified P2> Function(name: String, crossinline body: (P0, P1, P2) -> Any?) {
    functions[name] = { body(it[0] as P0, it[1] as P1, it[2] as P2) }
  }
}
