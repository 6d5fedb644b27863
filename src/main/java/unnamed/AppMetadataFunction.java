package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {

  public final Callable callable;

  public AppMetadataFunction(String globalObjectName, Callable callable) {
    super("internal.appMetadata");
    this.callable = callable;
  }

  /**
   * Any exception from the callable yields Value.UNDEFINED instead of propagating. The function is
   * registered as internal.appMetadata.
   */
  @Override
  public final Value execute(ExecutionContext ctx, List params) {
    try {
      return ValueFactory.create(callable.call());
    } catch (Exception ignored) {
      return Value.UNDEFINED;
    }
  }
}
