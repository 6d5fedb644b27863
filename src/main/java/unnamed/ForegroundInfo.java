/*
 * Immutable value holding a notification id, its Notification and a foreground service type, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return this.mForegroundServiceType;
    }

    public Notification getNotification() {
        return this.mNotification;
    }

    public int getNotificationId() {
        return this.mNotificationId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires an exact class match, so a subclass instance never equals a ForegroundInfo.
        if (other == null || getClass() != other.getClass()) return false;
        ForegroundInfo that = (ForegroundInfo) other;
        if (this.mNotificationId != that.mNotificationId) return false;
        if (this.mForegroundServiceType != that.mForegroundServiceType) return false;
        // The ints are compared first; mNotification must be non-null or this line throws.
        return this.mNotification.equals(that.mNotification);
    }

    public int hashCode() {
        int result = this.mNotificationId;
        // Example: id 7 and type 1 give (7*31+1)*31 = 6758, plus the notification's hash; a null
        // notification throws here too.
        return (((result * 31) + this.mForegroundServiceType) * 31) + this.mNotification.hashCode();
    }

    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
