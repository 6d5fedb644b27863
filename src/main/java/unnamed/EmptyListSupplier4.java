package unnamed;

import java.util.List;

/**
 * One shared stateless instance; every call returns CollectionUtils.emptyList().
 */
public final class EmptyListSupplier4 implements y56 {
  public static final EmptyListSupplier4 instance = new EmptyListSupplier4();

  @Override
  public final Object zza() {
    // Reading the shared list makes sure its class is initialized.
    List values = SharedLists.values;
    return CollectionUtils.emptyList();
  }
}
