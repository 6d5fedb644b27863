/*
 * Creates a DetectorCreator.Registration that pairs the DetectorOptions class with the
 * DetectorFactory instance looked up from the component container.
 */
package unnamed;

public final class ComponentFactory implements InstanceFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new DetectorCreator.Registration(DetectorOptions.class, container.get(DetectorFactory.class));
    }
}
