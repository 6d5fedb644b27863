/*
 * Deprecated subclass of LegacyBase that adds no members of its own.
 */
package unnamed;

@Deprecated
public class DeprecatedBase extends LegacyBase {
}
