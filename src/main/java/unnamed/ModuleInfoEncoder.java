package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link ModuleInfo}; encoding is not supported and always fails.
 */
public final class ModuleInfoEncoder implements ConfigurableEncoder {
    /**
     * Fields carry tags 1 to 4 in declaration order. Tags must stay unique and unchanged for
     * encoded data to keep its meaning.
     */
    public static final ModuleInfoEncoder INSTANCE = new ModuleInfoEncoder();
    public static final FieldDescriptor nameDescriptor;
    public static final FieldDescriptor typeDescriptor;
    public static final FieldDescriptor versionDescriptor;
    public static final FieldDescriptor featureLevelDescriptor;

    static {
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        TagAnnotation nameTag = new TagAnnotation();
        nameTag.tag(1);
        nameDescriptor = nameBuilder.withProperty(nameTag.build()).build();
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        TagAnnotation typeTag = new TagAnnotation();
        typeTag.tag(2);
        typeDescriptor = typeBuilder.withProperty(typeTag.build()).build();
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        TagAnnotation versionTag = new TagAnnotation();
        versionTag.tag(3);
        versionDescriptor = versionBuilder.withProperty(versionTag.build()).build();
        FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
        TagAnnotation featureLevelTag = new TagAnnotation();
        featureLevelTag.tag(4);
        featureLevelDescriptor = featureLevelBuilder.withProperty(featureLevelTag.build()).build();
    }

    /**
     * Casts run first, so wrong argument types raise ClassCastException. Otherwise throw null
     * raises NullPointerException.
     */
    @Override
    public final void encode(Object obj0, Object obj1) throws IOException {
        ModuleInfo moduleInfo = (ModuleInfo) obj0;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj1;
        throw null;
    }
}
