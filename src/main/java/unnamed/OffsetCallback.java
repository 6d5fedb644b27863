/*
 * Exposes an integer offset and is told of changes through a delegate.
 */
package unnamed;

public interface OffsetCallback {

    public int getOffset();

    public void onOffsetChanged(LifecycleDelegate lifecycleDelegate);

}
