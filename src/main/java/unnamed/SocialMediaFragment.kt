/*
 * Builds the social media screen: each of four buttons found in the layout opens its page URL from
 * AppSettings. A click writes a log line, records an analytics event under the same short name and
 * starts a view intent through startActivitySafely.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalneno.android.R

/**
 * The Social media tab (SocialMediaModule): the festival's Facebook, Instagram, YouTube and
 * Spotify pages, each opened by whatever handles ACTION_VIEW for its address.
 */
class SocialMediaFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.social_media, container, false)
        val settings = AppSettings.INSTANCE
        // The safe call skips the listener for a button the layout does not contain, instead of
        // throwing.
        root.findViewById<View>(R.id.facebookButton)?.setOnClickListener { openPage("facebook", settings.facebookUrl) }
        root.findViewById<View>(R.id.instagramButton)?.setOnClickListener { openPage("instagram", settings.instagramUrl) }
        root.findViewById<View>(R.id.youtubeButton)?.setOnClickListener { openPage("youtube", settings.youtubeUrl) }
        root.findViewById<View>(R.id.spotifyButton)?.setOnClickListener { openPage("spotify", settings.spotifyUrl) }
        return root
    }

    private fun openPage(name: String, url: String) {
        Logger2.info("Opening social media page: $name")
        Analytics.logEvent("social_media", name)
        // Uri.parse does not check the URL. Whether any app opens it depends on intent resolution
        // inside startActivitySafely.
        startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
