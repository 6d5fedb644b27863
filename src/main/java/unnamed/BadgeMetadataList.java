/*
 * Holds a list of badge metadata as given, exposed through a field and getter.
 */
package unnamed;

import java.util.List;

public final class BadgeMetadataList {
    public final List<BadgeMetadata> badges;

    public BadgeMetadataList(List<BadgeMetadata> badgeMetadataList) {
        this.badges = badgeMetadataList;
    }

    public final List<BadgeMetadata> getBadges() {
        return this.badges;
    }
}
