package unnamed;

import java.util.List;

public interface Converter extends ConverterBase {
    List convert(Object obj);
}
