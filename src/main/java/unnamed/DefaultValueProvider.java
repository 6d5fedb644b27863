/*
 * Ignores the given container and returns whatever DefaultValues.create() produces.
 */
package unnamed;

public final class DefaultValueProvider implements ValueProvider {

    @Override
    public final Object provide(DependencyContainer problem) {
        return DefaultValues.create();
    }

}
