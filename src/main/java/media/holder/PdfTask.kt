/*
 * Runs one of two jobs off the main thread, chosen by task, and reads its untyped constructor
 * arguments differently for each. With task 0, context is a PageItem whose PDF page is rendered to
 * a cached bitmap, adapter is a PageAdapter supplying the Glide context, and holder is the
 * MediaViewHolder that shows the bitmap. With any other task, context is a SplitPDFActivity whose
 * adapter lists the pages to keep, adapter is the output File and holder is a path string; the
 * kept pages are written to that file and the outcome is reported. Only task 1 sets up the
 * progress sheet in onPreExecute and updates it in onProgressUpdate.
 */
package media.holder

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.AsyncTask
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import dialogs.PageItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import pdf.scanner.docscanner.scannerapp.free.R
import pdfengine.PdfDocumentReader
import pdfengine.PdfDocumentWriter

@Suppress("DEPRECATION")
class PdfTask(val context: Any, val adapter: Any, val holder: Any, val task: Int) : AsyncTask<Any?,Any?,Any?>() {
        override fun onPreExecute() {
            when(task){
                1 ->{
                    // The progress maximum is the number of pages to keep, so progress values are
                    // page counts. The sheet is shown before the background work starts.
                    super.onPreExecute()
                    val splitPDFActivity = context as SplitPDFActivity
                    val totalPages: Int = splitPDFActivity.adapter!!.pages.size
                    val bottomSheet: Dialog? = splitPDFActivity.bottomSheet
                    bottomSheet?.show()
                    val progressBar: ProgressBar? = splitPDFActivity.progressBar
                    if (progressBar != null) {
                        progressBar.max = totalPages
                    }
                    val progressBar2: ProgressBar? = splitPDFActivity.progressBar
                    if (progressBar2 != null) {
                        progressBar2.progress = 0
                    }
                }
                else ->{
                    super.onPreExecute()
                }
            }

        }

        override fun onProgressUpdate(vararg values: Any?) {
            when(task){
                1 ->{
                    val splitPDFActivity = context as SplitPDFActivity
                    val progress = values[0] as Int
                    val totalPages: Int = splitPDFActivity.adapter!!.pages.size
                    val progressBar: ProgressBar = splitPDFActivity.progressBar!!
                    progressBar.setProgress(progress)
                    val progressCount: TextView = splitPDFActivity.progressCount!!
                    progressCount.text = "$progress/$totalPages"
                    val progressPercentage: TextView = splitPDFActivity.progressPercentage!!
                    // The integer percentage truncates, so 3 of 8 pages shows 3/8 and 37%.
                    progressPercentage.text = "${progress * 100 / totalPages}%"
                }
                else ->{
                    super.onProgressUpdate(*values)
                }
            }

        }

        override fun onPostExecute(result: Any?) {
            when(task){
                0 ->{
                    val bitmap = result as Bitmap
                    val context = (adapter as PageAdapter).context
                    val imageView = (holder as MediaViewHolder).image
                    // Exceptions from starting the Glide load are swallowed, so the row keeps
                    // whatever image it already had.
                    try {
                        val requestBuilder = Glide.with(context!!).load(bitmap)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()
                        requestBuilder.into(imageView)
                    } catch (ignored: Exception) {
                    }
                }
                else ->{
                    val isSuccess = result as Boolean
                    val imagesToPDFActivity = context as SplitPDFActivity
                    val path = holder as String
                    (adapter as File).path
                    // On success the bottom sheet is dismissed and its reference dropped; on
                    // failure the warning toast is shown and the activity finishes.
                    if (isSuccess) {
                        Log.e("ContentValues", "dismissProgressDialog: $path")
                        val dialog: Dialog? = imagesToPDFActivity.bottomSheet
                        if (dialog != null && dialog.isShowing) {
                            imagesToPDFActivity.bottomSheet!!.dismiss()
                            imagesToPDFActivity.bottomSheet = null
                        }
                    } else {
                        Toast.makeText(
                            imagesToPDFActivity,
                            imagesToPDFActivity.getString(R.string.saving_doc_warning),
                            Toast.LENGTH_LONG
                        ).show()
                        imagesToPDFActivity.finish()
                    }
                    // Runs on both outcomes. Closing goes page, then renderer, then descriptor; an
                    // exception at any step skips the later closes and is only printed.
                    try {
                        val pdfDocument = (context as SplitPDFActivity).pdfDocument
                        val currentPage = pdfDocument!!.currentPage
                        currentPage?.close()
                        val renderer = pdfDocument.renderer
                        renderer?.close()
                        val descriptor = pdfDocument.descriptor
                        descriptor?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
           when (task){
               0 ->{
                   val pageItem = this.context as PageItem
                   // The rendered bitmap is cached on the PageItem, so a page is rendered again
                   // only while its bitmap is null.
                   if (pageItem.bitmap == null) {
                       val pdfFile = pageItem.pdfFile
                       // A pageCount of 0 means it has not been read yet; it is filled from the
                       // renderer on first use.
                       if (pdfFile.pageCount == 0) {
                           pdfFile.pageCount = pdfFile.renderer!!.pageCount
                       }
                       val pageIndex = pageItem.pageIndex
                       if (pdfFile.pageCount > pageIndex) {
                           // Only one page is held open per pdfFile: the previous currentPage is
                           // closed before the next one is opened and stored in its place.
                           if (pdfFile.currentPage != null) {
                               pdfFile.currentPage!!.close()
                           }
                           pdfFile.currentPage = pdfFile.renderer!!.openPage(pageIndex)
                           // The page size is scaled by 96/72 in integer math, multiplying before
                           // dividing. A 612 by 792 page gives 816 by 1056 pixels.
                           val width =
                               pdfFile.currentPage!!.width * 2 * 48 / 72
                           val height =
                               pdfFile.currentPage!!.height * 2 * 48 / 72
                           val createBitmap =
                               Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                           // With no alpha channel and a fill of -1, which is opaque white,
                           // unpainted parts of the page come out white.
                           createBitmap.setHasAlpha(false)
                           createBitmap.eraseColor(-1)
                           pdfFile.currentPage!!.render(
                               createBitmap,
                               null as Rect?,
                               null as Matrix?,
                               1
                           )
                           pageItem.bitmap = createBitmap
                       } else {
                           // An index at or past the page count leaves the bitmap null, and that
                           // null is what the task returns.
                           pageItem.bitmap = null
                       }
                   }
                   return pageItem.bitmap
               }
               else ->{
                   return try {
                       val pdfDocument = (this.context as SplitPDFActivity).pdfDocument!!
                       var pdfDocument2: PdfDocumentReader? = null
                       try {
                           // The reader is opened once from the source path and cached on
                           // pdfDocument, so later runs reuse it.
                           if (pdfDocument.document == null) {
                               pdfDocument.document =
                                   PdfDocumentReader(FileInputStream(pdfDocument.path))
                           }
                           pdfDocument2 = pdfDocument.document
                       } catch (e: Exception) {
                           // Without a document the page selection below fails and the task reports failure
                           e.printStackTrace()
                       }
                       val arrayList = ArrayList<Int>()
                       val adapter = (this.context as SplitPDFActivity).adapter
                       Log.e(
                           "TAG",
                           "doInBackground: No Of Pages--1->" + adapter!!.pages
                       )
                       val it = adapter.pages.iterator()
                       while (it.hasNext()) {
                           // Each zero-based pageIndex is stored plus one, so kept pages 0, 2 and
                           // 3 become [1, 3, 4].
                           arrayList.add(it.next().pageIndex + 1)
                       }
                       Log.e("TAG", "doInBackground: No Of Pages--2->$arrayList")
                       pdfDocument2!!.selectPages(arrayList)
                       Log.e(
                           "TAG",
                           "doInBackground: No Of Pages--->" + pdfDocument2.countPages()
                       )
                       // The output file comes from the adapter argument. The nested finally
                       // closes the stream and then the reader, even if writing or closing the
                       // stream throws.
                       val output = FileOutputStream(this.adapter as File)
                       try {
                           val writer =
                               PdfDocumentWriter(pdfDocument2, output)
                           writer.finish()
                       } finally {
                           try {
                               output.close()
                           } finally {
                               pdfDocument2.close()
                           }
                       }
                       // The task returns true only after the writer finished and both closes
                       // succeeded. Any exception above yields false, which onPostExecute turns
                       // into the warning toast and finish.
                       true
                   } catch (e2: Exception) {
                       e2.printStackTrace()
                       false
                   }
               }
           }
        }




    }
