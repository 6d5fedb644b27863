/*
 * Describes an array type by tag, with array creation, a size and element lookup.
 */
package unnamed;

public interface TaggedArrayAdapter<T> {
   String getTag();

   T newArray(int size);

   int size();

   int indexOf(T object);
}
