/*
 * Final BaseBinder subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultCallback extends BaseBinder
{
}
