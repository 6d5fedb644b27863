package unnamed

/**
 * What a card reader got from a tag: its id, counter value and data, or the error that stopped it.
 * CardReadResult and NfcWriteResult in the callers are this class under other names.
 */
class TagReadResult(val id: ByteArray, val counter: Int, val data: ByteArray, val error: Throwable?)

/** The tag did not answer a read. */
class TagReadError : Exception("Cannot read NFC tag")

/** The tag holds other data than expected. */
class TagMismatchError : Exception("NFC tag data does not match")
