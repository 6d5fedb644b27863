package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Where the camera writes a photo or video taken from a schedule row: a new entry in the shared
 * media store under the given display name.
 */
object MediaUris {

  @JvmOverloads
  fun createImageUri(context: Context, name: String, mimeType: String? = "image/jpeg"): Uri? =
    insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, mimeType)

  @JvmOverloads
  fun createVideoUri(context: Context, name: String, mimeType: String? = "video/mp4"): Uri? =
    insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, mimeType)

  private fun insert(context: Context, collection: Uri, name: String, mimeType: String?): Uri? {
    val values = ContentValues().apply {
      put(MediaStore.MediaColumns.DISPLAY_NAME, name)
      if (mimeType != null) {
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
      }
    }
    return context.contentResolver.insert(collection, values)
  }
}
