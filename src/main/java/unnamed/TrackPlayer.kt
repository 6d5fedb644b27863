package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.dalneno.android.base.dataprovider.model.ArtistTrack

/**
 * Plays the given tracks one after another with Android's MediaPlayer, starting at startIndex.
 * The listener hears when a track plays (onTrackReady; also as soon as a track is taken up, while
 * it still loads), when playback pauses (onTrackStarted), when a track fails and when the last
 * track has finished.
 */
class TrackPlayer(
  val context: Context,
  val tracks: List<ArtistTrack>,
  startIndex: Int,
  val listener: Listener
) {

  interface Listener {
    fun onTrackReady(track: ArtistTrack)
    fun onTrackStarted(track: ArtistTrack)
    fun onError(track: ArtistTrack)
    fun onComplete()
  }

  var currentIndex = startIndex
    private set

  private var mediaPlayer: MediaPlayer? = null

  /** Whether the loading track starts once prepared: a pause while it loads keeps it waiting. */
  private var playWhenReady = true
  private var prepared = false

  val isPlaying: Boolean
    get() = mediaPlayer?.isPlaying == true

  fun start() {
    val track = tracks.getOrNull(currentIndex) ?: return listener.onComplete()
    release()
    prepared = false
    playWhenReady = true
    val player = MediaPlayer()
    mediaPlayer = player
    player.setAudioAttributes(
      AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
    )
    player.setOnPreparedListener {
      prepared = true
      if (playWhenReady) {
        it.start()
        listener.onTrackReady(track)
      }
    }
    player.setOnCompletionListener { next() }
    player.setOnErrorListener { _, _, _ ->
      listener.onError(track)
      true
    }
    try {
      player.setDataSource(track.url)
      player.prepareAsync()
      listener.onTrackReady(track)
    } catch (e: Exception) {
      Logger2.error(e, "Cannot play track: ${track.title}")
      listener.onError(track)
    }
  }

  fun pause() {
    val player = mediaPlayer ?: return
    playWhenReady = false
    if (player.isPlaying) {
      player.pause()
    }
    tracks.getOrNull(currentIndex)?.let { listener.onTrackStarted(it) }
  }

  fun resume() {
    val player = mediaPlayer ?: return start()
    playWhenReady = true
    if (prepared && !player.isPlaying) {
      player.start()
    }
    tracks.getOrNull(currentIndex)?.let { listener.onTrackReady(it) }
  }

  fun next() {
    if (currentIndex + 1 >= tracks.size) {
      stop()
      listener.onComplete()
      return
    }
    currentIndex++
    start()
  }

  fun previous() {
    if (currentIndex > 0) {
      currentIndex--
    }
    start()
  }

  fun stop() {
    mediaPlayer?.let {
      if (it.isPlaying) {
        it.stop()
      }
    }
    release()
  }

  fun release() {
    mediaPlayer?.release()
    mediaPlayer = null
  }
}
