// Stand-in renderer for Robolectric, where the platform's PdfRenderer fails: PDFBox does the work.
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
  @RealObject lateinit var real: PdfRenderer
  lateinit var doc: PDDocument

  @Implementation
  fun __constructor__(input: ParcelFileDescriptor) {
    // Not closed: the descriptor is the caller's.
    val bytes = FileInputStream(input.fileDescriptor).readBytes()
    doc = try {
      Loader.loadPDF(bytes)
    } catch (e: InvalidPasswordException) {
      throw SecurityException("password required or incorrect password", e)
    }
  }

  @Implementation fun getPageCount() = doc.numberOfPages

  @Implementation
  fun openPage(index: Int): PdfRenderer.Page = Shadow.newInstance(
    PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.java), arrayOf(real, index))

  /**
   * This closes only the PDFBox document; the platform renderer also closes the descriptor it was
   * given.
   */
  @Implementation fun close() = doc.close()
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
  lateinit var doc: PDDocument
  var index = 0

  @Implementation
  fun __constructor__(renderer: PdfRenderer, index: Int) {
    doc = Shadow.extract<ShadowPdfRenderer>(renderer).doc
    this.index = index
  }

  private val box get() = doc.getPage(index).cropBox

  // Sizes in points, as the platform reports them.
  @Implementation fun getWidth() = box.width.toInt()

  @Implementation fun getHeight() = box.height.toInt()

  // Draws the page over the bitmap's pixels, scaled to fill it (the null clip and transform case).
  @Implementation
  fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
    // clip, transform and mode are ignored here; the platform applies a non-null clip or
    // transform.
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    image.setRGB(0, 0, w, h, pixels, 0, w)
    // PDFBox clears its canvas first, so the page is drawn apart on a transparent one.
    val page = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    val g = page.createGraphics()
    g.background = Color(0, true)
    PDFRenderer(doc).renderPageToGraphics(index, g, w / box.width, h / box.height)
    g.dispose()
    image.createGraphics().drawImage(page, 0, 0, null)
    image.getRGB(0, 0, w, h, pixels, 0, w)
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
  }

  /**
   * An empty close here lets several pages stay open; the platform allows only one at a time.
   */
  @Implementation fun close() {}
}
