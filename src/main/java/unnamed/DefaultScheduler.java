/*
 * Final SchedulerBase subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultScheduler extends SchedulerBase
{
}
