/*
 * Collects stateless helpers for the UI. They pick the localized variant of each content model,
 * build dialogs, show and hide the soft keyboard, share text or images, read status-bar and
 * action-bar sizes, and convert colors, drawables and dimensions. Every find*Localized method
 * resolves a language code through getLanguageCode, which reads the stored preference, then the
 * device locale, then the language settings in AppSettings. It then takes the first entry whose
 * language matches case-insensitively, or falls back to a shared default model. The dialog helpers
 * chain from resource-id variants down to showOneButtonDialog or showTwoButtonAlert, which install
 * a dismissing listener when the caller passes none. The only object state is the compiled pattern
 * and the default models, all held in vals.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import com.dalneno.android.base.dataprovider.model.ArtistLocalized
import com.dalneno.android.base.dataprovider.model.EventLocalizedDto
import com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized
import com.dalneno.android.base.dataprovider.model.InfoLocalized
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized
import com.dalneno.android.base.dataprovider.model.MapLocalized
import com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized
import com.dalneno.android.base.dataprovider.model.MapPoiLocalized
import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized
import com.dalneno.android.base.dataprovider.model.NewsLocalized
import com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized
import com.dalneno.android.base.dataprovider.model.ProductLocalized
import com.dalneno.android.base.dataprovider.model.QuizAnswerLocalized
import com.dalneno.android.base.dataprovider.model.QuizLocalized
import com.dalneno.android.base.dataprovider.model.QuizQuestionLocalized
import com.dalneno.android.base.dataprovider.model.QuizResultLocalized
import com.dalneno.android.base.dataprovider.model.Schedule
import com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized
import com.dalneno.android.base.dataprovider.model.StageLocalized
import com.dalneno.android.base.dataprovider.model.TicketLocalized
import com.dalneno.android.base.dataprovider.model.WeatherDayLocalized
import com.dalneno.android.base.dataprovider.model.WeatherHourLocalized

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import androidx.core.content.ContextCompat
import com.dalneno.android.R

import java.text.Normalizer
import java.util.Locale

/**
 * Miscellaneous UI Helper Methods
 */
object AppUiHelper {

    /**
     * Matches any character outside the 7-bit ASCII range. After NFD normalization in
     * stripDiacritics, this also catches the separated combining accent marks.
     */
    private val nonAsciiPattern = Regex("[^\\p{ASCII}]")

    //---------------------------------------------------------------------------------------------
    // Localized models
    //---------------------------------------------------------------------------------------------

    private val defaultArtist = ArtistLocalized(0L, "", "", "", "", "", 0L)
    /**
     * These defaults are the fallbacks returned by the find methods when no entry matches the
     * current language. They hold zero ids and empty strings, and the same instance is returned on
     * every miss, so callers should not mutate them or rely on their identity.
     */
    private val defaultEvent = EventLocalizedDto("", "", "", "", "", "")
    private val defaultEventReviewMetadata = EventReviewMetadataLocalized(0L, "", "", "", 0L)
    private val defaultInfo = InfoLocalized(0L, "", "", "", 0L)
    private val defaultLiveStream = LiveStreamLocalized(0L, "", "", "", 0L)
    private val defaultMap = MapLocalized(0L, "", "", 0L)
    private val defaultMapPoiCategory = MapPoiCategoryLocalized(0L, "", "", 0L)
    private val defaultMapPoi = MapPoiLocalized(0L, "", "", "", 0L)
    private val defaultMerchandiseCategory = MerchandiseCategoryLocalized(0L, "", "", "", 0L)
    private val defaultMerchandiseProduct = MerchandiseProductLocalized(0L, "", "", "", "", "", 0L)
    private val defaultNews = NewsLocalized(0L, "", "", "", 0L)
    private val defaultPartnerType = PartnerTypeLocalized(0L, "", "", 0L)
    private val defaultProduct = ProductLocalized(0L, "", "", "", 0L)
    private val defaultQuiz = QuizLocalized(0L, "", "", "", 0L)
    private val defaultQuizAnswer = QuizAnswerLocalized(0L, "", "", 0L)
    private val defaultQuizQuestion = QuizQuestionLocalized(0L, "", "", 0L)
    private val defaultQuizResult = QuizResultLocalized(0L, "", "", "", 0L)
    private val defaultScheduleCategory = ScheduleCategoryLocalized(0L, "", "", 0L)
    private val defaultStage = StageLocalized(0L, "", "", 0L)
    private val defaultTicket = TicketLocalized(0L, "", "", "", "", "", 0L)
    private val defaultWeatherDay = WeatherDayLocalized(0L, "", "", 0L)
    private val defaultWeatherHour = WeatherHourLocalized(0L, "", "", 0L)

    /**
     * Every find method below follows this shape. It resolves the language once, scans the list in
     * order, and returns the first entry whose language equals it ignoring case. An empty list or
     * no match returns the type's default. With duplicate entries for one language, only the
     * earliest in the list is used.
     */
    fun findArtistLocalized(context: Context, localized: List<ArtistLocalized>):
            ArtistLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultArtist
    }

    /**
     * The language match ignores case, so an entry tagged "de" is found when getLanguageCode
     * returns "DE".
     */
    fun findEventLocalized(context: Context, localized: List<EventLocalizedDto>):
            EventLocalizedDto {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultEvent
    }

    /**
     * Returns the first matching entry, or the shared review-metadata default.
     */
    fun findEventReviewMetadataLocalized(context: Context, localized:
    List<EventReviewMetadataLocalized>): EventReviewMetadataLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?:
            defaultEventReviewMetadata
    }

    fun findInfoLocalized(context: Context, localized: List<InfoLocalized>):
            InfoLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultInfo
    }

    fun findLiveStreamLocalized(context: Context, localized: List<LiveStreamLocalized>):
            LiveStreamLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultLiveStream
    }

    fun findMapLocalized(context: Context, localized: List<MapLocalized>):
            MapLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultMap
    }

    fun findMapPoiCategoryLocalized(context: Context, localized: List<MapPoiCategoryLocalized>):
            MapPoiCategoryLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultMapPoiCategory
    }

    fun findMapPoiLocalized(context: Context, localized: List<MapPoiLocalized>):
            MapPoiLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultMapPoi
    }

    fun findMerchandiseCategoryLocalized(context: Context, localized: List<MerchandiseCategoryLocalized>):
            MerchandiseCategoryLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultMerchandiseCategory
    }

    fun findMerchandiseProductLocalized(context: Context, localized: List<MerchandiseProductLocalized>):
            MerchandiseProductLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultMerchandiseProduct
    }

    /**
     * Returns the first matching entry, or the shared news default.
     */
    fun findNewsLocalized(context: Context, localized: List<NewsLocalized>):
            NewsLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultNews
    }

    fun findPartnerTypeLocalized(context: Context, localized: List<PartnerTypeLocalized>):
            PartnerTypeLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultPartnerType
    }

    fun findProductLocalized(context: Context, localized: List<ProductLocalized>):
            ProductLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultProduct
    }

    fun findQuizLocalized(context: Context, localized: List<QuizLocalized>):
            QuizLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultQuiz
    }

    fun findQuizAnswerLocalized(context: Context, localized: List<QuizAnswerLocalized>):
            QuizAnswerLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultQuizAnswer
    }

    /**
     * Questions and answers are resolved independently. A question can therefore match the
     * language while its answers fall back to defaults, if they lack that language.
     */
    fun findQuizQuestionLocalized(context: Context, localized: List<QuizQuestionLocalized>):
            QuizQuestionLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultQuizQuestion
    }

    fun findQuizResultLocalized(context: Context, localized: List<QuizResultLocalized>):
            QuizResultLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultQuizResult
    }

    fun findScheduleCategoryLocalized(context: Context, localized: List<ScheduleCategoryLocalized>):
            ScheduleCategoryLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultScheduleCategory
    }

    fun findStageLocalized(context: Context, localized: List<StageLocalized>):
            StageLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultStage
    }

    fun findTicketLocalized(context: Context, localized: List<TicketLocalized>):
            TicketLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultTicket
    }

    fun findWeatherDayLocalized(context: Context, localized: List<WeatherDayLocalized>):
            WeatherDayLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultWeatherDay
    }

    /**
     * Returns the first matching entry, or the shared hourly-weather default.
     */
    fun findWeatherHourLocalized(context: Context, localized: List<WeatherHourLocalized>):
            WeatherHourLocalized {
        val language = getLanguageCode(context)
        return localized.firstOrNull { it.language.equals(language, true) } ?: defaultWeatherHour
    }

    // Adds PendingIntent.FLAG_MUTABLE on Android 12 and newer
    fun addMutableFlag(flags: Int): Int {
        // On versions below S, the flags come back unchanged, so callers can pass the result on to
        // any version.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or 0x2000000 else flags
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimension, which is why only a
        // positive id is looked up. Otherwise the height is reported as 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return context.resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    fun getActionBarSize(context: Context): Int {
        // Reads the theme's action bar size. The TypedArray is recycled after the single read, and
        // a theme without the attribute yields 0.
        val array = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val result = array.getDimension(0, 0f).toInt()
        array.recycle()
        return result
    }

    fun isPlayServicesAvailable(context: Context): Boolean {
        // Anything other than SUCCESS, including statuses the user could resolve with an update,
        // counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    // The schedule at index, or null when the list is shorter
    fun getScheduleAt(schedules: List<Schedule>, index: Int): Schedule? = schedules.getOrNull(index)

    // A dimension resource in whole pixels
    fun getDimension(context: Context, resourceId: Int): Int = context.resources.getDimensionPixelSize(resourceId)

    // A level of 0 means the artist is not a favourite
    fun hasFavouriteConflict(schedules: List<Schedule>, schedule: Schedule): Boolean {
        // The check only starts when the given schedule's artist is a favourite, meaning a
        // non-zero level. A null artist or favourite counts as level 0 and returns false at once.
        var favouriteLevel = schedule.artist?.favourite?.favouriteLevel ?: 0
        if (favouriteLevel == 0) {
            return false
        }
        for (otherSchedule in schedules) {
            // The schedule itself may be in the list, so it is skipped by id rather than compared
            // against itself.
            if (otherSchedule.id == schedule.id)
                continue
            favouriteLevel = otherSchedule.artist?.favourite?.favouriteLevel ?: 0
            if (favouriteLevel != 0) {
                // The two comparisons form an inclusive interval-overlap test. For example, a
                // schedule running 10 to 11 and another running 11 to 12 give 10 <= 12 and 11 >=
                // 11, so touching slots count as a conflict.
                val isOtherBefore2 = (schedule.dateFrom <= otherSchedule.dateTo)
                val isOtherAfter2 = (schedule.dateTo >= otherSchedule.dateFrom)
                if (isOtherBefore2 && isOtherAfter2) {
                    // Only the first conflicting favourite is posted and reported. The loop stops
                    // there, so later overlaps in the list produce no event.
                    EventBus.post(ScheduleConflictEvent(schedule, otherSchedule))
                    return true
                }
            }
        }
        return false
    }

    fun hideKeyboard(context: Context, view: View) {
        Logger2.debug("Hiding keyboard")
        // The window token comes from the given view, so that view must be attached for the hide
        // request to reach its window.
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardFromActivity(activity: Activity) {
        Logger2.debug("Hiding keyboard from activity")
        // When nothing has focus, a fresh View stands in. It is not attached to a window, so its
        // token is null.
        val view = activity.currentFocus ?: View(activity)
        hideKeyboard(activity, view)
    }

    fun showDialogFromResource(
        context: Context,
        titleRid: Int,
        textRid: Int,
        buttonRid: Int = R.string.button_ok,
        buttonListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ) {
        // Resolves the message text from its resource, then delegates, so the title and button ids
        // are resolved further down in showOneButtonDialog.
        showDialogWithMessage(context, titleRid, context.getString(textRid), buttonRid,
            buttonListener, cancelable)
    }

    fun isAppInForeground(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills the passed object in place. Only its importance field is read
        // afterwards.
        ActivityManager.getMyMemoryState(appProcessInfo)
        // A process that is visible but not in the foreground, such as one behind a dialog from
        // another app, is still treated as foreground here.
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }

    fun showTwoButtonDialog(
        context: Context,
        titleRid: Int,
        contentText: String,
        button1Rid: Int = R.string.button_ok,
        button2Rid: Int = R.string.button_cancel,
        button1Listener: DialogInterface.OnClickListener? = null,
        button2Listener: DialogInterface.OnClickListener? = null
    ) {
        // Resolves only the title here; the content is already a string, and both button labels
        // stay resource ids until showTwoButtonAlert.
        showTwoButtonAlert(context,
            context.getString(titleRid),
            contentText,
            button1Rid,
            button2Rid,
            button1Listener,
            button2Listener)
    }

    private fun showTwoButtonAlert(context: Context, title: String, content: String, positiveText: Int,
                                  negativeText: Int, positiveClick: DialogInterface.OnClickListener?,
                                  negativeClick: DialogInterface.OnClickListener?) {
        // The dialog is created before the listeners, so the fallback lambdas can capture it and
        // dismiss it. Unlike showOneButtonDialog, cancelability is left at the builder's default.
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).create()
        val positiveClick1 = positiveClick ?: DialogInterface.OnClickListener { _, _ -> alertDialog.dismiss() }
        val negativeClick1 = negativeClick ?: DialogInterface.OnClickListener { _, _ -> alertDialog.dismiss() }
        alertDialog.apply {
            setTitle(title)
            setMessage(content)
            setButton(AlertDialog.BUTTON_POSITIVE,
                    context.getString(positiveText), positiveClick1)
            setButton(AlertDialog.BUTTON_NEGATIVE,
                    context.getString(negativeText), negativeClick1)
            show()
            }
    }

    fun isIconUrl(url: String): Boolean {
        // Icon references are recognized purely by the "ic_" prefix. getIconDrawable uses this
        // before treating the string as a drawable resource name.
        return url.startsWith("ic_")
    }

    fun showDialogWithMessage(
        context: Context,
        titleRid: Int,
        contentText: String,
        buttonRid: Int = R.string.button_ok,
        buttonClick: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ) {
            // Converts the title resource to a string and forwards everything else unchanged to
            // showOneButtonDialog.
            showOneButtonDialog(
                context,
                context.getString(titleRid),
                contentText,
                buttonRid,
                buttonClick,
                cancelable
            )
    }

    fun isSdkAtLeast(versionCode: Int): Boolean {
        val result = Build.VERSION.SDK_INT >= versionCode
        return result
    }

    fun showOneButtonDialog(context: Context, title: String, content: String, button: Int,
                            click: DialogInterface.OnClickListener?, cancelable: Boolean) {
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).create()
        // With no listener given, pressing the button just dismisses the dialog. A caller-supplied
        // listener replaces this fallback entirely.
        val click1 = click ?: DialogInterface.OnClickListener { dialog, which -> alertDialog.dismiss() }
        alertDialog.apply {
            setCancelable(cancelable)
            setTitle(title)
            setMessage(content)
            setButton(AlertDialog.BUTTON_POSITIVE,
                    context.getString(button), click1)
            show()
        }
    }

    fun isSdkBelow(versionCode: Int): Boolean {
        val result = Build.VERSION.SDK_INT < versionCode
        return result
    }

    fun isLowRamDevice2(context: Context): Boolean {
        // Below KITKAT, the method returns true without asking ActivityManager, so those devices
        // are always treated as low-RAM.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val result = activityManager.isLowRamDevice
            return result
        }
        return true
    }

    fun isQueryRefinement(lastLength: Int, currentQuery: String, previousQuery: String): Boolean {
        // This is true only when lastLength is zero or negative and the new query extends the
        // previous one. For example, previous "ber", current "berl" and lastLength 0 give true,
        // while a positive lastLength or a current "bel" gives false. An empty previous query
        // matches any current query.
        return lastLength <= 0 && currentQuery.startsWith(previousQuery) &&
                currentQuery.length >= previousQuery.length
    }

    fun stripDiacritics(value: String): String {
        // NFD splits accented letters into a base letter plus combining marks, and the pattern
        // then drops every non-ASCII character. For example, "Łódź" becomes "odz": ó and ź lose
        // their accents, while Ł has no decomposition and is removed entirely.
        var result = Normalizer.normalize(value, Normalizer.Form.NFD)
        return nonAsciiPattern.replace(result, "")
    }

    fun showKeyboard(context: Context, input: View) {
        Logger2.debug("Opening keyboard")
        // Focus is requested before the toggle so the input method attaches to this view. The
        // application window token is used rather than the view's own token.
        input.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInputFromWindow(input.applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0)
    }

    fun containsIgnoreAccents(text: String, filter: String): Boolean {
        // Both sides are stripped the same way, and the comparison ignores case. For example,
        // "Café" contains "cafe", and an empty filter matches any text.
        return stripDiacritics(text).contains(stripDiacritics(filter), true)
    }

    fun shareText(activity: BaseActivity, sharedText: String, title: Int = R.string.title_share) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Plain-text ACTION_SEND wrapped in a chooser, whose title comes from the string resource.
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText)

        val chooser = Intent.createChooser(shareIntent, activity.getString(title))
        activity.launchIntent(chooser)
    }

    fun showToast(context: Context, textRid: Int, duration: Int = Toast.LENGTH_LONG) {
        // The text is passed as a resource id, and the duration defaults to the long toast length.
        val toast = Toast.makeText(context, textRid, duration)
        toast.show()
    }

    fun shareImage(activity: BaseActivity, sharedText: String, uri: Uri,
                   title: Int = R.string.title_share) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The image is attached as EXTRA_STREAM with a generic image type, and the text rides
        // along as EXTRA_TEXT. The receiving app needs read access to the URI.
        shareIntent.setType("image/*")
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        val chooser = Intent.createChooser(shareIntent, activity.getString(title))
        activity.launchIntent(chooser)
    }

    fun fromHtml2(texts: String): Spanned {
        // Legacy mode places block elements such as paragraphs on separate lines with blank space
        // between them.
        val result = HtmlCompat.fromHtml(texts, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return result
    }

    fun dimenToSp(context: Context, dpValue: Int): Float {
        // The resource is read in pixels and divided by density to recover its dp number, which is
        // then reinterpreted as sp. For example, with a 16dp resource, density 2 and font scale
        // 1.5, the value is 32px, which becomes 16, which becomes 48px. The return value is in
        // pixels, scaled by the user's font size.
        val px = context.resources.getDimension(dpValue)
        val density = px / context.resources.displayMetrics.density
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, density,
                context.resources.displayMetrics)
    }

    fun <T> getOrNull(data: List<T>, index: Int): T? {
        // Negative or too-large indexes give null instead of throwing. For example, index 3 on a
        // three-element list returns null.
        return if (index >= 0 && index < data.size) data[index] else null
    }

    fun tintDrawable(context: Context, drawable: Drawable, colorRid: Int) {
        val color = ContextCompat.getColor(context, colorRid)
        // mutate() makes the tint apply to this instance only, not to other drawables loaded from
        // the same resource. The tinted object is the mutated wrapper, which is not returned.
        var wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable.mutate(), color)
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The drawable's intrinsic width and height must both be positive, because createBitmap
        // rejects other sizes. RGB_565 has no alpha channel, so transparent areas do not stay
        // transparent.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.RGB_565)
        var canvas = Canvas(bitmap)
        // Bounds are set to the full canvas so the drawable fills the bitmap at its intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getIconDrawable(context: Context, iconUrl: String): Drawable? {
        if (!isIconUrl(iconUrl)) {
            return null
        }
        // The icon string is used directly as a drawable resource name in this package. A name
        // with no such resource gives 0 and so null.
        val id = getDrawableResId(context, iconUrl)
        return if (id > 0) {
            ContextCompat.getDrawable(context, id)
        } else {
            null
        }
    }

    fun getHexColor(context: Context, colorRid: Int): String {
        val color = ContextCompat.getColor(context, colorRid)
        // The alpha byte is masked off and the RGB part padded to six lowercase hex digits,
        // e.g. 0xFF336699 -> "#336699".
        val hexColor = String.format(Locale.US, "%06x", color and 0xFFFFFF)
        return "#$hexColor"
    }

    fun createColorStateList(selectedColor: Int, normalColor: Int): ColorStateList {
        // The first state set a view matches decides the color, so unchecked views get normalColor
        // and checked views get selectedColor.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                normalColor,
                selectedColor
            )
        )
    }

    fun getCountryCode(context: Context): String {
        // The language code is built into a Locale, and its country is read and uppercased.
        val country = Locale(getLanguageCode(context)).country
        var countryCode = country.uppercase(Locale.getDefault())
        // When the country is empty, the device default locale's country is used instead. Both
        // paths then pass through resolveCountryCode.
        if (countryCode.isEmpty()) {
            countryCode = Locale.getDefault().country.uppercase(Locale.getDefault())
            return resolveCountryCode(countryCode)
        }
        return resolveCountryCode(countryCode)
    }

    private fun resolveCountryCode(code: String): String {
        // The country map takes priority over the plain country list. A null mapped value falls
        // back to the configured default country.
        if (AppSettings.INSTANCE.countryMap.containsKey(code)) {
            return AppSettings.INSTANCE.countryMap[code] ?: AppSettings.INSTANCE.countryCode
        } else if(AppSettings.INSTANCE.countries.split(",").contains(code)) {
            return code
        }
        return AppSettings.INSTANCE.countryCode
    }

    @SuppressLint("DiscouragedApi")
    fun getDrawableResId(context: Context, resourceId: String): Int {
        val packageName = context.packageName
        // This returns 0 when no drawable with this name exists in the app package, and
        // getIconDrawable relies on that value.
        val result = context.resources.getIdentifier(resourceId, "drawable", packageName)
        return result
    }

    fun getLanguageCode(context: Context): String {
        var code = AppPrefs.INSTANCE.getLanguage(context)
        // With no stored language, the device locale's language is used in uppercase, such as "DE"
        // for German.
        if (code == "") {
            code = Locale.getDefault().language.uppercase(Locale.getDefault())
        }
        // The map is consulted first, so it can redirect a code to another language. Otherwise the
        // code must appear in the comma-separated list, compared exactly and case-sensitively. For
        // example, "DE" passes against "EN,DE" but "de" does not, and unknown codes fall back to
        // the configured default language.
        if (AppSettings.INSTANCE.languageMap.containsKey(code)) {
            return AppSettings.INSTANCE.languageMap[code] ?: AppSettings.INSTANCE.language
        } else if(AppSettings.INSTANCE.languages.split(",").contains(code)) {
            return code
        }
        return AppSettings.INSTANCE.language
    }

}
