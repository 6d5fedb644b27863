package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status reply of the shuttle-bus API: a success flag and, on failure, an error message.
 */
public final class ApiStatus {
    @Expose
    @SerializedName("success")
    public final boolean success;
    @Expose
    @SerializedName("error")
    public final String error;

    public ApiStatus(boolean success, String error) {
        this.success = success;
        this.error = error;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public String getError() {
        return this.error;
    }
}
