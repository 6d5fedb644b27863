/*
 * Source of UUIDs, injected into IdService through IdServiceFactory.
 */
package unnamed;

import java.util.UUID;

public interface UuidGenerator {

  UUID next();
}
