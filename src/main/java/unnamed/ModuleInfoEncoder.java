/*
 * Firebase object encoder for zzvn values, exposed as one shared instance, that declares protobuf
 * field descriptors for name, type, version and featureLevel.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for {@link ModuleInfo}; encoding is not supported and always fails.
 */
public final class ModuleInfoEncoder implements ObjectEncoder {
    public static final ModuleInfoEncoder INSTANCE = new ModuleInfoEncoder();
    public static final FieldDescriptor nameDescriptor;
    public static final FieldDescriptor typeDescriptor;
    public static final FieldDescriptor versionDescriptor;
    public static final FieldDescriptor featureLevelDescriptor;

    static {
        // Field numbers follow declaration order: name is 1, type 2, version 3 and featureLevel 4,
        // and each descriptor pairs its field name with an AtProtobuf tag property.
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        AtProtobuf nameTag = new AtProtobuf();
        nameTag.tag(1);
        nameDescriptor = nameBuilder.withProperty(nameTag.build()).build();
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        AtProtobuf typeTag = new AtProtobuf();
        typeTag.tag(2);
        typeDescriptor = typeBuilder.withProperty(typeTag.build()).build();
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        AtProtobuf versionTag = new AtProtobuf();
        versionTag.tag(3);
        versionDescriptor = versionBuilder.withProperty(versionTag.build()).build();
        FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
        AtProtobuf featureLevelTag = new AtProtobuf();
        featureLevelTag.tag(4);
        featureLevelDescriptor = featureLevelBuilder.withProperty(featureLevelTag.build()).build();
    }

    /**
     * Casting obj0 to zzvn and obj1 to ObjectEncoderContext raises ClassCastException for other
     * types; otherwise throw null raises a NullPointerException, so no descriptor is ever written
     * to the context.
     */
    @Override
    public final void encode(Object obj0, Object obj1) throws IOException {
        zzvn moduleInfo = (zzvn) obj0;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj1;
        throw null;
    }
}
