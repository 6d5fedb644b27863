/*
 * Writes serialized data into the file and syncs its descriptor, so the bytes reach storage before
 * writeData returns.
 */
package unnamed

import androidx.datastore.core.Serializer
import java.io.File

internal class FileWriteScope<T : Any> internal constructor(file: File, serializer: Serializer<T>) :
    h91<T>(file, serializer), vn5<T> {
    override suspend fun writeData(newData: T) {
        f()
        file.outputStream().use { stream ->
            serializer.writeTo(newData, k75(stream))
            stream.fd.sync()
        }
    }
}
