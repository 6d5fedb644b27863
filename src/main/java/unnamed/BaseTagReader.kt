package unnamed

import android.nfc.Tag
import android.nfc.tech.NfcA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a card over NfcA off the main thread: opens the connection, lets readTag do the work and
 * closes it again. A failure becomes a result that carries the error.
 */
abstract class BaseTagReader {

    abstract fun readTag(nfcATag: NfcATagConnection): TagReadResult

    fun fail(error: Throwable): TagReadResult = TagReadResult(ByteArray(0), -1, ByteArray(0), error)

    suspend fun readData(tag: Tag): TagReadResult = withContext(Dispatchers.IO) {
        val nfcA = NfcA.get(tag) ?: return@withContext fail(TagReadError())
        try {
            nfcA.connect()
            readTag(NfcATagConnection(tag, nfcA))
        } catch (e: Exception) {
            fail(e)
        } finally {
            try {
                nfcA.close()
            } catch (e: Exception) {
                Logger2.warn("Cannot close NFC tag: $e")
            }
        }
    }
}
