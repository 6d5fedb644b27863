package unnamed

import android.nfc.Tag
import android.nfc.tech.NfcA

/**
 * An open NfcA connection to a card (NTAG21x commands): its counter and its pages.
 */
class NfcATagConnection(val tag: Tag, private val nfcA: NfcA) {

    /** The card's NFC counter (READ_CNT of counter 2), or -1 when the card does not answer. */
    fun readValue(): Int {
        return try {
            val answer = nfcA.transceive(byteArrayOf(0x39, 0x02))
            if (answer.size < 3) -1
            else (answer[0].toInt() and 0xFF) or ((answer[1].toInt() and 0xFF) shl 8) or ((answer[2].toInt() and 0xFF) shl 16)
        } catch (e: Exception) {
            -1
        }
    }

    /** Four pages (16 bytes) from the given page on (READ). */
    fun readPages(page: Int): ByteArray = nfcA.transceive(byteArrayOf(0x30, page.toByte()))

    /** Whether the card's pages from the given page on start with the data. */
    fun comparePage(page: Int, data: ByteArray): Boolean {
        var offset = 0
        var current = page
        while (offset < data.size) {
            val pages = readPages(current)
            for (i in pages.indices) {
                if (offset >= data.size) break
                if (pages[i] != data[offset]) return false
                offset++
            }
            current += 4
        }
        return true
    }
}
