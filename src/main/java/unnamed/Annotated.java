package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Annotated {

    /**
     * Method for accessing all annotations this annotated component has.
     */
    public List<Annotation> getAnnotations();
}
