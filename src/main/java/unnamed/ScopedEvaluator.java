package unnamed;

public final class ScopedEvaluator implements Transformer {

    public final ExecutionContext context;

    public final String name;

    public ScopedEvaluator(ExecutionContext executionContext, String str) {
        this.context = executionContext;
        this.name = str;
    }

    @Override
    public final ExecutionContext transform(Value value) {
        ExecutionContext childContext = this.context.createChild();
        childContext.set(this.name, value);
        return childContext;
    }
}
