/*
 * Value holder pairing a module id with a badge count; only the count has a setter, and equality
 * and hashing use both fields.
 */
package unnamed;

public final class BadgeMetadata {
    public int badge;

    public BadgeMetadata(int moduleId, int badge) {
        this.moduleId = moduleId;
        this.badge = badge;
    }

    public final int getBadge() {
        return this.badge;
    }

    public int moduleId;

    public final int getModuleId() {
        return this.moduleId;
    }

    public final void setBadge(int badge) {
        this.badge = badge;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BadgeMetadata)) {
            return false;
        }
        BadgeMetadata other = (BadgeMetadata)object;
        if (this.moduleId != other.moduleId) {
            return false;
        }
        return this.badge == other.badge;
    }

    @Override
    public int hashCode() {
        // Example: moduleId 3 and badge 5 give 3*31+5 = 98. Because badge is part of the hash,
        // changing it with setBadge while the object sits in a HashSet or serves as a HashMap key
        // makes it unfindable there.
        int result = this.moduleId;
        return result * 31 + this.badge;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BadgeMetadata(moduleId=");
        builder.append(this.moduleId);
        builder.append(", badge=");
        builder.append(this.badge);
        builder.append(")");
        return builder.toString();
    }
}
