/*
 * Maps a reflected field to its serialized name and its alternative names.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.List;

public interface FieldNameResolver {
   String getSerializedName(Field field);

   List<String> getAliases(Field field);
}
