/*
 * Interface mapping a string key to an Object value.
 */
package unnamed;

public interface ValueLookup
{
    Object lookup(final String key);
}
