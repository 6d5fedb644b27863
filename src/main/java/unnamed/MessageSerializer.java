/*
 * Interface for a named object that reports a size and returns bytes. Its setters return a
 * serializer, allowing calls to be chained.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvb;

public interface MessageSerializer
{
    String getName();
    
    int getSize();
    
    byte[] readBytes(final int size, final boolean flag);
    
    MessageSerializer setCallback(final zzvb callback);
    
    MessageSerializer setRegistry(final zzrc registry);
}
