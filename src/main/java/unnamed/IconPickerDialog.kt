/*
 * Shows a dialog that lays out PoiIcon buttons in rows of four and reports the picked icon to a
 * listener. show builds the dialog and defers filling it to the show listener. populateLayout must
 * create the rows before adding buttons, since addIconButtons looks up each row by index i / 4.
 * Tapping an icon dismisses the dialog and then calls onIconSelected, while the OK button only
 * dismisses.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.dalneno.android.R

class IconPickerDialog(val icons: Array<PoiIcon>) {

    // --- Functions

    @SuppressLint("InflateParams")
    fun show(context: Context, titleResId: Int, listener: OnIconSelectedListener) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = IconPickerBinding.inflate(inflater)

        val dialog = AlertDialog.Builder(context, R.style.CarlifeDialog).create()
        dialog.setTitle(titleResId)
        dialog.setView(binding.root)
        // -1 is DialogInterface.BUTTON_POSITIVE, so this is the dialog's positive button.
        dialog.setButton(-1, context.getString(R.string.ok)) { _, _ ->
            dialog.dismiss()
        }
        // Icons are added once the dialog is shown
        dialog.setOnShowListener { populateLayout(context, dialog, binding.pickerLayout, listener) }
        dialog.show()
    }

    fun populateLayout(context: Context, dialog: AlertDialog, layout: LinearLayout, listener: OnIconSelectedListener) {
        addRows(context, layout)
        addIconButtons(context, dialog, listener, layout)
    }

    fun addRows(context: Context, layout: LinearLayout) {
        // Integer division plus the inclusive range below gives size / 4 + 1 rows. For 10 icons
        // that is 10 / 4 = 2, so rows 0 to 2 are made, and icons 8 and 9 sit in row 2.
        val rowCount = icons.size / 4
        for (i in 0..rowCount) {
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layout.addView(this)
            }
        }
    }

    fun addIconButtons(context: Context, dialog: AlertDialog, listener: OnIconSelectedListener, layout: LinearLayout) {
        for (i in icons.indices) {
            // Icon i goes into row i / 4; for example, icon 5 lands in row 1 as that row's second
            // button.
            val row = layout.getChildAt(i / 4) as LinearLayout
            val icon = icons[i]
            row.addView(createIconButton(context, dialog, listener, icon, R.color.iconAccent))
        }
    }

    fun createIconButton(context: Context, dialog: AlertDialog, listener: OnIconSelectedListener, icon: PoiIcon, iconColorAttribute: Int): ImageButton {
        return ImageButton(context).apply {
            val iconSize = context.resources.getDimensionPixelSize(R.dimen.big_icon_size)
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            setImageResource(icon.iconRes)

            // Tinting runs after setImageResource, so drawable refers to the icon image just set.
            AppUiHelper.tintDrawable(context, drawable, iconColorAttribute)
            setOnClickListener {
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closing.
                dialog.dismiss()
                listener.onIconSelected(icon)
            }

            val outValue = TypedValue()
            // Resolves the theme's borderless selectable background attribute to a resource id,
            // giving the button touch feedback.
            context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, outValue, true)
            setBackgroundResource(outValue.resourceId)
        }
    }

    // --- Interface

    interface OnIconSelectedListener {
        fun onIconSelected(icon: PoiIcon)
    }
}
