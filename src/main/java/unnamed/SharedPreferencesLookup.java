/*
 * Keeps one SharedPreferences-backed lookup per file name in a static map. getInstance opens the
 * file, using device-protected storage for "direct_boot:" names, and registers a change listener.
 * lookup loads all entries once into a volatile snapshot and serves keys from it. A preference
 * change drops that snapshot and notifies zzir and the zzid listeners. clearInstances unregisters
 * every listener and empties the map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzcn;
import com.google.android.gms.internal.measurement.zzcr;
import com.google.android.gms.internal.measurement.zzia;
import com.google.android.gms.internal.measurement.zzid;
import com.google.android.gms.internal.measurement.zzir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SharedPreferencesLookup implements ValueLookup {
    public static final Map instances = new ArrayMap<>();
    public final Object lock;
    public final List listeners;
    public final SharedPreferences preferences;
    /**
     * Null until the first lookup and again after each change. It is volatile so a snapshot
     * written under the lock is visible to readers that skip the lock.
     */
    public volatile Map cachedValues;
    public SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    public SharedPreferencesLookup(SharedPreferences sharedPreferences, Runnable runnable) {
        this.lock = new Object();
        this.listeners = new ArrayList();
        this.preferences = sharedPreferences;
    }

    public static SharedPreferencesLookup getInstance(Context context, String str, Runnable runnable) {
        SharedPreferencesLookup sharedPreferencesLookup;
        // When zzia.zza() holds, a name without the direct-boot prefix also needs
        // zzia.zzb(context) to be true. Otherwise null is returned and nothing is cached.
        if (zzia.zza()) {
            if (!str.startsWith("direct_boot:")) {
                if (!zzia.zzb(context)) {
                    return null;
                }
            }
        }
        // The class-level lock, also used by clearInstances, makes the check and the creation one
        // step, so two threads asking for the same name share one instance.
        synchronized (SharedPreferencesLookup.class) {
            Map map = instances;
            sharedPreferencesLookup = (SharedPreferencesLookup) map.get(str);
            if (sharedPreferencesLookup == null) {
                // Disk reads are allowed only while the file is opened, and the caller's policy is
                // restored in finally even if opening fails.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                SharedPreferences sharedPreferences;
                try {
                    if (str.startsWith("direct_boot:")) {
                        if (zzia.zza()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        // 12 is the length of "direct_boot:", so the prefix is stripped and the
                        // rest is the file name; for example, "direct_boot:abc" opens "abc".
                        sharedPreferences = zzcr.zza(context, str.substring(12), 0, zzcn.zza);
                    } else {
                        sharedPreferences = zzcr.zza(context, str, 0, zzcn.zza);
                    }
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                sharedPreferencesLookup = new SharedPreferencesLookup(sharedPreferences, runnable);
                SharedPreferences.OnSharedPreferenceChangeListener listener;
                // The listener is kept in changeListener so that clearInstances can unregister the
                // same object.
                sharedPreferencesLookup.changeListener = listener = sharedPreferencesLookup::onPreferenceChanged;
                sharedPreferencesLookup.preferences.registerOnSharedPreferenceChangeListener(listener);
                map.put(str, sharedPreferencesLookup);
            }
        }
        return sharedPreferencesLookup;
    }

    public static synchronized void clearInstances() {
        Map map;
        map = instances;
        for (SharedPreferencesLookup sharedPreferencesLookup : (Collection<SharedPreferencesLookup>) map.values()) {
            sharedPreferencesLookup.preferences.unregisterOnSharedPreferenceChangeListener(Objects.requireNonNull(sharedPreferencesLookup.changeListener));
        }
        map.clear();
    }

    @Override
    public final Object lookup(String str) {
        Map map = cachedValues;
        // Double-checked: the volatile read avoids locking once a snapshot exists, and the second
        // read under the lock stops two threads from both calling getAll.
        if (map == null) {
            synchronized (lock) {
                map = cachedValues;
                if (map == null) {
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        map = cachedValues = preferences.getAll();
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
            }
        }
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    public final void onPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        synchronized (lock) {
            // The snapshot is dropped under the same lock lookup uses, so the next lookup reloads
            // all entries.
            cachedValues = null;
            zzir.zzc();
        }
        synchronized (this) {
            for (zzid observer : (List<zzid>) listeners) {
                observer.zza();
            }
        }
    }
}
