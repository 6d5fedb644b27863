/*
 * Builder that fills the metadata and options fields of a config message from other builders,
 * calling copyOnWrite before each write into the instance.
 */
package unnamed;

public final class ConfigBuilder extends LiveDataAdapter<ConfigMessage, ConfigBuilder> implements ProtoDispatch {
    public ConfigBuilder() {
        super(null);
        // this constructor always fails
        throw null;
    }

    public final ConfigBuilder setMetadata(ProcessingConfigBuilder builder) {
        // Each setter calls this before writing into instance and returns this builder for
        // chaining.
        copyOnWrite();
        ConfigMessage.setMetadata((ConfigMessage) this.instance, (ProcessingConfig) builder.build());
        return this;
    }

    public final ConfigBuilder setOptions(OptionsBuilder builder) {
        copyOnWrite();
        ConfigMessage.setOptions((ConfigMessage) this.instance, (OptionsMessage) builder.build());
        return this;
    }

    /**
     * The access argument is not used; the builder starts from the message's default instance.
     */
    public ConfigBuilder(ConfigBuilderAccess access) {
        super(ConfigMessage.getDefaultInstance());
    }
}
