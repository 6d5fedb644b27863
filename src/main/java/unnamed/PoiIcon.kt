package unnamed

/**
 * The icons a user or a shared location can pick (IconPickerDialog, ProfileDialogHelper,
 * LocationSharingFragment). The key is what is saved (a view tag, the user's image name);
 * drawableRes is the preview picture and iconRes the picker's icon. Framework drawables stand
 * in for the app's own icon pictures.
 */
enum class PoiIcon(val key: String, val drawableRes: Int, val iconRes: Int) {
    PERSON("person", android.R.drawable.ic_menu_myplaces, android.R.drawable.ic_menu_myplaces),
    TENT("tent", android.R.drawable.ic_menu_mylocation, android.R.drawable.ic_menu_mylocation);

    companion object {
        /** The icon saved under key; an unknown key gives PERSON. */
        @JvmStatic
        fun fromKey(key: String): PoiIcon = entries.firstOrNull { it.key == key } ?: PERSON
    }
}
