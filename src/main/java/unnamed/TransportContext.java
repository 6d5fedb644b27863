/*
 * Immutable description of a transport target, made of a backend name, optional extras bytes and a
 * priority. It is built through a builder whose priority defaults to Priority.DEFAULT.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {
    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public abstract Priority getPriority();

    public abstract static class Builder {
        public abstract TransportContext build();

        public abstract Builder setBackendName(String str);

        public abstract Builder setExtras(byte[] bArr);

        public abstract Builder setPriority(Priority priority);
    }

    public static Builder builder() {
        return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
    }

    public boolean hasPayload() {
        // Only null extras count as no payload, so an empty array still counts as a payload.
        return getExtras() != null;
    }

    public TransportContext withPriority(Priority priority) {
        // Copies the backend name and extras into a new context that differs only in priority.
        return builder().setBackendName(getBackendName()).setPriority(priority).setExtras(getExtras()).build();
    }

    @Override
    public final String toString() {
        // Extras appear as Base64 text, or as an empty string when they are null.
        return String.format("TransportContext(%s, %s, %s)", getBackendName(), getPriority(), getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2));
    }
}
