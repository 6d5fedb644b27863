package unnamed

/**
 * Posted when an artist's favourite level changes: [id] is the artist's id and [repeatCount] the
 * new level (0 when not a favourite). SelectionEvent in the callers is this class under another name.
 */
class ArtistFavouriteEvent(val id: Long, val repeatCount: Int)
