/*
 * Firebase ObjectEncoder kept as a single shared instance. Its static block builds field
 * descriptors named maxResults and modelType with protobuf tags 1 and 2. encode casts its
 * arguments to a zzpb request and an ObjectEncoderContext, then throws NullPointerException, so no
 * field is written.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpb;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class SearchRequestEncoder implements ObjectEncoder {
    public static final SearchRequestEncoder instance = new SearchRequestEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzpb request = (zzpb) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Throwing null raises NullPointerException on every call.
        throw null;
    }

    static {
        FieldDescriptor.Builder removeBuilder2 = FieldDescriptor.builder("maxResults");
        AtProtobuf removeFlags2 = new AtProtobuf();
        // Protobuf tag 1 for maxResults; modelType below takes tag 2.
        removeFlags2.tag(1);
        removeBuilder2.withProperty(removeFlags2.build()).build();
        FieldDescriptor.Builder removeBuilder = FieldDescriptor.builder("modelType");
        AtProtobuf removeFlags = new AtProtobuf();
        removeFlags.tag(2);
        removeBuilder.withProperty(removeFlags.build()).build();
    }
}
