/*
 * Serves PDF page data to the JavaScript side through Android's PdfRenderer. Every PDF access goes
 * through withPdfRenderer. It opens a descriptor and a renderer, runs the caller's block, closes
 * both afterwards, and maps open failures to coded errors. Rendered pages are written as JPEGs
 * under one cache directory, with one subfolder per page index, and clearing deletes that
 * directory wholesale.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File

/**
 * Expo module over Android's built-in [android.graphics.pdf.PdfRenderer]: page count,
 * page rendering into cached JPEG files, and clearing that cache.
 */
class VkPdfPagesModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("VkPdfPages")

    Function("pageCount") { path: String -> withPdfRenderer(path) { it.pageCount } }

    // A page is rendered scaled down so that it is at most maxWidth pixels wide.
    Function("renderPage") { path: String, pageIndex: Int, maxWidth: Double ->
      withPdfRenderer(path) { renderer ->
        require(pageIndex in 0 until renderer.pageCount) { "page_out_of_range" }
        renderer.openPage(pageIndex).use { page ->
          val scaleBy = minOf(1.0, maxWidth / page.width.toDouble())
          // Truncation can reach 0 for tiny scales, and createBitmap rejects non-positive sizes.
          val width = (page.width * scaleBy).toInt().coerceAtLeast(1)
          val height = (page.height * scaleBy).toInt().coerceAtLeast(1)

          val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
          // The JPEG has no alpha channel, so a white base keeps unpainted page areas white.
          bitmap.eraseColor(Color.WHITE)
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

          val dir = File(cacheDirectory(), pageIndex.toString()).apply { mkdirs() }
          // The name depends only on path and maxWidth, so re-rendering the same page at the same
          // width overwrites one file.
          val file = File(dir, "${(path to maxWidth).hashCode()}.jpg")
          file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 86, it) }
          val source = mapOf(
            "uri" to "file://${file.absolutePath}",
            "width" to width,
            "height" to height,
            "sourceWidth" to page.width,
            "sourceHeight" to page.height
          )
          // The returned map holds only the file URI and numbers, so the bitmap can be freed here.
          bitmap.recycle()
          source
        }
      }
    }

    Function("clear") { cacheDirectory().deleteRecursively() }
  }

  /**
   * Opens [path] as a [PdfRenderer], resolving `content://` URIs through the content
   * resolver and anything else as a file path, and closes both afterwards.
   */
  private fun <T> withPdfRenderer(path: String, block: (PdfRenderer) -> T): T {
    val uri = Uri.parse(path)
    val descriptor = try {
      when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
          val context = requireNotNull(appContext.reactContext)
          // A null descriptor throws inside the try and surfaces as pdf_unreadable.
          context.contentResolver.openFileDescriptor(uri, "r")!!
        }
        else -> ParcelFileDescriptor.open(File(uri.path ?: path), ParcelFileDescriptor.MODE_READ_ONLY)
      }
    } catch (error: Exception) {
      throw CodedException("pdf_unreadable", "The PDF could not be opened", error)
    }

    // The descriptor is closed even when constructing the renderer throws.
    return descriptor.use { fd ->
      val renderer = try {
        PdfRenderer(fd)
      } catch (error: SecurityException) {
        throw CodedException("pdf_locked", "The PDF is password protected", error)
      } catch (error: Exception) {
        throw CodedException("pdf_unreadable", "The PDF could not be opened", error)
      }
      // The renderer closes before the descriptor that backs it.
      renderer.use(block)
    }
  }

  private fun cacheDirectory(): File {
    val context = checkNotNull(appContext.reactContext)
    return File(context.cacheDir, "vk-pdf-pages")
  }
}
