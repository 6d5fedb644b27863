package unnamed;

public interface MessageSerializer
{
    String getName();
    
    int getSize();
    
    byte[] readBytes(final int size, final boolean flag);
    
    /**
     * The setters return a MessageSerializer, so calls can be chained.
     */
    MessageSerializer setCallback(final Callback callback);
    
    MessageSerializer setRegistry(final Registry registry);
}
