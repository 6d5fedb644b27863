package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * The "Interface" object of MediaHelper's web views: the HTML template's openFullImage(src)
 * opens the tapped image in a viewer app.
 */
class JsInterface(private val context: Context) {

	@JavascriptInterface
	fun openFullImage(src: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(src)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		context.startActivity(intent)
	}
}
