// Stand-in for Expo's module API (expo-modules-core), which no Maven registry serves.
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
