package com.jallenex.mobile.olss.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.booking3.AppUtils
import logging.logDebug
import okhttp3.ResponseBody
import callback.CxMobileCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

/**
 * The `PdfRenderUtils` class is a utility class for rendering PDF files on Android.
 */
object PdfRenderUtils {
    /**
     * Number of bytes copied from the response stream on each read.
     */
    private const val BUFFER_SIZE = 1024
    /**
     * Renders the first page of a PDF file scaled to the screen and passes the bitmap to the callback.
     *
     * @param context The Android context on which to render the PDF.
     * @param file The PDF file to render.
     * @param callBack The callback to receive information about the rendering.
     */
    fun renderPdfPreview(context: Context?, file: File, callBack: CxMobileCallback) {
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        var pdfRenderer: PdfRenderer? = null
        var pageCount: PdfRenderer.Page? = null
        try {
        pdfRenderer = PdfRenderer(fileDescriptor)
        // Only the first page is opened and drawn. A PDF with no pages makes openPage throw.
        pageCount = pdfRenderer.openPage(0)
        // Scale the page to fit the screen
        val widthDp = AppUtils.getScreenWidth(context!!)
        val heightDp = AppUtils.getScreenHeight(context!!)
        val pageWidth = pageCount.width
        val pageHeight = pageCount.height
        // The smaller of the two ratios keeps the aspect ratio and fits both dimensions. For
        // example, a 1080×1920 screen with a 612×792 page gives min(1.76, 2.42) = 1.76.
        val scale = min(widthDp / pageWidth.toFloat(), heightDp / pageHeight.toFloat())
        val scaledBitmap =
            Bitmap.createBitmap((pageWidth * scale).toInt(), (pageHeight * scale).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        canvas.scale(scale, scale)
        // PdfRenderer draws onto a transparent bitmap, so the background is filled with white
        // first.
        canvas.drawColor(Color.WHITE)
        pageCount.render(scaledBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // Result code 42 delivers the bitmap. The page and renderer are closed only after this
        // callback returns.
        callBack.onAction(
            42,
            scaledBitmap,
            null,
            -1,
            false
        )
        } finally {
            pageCount?.close()
            pdfRenderer?.close()
            fileDescriptor.close()
        }
    }

    /**
     * Saves the PDF data of a response body to a file and renders it on the Android device.
     *
     * @param context The Android context on which to render the PDF.
     * @param body The ResponseBody containing the PDF data.
     * @param callBack The callback to receive information about the rendering.
     */
    fun downloadAndRenderPdf(
        context: Context,
        body: ResponseBody?,
        callBack: CxMobileCallback
    ) {
        val file = saveResponseToFile(context, body, callBack)

        file?.let { renderPdfPreview(context, it, callBack) }
    }

    fun saveResponseToFile(
        context: Context,
        body: ResponseBody?,
        callBack: CxMobileCallback
    ): File? {
        // A null body has nothing to save, so it is reported as a failed load (43).
        val inputStream = body?.byteStream() ?: run {
            callBack.onAction(43, null, null, -1, false)
            return null
        }
        var count = 0
        val data = ByteArray(BUFFER_SIZE)
        // Every call writes to the same cache file, so a new download replaces the last one.
        val file = File(context.cacheDir, "temp.pdf")
        val outputStream = FileOutputStream(file)
        try {
            while (inputStream.read(data).also { count = it } != -1) {
                outputStream.write(data, 0, count)
            }
            outputStream.flush()
            return file
        } catch (e: IOException) {
            logDebug(this, e.stackTraceToString())
            // On an I/O error, code 43 is reported and null is returned, so downloadAndRenderPdf
            // does not try to render.
            callBack.onAction(43, null, null, -1, false)
        } finally {
            inputStream.close()
            outputStream.close()
        }
        return null
    }
}
