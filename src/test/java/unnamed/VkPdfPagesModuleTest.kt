/*
 * Tests VkPdfPagesModule through its function map with positional arguments, on two-page PDFs that
 * PDFBox writes to temp files. Results report the output size beside the page's size in points and
 * a uri to the rendered JPEG, and clear removes the vk-pdf-pages cache directory.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Serves files by path for the content:// case.
class PdfProvider : ContentProvider() {
  override fun onCreate() = true
  override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
  override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
  override fun getType(u: Uri) = null
  override fun insert(u: Uri, v: ContentValues?) = null
  override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
  override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class VkPdfPagesModuleTest {
  private val context = RuntimeEnvironment.getApplication()
  private val functions = VkPdfPagesModule().apply { appContext = AppContext(context) }.definition().functions

  private fun call(name: String, vararg args: Any?) = functions[name]!!(args.toList())

  // Two pages, 200x100 and 600x300 points, each with a black left half.
  private fun pdf(password: String? = null): String {
    val file = File.createTempFile("doc", ".pdf")
    PDDocument().use { doc ->
      for (w in listOf(200f, 600f)) {
        val page = PDPage(PDRectangle(w, w / 2))
        doc.addPage(page)
        PDPageContentStream(doc, page).use { it.addRect(0f, 0f, w / 2, w / 2); it.fill() }
      }
      if (password != null) doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()))
      doc.save(file)
    }
    return file.path
  }

  /**
   * Runs pageCount, which must throw CodedException, and returns its code for comparison.
   */
  private fun code(vararg args: Any?) = assertThrows(CodedException::class.java) { call("pageCount", *args) }.code

  @Test
  fun countsRendersAndClears() {
    val path = pdf()
    assertEquals(2, call("pageCount", path))
    val keys = listOf("width", "height", "sourceWidth", "sourceHeight")
    // renderPage never enlarges: the 200-point page stays 200 by 100 under a limit of 300, while
    // the 600-point page is halved to 300 by 150.
    val small = call("renderPage", path, 0, 300.0) as Map<*, *>
    assertEquals(listOf(200, 100, 200, 100), keys.map(small::get))
    val big = call("renderPage", path, 1, 300.0) as Map<*, *>
    assertEquals(listOf(300, 150, 600, 300), keys.map(big::get))
    val jpeg = BitmapFactory.decodeFile(Uri.parse(big["uri"] as String).path)
    assertEquals(300 to 150, jpeg.width to jpeg.height)
    // Sampled on the middle row: x 10 falls in the black left half and x 290 in the unpainted
    // right half, and the loose bounds allow for JPEG error.
    assertTrue(Color.red(jpeg.getPixel(10, 75)) < 40 && Color.red(jpeg.getPixel(290, 75)) > 215)
    call("clear")
    assertFalse(File(context.cacheDir, "vk-pdf-pages").exists())
  }

  @Test
  fun readsContentUri() {
    Robolectric.setupContentProvider(PdfProvider::class.java, "files")
    // The temp file's absolute path becomes the URI path after the authority files.
    assertEquals(2, call("pageCount", "content://files" + pdf()))
  }

  @Test
  fun failsOnBadInput() {
    // An out-of-range page fails with a plain IllegalArgumentException whose message is the code,
    // not with a CodedException.
    val message = assertThrows(IllegalArgumentException::class.java) { call("renderPage", pdf(), 2, 300.0) }.message
    assertEquals("page_out_of_range", message)
    val text = File.createTempFile("not", ".pdf").apply { writeText("hello") }
    // A text file is no PDF and gives pdf_unreadable; a file needing the user password secret
    // gives pdf_locked.
    assertEquals("pdf_unreadable", code(text.path))
    assertEquals("pdf_locked", code(pdf("secret")))
  }
}
