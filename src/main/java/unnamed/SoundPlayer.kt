package unnamed

import android.content.Context
import android.media.MediaPlayer

/** Plays a short sound from res/raw once (the success and error sounds of the top-up). */
object SoundPlayer {
    fun play(context: Context, soundRes: Int) {
        val player = MediaPlayer.create(context, soundRes) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
