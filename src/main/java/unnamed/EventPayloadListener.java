/*
 * Callback pair that receives an EventPayload either as a new event or as an update.
 */
package unnamed;

public interface EventPayloadListener {

    void onEvent(EventPayload event);

    void onUpdate(EventPayload event);
}
