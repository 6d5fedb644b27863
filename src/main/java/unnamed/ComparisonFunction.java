/*
 * Implements the comparison commands of an expression evaluator. evaluate resolves both operands
 * through the execution context, then dispatches on the parsed command's ordinal to loose
 * equality, strict equality or ordering. isEqual coerces mixed types, turning booleans and strings
 * facing numbers into numbers and composite values into strings, before it compares. isLessThan
 * and isLessThanOrEqual compare two strings lexicographically and everything else as doubles. For
 * operands that are not both strings, a NaN on either side makes both ordering tests false.
 */
package unnamed;

import java.util.List;

public final class ComparisonFunction extends CommandEvaluator {
    /**
     * Registers the eight commands this evaluator answers.
     */
    public ComparisonFunction() {
        this.supportedCommands.add(Command.EQUALS);
        this.supportedCommands.add(Command.GREATER_THAN);
        this.supportedCommands.add(Command.GREATER_THAN_EQUALS);
        this.supportedCommands.add(Command.IDENTITY_EQUALS);
        this.supportedCommands.add(Command.IDENTITY_NOT_EQUALS);
        this.supportedCommands.add(Command.LESS_THAN);
        this.supportedCommands.add(Command.LESS_THAN_EQUALS);
        this.supportedCommands.add(Command.NOT_EQUALS);
    }

    /**
     * Composite operands are turned into strings first. Two strings compare with String.compareTo,
     * and any other pair compares by double value, returning false if either double is NaN.
     */
    public static boolean isLessThan(Value value, Value value2) {
        if (value instanceof CompositeValue) {
            value = new StringValue(value.asString());
        }
        if (value2 instanceof CompositeValue) {
            value2 = new StringValue(value2.asString());
        }
        if (value instanceof StringValue && value2 instanceof StringValue) {
            return value.asString().compareTo(value2.asString()) < 0;
        }
        double first = value.asNumber().doubleValue();
        double second = value2.asNumber().doubleValue();
        if (!Double.isNaN(first) && !Double.isNaN(second)) {
            // The == test treats 0.0 and -0.0 as equal, so -0.0 against 0.0 returns false here,
            // where Double.compare below would report less-than.
            if (first == 0.0 && second == 0.0 || first == 0.0 && second == 0.0) {
                return false;
            }
            if (Double.compare(first, second) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For same-class pairs, Undefined or Null values equal each other, numbers are equal unless
     * either is NaN, strings and booleans compare by content, and any other type compares by
     * reference. Mixed-class pairs are coerced and retried recursively: a string facing a number
     * becomes a number, a boolean becomes a number, and a composite facing a string or a number
     * becomes a string.
     */
    public static boolean isEqual(Value value, Value value2) {
        if (value.getClass().equals(value2.getClass())) {
            if (!(value instanceof UndefinedValue) && !(value instanceof NullValue)) {
                if (value instanceof NumberValue) {
                    return !Double.isNaN(value.asNumber().doubleValue()) && !Double.isNaN(value2.asNumber().doubleValue())
                            && value.asNumber().doubleValue() == value2.asNumber().doubleValue();
                }
                if (value instanceof StringValue) {
                    return value.asString().equals(value2.asString());
                }
                if (value instanceof BooleanValue) {
                    return value.asBoolean().equals(value2.asBoolean());
                }
                return value == value2;
            }
            return true;
        }
        // This branch is skipped only when both sides are Undefined or Null of different classes,
        // which falls through to true. Example: an UndefinedValue against a NullValue is equal.
        if (!(value instanceof UndefinedValue) && !(value instanceof NullValue) || !(value2 instanceof UndefinedValue) && !(value2 instanceof NullValue)) {
            boolean isNumber = value instanceof NumberValue;
            if (isNumber && value2 instanceof StringValue) {
                return isEqual(value, new NumberValue(value2.asNumber()));
            }
            boolean isString = value instanceof StringValue;
            if (isString && value2 instanceof NumberValue) {
                return isEqual(new NumberValue(value.asNumber()), value2);
            }
            // The boolean checks come after the number-string checks, so a Boolean against a
            // String first becomes a Number against a String, and the recursion then turns the
            // String into a Number.
            if (value instanceof BooleanValue) {
                return isEqual(new NumberValue(value.asNumber()), value2);
            }
            if (value2 instanceof BooleanValue) {
                return isEqual(value, new NumberValue(value2.asNumber()));
            }
            // Reached with no booleans left. A string or number on the left facing a composite on
            // the right skips this block and converts the composite to a string. The mirrored case
            // is handled inside, and every other pair is unequal.
            if (!isString && !isNumber || !(value2 instanceof CompositeValue)) {
                if (value instanceof CompositeValue && (value2 instanceof StringValue || value2 instanceof NumberValue)) {
                    return isEqual(new StringValue(value.asString()), value2);
                }
                return false;
            }
            return isEqual(value, new StringValue(value2.asString()));
        }
        return true;
    }

    /**
     * Holds only when both operands are strings, or both have non-NaN numeric values, and the
     * swapped strict test is false. Example: 2 and 2 give !isLessThan(2, 2), which is true, while
     * NaN against anything gives false.
     */
    public static boolean isLessThanOrEqual(Value value, Value value2) {
        if (value instanceof CompositeValue) {
            value = new StringValue(value.asString());
        }
        if (value2 instanceof CompositeValue) {
            value2 = new StringValue(value2.asString());
        }
        return (value instanceof StringValue && value2 instanceof StringValue
                || !Double.isNaN(value.asNumber().doubleValue()) && !Double.isNaN(value2.asNumber().doubleValue())) && !isLessThan(value2, value);
    }

    @Override
    public final Value evaluate(String str, ExecutionContext executionContext, List list) {
        // Checks the argument list against a count of 2 before either element is read.
        EvaluatorUtils.checkArgumentCount(EvaluatorUtils.parseCommand(str).name(), 2, list);
        // Both operands are resolved before dispatch, even when the command then turns out to be
        // unsupported.
        Value value = executionContext.evaluate((Value) list.get(0));
        Value value2 = executionContext.evaluate((Value) list.get(1));
        // dispatch on the ordinal of the parsed command
        int ordinal = EvaluatorUtils.parseCommand(str).ordinal();
        boolean result;
        // Ordinal 23 runs isEqual and 48 runs its negation. 42 runs isLessThan and 43 runs
        // isLessThanOrEqual, while 37 and 38 run those two tests with the operands swapped. 39 and
        // 40 run strictEquals and its negation, and any other ordinal goes to unsupportedCommand.
        if (ordinal != 23) {
            if (ordinal == 48) {
                result = !isEqual(value, value2);
            } else if (ordinal == 42) {
                result = isLessThan(value, value2);
            } else if (ordinal != 43) {
                switch (ordinal) {
                    case 37:
                        result = isLessThan(value2, value);
                        break;
                    case 38:
                        result = isLessThanOrEqual(value2, value);
                        break;
                    case 39:
                        result = EvaluatorUtils.strictEquals(value, value2);
                        break;
                    case 40:
                        result = !EvaluatorUtils.strictEquals(value, value2);
                        break;
                    default:
                        return super.unsupportedCommand(str);
                }
            } else {
                result = isLessThanOrEqual(value, value2);
            }
        } else {
            result = isEqual(value, value2);
        }
        return result ? Value.TRUE : Value.FALSE;
    }
}
