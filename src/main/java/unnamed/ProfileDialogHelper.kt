package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import com.dalneno.android.R

/**
 * A helper class that handles showing a non-cancelable dialog asking for the user's name and email.
 * The details are saved through [UserSessionManager] when the user confirms them.
 * [showIfNeeded] and [showWithContinueBtn] show the dialog only if no user name is saved yet;
 * use [forceShow] to always show it.
 *
 * This dialog will check whether the email address is valid otherwise it will not allow the user to save the data.
 */
class ProfileDialogHelper {

    /**
     * A callback for when the details are saved.
     */
    fun interface SaveCallback {
        /**
         * Called after the name, email, icon and checkbox state are saved.
         * @param name the saved name
         * @param email the saved email
         * @param iconName the saved icon name
         * @param neverShowAgain the checked state of the dialog's checkbox
         */
        fun onSaved(name: String, email: String, iconName: String, neverShowAgain: Boolean)
    }

    private fun getTitleResId(isInitial: Boolean): Int {
        return if (isInitial)
            R.string.profile_initial_dialog_title
        else
            R.string.profile_dialog_title
    }

    /**
     * Resolves the correct [PoiIcon] to use for the preview, falling back to [PoiIcon.PERSON]
     */
    private fun resolveIcon(iconName: String): PoiIcon {
        // An empty saved icon falls back to PERSON, so the preview is never blank.
        return if (iconName.isEmpty())
            PoiIcon.PERSON
        else
            PoiIcon.fromKey(iconName)
    }

    private fun commitChanges(context: Context, dialog: AlertDialog, binding: ItemBinding, isInitial: Boolean){
        if (isInitial){
            val initModule = AppPrefs.INSTANCE.getInitialModule(context)

            // If no module matches, no event is posted and the dialog still closes.
            ConfigHelper.findModuleById(context, initModule)?.let {
                EventBus.post(ModuleSelectedEvent(it))
            }
        }
        resetAndDismiss(context, dialog, binding)
    }

    private fun resetAndDismiss(context: Context, dialog: AlertDialog, binding: ItemBinding){
        val helper = AppUiHelper
        // Either field may hold focus, so the keyboard is hidden from both.
        helper.hideKeyboard(context, binding.userNameEditText)
        helper.hideKeyboard(context, binding.userEmailEditText)
        dialog.dismiss()
    }

    @SuppressLint("InflateParams")
    private fun show(context: Context, callback: SaveCallback?, isInitial: Boolean) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemBinding.inflate(inflater)

        val dialog = AlertDialog.Builder(context, R.style.Theme_UNNAMED_AlertDialog_Frosted)
            .create()

        // Back and outside taps do nothing; only the save or cancel button closes the dialog.
        dialog.setCancelable(false)
        dialog.setView(binding.root)

        // These empty handlers only create the buttons so getButton returns them; the real
        // listeners are attached after show so the dialog is not auto-dismissed on click.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.finish_dialog)) {
                di, i ->
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) {
                di, i ->
        }
        // getButton returns null until the dialog is shown, so all wiring happens here.
        dialog.setOnShowListener {
            val saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

            binding.label.setText(getTitleResId(isInitial))

            val user = UserSessionManager.INSTANCE.getUser(context)
            val iconPreview: ImageButton = binding.userIconImageButton

            bindIcon(iconPreview, resolveIcon(user.imageUrl))
            binding.userNameEditText.append(user.name)
            binding.userEmailEditText.append(user.email)

            val isKeepEnabled = ConfigHelper.isFeatureEnabled(context, R.string.feat_user_never_show_again_enabled)
            // When hidden, the box's checked state is still saved by saveUser.
            binding.checkBox.visibility = if (isKeepEnabled) View.VISIBLE else View.GONE
            // The initial flow pre-checks the box whatever was saved before.
            binding.checkBox.isChecked = if (isInitial) true else user.isPublic


            // Show picker and then update the preview when selected
            iconPreview.setOnClickListener {
                showIconPicker(context, iconPreview)
            }

            // Listen for changes in the name field
            binding.userNameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateButtonState(binding, saveButton)
                }
            })

            // Listen for changes in the email field
            binding.userEmailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateButtonState(binding, saveButton)
                }
            })

            // Save button saves the details, calls the callback, and dismisses the dialog
            saveButton.setOnClickListener {
                // Check if the email is valid
                if (Patterns.EMAIL_ADDRESS.matcher(binding.userEmailEditText.text).matches()){
                    // Reached only with a non-empty email that matches Patterns.EMAIL_ADDRESS;
                    // otherwise the dialog stays open with an error.
                    saveUser(context, dialog, binding, callback)
                } else {
                    // Set an error
                    binding.userEmailEditText.error = context.getString(R.string.not_valid_email)
                }
            }

            cancelButton.setOnClickListener {
                // Cancel saves nothing. In the initial flow it still posts the configured initial
                // module.
                commitChanges(context, dialog, binding, isInitial)
            }

            // Set the initial save button state
            updateButtonState(binding, saveButton)

        }

        dialog.show()
    }

    private fun updateButtonState(binding: ItemBinding, button: Button) {
        // Only emptiness is checked here; email format is checked on click. A whitespace-only name
        // counts as filled.
        button.isEnabled = binding.userNameEditText.text.isNotEmpty() && binding.userEmailEditText.text.isNotEmpty()
    }

    private fun bindIcon(button: ImageButton, icon: PoiIcon) {
        button.setImageResource(icon.drawableRes)
        // saveUser reads this tag back as the icon key, so every preview update must go through
        // here.
        button.tag = icon.key
    }

    private fun showIconPicker(context: Context, previewBtn: ImageButton) {
        Logger2.debug("Opening user icon dialog")

        val dialog =  IconPickerDialog(PoiIcon.values())
        dialog.show(context, R.string.select_icon, object : IconPickerDialog.OnIconSelectedListener {
            override fun onIconSelected(mapPoiIcon: PoiIcon) {
                bindIcon(previewBtn, mapPoiIcon)
            }
        })
    }

    /**
     * Saves the user session data
     */
    private fun saveUser(context: Context, dialog: AlertDialog, binding: ItemBinding, callback: SaveCallback?) {
        val name = binding.userNameEditText.text.toString()
        val email = binding.userEmailEditText.text.toString()
        // bindIcon in the show listener always runs before save is possible, so the tag is set.
        val iconName = binding.userIconImageButton.tag as String  // A String of a PoiIcon

        // Save the details
        val neverShowDiagAgain = binding.checkBox.isChecked
        UserSessionManager.INSTANCE.updateProfile(context, name, email, iconName, neverShowDiagAgain)

        // Runs only after the profile is persisted, so the callback sees saved values.
        callback?.onSaved(name, email, iconName, neverShowDiagAgain)

        // Hide keyboard and dismiss
        resetAndDismiss(context, dialog, binding)
    }

    companion object {

        /**
         * Always shows the dialog.
         */
        fun forceShow(context: Context, callback: SaveCallback?) {
            // This skips the saved-name check and uses the non-initial title.
            ProfileDialogHelper().show(context, callback, false)
        }

        /**
         * Shows the dialog if the saved user name is empty.
         * @return whether the dialog was shown
         */
        fun showIfNeeded(context: Context, callback: SaveCallback? = null) : Boolean {
            return requestShow(context, callback, true)
        }

        /**
         * Shows the dialog with the non-initial title if the saved user name is empty.
         * @return whether the dialog was shown
         */
        fun showWithContinueBtn(context: Context, callback: SaveCallback?) : Boolean {
            return requestShow(context, callback, false)
        }

        private fun requestShow(context: Context, callback: SaveCallback?, isInitial: Boolean): Boolean{
            val user = UserSessionManager.INSTANCE.getUser(context)
            // Only the name decides. A saved email alone does not suppress the dialog.
            if (user.name.isEmpty()) {
                ProfileDialogHelper().show(context, callback, isInitial)
                return true
            }

            return false
        }
    }
}
