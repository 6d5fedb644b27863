package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.InputStream
import java.io.OutputStream

/** Where a camera picture goes: a new entry in the shared image store. */
object ImageFileHelper {
    @JvmStatic
    fun createImageUri(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** Copies the stream into the output and closes both. */
    fun copy(input: InputStream, output: OutputStream) {
        input.use { output.use { out -> it.copyTo(out) } }
    }
}
