package unnamed;

public final class ServiceLocator {
  public static final ServiceProvider instance = new ServiceProviderImpl();

  // Reading the field makes sure ServiceRegistry is initialized.
  static {
    ServiceRegistry registry = ServiceRegistry.DEFAULT;
  }

  /**
   * Always returns the same instance, created when the class loads.
   */
  public static ServiceProvider getInstance() {
    return instance;
  }
}
