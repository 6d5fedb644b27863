/*
 * Static access point that returns the service from ServiceProvider.provide.
 */
package unnamed;

public final class ServiceLocator2 {
   public static final LocatedService getService() {
      return ServiceProvider.provide();
   }
}
