/*
 * Turns any object into a raw, untyped List; the accepted input is up to implementations.
 */
package unnamed;

import java.util.List;

public interface ListConverter extends ConverterBase {
    List convert(Object obj);
}
