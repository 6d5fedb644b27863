/*
 * Stores and reads the app's settings and small cached values as key-value pairs in the context's
 * default SharedPreferences, through one stateless singleton. Most getters read one fixed key and
 * fall back to a fixed default. Each setter writes one key and commits synchronously, returning
 * the write's success flag. A few methods add logic on top: schedule categories are routed to one
 * of three keys by schedule index, the playing track and the shuttle-bus guest list are kept as
 * JSON through PlayingTrack's helpers and Gson, and resetAll rewrites a chosen set of keys. No
 * values are held in memory here, so every call needs a Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
   /**
    * Shared instance; the class holds no other fields, so all state lives in the preferences file
    * and every caller sees the same values.
    */
   public static final AppPrefs INSTANCE = new AppPrefs();

   /**
    * Fixed value not backed by any preference key; nothing here writes or overrides it.
    */
   public final int getDefaultInterval() {
      return 15;
   }

   // Every schedule resolves to the same default; the checks have no effect.
   public final String getDefaultCategories(int scheduleIndex, Boolean mainSchedule) {
      if (scheduleIndex == 0) {
         Intrinsics.areEqual(mainSchedule, Boolean.TRUE);
      }

      return "-1";
   }

   /**
    * Goes through replaceGuest, so adding a guest whose id is already stored replaces that entry
    * instead of creating a duplicate, and the result is false when either of its writes fails.
    */
   public final boolean addGuest(Context context, Guest guest) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(guest, "guest");
      return this.replaceGuest(context, guest);
   }

   public final boolean clearCashlessUrl(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Writes an empty string rather than removing the key; this reads back the same as an unset
      // key because getCashlessUrl also defaults to "".
      return this.getPreferences(context).edit().putString("cashless_url", "").commit();
   }

   public final boolean clearGuests(Context context) {
      // Stores an empty JSON array, not an empty string: Gson returns null for empty input, which
      // the non-null check in getShuttleBusGuests would reject, while "[]" parses to an empty
      // list.
      return this.getPreferences(context).edit().putString("shuttle_bus_guests", "[]").commit();
   }

   public final boolean clearRfidId(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // An empty string reads back the same as a never-written key, since getRfidId defaults to
      // "".
      return this.getPreferences(context).edit().putString("rfid_id", "").commit();
   }

   public final String getCashlessUrl(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("cashless_url", "");
      String result = stored;
      // getString is declared nullable, so the default is applied again here to guarantee a
      // non-null String; the same pattern repeats in the other String getters.
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final String getConfig(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("config", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final String getCurrentEvent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("current_event", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final String getDisplayedConversationIdentity(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("displayed_conversation_identity", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   /**
    * Picks the key from two inputs: index 0 with mainSchedule TRUE reads the main schedule key,
    * index 0 with FALSE or null reads the supporting key, and any other index, negative ones
    * included, reads the my-schedule key. For example, (0, null) goes to
    * enabled_supporting_schedule_categories and (2, TRUE) goes to enabled_my_schedule_categories.
    */
   public final String getEnabledCategories(Context context, int scheduleIndex, Boolean mainSchedule) {
      Intrinsics.checkNotNullParameter(context, "context");
      String categories;
      if (scheduleIndex == 0) {
         if (Intrinsics.areEqual(mainSchedule, Boolean.TRUE)) {
            categories = this.getEnabledScheduleCategories(context);
         } else {
            categories = this.getEnabledSupportingScheduleCategories(context);
         }
      } else {
         categories = this.getEnabledMyScheduleCategories(context);
      }

      return categories;
   }

   public final String getEnabledMyScheduleCategories(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // "-1" is the same value returned by getDefaultCategories and written back by resetAll, so
      // an untouched key and a reset key read identically.
      String stored = this.getPreferences(context).getString("enabled_my_schedule_categories", "-1");
      String result = stored;
      if (stored == null) {
         result = "-1";
      }

      return result;
   }

   public final String getEnabledScheduleCategories(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("enabled_schedule_categories", "-1");
      String result = stored;
      if (stored == null) {
         result = "-1";
      }

      return result;
   }

   public final String getEnabledSupportingScheduleCategories(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("enabled_supporting_schedule_categories", "-1");
      String result = stored;
      if (stored == null) {
         result = "-1";
      }

      return result;
   }

   public final String getInitialModule(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // "discover" is returned both when the key is unset and when it holds that value;
      // hasInitialModule tells the two cases apart.
      String stored = this.getPreferences(context).getString("initial_module", "discover");
      String result = stored;
      if (stored == null) {
         result = "discover";
      }

      return result;
   }

   public final String getLanguage(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("language", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final String getLastShownArtists(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("last_shown_artists", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final long getLastTimeCalledDuringStatus(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Reads 0 when never written; otherwise returns the long exactly as
      // setLastTimeCalledDuringStatus stored it.
      return this.getPreferences(context).getLong("last_time_called_during_status", 0L);
   }

   public final long getLastTimeShownBeforeStatus(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getLong("last_time_shown_before_status", 0L);
   }

   public final PlayingTrack getPlayingTrack(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String json = this.getPlayingTrackJson(context);
      PlayingTrack track;
      // The stored JSON comes from PlayingTrack.Companion.toJson via setPlayingTrack; an empty
      // string, including a missing key, yields createEmpty() instead of being parsed.
      if (!Intrinsics.areEqual(json, "")) {
         track = PlayingTrack.Companion.fromJson(json);
      } else {
         track = PlayingTrack.Companion.createEmpty();
      }

      return track;
   }

   public final String getPlayingTrackJson(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("playing_track", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   /**
    * Every accessor goes through this, so all keys share the single default preferences file for
    * the given context; the not-null check turns a null from the platform call into an immediate
    * exception.
    */
   public final SharedPreferences getPreferences(Context context) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
      return preferences;
   }

   public final String getPushToken(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("push_token", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final String getReminderType(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("reminder_type", "online");
      String result = stored;
      if (stored == null) {
         result = "online";
      }

      return result;
   }

   public final String getRfidId(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("rfid_id", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final List<Guest> getShuttleBusGuests(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // GuestListType subclasses TypeToken so Gson keeps the element type and builds Guest objects
      // rather than untyped maps.
      Type type = (new GuestListType()).getType();
      // A missing key defaults to "[]", giving an empty list on first use.
      String json = this.getPreferences(context).getString("shuttle_bus_guests", "[]");
      Object guests = (new Gson()).fromJson(json, type);
      Intrinsics.checkNotNullExpressionValue(guests, "fromJson(...)");
      // removeGuest and replaceGuest modify this list in place before writing it back, so they
      // rely on Gson producing a mutable list for the List type.
      return (List)guests;
   }

   public final String getUserCache(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = this.getPreferences(context).getString("user_cache", "");
      String result = stored;
      if (stored == null) {
         result = "";
      }

      return result;
   }

   public final boolean hasInitialModule(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Tests presence only; a stored empty string still counts as set.
      return this.getPreferences(context).contains("initial_module");
   }

   public final boolean isArtistFavouritesSent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // A never-written key reads true here, matching the value resetAll writes.
      return this.getPreferences(context).getBoolean("artist_favourites_sent", true);
   }

   public final boolean isArtistReviewShown(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("artist_review_shown", false);
   }

   /**
    * Like friends location, notification sound, notification vibration and show_notifications,
    * this flag reads true when never written; the remaining flags here default to false.
    */
   public final boolean isCustomLocationsEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("custom_locations_enabled", true);
   }

   public final boolean isDownloadOnlyOnWifi(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("download_only_on_wifi", false);
   }

   public final boolean isEventLocationsEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("event_locations_enabled", false);
   }

   public final boolean isEventReviewShown(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("event_review_shown", false);
   }

   public final boolean isFriendsLocationEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("friends_location_enabled", true);
   }

   public final boolean isImageCommentShown(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("image_comment_shown", false);
   }

   public final boolean isNotificationSoundEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("notification_sound_enabled", true);
   }

   public final boolean isNotificationVibrationEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("notification_vibration_enabled", true);
   }

   public final boolean isReminderNoticeShown(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("reminder_notice_shown", false);
   }

   public final boolean isScheduleConflictShown(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("schedule_conflict_shown", false);
   }

   public final boolean isSharingLocationEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("is_sharing_location_enabled", false);
   }

   public final boolean isTokenRegistered(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("is_token_registered", false);
   }

   public final boolean isUserUpdated(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).getBoolean("is_user_updated", false);
   }

   public final boolean removeGuest(Context context, Guest guest) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(guest, "guest");
      List<Guest> guests = this.getShuttleBusGuests(context);
      for (Guest stored : guests) {
         // areEqual compares ids null-safely, so two guests that both have null ids count as a
         // match.
         if (Intrinsics.areEqual(stored.getId(), guest.getId())) {
            guests.remove(stored);
            // Only the first guest with a matching id is removed; breaking right after remove
            // stops the for-each iterator from advancing over a modified list, which would throw
            // ConcurrentModificationException.
            break;
         }
      }

      // The list is written back even when no id matched, so the result reports whether the commit
      // succeeded, not whether a guest was found.
      return this.getPreferences(context).edit().putString("shuttle_bus_guests", (new Gson()).toJson(guests)).commit();
   }

   // Drops a stored guest with the same id, then appends the given one.
   public final boolean replaceGuest(Context context, Guest guest) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(guest, "guest");
      boolean removed = this.removeGuest(context, guest);
      // removeGuest has already persisted the list without the old entry, so the list is read
      // again here instead of reusing an earlier copy.
      List<Guest> guests = this.getShuttleBusGuests(context);
      // Example: stored [A with id 1, B with id 2] and a new guest A2 with id 1 gives [B] after
      // removal and [B, A2] after this add, so a replaced guest moves to the end.
      guests.add(guest);
      // Short-circuit: if the removal's commit reported failure, the second write is skipped and
      // false is returned.
      return removed && this.getPreferences(context).edit().putString("shuttle_bus_guests", (new Gson()).toJson(guests)).commit();
   }

   /**
    * Each step commits on its own, so a failure partway leaves the earlier keys already reset, and
    * the boolean results are discarded. Keys such as config, push_token, language, user_cache and
    * playing_track are left untouched.
    */
   public final void resetAll(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.clearGuests(context);
      this.setRfidId(context, "");
      this.setCashlessUrl(context, "");
      this.setReminderNoticeShown(context, false);
      this.setImageCommentShown(context, false);
      this.setArtistReviewShown(context, false);
      this.setEventReviewShown(context, false);
      this.setScheduleConflictShown(context, false);
      this.setLastShownArtists(context, "");
      // Writes "-1" to all three category keys, the same value their getters return when unset.
      this.setEnabledScheduleCategories(context, "-1");
      this.setEnabledSupportingScheduleCategories(context, "-1");
      this.setEnabledMyScheduleCategories(context, "-1");
      // true matches the never-written default of isArtistFavouritesSent.
      this.setArtistFavouritesSent(context, true);
      // Unlike the setters, this uses apply, which writes asynchronously and reports no result;
      // getCurrentEvent sees the new value at once, but it may not be on disk yet when resetAll
      // returns.
      this.getPreferences(context).edit().putString("current_event", AppSettings.INSTANCE.getEventIdentifier()).apply();
   }

   public final boolean setArtistFavouritesSent(Context context, boolean sent) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("artist_favourites_sent", sent).commit();
   }

   public final boolean setArtistReviewShown(Context context, boolean shown) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("artist_review_shown", shown).commit();
   }

   /**
    * As in every String setter here, the null check throws before the editor is opened, so a null
    * value never reaches the preferences.
    */
   public final boolean setCashlessUrl(Context context, String cashlessUrl) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(cashlessUrl, "cashlessUrl");
      return this.getPreferences(context).edit().putString("cashless_url", cashlessUrl).commit();
   }

   public final boolean setConfig(Context context, String config) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(config, "config");
      return this.getPreferences(context).edit().putString("config", config).commit();
   }

   public final boolean setDisplayedConversationIdentity(Context context, String identity) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(identity, "identity");
      return this.getPreferences(context).edit().putString("displayed_conversation_identity", identity).commit();
   }

   /**
    * Uses the same routing as getEnabledCategories, so a value written with a given
    * (scheduleIndex, mainSchedule) pair is read back with the same pair; changing the branches in
    * one method but not the other would split the keys.
    */
   public final boolean setEnabledCategories(Context context, String enabledScheduleCategories, int scheduleIndex, Boolean mainSchedule) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(enabledScheduleCategories, "enabledScheduleCategories");
      boolean saved;
      if (scheduleIndex == 0) {
         if (Intrinsics.areEqual(mainSchedule, Boolean.TRUE)) {
            saved = this.setEnabledScheduleCategories(context, enabledScheduleCategories);
         } else {
            saved = this.setEnabledSupportingScheduleCategories(context, enabledScheduleCategories);
         }
      } else {
         saved = this.setEnabledMyScheduleCategories(context, enabledScheduleCategories);
      }

      return saved;
   }

   public final boolean setEnabledMyScheduleCategories(Context context, String enabledMyScheduleCategories) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(enabledMyScheduleCategories, "enabledMyScheduleCategories");
      return this.getPreferences(context).edit().putString("enabled_my_schedule_categories", enabledMyScheduleCategories).commit();
   }

   public final boolean setEnabledScheduleCategories(Context context, String enabledScheduleCategories) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(enabledScheduleCategories, "enabledScheduleCategories");
      return this.getPreferences(context).edit().putString("enabled_schedule_categories", enabledScheduleCategories).commit();
   }

   public final boolean setEnabledSupportingScheduleCategories(Context context, String enabledSupportingScheduleCategories) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(enabledSupportingScheduleCategories, "enabledSupportingScheduleCategories");
      return this.getPreferences(context).edit().putString("enabled_supporting_schedule_categories", enabledSupportingScheduleCategories).commit();
   }

   public final boolean setEventReviewShown(Context context, boolean shown) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("event_review_shown", shown).commit();
   }

   public final boolean setImageCommentShown(Context context, boolean shown) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("image_comment_shown", shown).commit();
   }

   /**
    * Any stored value, even "discover" itself, makes hasInitialModule return true afterwards.
    */
   public final boolean setInitialModule(Context context, String initialModule) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(initialModule, "initialModule");
      return this.getPreferences(context).edit().putString("initial_module", initialModule).commit();
   }

   public final boolean setLastShownArtists(Context context, String lastShownArtists) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lastShownArtists, "lastShownArtists");
      return this.getPreferences(context).edit().putString("last_shown_artists", lastShownArtists).commit();
   }

   /**
    * Stores the value as given, with no conversion or range check.
    */
   public final boolean setLastTimeCalledDuringStatus(Context context, long time) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putLong("last_time_called_during_status", time).commit();
   }

   public final boolean setLastTimeShownBeforeStatus(Context context, long time) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putLong("last_time_shown_before_status", time).commit();
   }

   public final boolean setPlayingTrack(Context context, PlayingTrack playingTrack) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(playingTrack, "playingTrack");
      // Serialises through PlayingTrack.Companion.toJson and shares the playing_track key with
      // setPlayingTrackJson, so getPlayingTrack can parse what either one writes.
      return this.setPlayingTrackJson(context, PlayingTrack.Companion.toJson(playingTrack));
   }

   public final boolean setPlayingTrackJson(Context context, String json) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(json, "json");
      return this.getPreferences(context).edit().putString("playing_track", json).commit();
   }

   public final boolean setPushToken(Context context, String token) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(token, "token");
      return this.getPreferences(context).edit().putString("push_token", token).commit();
   }

   public final boolean setReminderNoticeShown(Context context, boolean shown) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("reminder_notice_shown", shown).commit();
   }

   public final boolean setReminderType(Context context, String reminderType) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(reminderType, "reminderType");
      return this.getPreferences(context).edit().putString("reminder_type", reminderType).commit();
   }

   public final boolean setRfidId(Context context, String rfidId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(rfidId, "rfidId");
      return this.getPreferences(context).edit().putString("rfid_id", rfidId).commit();
   }

   public final boolean setScheduleConflictShown(Context context, boolean shown) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("schedule_conflict_shown", shown).commit();
   }

   public final boolean setSharingLocationEnabled(Context context, boolean enabled) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("is_sharing_location_enabled", enabled).commit();
   }

   public final boolean setTokenRegistered(Context context, boolean registered) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("is_token_registered", registered).commit();
   }

   public final boolean setUserCache(Context context, String userCache) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(userCache, "userCache");
      return this.getPreferences(context).edit().putString("user_cache", userCache).commit();
   }

   public final boolean setUserUpdated(Context context, boolean updated) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.getPreferences(context).edit().putBoolean("is_user_updated", updated).commit();
   }

   public final boolean shouldShowNotifications(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Reads true when the key has never been written.
      return this.getPreferences(context).getBoolean("show_notifications", true);
   }
}
