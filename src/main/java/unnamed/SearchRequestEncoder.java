package unnamed;

import java.io.IOException;

/**
 * A single shared instance that holds no per-call state.
 */
public final class SearchRequestEncoder implements ConfigurableEncoder {
    public static final SearchRequestEncoder instance = new SearchRequestEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SearchRequest request = (SearchRequest) obj;
        MessageEncoderContext context = (MessageEncoderContext) obj2;
        throw null;
    }

    static {
        // Declares the field descriptors: maxResults with tag 1 and modelType with tag 2.
        FieldDescriptor.Builder removeBuilder2 = FieldDescriptor.of("maxResults");
        FieldOptionsBuilder removeFlags2 = new FieldOptionsBuilder();
        removeFlags2.tag(1);
        removeBuilder2.withProperty(removeFlags2.build()).build();
        FieldDescriptor.Builder removeBuilder = FieldDescriptor.of("modelType");
        FieldOptionsBuilder removeFlags = new FieldOptionsBuilder();
        removeFlags.tag(2);
        removeBuilder.withProperty(removeFlags.build()).build();
    }
}
