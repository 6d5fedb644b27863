/*
 * Creates an ExecutorService from a caller-supplied ThreadFactory and ExecutorOptions.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {

  ExecutorService newExecutorService(
          ThreadFactory threadFactory,
          ExecutorOptions options
  );
}
