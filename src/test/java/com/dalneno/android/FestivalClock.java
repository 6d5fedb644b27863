package com.dalneno.android;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import unnamed.AppSettings;

/**
 * Puts the test's clock inside the festival's window (AppSettings.getFestivalStart/End), which the
 * app's window jobs need and today is past; the app's window and settings stay as they are. It
 * moves Robolectric's clock, which System.currentTimeMillis gives in the app's classes once the test
 * class has them instrumented: {@code @Config(instrumentedPackages = {"com.dalneno", "unnamed"})}.
 */
final class FestivalClock {
    private FestivalClock() {
    }

    /** Sets the clock to the given minutes after the festival's start and returns that time. */
    static long minutesIn(long minutes) {
        long time = AppSettings.INSTANCE.getFestivalStart() + TimeUnit.MINUTES.toMillis(minutes);
        SystemClock.setCurrentTimeMillis(time);
        if (System.currentTimeMillis() != time) {
            throw new IllegalStateException("The test class needs @Config(instrumentedPackages = {\"com.dalneno\", \"unnamed\"})");
        }
        return time;
    }
}
