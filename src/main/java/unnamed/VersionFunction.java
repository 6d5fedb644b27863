package unnamed;

import java.util.List;
import java.util.Objects;

public final class VersionFunction extends NativeFunction
{
    public VersionFunction(final ScriptHost scriptHost, final String name) {
        Objects.requireNonNull(scriptHost);
        // Registered under the fixed name getVersion; scriptHost must not be null.
        super("getVersion");
    }
    
    @Override
    public final Value call(final ExecutionContext executionContext, final List list) {
        // Returns the number 0 whatever the context and arguments.
        return new NumberValue(0.0);
    }
}
