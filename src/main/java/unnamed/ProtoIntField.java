/*
 * Annotation giving a protobuf field tag and an integer encoding, which defaults to DEFAULT.
 */
package unnamed;

public @interface ProtoIntField {

	int tag();

	ProtoIntField.IntEncoding intEncoding() default ProtoIntField.IntEncoding.DEFAULT;

	enum IntEncoding {
		DEFAULT, SIGNED, FIXED
	}
}
