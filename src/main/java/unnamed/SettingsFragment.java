/*
 * Builds and drives the settings screen. onCreatePreferences inflates the preference XML, and
 * setupPreferences then fills the list entries, wires this fragment as change and click listener,
 * sets summaries and grays out entries whose feature is unavailable. Value changes arrive in
 * onPreferenceChange, which dispatches by key to the language, reminder and start-module handlers
 * and then logs every change to analytics. Click handlers pass through static helpers to methods
 * that log, record an analytics event and open a screen, web page or store page. Most methods do
 * nothing while the fragment has no host activity.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.reminder.ReminderScheduler;
import com.dalneno.android.base.review.view.activity.EventReviewActivity;
import com.dalneno.android.base.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SettingsFragment extends androidx.preference.PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    /**
     * True when either of two ConfigHelper feature flags is on, and false when the fragment is
     * detached. setupPreferences uses it to gray out the user entry.
     */
    public final boolean isAccountAvailable() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = activity;
            return ConfigHelper.INSTANCE.isFeatureEnabled(context, 2131886597) || ConfigHelper.INSTANCE.isFeatureEnabled(context, 2131886275);
        }
        return false;
    }

    /**
     * Compares wall-clock milliseconds with the festival start from AppSettings. Before that
     * moment, setupPreferences grays out the rate-event entry.
     */
    public final boolean isRateReminderDue() {
        return System.currentTimeMillis() >= AppSettings.INSTANCE.getFestivalStart();
    }

    /**
     * Runs from onPreferenceChange for the language key: it resubscribes topics through
     * ArtistTopicManager and only then restarts MainActivity. Nothing happens when detached.
     */
    public final void applyLanguageChange() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            ArtistTopicManager.instance.subscribeLanguageTopics(activity);
            restartMainActivity(activity);
        }
    }

    public final void saveReminderType(Preference preference, Object obj) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = activity;
            // Change listeners run before the preference persists its new value. The type fetched
            // here is therefore read before the save, and the scheduler receives both it and the
            // newly chosen type.
            String reminderType = AppPrefs.INSTANCE.getReminderType(context);
            String newReminderType = obj.toString();
            // The summary is updated from the chosen value first, before the schedules are
            // reloaded.
            setReminderTypeSummary(preference, newReminderType);
            ReminderScheduler.INSTANCE.loadFavouriteSchedules(context, reminderType, newReminderType);
        }
    }

    /**
     * The list can hold nulls, because setupPreferences passes every lookup result whether or not
     * it was found. Null items and items without an icon are skipped.
     */
    public final void tintPreferenceIcons(Context context, List<? extends Preference> list) {
        for (Preference preference : list) {
            if (preference != null) {
                Drawable icon = preference.getIcon();
                if (icon != null) {
                    AppUiHelper.INSTANCE.tintDrawable(context, icon, 2131099716);
                }
            }
        }
    }

    /**
     * Disables the preference and recolors its icon, title and summary with one color resource. A
     * null preference is ignored, so callers may pass a failed lookup directly.
     */
    public final void grayOutPreference(Context context, Preference preference) {
        if (preference != null) {
            preference.setEnabled(false);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                AppUiHelper.INSTANCE.tintDrawable(context, icon, 2131099759);
            }
            // ContextCompat resolves the color resource to an ARGB int, which is used for both
            // text spans below.
            int color = ContextCompat.getColor(context, 2131099759);
            preference.setTitle(colorText(preference.getTitle(), color));
            preference.setSummary(colorText(preference.getSummary(), color));
        }
    }

    /**
     * Wraps the whole text in one foreground-color span. Null input returns null, so a missing
     * title or summary stays unset. Empty text gets a 0..0 span.
     */
    public final CharSequence colorText(CharSequence charSequence, int i) {
        if (charSequence == null) {
            return charSequence;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        spannableString.setSpan(new ForegroundColorSpan(i), 0, charSequence.length(), 0);
        return spannableString;
    }

    /**
     * Maps each code to its language name written in that language, e.g. "de" becomes "Deutsch".
     * The output keeps the order of getLanguageCodes, which setupPreferences and
     * setLanguageSummary rely on to pair names with codes by index.
     */
    public final List<String> getLanguageNames() {
        List<String> languageCodes = getLanguageCodes();
        ArrayList<String> arrayList = new ArrayList<>(languageCodes.size());
        for (String languageCode : languageCodes) {
            // The code is lowercased with the default locale before it is used as a Locale
            // language.
            Locale locale = new Locale(languageCode.toLowerCase(Locale.getDefault()));
            arrayList.add(locale.getDisplayLanguage(locale));
        }
        return arrayList;
    }

    /**
     * Single source for language codes. Both the list values and the display names derive from it.
     */
    public final List<String> getLanguageCodes() {
        return AppSettings.INSTANCE.getAllLanguages();
    }

    /**
     * Returns the string of each configured module's title resource, in module order. These
     * strings become the stored values of the initial_module list. Returns an empty list when
     * detached.
     */
    public final List<String> getModuleValues() {
        List empty;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            List<Module2> modules = ConfigHelper.INSTANCE.getModules(activity);
            // collectionSizeOrDefault gives the module count for a collection, so the list is
            // presized exactly. The fallback of 10 applies only to non-collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(modules, 10));
            for (Module2 module : modules) {
                arrayList.add(activity.getString(module.getTitleRes()));
            }
            return arrayList;
        }
        empty = CollectionsKt.emptyList();
        return empty;
    }

    /**
     * Follows the same module order as getModuleValues but reads the subtitle resources. These are
     * the visible entries, so index i matches value i.
     */
    public final List<String> getModuleTitles() {
        List empty;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            List<Module2> modules = ConfigHelper.INSTANCE.getModules(activity);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(modules, 10));
            for (Module2 module : modules) {
                arrayList.add(activity.getString(module.getSubtitleRes()));
            }
            return arrayList;
        }
        empty = CollectionsKt.emptyList();
        return empty;
    }

    /**
     * Acts only when the host is a BaseActivity. It logs, records "privacy_policy" and hands the
     * view intent to the host.
     */
    public final void openPrivacyPolicy() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity == null) {
                return;
            }
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.log("Opening privacy policy website");
            Analytics.INSTANCE.logEvent("privacy_policy");
            // The path is appended without a separator, so the admin URL from AppSettings must end
            // with a slash.
            String str = AppSettings.INSTANCE.getAdminUrl() + "static/privacy-policy.html";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            baseActivity.launchIntent(intent);
        }
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
     * leads to the store's web page for the same package name.
     */
    public final void openStoreRating() {
        Context activity = getActivity();
        if (activity != null) {
            Context context = activity;
            Logger2.INSTANCE.log("Rating application");
            Analytics.INSTANCE.logEvent("rate_app");
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(context.getPackageName());
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
            } catch (ActivityNotFoundException unused) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
    }

    /**
     * Reached only through onRateEventClick. It needs a BaseActivity host and then launches
     * EventReviewActivity.
     */
    private final void openReviewEvent() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity == null) {
                return;
            }
            Logger2.INSTANCE.log("Review event");
            Analytics.INSTANCE.logEvent("review_event");
            baseActivity.launchActivity(EventReviewActivity.class);
        }
    }

    /**
     * Opens the link held in a string resource through the BaseActivity host. Other hosts are
     * ignored.
     */
    public final void openCreatedByWebsite() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity == null) {
                return;
            }
            Logger2.INSTANCE.log("Opening created by website");
            Analytics.INSTANCE.logEvent("created_by");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(2131886204)));
            baseActivity.launchIntent(intent);
        }
    }

    /**
     * Shows User.Companion.displayName for the given name. It is called at setup and again after
     * the profile dialog saves.
     */
    public final void setUserSummary(Preference preference, String str) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            preference.setSummary(User.Companion.displayName(activity, str));
        }
    }

    public final void setLanguageSummary(Preference preference, String str) {
        setListSummary(preference, str, getLanguageNames(), getLanguageCodes());
    }

    /**
     * Uses module titles as entries and module values as values, matching how setupPreferences
     * fills that list.
     */
    public final void setInitialModuleSummary(Preference preference, String str) {
        setListSummary(preference, str, getModuleTitles(), getModuleValues());
    }

    /**
     * Entries come from the first string-array resource and values from the second. The two arrays
     * must share one order, because the summary is the entry at the value's index.
     */
    public final void setReminderTypeSummary(Preference preference, String str) {
        String[] stringArray = getResources().getStringArray(2130903041);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        List entries = ArraysKt.toList(stringArray);
        String[] stringArray2 = getResources().getStringArray(2130903042);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
        setListSummary(preference, str, entries, ArraysKt.toList(stringArray2));
    }

    // Shows the entry whose value matches the given one as the summary.
    public final void setListSummary(Preference preference, String str, List<String> list, List<String> list2) {
        // Example: with values ["en","de"], entries ["English","Deutsch"] and "de", the index is 1
        // and the summary becomes "Deutsch". An unknown value gives -1 and leaves the summary
        // unchanged. The size check also covers an entries list shorter than the values.
        int indexOf = list2.indexOf(str);
        if (indexOf < 0 || indexOf >= list.size()) {
            return;
        }
        preference.setSummary(list.get(indexOf));
    }

    /**
     * The context only builds the explicit intent. The activity is started through the fragment's
     * own startActivity, with an added flag.
     */
    public final void restartMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(67108864);
        startActivity(intent);
    }

    /**
     * Registered on every listed preference in setupPreferences. Key-specific work runs first,
     * then analytics logs the key and value. Returning true lets the preference store the new
     * value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(obj, "value");
        Logger2.INSTANCE.log("Preference " + ((Object) preference.getKey()) + " changed to " + obj);
        String key = preference.getKey();
        if (key != null) {
            // This is a string switch in hash form: each hash branch is confirmed with equals, so
            // a colliding key triggers nothing. The checkbox keys match no branch and only get
            // logged.
            int hashCode = key.hashCode();
            if (hashCode != -1613589672) {
                if (hashCode != -954532121) {
                    if (hashCode == 1418352583 && key.equals("initial_module")) {
                        setInitialModuleSummary(preference, obj.toString());
                    }
                } else if (key.equals("reminder_type")) {
                    saveReminderType(preference, obj);
                }
            } else if (key.equals("language")) {
                applyLanguageChange();
            }
        }
        // Runs for every change, including keys with no specific handler.
        Analytics analytics = Analytics.INSTANCE;
        String changedKey = preference.getKey();
        Intrinsics.checkNotNullExpressionValue(changedKey, "getKey(...)");
        analytics.logEvent(changedKey, obj.toString());
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The XML must be inflated before setupPreferences, because each findPreference there
        // returns null for keys that were not added.
        addPreferencesFromResource(2132082695);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            setupPreferences(activity);
        }
    }

    /**
     * Every lookup is null-checked, so absent keys are skipped. All results, null or not, go to
     * tintPreferenceIcons at the end, and grayOutPreference runs after it, so its color replaces
     * the tint.
     */
    public final void setupPreferences(final Activity activity) {
        ListPreference listPreference = (ListPreference) findPreference("language");
        if (listPreference != null) {
            listPreference.setOnPreferenceChangeListener(this);
            // Names and codes come from the same list in the same order, so entry i is the name
            // for value i.
            listPreference.setEntries((String[]) getLanguageNames().toArray(new String[0]));
            listPreference.setEntryValues((String[]) getLanguageCodes().toArray(new String[0]));
            String language = AppPrefs.INSTANCE.getLanguage(activity);
            // An empty stored language falls back to the code from AppUiHelper, so the summary can
            // still match a name.
            String languageCode = Intrinsics.areEqual(language, "") ? AppUiHelper.INSTANCE.getLanguageCode(activity) : language;
            setLanguageSummary(listPreference, languageCode);
        }
        ListPreference listPreference2 = (ListPreference) findPreference("reminder_type");
        if (listPreference2 != null) {
            listPreference2.setOnPreferenceChangeListener(this);
            // The summary reflects the value already stored. Later changes go through
            // saveReminderType.
            String value = listPreference2.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            setReminderTypeSummary(listPreference2, value);
        }
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("show_notifications");
        if (checkBoxPreference != null) {
            checkBoxPreference.setOnPreferenceChangeListener(this);
        }
        CheckBoxPreference checkBoxPreference2 = (CheckBoxPreference) findPreference("notification_sound_enabled");
        if (checkBoxPreference2 != null) {
            checkBoxPreference2.setOnPreferenceChangeListener(this);
        }
        CheckBoxPreference checkBoxPreference3 = (CheckBoxPreference) findPreference("notification_vibration_enabled");
        if (checkBoxPreference3 != null) {
            checkBoxPreference3.setOnPreferenceChangeListener(this);
        }
        CheckBoxPreference checkBoxPreference4 = (CheckBoxPreference) findPreference("download_only_on_wifi");
        if (checkBoxPreference4 != null) {
            checkBoxPreference4.setOnPreferenceChangeListener(this);
        }
        ListPreference listPreference3 = (ListPreference) findPreference("initial_module");
        if (listPreference3 != null) {
            listPreference3.setOnPreferenceChangeListener(this);
            // Entries are subtitle strings and values are title strings, aligned by module order.
            listPreference3.setEntries((String[]) getModuleTitles().toArray(new String[0]));
            listPreference3.setEntryValues((String[]) getModuleValues().toArray(new String[0]));
            String moduleValue = listPreference3.getValue();
            Intrinsics.checkNotNullExpressionValue(moduleValue, "getValue(...)");
            setInitialModuleSummary(listPreference3, moduleValue);
        }
        final Preference userPreference = findPreference("user_cache");
        if (userPreference != null) {
            // After the profile dialog saves, the callback logs and updates the summary with the
            // new user name. Email, image URL and the flag are only logged.
            final ProfileDialogHelper.SaveCallback saveCallback = new ProfileDialogHelper.SaveCallback() {
                @Override
                public void onSaved(String userName, String userEmail, String imageUrl, boolean z) {
                    Intrinsics.checkNotNullParameter(userName, "userName");
                    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
                    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                    Logger2.INSTANCE.log("Preference user_cache changed to " + userName + ", " + userEmail + " and " + imageUrl);
                    SettingsFragment.onUserChanged(SettingsFragment.this, userPreference, userName);
                }
            };
            // A click forces the profile dialog, which reports back through the callback above.
            userPreference.setOnPreferenceClickListener(preference -> onUserClick(activity, saveCallback, preference));
            setUserSummary(userPreference, UserSessionManager.INSTANCE.getUser(activity).getName());
        }
        Preference rateEventPreference = findPreference("rate_event");
        if (rateEventPreference != null) {
            // The title is one string resource formatted with another string resource as its
            // argument.
            rateEventPreference.setTitle(getString(2131886530, getString(2131886120)));
            rateEventPreference.setOnPreferenceClickListener(preference -> onRateEventClick(this, preference));
        }
        Preference rateAppPreference = findPreference("rate_this_app");
        if (rateAppPreference != null) {
            rateAppPreference.setOnPreferenceClickListener(preference -> onRateAppClick(this, preference));
        }
        Preference privacyPreference = findPreference("privacy_policy");
        if (privacyPreference != null) {
            privacyPreference.setOnPreferenceClickListener(preference -> onPrivacyClick(this, preference));
        }
        Preference versionPreference = findPreference("version");
        if (versionPreference != null) {
            String string;
            try {
                // getPackageInfo declares a checked exception. sneakyThrow rethrows any failure
                // unchanged and unwrapped.
                string = getString(2131886635, activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            versionPreference.setTitle(string);
        }
        Preference createdByPreference = findPreference("created_by");
        if (createdByPreference != null) {
            createdByPreference.setOnPreferenceClickListener(preference -> onCreatedByClick(this, preference));
        }
        // listOf keeps null slots for missing preferences, and tintPreferenceIcons skips them.
        List<? extends Preference> preferences = CollectionsKt.listOf(listPreference, listPreference2, checkBoxPreference, checkBoxPreference2, checkBoxPreference3, checkBoxPreference4, listPreference3, userPreference, rateEventPreference, rateAppPreference, privacyPreference, versionPreference, createdByPreference);
        tintPreferenceIcons(activity, preferences);
        // Each check grays out one entry independently: the notifications checkbox without Play
        // services, the user entry without account features, and rate-event before the festival
        // start.
        if (!AppUiHelper.INSTANCE.isPlayServicesAvailable(activity)) {
            grayOutPreference(activity, checkBoxPreference);
        }
        if (!isAccountAvailable()) {
            grayOutPreference(activity, userPreference);
        }
        if (!isRateReminderDue()) {
            grayOutPreference(activity, rateEventPreference);
        }
    }

    /**
     * The static click bridges below are called from the lambdas set in setupPreferences.
     * Returning true marks the click as handled.
     */
    public static final boolean onUserClick(Activity activity, ProfileDialogHelper.SaveCallback saveCallback, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "it");
        ProfileDialogHelper.Companion.forceShow(activity, saveCallback);
        return true;
    }

    /**
     * Bridge from the profile save callback to setUserSummary.
     */
    public static final void onUserChanged(SettingsFragment settingsFragment, Preference preference, String str) {
        settingsFragment.setUserSummary(preference, str);
    }

    public static final boolean onCreatedByClick(SettingsFragment settingsFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "it");
        settingsFragment.openCreatedByWebsite();
        return true;
    }

    public static final boolean onPrivacyClick(SettingsFragment settingsFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "it");
        settingsFragment.openPrivacyPolicy();
        return true;
    }

    public static final boolean onRateAppClick(SettingsFragment settingsFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "it");
        settingsFragment.openStoreRating();
        return true;
    }

    public static final boolean onRateEventClick(SettingsFragment settingsFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "it");
        settingsFragment.openReviewEvent();
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
