package unnamed

/**
 * Where a message or image stands with the server; [code] is the number stored and sent.
 * MessageStatus in the callers is this enum under another name.
 */
enum class DeliveryStatus(val code: Int) {
    SENT(0),
    RECEIVED(1),
    FAILED(2)
}
