/*
 * Mutable fluent builder for a request configuration. Each setter stores one nullable field and
 * returns this for chaining, and build passes the builder to the RequestConfig constructor. The
 * static getters read the fields of a given builder. Unset fields stay null, and only count is
 * changed on the way in.
 */
package unnamed;

public final class RequestConfigBuilder {
    public Integer count;
    public Boolean debug;
    public Boolean enabled;
    public String imageUrl;
    public String label;
    public Integer limit;
    public Source source;
    public String subtitle;
    public String title;
    public String url;
    public Boolean visible;

    public static Source getSource(RequestConfigBuilder builder) {
        return builder.source;
    }

    public static Boolean getEnabled(RequestConfigBuilder builder) {
        return builder.enabled;
    }

    public static Boolean getDebug(RequestConfigBuilder builder) {
        return builder.debug;
    }

    public static Boolean getVisible(RequestConfigBuilder builder) {
        return builder.visible;
    }

    public static Integer getCount(RequestConfigBuilder builder) {
        return builder.count;
    }

    public static Integer getLimit(RequestConfigBuilder builder) {
        return builder.limit;
    }

    public static String getImageUrl(RequestConfigBuilder builder) {
        return builder.imageUrl;
    }

    public static String getSubtitle(RequestConfigBuilder builder) {
        return builder.subtitle;
    }

    public static String getLabel(RequestConfigBuilder builder) {
        return builder.label;
    }

    public static String getUrl(RequestConfigBuilder builder) {
        return builder.url;
    }

    public static String getTitle(RequestConfigBuilder builder) {
        return builder.title;
    }

    public final RequestConfigBuilder count(Integer count) {
        // clears the sign bit
        this.count = count.intValue() & 0x7fffffff;
        return this;
    }

    public final RequestConfigBuilder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final RequestConfigBuilder debug(Boolean debug) {
        this.debug = debug;
        return this;
    }

    public final RequestConfigBuilder visible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public final RequestConfigBuilder source(Source source) {
        this.source = source;
        return this;
    }

    public final RequestConfigBuilder label(String label) {
        this.label = label;
        return this;
    }

    public final RequestConfigBuilder url(String url) {
        this.url = url;
        return this;
    }

    public final RequestConfigBuilder limit(Integer limit) {
        // Unlike count, limit is stored as given, so negative values pass through unchanged.
        this.limit = limit;
        return this;
    }

    public final RequestConfigBuilder title(String title) {
        this.title = title;
        return this;
    }

    public final RequestConfigBuilder imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public final RequestConfigBuilder subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public final RequestConfig build() {
        // Passes the builder itself and null as the second argument to the RequestConfig
        // constructor.
        return new RequestConfig(this, null);
    }
}
