package unnamed;

/**
 * Enumerates six model capabilities, from face detection to image captioning.
 */
public enum ModelFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING,
}
