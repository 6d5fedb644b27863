package unnamed;

/**
 * Result made of a {@link ResultCode} and a value; the value is -1 unless the code is OK.
 */
public abstract class WorkerResult {

    /**
     * Only the OK result carries a real output file index. Every other factory stores -1 as its
     * value.
     */
    public static WorkerResult success(long outputFileIndex) {
        return new WorkerResultImpl(ResultCode.OK, outputFileIndex);
    }

    public static WorkerResult retry() {
        return new WorkerResultImpl(ResultCode.TRANSIENT_ERROR, -1L);
    }

    public static WorkerResult failure() {
        return new WorkerResultImpl(ResultCode.FATAL_ERROR, -1L);
    }

    public static WorkerResult invalidPayload() {
        return new WorkerResultImpl(ResultCode.INVALID_PAYLOAD, -1L);
    }

    public enum ResultCode {
        OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
    }

    public abstract ResultCode getCode();

    public abstract long getValue();
}
