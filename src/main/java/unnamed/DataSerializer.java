/*
 * Contract for a typed DataStore serializer. Its read and write methods are Kotlin suspend
 * functions seen from Java, which is why they take a Continuation and return Object.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Object return of readFrom and writeTo is either the finished result or the coroutine
 * suspension marker.
 */
public interface DataSerializer<T> {
    public abstract T getDefaultValue();

    Object readFrom(InputStream input, Continuation<? super T> continuation) throws CorruptionException ;

    Object writeTo(T t, OutputStream output, Continuation<? super Unit> continuation) throws IOException ;
}
