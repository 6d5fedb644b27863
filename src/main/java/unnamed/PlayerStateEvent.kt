package unnamed

import com.dalneno.android.base.play.model.PlayingTrack

/** Posted on the EventBus by PlayerService: the track now playing (isPlaying) or paused. */
class PlayerStateEvent(val playingTrack: PlayingTrack, val isPlaying: Boolean)
