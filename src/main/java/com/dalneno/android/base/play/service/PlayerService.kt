/*
 * Plays an artist's track list through a TrackPlayer and mirrors its state in a custom media
 * notification. Start intents that carry an artist, a track list and an index begin or resume
 * playback. Action intents sent by the notification buttons ("previous", "next", "pause",
 * "resume") drive the existing player. The player's listener callbacks rebuild the notification,
 * store the playing track in AppPrefs and post a PlayerStateEvent on the EventBus. Every
 * notification call here uses id 1, and the notification is cancelled on a ServiceEvent, on track
 * completion, on error or on destroy.
 */
package com.dalneno.android.base.play.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.dalneno.android.base.R
import com.dalneno.android.base.dataprovider.model.Artist
import com.dalneno.android.base.dataprovider.model.ArtistTrack
import com.dalneno.android.base.play.model.PlayingTrack
import com.dalneno.android.base.play.receiver.PlayerDeleteBroadcastReceiver
import com.dalneno.android.base.play.view.activity.PlayerActivity
import com.dalneno.android.base.view.activity.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AppPrefs
import unnamed.AppUiHelper
import com.bumptech.glide.load.DecodeFormat
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.EventBus
import unnamed.Logger2
import unnamed.MediaHelper
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.NotificationTarget
import unnamed.PlayerStateEvent
import com.bumptech.glide.request.RequestOptions
import unnamed.ServiceEvent
import unnamed.TrackPlayer

class PlayerService : Service() {

  companion object {

    /**
     * handleIntent reads the same "artist", "tracks" and "index" keys, so they must be changed
     * together.
     */
    fun createPlayIntent(
      context: Context,
      artist: Artist,
      tracks: ArrayList<ArtistTrack>,
      index: Int
    ) = Intent(context, PlayerService::class.java).apply {
      putExtra("artist", artist)
      putParcelableArrayListExtra("tracks", tracks)
      putExtra("index", index)
    }

    /**
     * The intent carries no artist extra, so handleIntent treats it as a control command, but only
     * while a player exists; otherwise the service stops itself.
     */
    fun createActionIntent(context: Context, action: String): Intent {
      return Intent(context, PlayerService::class.java).apply {
        this.action = action
      }
    }
  }

  /**
   * Set in startPlayback before any player is created; the listener callbacks and the notification
   * code read it on the assumption that playback has started.
   */
  lateinit var artist: Artist
  /**
   * -1 means nothing is playing. startPlayback compares it with artist.id to choose resume over
   * recreate, and onComplete resets it.
   */
  private var currentArtistId = -1L
  var player: TrackPlayer? = null

  var collapsedViews: RemoteViews? = null
  var expandedViews: RemoteViews? = null
  var notification: Notification? = null

  private val disposables = CompositeDisposable()
  /**
   * Set in onDestroy so that late player callbacks do not build and post a notification after the
   * service is gone.
   */
  private var destroyed = false

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    // Any ServiceEvent removes the notification; the subscription is disposed in onDestroy.
    disposables.add(EventBus.observe(ServiceEvent::class.java).subscribe { cancelNotification() })
  }

  override fun onDestroy() {
    super.onDestroy()
    destroyed = true
    player?.release()
    cancelNotification()
    disposables.dispose()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    // handleIntent returns false for a null intent, or for an action with no player; in both cases
    // the service stops. START_NOT_STICKY means the system does not restart it after a kill.
    if (!handleIntent(intent)) {
      stopSelf()
    }
    return START_NOT_STICKY
  }

  private fun handleIntent(intent: Intent?): Boolean {
    intent ?: return false
    // API 33 and later use the typed getParcelableExtra overload; older versions use the untyped
    // one.
    val artist = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("artist", Artist::class.java)
    } else {
      intent.getParcelableExtra<Artist>("artist")
    }
    val tracks: List<ArtistTrack> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableArrayListExtra("tracks", ArtistTrack::class.java)
    } else {
      intent.getParcelableArrayListExtra<ArtistTrack>("tracks")
    }) ?: emptyList()
    val startIndex = intent.getIntExtra("index", 0)
    val action = intent.action

    // An artist extra wins over an action; the intents built by bindActionButton carry no artist,
    // so they reach handleAction.
    when {
      artist != null -> startPlayback(
        artist = artist,
        tracks = tracks,
        startIndex = startIndex
      )
      action != null && player != null -> handleAction(action)
      else -> return false
    }
    return true
  }

  private fun startPlayback(artist: Artist, tracks: List<ArtistTrack>, startIndex: Int) {
    // Example: artist id 7 is playing at index 2. A new start for artist 7 with index 2 resumes
    // the player, while index 3 stops it and builds a fresh player.
    val playerWasPaused = currentArtistId == artist.id
      && player != null
      && startIndex == player?.currentIndex
    currentArtistId = artist.id
    this.artist = artist

    when {
      playerWasPaused -> player?.resume()
      else -> {
        // The old player is stopped before createPlayer overwrites the reference.
        player?.stop()
        createPlayer(tracks, startIndex)
        player?.start()
      }
    }
  }

  fun createPlayer(tracks: List<ArtistTrack>, startIndex: Int) {
    player = TrackPlayer(
      context = this,
      tracks = tracks,
      startIndex = startIndex,
      listener = object : TrackPlayer.Listener {
        // onTrackReady passes true and onTrackStarted passes false. For true, sendTrackEvent
        // stores the track; for false, it clears the stored JSON.
        override fun onTrackReady(track: ArtistTrack) {
          buildNotification(track)
          sendTrackEvent(track, true)
          publishTrackEvent(track, true)
        }

        override fun onTrackStarted(track: ArtistTrack) {
          buildNotification(track)
          sendTrackEvent(track, false)
          publishTrackEvent(track, false)
        }

        override fun onError(track: ArtistTrack) {
          handleTrackError(track)
        }

        // Resetting the id makes the next start for the same artist create a new player instead of
        // resuming.
        override fun onComplete() {
          currentArtistId = -1L
          cancelNotification()
        }
      }
    )
  }

  /**
   * stopSelf leads to onDestroy, which releases the player.
   */
  private fun handleTrackError(track: ArtistTrack) {
    Logger2.error("Error when playing track: ${track.title}")
    AppUiHelper.showToast(this, R.string.generic_error)
    cancelNotification()
    stopSelf()
  }

  private fun buildNotification(track: ArtistTrack) {

    // Player callbacks can still arrive after onDestroy.
    if (destroyed) {
      return
    }

    // Fresh RemoteViews are built on every call, so updateNotificationText and
    // updatePlaybackControls must set all texts, images and click intents again.
    collapsedViews = RemoteViews(packageName, R.layout.notification_player)
    expandedViews = RemoteViews(packageName, R.layout.notification_player_expanded)

    // MainActivity is the fallback when there is no player or currentIndex lies outside the track
    // list.
    var playIntent = Intent(this, MainActivity::class.java)
    val player = player
    if (player != null && player.currentIndex < player.tracks.size) {
      val playingTrack = PlayingTrack(artist, player.tracks[player.currentIndex])
      playIntent = PlayerActivity.factory.createIntent(this, playingTrack)
    }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
    // with those of the current track.
    val trackPiIntent = PendingIntent.getActivity(
      this,
      0,
      playIntent,
      AppUiHelper.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
    )

    bindActionButton(R.id.player_notification_skip_previous, "previous")
    bindActionButton(R.id.player_notification_skip_next, "next")

    // Fires PlayerDeleteBroadcastReceiver when the user dismisses the notification.
    val deleteIntent = PendingIntent.getBroadcast(
      this,
      0,
      Intent(this, PlayerDeleteBroadcastReceiver::class.java),
      AppUiHelper.addMutableFlag(0)
    )

    notification = NotificationCompat.Builder(this, getString(R.string.audio_channel_id))
      .setSmallIcon(R.drawable.ic_notification)
      .setCustomContentView(collapsedViews)
      .setCustomBigContentView(expandedViews)
      .setContentIntent(trackPiIntent)
      .setPriority(-1)
      .setDeleteIntent(deleteIntent)
      .build()

    updateNotificationText(track)
    updatePlaybackControls()
  }

  /**
   * All buttons share request code 0. Their intents differ by action, so Intent.filterEquals keeps
   * them as separate PendingIntents.
   */
  private fun bindActionButton(
    @IdRes buttonId: Int,
    action: String
  ) {
    val actionIntent = Intent(this, PlayerService::class.java).apply {
      this.action = action
    }
    val receiverIntent = PendingIntent.getService(
      this,
      0,
      actionIntent,
      AppUiHelper.addMutableFlag(0)
    )
    collapsedViews?.setOnClickPendingIntent(buttonId, receiverIntent)
    expandedViews?.setOnClickPendingIntent(buttonId, receiverIntent)
  }

  /**
   * The album title is shown only in the expanded layout.
   */
  private fun updateNotificationText(track: ArtistTrack) {
    val artistLocalized = AppUiHelper.findArtistLocalized(this, artist.localized)
    collapsedViews?.setTextViewText(R.id.player_notification_track_title, track.title)
    collapsedViews?.setTextViewText(R.id.player_notification_artist_title, artistLocalized.name)
    expandedViews?.setTextViewText(R.id.player_notification_track_title, track.title)
    expandedViews?.setTextViewText(R.id.player_notification_artist_title, artistLocalized.name)
    expandedViews?.setTextViewText(R.id.player_notification_album_title, track.albumTitle)
    updateRemoteViews(track)
  }

  /**
   * Updates the icons and pending intent for the buttons.
   * This method is used to update both the collapsed and expanded views.
   */
  fun updatePlaybackControls() {
    // While playing, the button sends "pause" and shows the pause icon; otherwise it sends
    // "resume" and shows the play icon.
    bindActionButton(R.id.player_notification_play_pause, if (isPlaying()) "pause" else "resume")
    val imgResource = if (isPlaying()) R.drawable.ic_pause else R.drawable.ic_play_arrow
    collapsedViews?.setImageViewResource(R.id.player_notification_play_pause, imgResource)
    expandedViews?.setImageViewResource(R.id.player_notification_play_pause, imgResource)

    if (isPlaying()) {
      // startForeground is attempted only below Android S or while the app is in the foreground.
      // Any exception is recorded in Crashlytics, and the notification is still posted.
      if (AppUiHelper.isSdkBelow(Build.VERSION_CODES.S) || AppUiHelper.isAppInForeground()) {
        try {
          val notification = notification
          when {
            // Android Q and later use the overload that declares the media playback service type.
            notification != null && AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.Q) -> {
              startForeground(1, notification, FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            else -> {
              startForeground(1, notification)
            }
          }
        } catch (e: Exception) {
          FirebaseCrashlytics.getInstance().recordException(e)
        }
      }
      postNotification()
    } else {
      // When paused below Lollipop, stopForeground(true) also removes the notification. Later
      // versions keep the notification and repost it showing the play icon.
      if (AppUiHelper.isSdkBelow(Build.VERSION_CODES.LOLLIPOP)) {
        stopForeground(true)
      } else {
        stopForeground(false)
        postNotification()
      }
    }
  }

  private fun postNotification() {
    // Does nothing until buildNotification has built a notification.
    val notification = notification ?: return
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(1, notification)
  }

  private fun updateRemoteViews(track: ArtistTrack) {
    loadAlbumArt(track.albumImageUrl, expandedViews)
    loadAlbumArt(track.albumImageUrl, collapsedViews)
  }

  private fun loadAlbumArt(albumImageUrl: String, views: RemoteViews?) {
    // When media loading is off, the logo is shown instead, but only if views is non-null.
    if (!MediaHelper.shouldLoadMedia(this) || views == null) {
      views?.setImageViewResource(R.id.player_notification_album_art, R.drawable.logo_white)
      return
    }

    // Without POST_NOTIFICATIONS permission no art is loaded, and the image keeps what the layout
    // or the earlier branch set.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
      return
    }

    // buildNotification assigns notification before it reaches this point, so the target
    // re-notifies id 1 with the current notification once the bitmap arrives.
    val glideTarget = NotificationTarget(
      this,
      R.id.player_notification_album_art,
      views,
      notification,
      1
    )
    // DATA caches the downloaded source bytes on disk. skipMemoryCache together with RGB_565 (2
    // bytes per pixel) keeps these bitmaps out of the memory cache and makes them smaller.
    val requestOptions = RequestOptions()
      .placeholder(R.drawable.logo_white)
      .diskCacheStrategy(DiskCacheStrategy.DATA)

    MediaHelper.getContextRequestManager(this)
      .asBitmap()
      .load(albumImageUrl)
      .format(DecodeFormat.PREFER_RGB_565)
      .skipMemoryCache(true)
      .apply(requestOptions)
      .into(glideTarget)
  }

  private fun sendTrackEvent(track: ArtistTrack, hasTrackChanged: Boolean) {
    when {
      hasTrackChanged -> {
        val playingTrack = PlayingTrack(artist, track)
        AppPrefs.INSTANCE.setPlayingTrack(this, playingTrack)
      }
      else -> {
        AppPrefs.INSTANCE.setPlayingTrackJson(this, "")
      }
    }
  }

  private fun publishTrackEvent(track: ArtistTrack, hasTrackChanged: Boolean) {
    val playingTrack = PlayingTrack(artist, track)
    EventBus.post(PlayerStateEvent(playingTrack, hasTrackChanged))
  }

  /**
   * An unknown action throws out of onStartCommand.
   */
  private fun handleAction(action: String) {
    when (action) {
      "previous" -> player?.previous()
      "resume" -> player?.resume()
      "next" -> player?.next()
      "pause" -> player?.pause()
      else -> throw IllegalArgumentException("Unexpected action $action")
    }
  }

  private fun cancelNotification() {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
  }

  private fun isPlaying(): Boolean {
    // A null player counts as not playing.
    return player?.isPlaying == true
  }
}
