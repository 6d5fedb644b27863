/*
 * Wraps a non-null Throwable as an ErrorStates.ThrowableHolder value. Equality compares the
 * wrapped errors with any ThrowableHolder, not only this class.
 */
package unnamed;

public final class ErrorWrapper extends ErrorStates.ThrowableHolder {
	public final Throwable error;

	public ErrorWrapper(Throwable error) {
		if (error == null) {
			throw new NullPointerException("Null error");
		}
		this.error = error;
	}

	@Override
	public Throwable getError() {
		return error;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ErrorStates.ThrowableHolder) {
			ErrorStates.ThrowableHolder that = (ErrorStates.ThrowableHolder) o;
			return this.error.equals(that.getError());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		// The hash is 1000003 XOR the error's hash, since the starting 1 times 1000003 is 1000003.
		h *= 1000003;
		h ^= this.error.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "ErrorWrapper{" + "error=" + this.error + "}";
	}
}
