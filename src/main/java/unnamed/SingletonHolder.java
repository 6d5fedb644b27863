package unnamed;

public final class SingletonHolder {
    public static final DefaultComponent instance;

    static {
        // Reading the field makes sure its class is initialized first
        ComponentDefaults defaults = ComponentDefaults.DEFAULT;
        // Built once during class initialization, so every getInstance call returns the same
        // object.
        instance = new DefaultComponent();
    }

    public static DefaultComponent getInstance() {
        return instance;
    }
}
