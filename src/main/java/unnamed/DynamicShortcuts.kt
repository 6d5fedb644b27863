/*
 * Publishes up to four app modules as launcher dynamic shortcuts and reports when one is used.
 * updateShortcuts picks modules with getShortcutModules and builds a ShortcutInfo for each with
 * createShortcutInfos, which calls createIcon and createLaunchIntent. It then replaces the whole
 * dynamic shortcut list. A module's title string is the shortcut id, the "module" intent extra and
 * the key given to reportShortcutUsed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.dalneno.android.R

import com.dalneno.android.base.view.activity.MainActivity

object DynamicShortcuts {

	fun updateShortcuts(context: Context)
	{
		// ShortcutManager exists only from API 25 (N_MR1), so older devices return without
		// touching it.
		if (!AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.N_MR1)) return
		val shortcutPool = getShortcutModules(context)
		val shortcutInfos = createShortcutInfos(context, shortcutPool)
		(context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager)
			.dynamicShortcuts = shortcutInfos
	}

	fun createIcon(context: Context, @DrawableRes iconId: Int): Icon
	{
		val drawable = ContextCompat.getDrawable(context, iconId)?.also {
			AppUiHelper.tintDrawable(context, it, R.color.colorPrimary)
		}
		// Vector drawables are drawn, already tinted, into a bitmap, while other drawable types
		// are passed by resource id instead.
		if (drawable is VectorDrawable)
		{
			val size = context.resources.getDimensionPixelSize(R.dimen.shortcut_icon_size)

			val bitmap = Bitmap.createBitmap(
				/* width = */ drawable.intrinsicWidth,
				/* height = */ drawable.intrinsicHeight,
				/* config = */ Bitmap.Config.ARGB_8888
			)

			// The bitmap keeps the drawable's intrinsic size, and the icon is drawn in a centered
			// square of shortcut_icon_size. For example, an intrinsic size of 48 and a size of 40
			// give bounds (4,4,44,44).
			Canvas(bitmap).also {backgroundDrawable ->
				// Draw the icon centered at the shortcut icon size within the drawable's intrinsic area
				val iconBounds = Rect(
					(drawable.intrinsicWidth - size) / 2,
					(drawable.intrinsicHeight - size) / 2,
					(drawable.intrinsicWidth + size) / 2,
					(drawable.intrinsicHeight + size) / 2
				)
				drawable.bounds = iconBounds

				drawable.draw(backgroundDrawable)
			}

			return Icon.createWithBitmap(bitmap)
		}
		else return Icon.createWithResource(
			context,
			iconId
		)
	}

	fun createLaunchIntent(context: Context, moduleIdentifier: String): Intent
	{
		// setFlags replaces any existing flags with CLEAR_TASK alone.
		return Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, MainActivity::class.java)
			.putExtra("module", moduleIdentifier)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
	}

	fun getShortcutModules(context: Context): List<Module2>
	{
		val initialModule = AppPrefs.INSTANCE.getInitialModule(context)

		val frontShortcuts = 4

		// Drops the module whose title equals the stored initial module and any module with
		// iconRes of 0 or less, then passes frontShortcuts (4) to takeRandom.
		return ConfigHelper.getModules(context)
			. filter { context.getString(it.titleRes) != initialModule }
			. filter { it.iconRes > 0 }
			. takeRandom(frontShortcuts)
			. toList()
	}

	@RequiresApi(Build.VERSION_CODES.N_MR1)
	fun createShortcutInfos(context: Context, modules: List<Module2>): List<ShortcutInfo>
	{
		return modules
			. map {
				val moduleIdentifier = context.getString(it.titleRes)
				val moduleName = context.getString(it.subtitleRes)
				// The title string is the shortcut id, matching what reportShortcutUsed receives,
				// and the subtitle fills both labels.
				ShortcutInfo.Builder(context, moduleIdentifier)
					. setShortLabel(moduleName)
					. setLongLabel(moduleName)
					. setIcon(createIcon(context, it.iconRes))
					. setIntent(createLaunchIntent(context, moduleIdentifier))
					. build()
			}
	}

	fun reportShortcutUsed(context: Context, moduleIdentifier: String)
	{
		if (!AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.N_MR1)) return
		(context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager).reportShortcutUsed(moduleIdentifier)
	}
}
