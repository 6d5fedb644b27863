/*
 * Holds the app's event configuration in one shared instance. Most getters return a value from the
 * static currentEvent when an event is loaded and a built-in default otherwise, while the rest
 * return fixed values. An event arrives through fetchRemoteConfig, whose callback hands it to
 * storeEvent; storeEvent persists its JSON through AppPrefs, parses it back into currentEvent and
 * posts a SettingsChangedEvent. restoreEvent reloads the persisted JSON instead. Localized getters
 * take the entry matching the context's language through AppUiHelper.findEventLocalized. Until one
 * of these load paths runs, every getter gives its default.
 */
package unnamed;

import io.reactivex.Single;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.EventDto;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Application settings and configuration provider.
 * Manages event-specific configuration and feature flags.
 */
public final class AppSettings {
    /** The default number of items per page of a list; the social image grid uses it as its span count. */
    public static final int PAGE_SIZE_DEFAULT = 3;


    /**
     * Shared instance; the event itself lives in the static currentEvent, so any instance reads
     * the same event.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    // Event configuration - cached event metadata
    public static EventDto currentEvent;

    // Event configuration getters
    public String getAdminUrl() {
        // The system property points the app at another server, such as a local stand-in.
        return System.getProperty("dalneno.admin.url", "https://admin.festapp.example/");
    }

    /**
     * Fixed identifier, not taken from currentEvent; isCurrentEvent and matchesNoEvent compare
     * against it.
     */
    public String getEventIdentifier() {
        return "ba2026";
    }

    public int getColumnCount() {
        return 4;
    }

    /**
     * With an event loaded this returns the localized home image URL; without one it returns the
     * header icon name from getHeaderIconName, so callers get either a URL or a name.
     */
    public String getLocaleName(Context context) {
        if (currentEvent != null) {
            return AppUiHelper.INSTANCE.findEventLocalized(context, currentEvent.getLocalized()).getHomeImageUrl();
        } else {
            return getHeaderIconName(context);
        }
    }

    public String getWebsiteUrl(Context context) {
        if (currentEvent != null) {
            return AppUiHelper.INSTANCE.findEventLocalized(context, currentEvent.getLocalized()).getHomeUrl();
        } else {
            return "https://examplefest.example";
        }
    }

    /** The event's external shop address in the user's language; empty for the in-app shop. */
    public String getMerchandiseUrl(Context context) {
        return currentEvent != null ? AppUiHelper.INSTANCE.findEventLocalized(context, currentEvent.getLocalized()).getMerchandiseUrl() : "";
    }

    public String getPlaceholder() {
        return "";
    }

    /**
     * The event's units value, or "SI" while no event is loaded.
     */
    public String getSiteCode() {
        return currentEvent != null ? currentEvent.getUnits() : "SI";
    }

    public String getTicketsUrl(Context context) {
        if (currentEvent != null) {
            return AppUiHelper.INSTANCE.findEventLocalized(context, currentEvent.getLocalized()).getTicketsUrl();
        } else {
            return "";
        }
    }

    /**
     * Start and end are fixed values that do not depend on the loaded event.
     */
    public long getFestivalStart() {
        return 1785794400000L;
    }

    public long getFestivalEnd() {
        return 1786226400000L;
    }

    public String getCountryCode() {
        return currentEvent != null ? currentEvent.getDefaultCountry() : "US";
    }

    public String getCurrencySymbol() {
        return "K\u010d";
    }

    /**
     * The string has the algorithm/mode/padding form used by the Java cryptography API, and its
     * algorithm part matches getKeyAlgorithm.
     */
    public String getCipherTransformation() {
        return "RSA/None/PKCS1Padding";
    }

    public String getSignatureAlgorithm() {
        return "SHA256withRSA";
    }

    public String getDefaultTabs() {
        return "tickets,schedule,myschedule,artists,livestream,news,maps,market,finder,info,merchandise";
    }

    public Map<String, int[]> getAllowedAmounts() {
        return ConfigConstants.ALLOWED_AMOUNTS;
    }

    public int getRetryCount() {
        return 2;
    }

    public String getKeyAlgorithm() {
        return "RSA";
    }

    /**
     * Lowercases the context's language code with the default locale; for example "EN" gives
     * "ic_index_header_en".
     */
    public String getHeaderIconName(Context context) {
        String languageCode = AppUiHelper.INSTANCE.getLanguageCode(context);
        return "ic_index_header_" + languageCode.toLowerCase(Locale.getDefault());
    }

    public String getTimeZone() {
        return "GMT+2";
    }

    public long getCacheDuration() {
        return 10800000L;
    }

    public String getSpotifyUrl() {
        return "https://open.spotify.com/playlist/examplefestplaylist";
    }

    public String getFacebookUrl() {
        return "https://m.facebook.com/examplefest/?hr=1";
    }

    public String getDefaultTab() {
        return "discover";
    }

    public String getYoutubeUrl() {
        return "https://m.youtube.com/user/examplefest";
    }

    public String getInstagramUrl() {
        return "https://instagram.com/examplefest";
    }

    public Map<String, String> getCountryMap() {
        return ConfigConstants.COUNTRY_MAP;
    }

    public String getLanguage() {
        return currentEvent != null ? currentEvent.getDefaultLanguage() : "EN";
    }

    public Map<String, String> getLanguageMap() {
        return ConfigConstants.LANGUAGE_MAP;
    }

    public String getLanguages() {
        return currentEvent != null ? currentEvent.getLanguages() : "EN,CS,SK";
    }

    /**
     * Merges the comma-split language list with the language map's keys in a HashSet, so each code
     * appears once and the order is unspecified. For example, "EN,CS,SK" plus the keys EN and DE
     * gives four entries. The -1 limit keeps empty trailing pieces, so "EN,CS," adds an empty
     * string.
     */
    public List<String> getAllLanguages() {
        Set<String> all = new HashSet<>();
        all.addAll(Arrays.asList(getLanguages().split(",", -1)));
        all.addAll(getLanguageMap().keySet());
        return CollectionsKt.toList(all);
    }

    public String getCountries() {
        return currentEvent != null ? currentEvent.getCountries() : "US,CZ,SK";
    }

    /**
     * Comma-separated module list from the event, or a fixed list while no event is loaded.
     */
    public String getEnabledTabs() {
        return currentEvent != null ? currentEvent.getModules() : "discover,schedule,myschedule,artists,tickets,maps,news,shuttlebus,finder,socialmedia,weather,info,merchandise,now,splash";
    }

    public double getLatitude() {
        return currentEvent != null ? currentEvent.getLatitude() : 50.340335;
    }

    public double getLongitude() {
        return currentEvent != null ? currentEvent.getLongitude() : 15.935476;
    }

    public long getOffset() {
        return 0L;
    }

    /**
     * Empty while no event is loaded.
     */
    public String getEventName(Context context) {
        if (currentEvent != null) {
            return AppUiHelper.INSTANCE.findEventLocalized(context, currentEvent.getLocalized()).getName();
        } else {
            return "";
        }
    }

    /**
     * Compares the new JSON with the stored JSON and does nothing when they are equal, so an
     * unchanged event causes no write and no notification. On a change the order matters: the JSON
     * is persisted, then currentEvent is updated, then the event is posted, so listeners already
     * read the new values.
     */
    public void storeEvent(Context context, EventDto event) {
        String oldJson = AppPrefs.INSTANCE.getConfig(context);
        String json = new Gson().toJson(event);
        if (!Objects.equals(oldJson, json)) {
            AppPrefs.INSTANCE.setConfig(context, json);
            setEventJson(json);
            EventBus.post(new SettingsChangedEvent(event));
        }
    }

    /**
     * A stored empty string leaves currentEvent as it was, so the defaults stay in effect.
     */
    public void restoreEvent(Context context) {
        setEventJson(AppPrefs.INSTANCE.getConfig(context));
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public boolean isCurrentEvent(String eventIdentifier) {
        return eventIdentifier.equals(getEventIdentifier());
    }

    /**
     * True when none of the identifiers is the current one; an empty argument list gives true.
     */
    public boolean matchesNoEvent(String... eventIdentifiers) {
        for (String eventId : eventIdentifiers) {
            if (isCurrentEvent(eventId)) return false;
        }

        return true;
    }

    /**
     * Runs the request asynchronously. On success the callback stores the event; on failure it
     * only logs, and the current configuration is kept.
     */
    public void fetchRemoteConfig(Context context) {
        RemoteConfigSource source = new RemoteConfigSource(context);
        RemoteConfigCallback callback = new RemoteConfigCallback(context);
        AsyncRequest<EventDto> fetcher = new AsyncRequest<>(context, source, callback);

        fetcher.execute();
    }

    /**
     * An empty string is skipped rather than parsed, so currentEvent keeps its previous value.
     */
    public void setEventJson(String json) {
        if (!Objects.equals(json, "")) {
            currentEvent = new Gson().fromJson(json, EventDto.class);
        }
    }

    // ==================== Feature Flags ====================

    public boolean isAllowed() {
        return true;
    }

    /**
     * Returns true if the service flag is set, otherwise the current event's premium flag.
     */
    public boolean isPremium() {
        // Without a loaded event this is true only while TimeFormats reports the service as
        // active; with an event it also reads the event's contains-schedule flag.
        return TimeFormats.INSTANCE.isServiceActive() || (currentEvent != null && currentEvent.isContainsSchedule());
    }

    public boolean isTicketsVisible() {
        // Reads the event's merchandise-detail flag; true while no event is loaded.
        return currentEvent != null ? currentEvent.isDisplayMerchandiseDetail() : true;
    }

    public boolean isAnalyticsEnabled() {
        return true;
    }

    public boolean isMapEnabled() {
        // Reads the event's tickets-detail flag; true while no event is loaded.
        return currentEvent != null ? currentEvent.isDisplayTicketsDetail() : true;
    }

    /**
     * Receives the result of fetchRemoteConfig; neither method reads the useCache flag.
     */
    public static final class RemoteConfigCallback implements ResultCallback3<EventDto> {
        public final Context context;

        public RemoteConfigCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(EventDto value, boolean useCache) {
            // storeEvent ignores a result whose JSON equals the stored one.
            AppSettings.INSTANCE.storeEvent(context, value);
        }

        @Override
        public void onError(Throwable error, boolean useCache) {
            Logger2.error(error, "Cannot get remote config");
        }
    }
}
