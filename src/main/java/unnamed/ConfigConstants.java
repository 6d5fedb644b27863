package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fixed tables of the event configuration that AppSettings hands out.
 */
public final class ConfigConstants {
    /** Top-up presets: the preset's label (its button's text) and the amounts offered under it (at most four). */
    public static final Map<String, int[]> ALLOWED_AMOUNTS;

    /** Country codes that stand for another one; none here. */
    public static final Map<String, String> COUNTRY_MAP = Collections.emptyMap();

    /** Language codes that stand for another one; none here. */
    public static final Map<String, String> LANGUAGE_MAP = Collections.emptyMap();

    static {
        Map<String, int[]> amounts = new LinkedHashMap<>();
        amounts.put("€", new int[]{10, 20, 50, 100});
        amounts.put("Kč", new int[]{250, 500, 1000, 2500});
        ALLOWED_AMOUNTS = Collections.unmodifiableMap(amounts);
    }

    private ConfigConstants() {
    }
}
