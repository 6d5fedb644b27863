/*
 * Gathers the Android helpers for building the network stack, showing HTML content in a WebView
 * and loading images with Glide. createRetrofit joins createHttpClient and createGson, so every
 * Retrofit call shares one timeout value and the custom deserializers. HTML goes through
 * toDisplayHtml, then its tokens are substituted into a raw template by replaceTokens, and the
 * result is loaded into a WebView set up by configureWebView. loadImage chooses between a named
 * icon, a file cached in filesDir under the SHA-256 of the URL, or a Glide download. In file mode
 * the download goes through FileSaveTarget, which copies the file and then calls loadFromFile. The
 * regex tables and a single MessageDigest are held by the object and shared by all callers.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.text.Html
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalneno.android.base.R
import com.dalneno.android.shuttlebus.model.guest.GetGuestResponseDeserializer
import com.dalneno.android.shuttlebus.model.reservation.GetReservedTimeSlotsDeserializer
import com.dalneno.android.shuttlebus.model.timeslot.GetTimeSlotsDeserializer
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import org.itishka.gsonflatten.FlattenTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object MediaHelper {

	/**
	 * Supplies the poster bitmap for video elements. It uses the WebView default when there is
	 * one, and otherwise the ic_placeholder drawable converted by toBitmap.
	 */
	class PosterChromeClient(private val context: Context) : WebChromeClient() {

		override fun getDefaultVideoPoster(): Bitmap? {
			var bitmap = super.getDefaultVideoPoster()
			if (bitmap != null) {
				return bitmap
			}

			val drawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder)
			bitmap = toBitmap(drawable)
			return bitmap
		}

	}

	// Copies the downloaded file into the cache file, then shows it from there.
	class FileSaveTarget(
		private val file: File,
		private val activity: Activity,
		private val fragment: Fragment?,
		private val view: ImageView,
		private val placeholderRes: Int
	) : CustomTarget<File>() {

		override fun onLoadCleared(resource: Drawable?) {
		}

		/**
		 * copyTo with overwrite true replaces any earlier copy at that path. Showing the image
		 * from the copy means later loadImage calls for the same URL find the file and skip the
		 * network.
		 */
		override fun onResourceReady(resource: File, transition: Transition<in File>?) {
			resource.copyTo(file, true)
			loadFromFile(activity, fragment, file, view, placeholderRes)
		}

	}

	/**
	 * $0 keeps the whole matched iframe inside the figure, and $1 carries the oembed url into the
	 * iframe src.
	 */
	private val EMBED_REPLACEMENTS: HashMap<Regex, String> = hashMapOf(
		Regex("<iframe[^>]*/?>(</iframe>)?") to
			"<figure class=\"media\">$0</figure>",
		Regex("<oembed url=\"(.*?)\"></oembed>") to
			"<iframe src=\"$1\"></iframe>"
	)

	/**
	 * The lazy group keeps the original attributes. For example, <img src="a.png"> becomes <img
	 * src="a.png" onClick="openFullImage(this.src)">. The click only does something if the page
	 * defines openFullImage.
	 */
	private val IMG_REPLACEMENTS: HashMap<Regex, String> = hashMapOf(
		Regex("<img\\s+(.*?)>") to
			"<img $1 onClick=\"openFullImage(this.src)\">"
	)

	/**
	 * Matches from each < to the next >, so stripTags removes tags but leaves the text between
	 * them.
	 */
	private val TAG_PATTERN: Regex = Regex("<[^>]+>")
	/**
	 * One digest instance is reused by every sha256Hex call; digest() resets it after each hash.
	 */
	private val sha256Digest: MessageDigest = MessageDigest.getInstance("SHA-256")

	fun createGson(): Gson {
		return GsonBuilder()
			.excludeFieldsWithoutExposeAnnotation()
			.serializeNulls()
			.registerTypeAdapterFactory(FlattenTypeAdapterFactory())
			.registerTypeAdapter(BaseHolder::class.java, GetGuestResponseDeserializer())
			.registerTypeAdapter(TimeSlotsResponse::class.java, GetTimeSlotsDeserializer())
			.registerTypeAdapter(ReservedTimeSlotsResponse::class.java, GetReservedTimeSlotsDeserializer())
			.create()
	}

	/**
	 * One value in milliseconds bounds the connect, read and write phases separately, so 10000
	 * allows up to 10 s for each.
	 */
	fun createHttpClient(timeout: Long): OkHttpClient {
		return OkHttpClient()
			.newBuilder()
			.connectTimeout(timeout, TimeUnit.MILLISECONDS)
			.readTimeout(timeout, TimeUnit.MILLISECONDS)
			.writeTimeout(timeout, TimeUnit.MILLISECONDS)
			.build()
	}

	@JvmOverloads
	fun createRetrofit(endpoint: String, timeout: Long = 10000): Retrofit {
		val client = MediaHelper.createHttpClient(timeout)
		return Retrofit.Builder()
			.baseUrl(endpoint)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(MediaHelper.createGson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
	}

	fun openYoutubeVideo(context: Context, videoUrl: String) {
		try {
			val adr = videoUrl.substring(videoUrl.indexOf("watch?v=") + 8)
			context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + adr)))
		} catch (e: ActivityNotFoundException) {
			// Used when no installed app handles the vnd.youtube scheme; an
			// ActivityNotFoundException here is not caught.
			context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
		}
	}

	@Suppress("DEPRECATION")
	@SuppressLint("SetJavaScriptEnabled")
	@JvmOverloads
	fun configureWebView(context: Context, webView: WebView, javascript: Boolean = true, encoding: String = "UTF-8") {
		webView.setBackgroundColor(ContextCompat.getColor(context, R.color.webview_background))
		webView.webChromeClient = PosterChromeClient(context)

		val settings = webView.settings
		settings.allowContentAccess = true
		settings.cacheMode = WebSettings.LOAD_DEFAULT
		settings.loadsImagesAutomatically = true
		settings.defaultTextEncodingName = encoding
		// Wide viewport together with overview mode zooms the page out to fit its content width.
		settings.useWideViewPort = true
		settings.loadWithOverviewMode = true
		settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
		settings.javaScriptEnabled = javascript

		webView.addJavascriptInterface(JsInterface(context), "Interface")
	}

	@JvmOverloads
	fun loadHtmlIntoWebView(
		context: Context,
		webView: WebView,
		title: String,
		content: String,
		javascript: Boolean = true,
		htmlTemplateFileId: Int = R.raw.html_page,
		encoding: String = "UTF-8",
		mimeType: String = "text/html",
		@ColorRes textColorId: Int = R.color.color_foreground,
		@ColorRes bgColorId: Int = R.color.color_background,
		@ColorRes linkColorId: Int = R.color.color_link
	) {
		// The title is inserted as given, while the content first goes through toDisplayHtml. The
		// colors are filled in by AppUiHelper.getHexColor.
		val map: MutableMap<String, String> = HashMap(2)
		map["#title#"] = title
		map["#content#"] = toDisplayHtml(context, content)
		map["#text-color#"] = AppUiHelper.getHexColor(context, textColorId)
		map["#background-color#"] = AppUiHelper.getHexColor(context, bgColorId)
		map["#link-color#"] = AppUiHelper.getHexColor(context, linkColorId)

		// The fallback template from readRawHtmlTemplate has only the title and content tokens, so
		// the color values then have no effect.
		val contents = readRawHtmlTemplate(context, htmlTemplateFileId)
		val html = replaceTokens(contents, map)

		// Configuring first means the settings and the JS bridge are in place before the page
		// loads.
		configureWebView(context, webView, javascript, encoding)
		webView.loadDataWithBaseURL(null, html, mimeType, encoding, null)
	}

	fun shouldLoadMedia(context: Context): Boolean {
		// True when the Wi-Fi-only preference is off, or when it is on and Wi-Fi is connected.
		return !AppPrefs.INSTANCE.isDownloadOnlyOnWifi(context) || isWifiConnected(context)
	}

	fun isNetworkConnected(context: Context): Boolean {
		val netInfo = getActiveNetworkInfo2(context)
		return (netInfo != null && netInfo.isConnected)
	}

	fun isWifiConnected(context: Context): Boolean {
		val netInfo = getActiveNetworkInfo2(context)
		// Requires an active network that is connected and reports TYPE_WIFI; any other transport
		// returns false.
		return (netInfo != null && netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_WIFI)
	}

	@SuppressLint("MissingPermission")
	private fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
		// The application context is used to look up the connectivity service.
		val manager: ConnectivityManager =
			context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return manager.activeNetworkInfo
	}

	fun clearImage(activity: Activity?, fragment: Fragment?, imageView: ImageView) {
		// Cancels any Glide request for the view. It does nothing when neither the fragment nor
		// the activity can supply a manager.
		getRequestManager(activity, fragment)?.clear(imageView)
	}

	/**
	 * Looks up an icon by the url name. Tinting is skipped for "ic_placeholder" or when colored is
	 * false, and a missing icon falls back to placeholderRes.
	 */
	fun loadCachedDrawable(context: Context, url: String, view: ImageView, placeholderRes: Int, colored: Boolean) {
		val appUiHelper = AppUiHelper
		val drawable = appUiHelper.getIconDrawable(context, url)

		if (drawable != null) {
			if (url != "ic_placeholder" && colored) {
				appUiHelper.tintDrawable(context, drawable, R.color.color_foreground)
			}
			view.setImageDrawable(drawable)
		} else {
			view.setImageResource(placeholderRes)
		}
	}

	@JvmOverloads
	fun loadImage(
		activity: Activity,
		fragment: Fragment?,
		url: String,
		imageView: ImageView,
		@DrawableRes placeholderRes: Int = R.drawable.ic_placeholder,
		cacheToFile: Boolean = true,
		cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
		coloring: Boolean = true
	) {
		if (AppUiHelper.isIconUrl(url)) {
			loadCachedDrawable(activity, url, imageView, placeholderRes, coloring)
			return
		}

		// Set first so the placeholder stays visible while loading, and also when loadFromUrl
		// returns early under the Wi-Fi preference.
		imageView.setImageResource(placeholderRes)
		val file = getCacheFile(activity, url)

		// An existing file is used only with cacheToFile; with false the image is always fetched
		// from the URL.
		if (file.exists() && cacheToFile) {
			loadFromFile(activity, fragment, file, imageView, placeholderRes)
		} else {
			loadFromUrl(activity, fragment, url, file, imageView, placeholderRes, cacheToFile, cacheStrategy)
		}
	}

	/**
	 * skipMemoryCache makes every load decode from the file. RGB_565 uses 2 bytes per pixel
	 * instead of 4, so a 1000x1000 image takes about 2 MB rather than 4 MB.
	 */
	private fun loadFromFile(activity: Activity?, fragment: Fragment?, file: File, view: ImageView, placeholderRes: Int) {
		val options = RequestOptions()
			.placeholder(placeholderRes)

		getRequestManager(activity, fragment)
			?.load(file)
			?.format(DecodeFormat.PREFER_RGB_565)
			?.skipMemoryCache(true)
			?.apply(options)
			?.transition(DrawableTransitionOptions.withCrossFade())
			?.into(view)
	}

	private fun loadFromUrl(
		activity: Activity,
		fragment: Fragment?,
		url: String,
		file: File,
		view: ImageView,
		placeholderRes: Int,
		cacheToFile: Boolean,
		cacheStrategy: DiskCacheStrategy
	) {
		// Returns without loading, which leaves the placeholder set by loadImage.
		if (!MediaHelper.shouldLoadMedia(activity)) {
			return
		}

		// Only the drawable branch applies these options.
		val options = RequestOptions()
			.placeholder(placeholderRes)
			.diskCacheStrategy(cacheStrategy)

		if (cacheToFile) {
			// Downloads as a file, which FileSaveTarget copies into the cache path before showing
			// it.
			getRequestManager(activity, fragment)
				?.asFile()
				?.format(DecodeFormat.PREFER_RGB_565)
				?.skipMemoryCache(true)
				?.load(url)
				?.into(MediaHelper.FileSaveTarget(file, activity, fragment, view, placeholderRes))
		} else {
			getRequestManager(activity, fragment)
				?.asDrawable()
				?.load(url)
				?.format(DecodeFormat.PREFER_RGB_565)
				?.skipMemoryCache(true)
				?.apply(options)
				?.transition(DrawableTransitionOptions.withCrossFade())
				?.into(view)
		}
	}

	fun decodeHtmlEntities(html: String): String {
		val stripped: String = stripTags(html)
		// The entity parser runs only when both & and ; appear. For example, "<b>a &amp; b</b>" is
		// stripped to "a &amp; b" and then decoded to "a & b".
		return if ((stripped.contains("&") && stripped.contains(";"))) fromHtmlToText(stripped) else stripped
	}

	fun toDisplayHtml(context: Context, text: String): String {
		// Embeds are rewritten first, then image click handlers are added, and line breaks are
		// converted last. For example, "a\r\nb" becomes "a<br/>b".
		val embeds = replaceEmbeds(context, text)
		val images = replaceImages(embeds)
		return toHtmlLineBreaks(images)
	}

	private fun toHtmlLineBreaks(text: String): String {
		return text
			.replace("\r", "")
			.replace("\n", "<br/>")
	}

	private fun replaceEmbeds(context: Context, text: String): String {
		var output = text
		// On devices that AppUiHelper.isLowRamDevice2 reports, every match is replaced by an empty
		// string, so iframes and oembeds are removed entirely.
		val removeMedia = AppUiHelper.isLowRamDevice2(context)

		EMBED_REPLACEMENTS.forEach { (pattern: Regex, replacement: String) ->
			output = pattern.replace(
				output,
				if (removeMedia) "" else replacement
			)
		}

		return output
	}

	private fun replaceImages(text: String): String {
		var output = text

		IMG_REPLACEMENTS.forEach { (pattern: Regex, replacement: String?) ->
			output = pattern.replace(
				output,
				replacement ?: ""
			)
		}

		return output
	}

	private fun stripTags(text: String): String {
		return TAG_PATTERN.replace(text, "")
	}

	@Suppress("DEPRECATION")
	private fun fromHtmlToText(html: String): String {
		// FROM_HTML_MODE_LEGACY is used on N and later, with the one-argument form before that;
		// toString drops the spans and keeps only the text.
		val result = if (AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.N)) {
			Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
		} else {
			Html.fromHtml(html)
		}

		return result.toString()
	}

	fun replaceTokens(text: String, map: Map<String, String>): String {
		var output = text
		// Replacement is literal and case-sensitive and covers every occurrence. For example,
		// "<title>#title#</title>" with the title "Home" becomes "<title>Home</title>".
		map.forEach { (token, value) ->
			output = output.replace(token, value, false)
		}

		return output
	}

	private fun readRawHtmlTemplate(context: Context, fileId: Int): String {
		val defaultText = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>#title#</title></head><body>#content#</body></html>"

		// Any failure to open or read the resource is logged, and defaultText is returned instead.
		try {
			val istream: InputStream = context.resources.openRawResource(fileId)
			val buffer = ByteArray(istream.available())
			istream.read(buffer)

			@Suppress("CharsetObjectCanBeUsed")
			return String(buffer, charset = Charsets.UTF_8)
		} catch (ex: Exception) {
			Logger2.log("Cannot read html file")
		}

		return defaultText
	}

	// Cache file named by the SHA-256 hex of the URL.
	fun getCacheFile(context: Context, url: String): File {
		return File(context.filesDir, sha256Hex(url))
	}

	/**
	 * An attached fragment is preferred, then an activity that is not destroyed. A null result
	 * turns the callers' ?. chains into no-ops.
	 */
	fun getRequestManager(activity: Activity?, fragment: Fragment?): RequestManager? {
		if (fragment != null) {
			val manager = getFragmentRequestManager(fragment)
			if (manager != null) {
				return manager
			}
		}

		if (activity != null) {
			val manager = getActivityRequestManager(activity)
			if (manager != null) {
				return manager
			}
		}

		return null
	}

	fun getContextRequestManager(context: Context): RequestManager {
		// Unlike the other lookups, this one makes no lifecycle check.
		return com.bumptech.glide.Glide.with(context)
	}

	private fun getActivityRequestManager(activity: Activity): RequestManager? {
		return if (!activity.isDestroyed) com.bumptech.glide.Glide.with(activity) else null;
	}

	private fun getFragmentRequestManager(fragment: Fragment): RequestManager? {
		return if (fragment.context != null) com.bumptech.glide.Glide.with(fragment) else null
	}

	@Suppress("SameParameterValue")
	private fun sha256Hex(text: String): String {
		// The 32 hash bytes become 64 hex characters. "%02x" formats a Byte as unsigned, so -1
		// gives "ff" and 10 gives "0a".
		val hash = sha256Digest.digest(text.toByteArray(charset = Charsets.UTF_8))
		return hash.fold("", { str, it -> str + "%02x".format(it) })
	}

	fun toBitmap(drawable: Drawable?): Bitmap {
		// A null drawable yields a blank 1x1 bitmap.
		drawable ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

		if (drawable is BitmapDrawable && drawable.bitmap != null) {
			// A BitmapDrawable's own bitmap is returned as is, without drawing.
			return drawable.bitmap
		}

		// Drawables with no intrinsic size, which report 0 or -1, are drawn into a 1x1 bitmap.
		val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
			Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
		} else {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
		}

		val canvas = Canvas(bitmap)
		// The bounds must match the canvas, or the drawable draws at its old bounds or not at all.
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)

		return bitmap
	}

}
