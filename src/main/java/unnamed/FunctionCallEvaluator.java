package unnamed;

import java.util.List;

public final class FunctionCallEvaluator extends CommandEvaluator {
    @Override
    public final Value evaluate(String str, ExecutionContext executionContext, List list) {
        if (str != null && !str.isEmpty() && executionContext.has(str)) {
            Value value = executionContext.get(str);
            if (value instanceof NativeFunction) {
                return ((NativeFunction) value).call(executionContext, list);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", str));
        }
        throw new IllegalArgumentException(String.format("Command not found: %s", str));
    }
}
