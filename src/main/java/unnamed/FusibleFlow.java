/*
 * Declares a Flow that can be fused with a coroutine context, buffer capacity and overflow policy
 * into a new Flow. The nested helper fills in defaults for fuse arguments the caller leaves out.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow<T> extends Flow<T> {

	Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow bufferOverflow);

	public final class FusibleFlowDefaults {

		// Fills in the arguments whose bits are set in the mask with their defaults.
		public static Flow fuse$default(
				FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow bufferOverflow, int mask, Object obj
		) {
			// A non-null trailing argument marks a super call, which this helper cannot route.
			if (obj != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: fuse");
			} else {
				// For example, mask 6 keeps the given context but uses capacity -3 and the SUSPEND
				// policy.
				if ((mask & 1) != 0) {
					context = EmptyCoroutineContext.INSTANCE;
				}

				if ((mask & 2) != 0) {
					capacity = -3;
				}

				if ((mask & 4) != 0) {
					bufferOverflow = BufferOverflow.SUSPEND;
				}

				return flow.fuse(context, capacity, bufferOverflow);
			}
		}
	}

}
