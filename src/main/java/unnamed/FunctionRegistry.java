/*
 * Maps function names to handlers and dispatches function-call values to them. The constructor
 * registers seven handlers under every key each one declares. evaluate looks up a call's name,
 * uses a FunctionCallEvaluator for names that are not registered, and passes any value that is not
 * a call through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FunctionRegistry {
    public final Map handlers;
    public final FunctionCallEvaluator fallbackHandler;

    public FunctionRegistry() {
        this.handlers = new HashMap();
        this.fallbackHandler = new FunctionCallEvaluator();
        this.register(new ArithmeticFunction());
        this.register(new ComparisonFunction());
        this.register(new ControlFlowFunction());
        this.register(new LogicalFunction());
        this.register(new MathFunction());
        this.register(new ObjectFunction());
        this.register(new VariableFunction());
    }

    public final void register(FunctionHandler handler) {

        // Every id the handler declares becomes a key. A key that is already present is
        // overwritten, so the handler registered later wins.
        var ids = ((List<FunctionId>) handler.functionIds).iterator();

        while (ids.hasNext()) {
            FunctionId identifier = (FunctionId) ids.next();
            String key = identifier.getKey().toString();
            this.handlers.put(key, handler);
        }

    }

    public final Value evaluate(Scope scope, Value value) {
        ArgumentChecks.checkNotNull(scope);
        if (value instanceof FunctionCall) {
            FunctionCall functionCall = (FunctionCall) value;

            ArrayList arguments = functionCall.getArguments();
            String name = functionCall.getName();

            // Unregistered names go to the fallback handler
            FunctionHandler handler = this.handlers.containsKey(name) ? (FunctionHandler) this.handlers
                    .get(name) : this.fallbackHandler;


            return ((FunctionHandler) (handler)).invoke(name, scope, arguments);
        } else {
            // A value that is not a function call evaluates to itself, and no handler is involved.
            return value;
        }
    }
}
