package unnamed;

import java.io.IOException;

/**
 * Singleton encoder whose descriptors tag scoreType as field 1 and score as field 2.
 */
public final class ScoreEncoder implements ConfigurableEncoder {
  public static final ScoreEncoder INSTANCE = new ScoreEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    EncodedField.Builder scoreTypeBuilder = EncodedField.builder("scoreType");
    FieldOptions scoreTypeOptions = new FieldOptions();
    scoreTypeOptions.tag(1);
    scoreTypeBuilder.withProperty(scoreTypeOptions.build()).build();
    EncodedField.Builder scoreBuilder = EncodedField.builder("score");
    FieldOptions scoreOptions = new FieldOptions();
    scoreOptions.tag(2);
    scoreBuilder.withProperty(scoreOptions.build()).build();
  }

  @Override
  public final void encode(final Object value, final Object contextObject)
          throws IOException {
    // A wrong argument type throws ClassCastException here, before the throw below.
    final ScoreRecord score = (ScoreRecord) value;
    final EncoderContext encoderContext = (EncoderContext) contextObject;
    // Always throws a NullPointerException.
    throw null;
  }
}
