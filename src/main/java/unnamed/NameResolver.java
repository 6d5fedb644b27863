/*
 * Maps a string to a ResolvedEntry through a single resolve method.
 */
package unnamed;

public interface NameResolver {
    ResolvedEntry   resolve(final String s);
}
