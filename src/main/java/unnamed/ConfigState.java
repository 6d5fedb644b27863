/*
 * Abstract configuration status value, built through its nested Builder. Instances obtained via
 * builder() come from ConfigStateImpl.Builder's build().
 */
package unnamed;

public abstract class ConfigState {

    public enum Status2 {

        OK,
        BAD_CONFIG;

        Status2() {
        }

        /**
         * Builds a fresh array on each call, listing OK then BAD_CONFIG, so callers may modify it
         * without affecting later calls.
         */
        public static Status2[] all() {
            return new Status2[]{OK, BAD_CONFIG};
        }
    }

    public static abstract class Builder {
        public abstract ConfigState build();

        public abstract Builder setTrigger(Trigger trigger);

        public abstract Builder setName(String str);

        public abstract Builder setTitle(String str);

        public abstract Builder setStatus(Status2 status);

        public abstract Builder setLabel(String str);
    }

    public abstract Trigger getTrigger();

    public abstract String getDetails();

    public abstract String getMessage();

    public abstract Status2 getStatus();

    public abstract String getLabel();

    public static Builder builder() {
        return new ConfigStateImpl.Builder();
    }
}
