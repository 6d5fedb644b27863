/*
 * Immutable pair of long bounds, min and max, serialized under protobuf tags 1 and 2. Instances
 * are built through a mutable builder whose bounds default to zero.
 */
package unnamed;
import com.google.firebase.encoders.proto.Protobuf;

public final class TimeRange {
    /**
     * Both bounds are zero here, because the builder starts each at 0.
     */
    public static final TimeRange DEFAULT = builder().build();
    public final long max;
    public final long min;

    /**
     * The constructor does not require min to be at most max.
     */
    public TimeRange(long min, long max) {
        this.min = min;
        this.max = max;
    }

    public static TimeRangeBuilder builder() {
        return new TimeRangeBuilder();
    }

    @Protobuf(tag = 2)
    public long getMax() {
        return this.max;
    }

    @Protobuf(tag = 1)
    public long getMin() {
        return this.min;
    }


    public static final class TimeRangeBuilder {
        public long max = 0;
        public long min = 0;

        public TimeRangeBuilder() {
        }

        public TimeRange build() {
            return new TimeRange(this.min, this.max);
        }

        /**
         * Setters return the builder for chaining. build() copies the current values, so one
         * builder can produce several ranges.
         */
        public TimeRangeBuilder setMax(long max) {
            this.max = max;
            return this;
        }

        public TimeRangeBuilder setMin(long min) {
            this.min = min;
            return this;
        }
    }
}
