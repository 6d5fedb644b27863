package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.content.Context;
import com.dalneno.android.R;
import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlot;
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotDeparture;
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utilities for dealing with times related to the shuttle bus service.
 */
public final class TimeFormats {
  /**
   * Shared instance. Methods keep no state of their own and read only their arguments, the clock
   * and AppSettings.
   */
  public static final TimeFormats INSTANCE = new TimeFormats();

  /**
   * Bit value 4 in i marks the third argument as omitted, so z falls back to false. obj is not
   * read.
   */
  public static /* synthetic */ String formatTime$default(TimeFormats timeFormats, long j, DateFormat dateFormat, boolean z, int i, Object obj) {
    if ((i & 4) != 0) {
      z = false;
    }
    return timeFormats.formatTime(j, dateFormat, z);
  }

  /**
   * When z is true, the event time zone is set on the caller's dateFormat and stays set after
   * return. Reusing that format later keeps the zone. A Long is formatted as epoch milliseconds.
   */
  public final String formatTime(long time, DateFormat dateFormat, boolean z) {
    Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
    if (z) {
      dateFormat.setTimeZone(TimeZone.getTimeZone(AppSettings.INSTANCE.getTimeZone()));
    }
    String format = dateFormat.format(Long.valueOf(time));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }

  /**
   * Both ends use the same format and zone flag, giving for example "09:00 - 10:30".
   */
  public final String formatTimeRange(long startMillis, long endMillis, DateFormat dateFormat, boolean useEventTimezone) {
    Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
    // Generate a human-readable "start - end" time range.
    return formatTime(startMillis, dateFormat, useEventTimezone) + " - " + formatTime(endMillis, dateFormat, useEventTimezone);
  }

  /**
   * Determine the index of the time slot group that is currently taking place.
   * @return The index of the current time slot group, or the first or last group outside the service's time range.
   */
  public final int getCurrentGroupIndex(List<TimeSlotGroup> timeSlotGroups) {
    Intrinsics.checkNotNullParameter(timeSlotGroups, "timeSlotGroups");
    int j;

    // Grab the current time
    long currentTimeInMs = System.currentTimeMillis();

    // Grab the first and last times of the bus service
    Pair<Long, Long> timeRange = getGroupTimeRange(timeSlotGroups);
    long startTimeInMs = (Long)timeRange.getFirst();
    long endTimeInMs = (Long)timeRange.getSecond();

    // Outside the service's time range
    if(currentTimeInMs < startTimeInMs
            || currentTimeInMs > endTimeInMs){
      // Before the first departure this gives 0, after the last it gives the final index. With an
      // empty list the range comes from the festival dates, so after the festival end this returns
      // -1.
      if(currentTimeInMs < startTimeInMs) {
          return 0;
      } else {
          return timeSlotGroups.size() - 1;
      }
    }

    // We're currently in the middle of the bus services time range -
    // work out which group we're currently in.
    for (int i = timeSlotGroups.size() - 1; i > -1; i--) {
      for (j = timeSlotGroups.get(i).getTimeSlots().size() - 1; j > -1; j--) {
        for (TimeSlotDeparture timeSlotDeparture : timeSlotGroups.get(i).getTimeSlots().get(j).getTimeSlotDepartures()) {
          if (currentTimeInMs >= timeSlotDeparture.getStartDateTime()) {
            // i is returned only when the matched slot is not its group's final slot and the group
            // is not the final group. Every other match yields i + 1, capped at the final index.
            if (j < timeSlotGroups.get(i).getTimeSlots().size() - 1 && i < timeSlotGroups.size() - 1) {
              return i;
            } else {
              return Math.min(i + 1, timeSlotGroups.size() - 1);
            }
          }
        }
      }
    }

    // No departure matched, return the first group.
    return 0;
  }

  /**
   * Determine the index of the timeslot that is next in order.
   * @return The index of the next timeslot in order, or the first or last timeslot outside the time range.
   */
  public final int getNextTimeSlotIndex(List<TimeSlot> timeSlots) {
    Intrinsics.checkNotNullParameter(timeSlots, "timeSlots");
    // Kept when no departure matches.
    int nextIndex = 0;

    // Grab the current time
    long currentTimeInMs = System.currentTimeMillis();

    // Grab the first and last times of the bus service
    Pair<Long, Long> timeRange = getTimeSlotRange(timeSlots);
    long startTimeInMs = (Long)timeRange.getFirst();
    long endTimeInMs = (Long)timeRange.getSecond();

    // Outside the timeslots time range
    if (currentTimeInMs < startTimeInMs
        || currentTimeInMs > endTimeInMs) {
      if (currentTimeInMs < startTimeInMs) {
        return 0;
      } else {
        return timeSlots.size() - 1;
      }
    }

    // We're currently in the middle of the timeslots time range - determine the index of the next timeslot.
    // The first match, searching from the highest timeslot down, decides the result.
    for (int i = timeSlots.size() - 1; i > -1; i--) {
      for (TimeSlotDeparture timeSlotDeparture : timeSlots.get(i).getTimeSlotDepartures()) {
        if (currentTimeInMs >= timeSlotDeparture.getStartDateTime()) {
          // A match in the final slot wraps to 0. Example: slots starting 10:00, 11:00, 12:00 and
          // now 11:30. Slot 1 is the highest match, and the result is 2.
          if (i < timeSlots.size() - 1) {
            nextIndex = i + 1;
          } else {
            nextIndex = 0;
          }
          // Stops at the highest matching slot.
          return nextIndex;
        }
      }
    }

    return nextIndex;
  }

  /**
   * A new format on every call, in the device locale: day-month-year, then the full weekday name.
   */
  public final DateFormat createFullDateFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("dd-MM-yyyy, EEEE", Locale.getDefault());
  }

  /**
   * The line break puts the abbreviated weekday under the day and month.
   */
  public final DateFormat createShortDateFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("dd MMM\nEE", Locale.getDefault());
  }

  /**
   * TimeUnit.convert truncates toward zero: 36 hours gives 1, and -36 hours gives -1.
   */
  public final int daysBetween(long todayMillis, long futureMillis) {
    return (int)(TimeUnit.DAYS.convert(futureMillis - todayMillis, TimeUnit.MILLISECONDS));
  }

  /**
   * The first departure whose accommodation id equals the guest's wins. Returns 0 when none
   * matches.
   */
  public final long getDepartureTime(Guest guest, TimeSlot timeSlot) {
    Intrinsics.checkNotNullParameter(guest, "guest");
    Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
    for (TimeSlotDeparture t : timeSlot.getTimeSlotDepartures()) {
      if (guest.getAccommodationId() == t.getAccommodationId()) {
        return t.getStartDateTime();
      }
    }
    return 0;
  }

  public final String formatDepartureTime(Guest guest, TimeSlot timeSlot) {
    Intrinsics.checkNotNullParameter(guest, "guest");
    Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
    // A guest without a matching departure gets time 0 formatted, not an empty result.
    return formatTime(getDepartureTime(guest, timeSlot), createTimeFormat(), false);
  }

  public final Pair<Long, Long> getGroupTimeRange(List<TimeSlotGroup> list) {
    // An empty list falls back to the festival start and end from AppSettings.
    if (list.isEmpty()) {
      AppSettings settings = AppSettings.INSTANCE;
      return new Pair<>(settings.getFestivalStart(), settings.getFestivalEnd());
    }

    // Determine the earliest start time and the latest end time for the provided list of timeslot groups.
    long startTime = Long.MAX_VALUE;
    // The "end" is the latest departure start; end times are not read. Groups with no departures
    // leave (Long.MAX_VALUE, 0).
    long endTime = 0;
    for (TimeSlotGroup timeSlotGroup : list) {
      for (TimeSlot timeSlot : timeSlotGroup.getTimeSlots()) {
        for (TimeSlotDeparture timeSlotDeparture : timeSlot.getTimeSlotDepartures()) {
          if (timeSlotDeparture.getStartDateTime() < startTime) {
            startTime = timeSlotDeparture.getStartDateTime();
          }
          if (timeSlotDeparture.getStartDateTime() > endTime) {
            endTime = timeSlotDeparture.getStartDateTime();
          }
        }
      }
    }
    return new Pair<>(startTime, endTime);
  }

  /**
   * Fourteen digits with 24-hour time, so strings in one zone sort as text in time order.
   */
  public final DateFormat createCompactDateFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
  }

  /**
   * Truncates toward zero: 90 minutes gives 1.
   */
  public final int hoursBetween(long todayMillis, long futureMillis) {
    return (int)(TimeUnit.HOURS.convert(futureMillis - todayMillis, TimeUnit.MILLISECONDS));
  }

  public final DateFormat createDayNameFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("EEEE", Locale.getDefault());
  }

  public final DateFormat createDayTimeFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());
  }

  /**
   * Uses only the first departure for the guest's accommodation. Returns null when there is none
   * or its end time is null.
   */
  public final String formatGuestTime(Guest guest, TimeSlot timeSlot) {
    Intrinsics.checkNotNullParameter(guest, "guest");
    Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
    // Determine the end time to display for this guest.
    for (TimeSlotDeparture t : timeSlot.getTimeSlotDepartures()) {
      if (guest.getAccommodationId() != t.getAccommodationId()) {
        continue;
      }
      Long endDateTime = t.getEndDateTime();
      if (endDateTime != null) {
        return formatTime(endDateTime, createTimeFormat(), false);
      }
      break;
    }
    return null;
  }

  /**
   * 24-hour hours and minutes, with no seconds.
   */
  public final DateFormat createTimeFormat() {
    // SimpleDateFormat accounts for timezone
    return new SimpleDateFormat("HH:mm", Locale.getDefault());
  }

  /**
   * There is no empty-list fallback here. An empty list gives (Long.MAX_VALUE, 0), and
   * getNextTimeSlotIndex then returns -1.
   */
  public final Pair<Long, Long> getTimeSlotRange(List<TimeSlot> list) {
    // Determine the earliest start time and the latest end time for the provided list of timeslot.
    long startTime = Long.MAX_VALUE;
    long endTime = 0;
    for (TimeSlot timeSlot : list) {
      for (TimeSlotDeparture timeSlotDeparture : timeSlot.getTimeSlotDepartures()) {
        if (timeSlotDeparture.getStartDateTime() < startTime) {
          startTime = timeSlotDeparture.getStartDateTime();
        }
        if (timeSlotDeparture.getStartDateTime() > endTime) {
          endTime = timeSlotDeparture.getStartDateTime();
        }
      }
    }
    return new Pair<>(startTime, endTime);
  }

  public final boolean isServiceActive() {
    long currentTimeMillis = System.currentTimeMillis();
    AppSettings appSettings = AppSettings.INSTANCE;
    // Both bounds are inclusive. Activity extends past the festival end by the cache duration.
    return currentTimeMillis >= appSettings.getFestivalStart() && currentTimeMillis <= appSettings.getFestivalEnd() + appSettings.getCacheDuration();
  }

  public final String formatRelativeTime(Context context, long timeMillis) {
    Intrinsics.checkNotNullParameter(context, "context");
    Calendar today = Calendar.getInstance();
    Calendar futureDate = Calendar.getInstance();
    futureDate.setTimeInMillis(timeMillis);
    // A different calendar year always falls through to the full date, even for the day before the
    // first of the year.
    if (today.get(Calendar.YEAR) == futureDate.get(Calendar.YEAR)) {
      // Positive values mean timeMillis falls on an earlier day than today. Later days give
      // negative values, which pass the < 7 test.
      int dayDifference = today.get(Calendar.DAY_OF_YEAR) - futureDate.get(Calendar.DAY_OF_YEAR);
      if (dayDifference == 0) {
        // Today
        String string = context.getString(R.string.time_today, createTimeFormat().format(futureDate.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
      } else if (dayDifference == 1) {
        // Yesterday
        String string2 = context.getString(R.string.time_yesterday, createTimeFormat().format(futureDate.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return string2;
      } else if (dayDifference < 7 && today.get(Calendar.WEEK_OF_YEAR) == futureDate.get(Calendar.WEEK_OF_YEAR)) {
        // Within the same week
        String format = createDayTimeFormat().format(futureDate.getTimeInMillis());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
      }
    }
    // Otherwise, show the full date
    String format2 = createFullDateFormat().format(futureDate.getTimeInMillis());
    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
    return format2;
  }
}
