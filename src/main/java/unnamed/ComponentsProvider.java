/*
 * Functional interface yielding a registrar's Firebase components; GET_COMPONENTS delegates to
 * ComponentRegistrar.getComponents.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {

    ComponentsProvider GET_COMPONENTS =
        registrar -> registrar.getComponents();

    List<Component<?>> getComponents(ComponentRegistrar registrar);
}
