/*
 * Abstract value type for a transport log event, created through an abstract Builder whose
 * concrete form is LogEventImpl.Builder. fromBytes and fromString start a builder with the payload
 * or the transport name already set. The caller fills in the remaining setters before build.
 */
package unnamed;

public abstract class LogEvent {

    public static Builder fromBytes(byte[] bytes) {
        return builder().setPayload(bytes);
    }

    public static Builder fromString(String transportName) {
        return builder().setTransportName(transportName);
    }

    public static Builder builder() {
        return new LogEventImpl.Builder();
    }

    public abstract long getEventMillis();

    /**
     * A boxed Integer, unlike the long getters, so the sequence can be null.
     */
    public abstract Integer getSequence();

    public abstract long getUptimeMillis();

    public abstract byte[] getPayload();

    public abstract RequestContext getRequestContext();

    public abstract String getTransportName();

    public abstract ComplianceData getComplianceData();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    public abstract long getTimezoneOffset();

    public static abstract class Builder {
        public abstract Builder setEventMillis(long eventMillis);

        public abstract Builder setUptimeMillis(long uptimeMillis);

        public abstract Builder setTransportName(String transportName);

        public abstract Builder setPayload(byte[] bytes);

        public abstract Builder setRequestContext(RequestContext context);

        public abstract LogEvent build();

        public abstract Builder setSequence(Integer sequence);

        public abstract Builder setTimezoneOffset(long offset);

        public abstract Builder setNetworkConnectionInfo(
                NetworkConnectionInfo info);

        public abstract Builder setComplianceData(ComplianceData complianceData);
    }
}
