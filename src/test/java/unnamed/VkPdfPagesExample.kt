/*
 * Runs VkPdfPagesModule's functions on the PDF named by the pdf system property and prints each
 * result without asserting anything; renderPage gets page 0 and 1080.0 as its width limit.
 */
package unnamed

import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The Expo host's part: run on a file with -Dpdf=/abs/path/file.pdf
@RunWith(RobolectricTestRunner::class)
class VkPdfPagesExample {
  @Test
  fun run() {
    val module = VkPdfPagesModule()
    module.appContext = AppContext(RuntimeEnvironment.getApplication())
    val functions = module.definition().functions
    val pdf = System.getProperty("pdf")
    println("pageCount: " + functions["pageCount"]!!(listOf(pdf)))
    println("renderPage: " + functions["renderPage"]!!(listOf(pdf, 0, 1080.0)))
    println("clear: " + functions["clear"]!!(listOf()))
  }
}
