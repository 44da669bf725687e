// Stand-in for com.mapbox.mapboxsdk.style.expressions.Expression (map renderer style): a style expression kept as its operator and arguments.
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Nothing is evaluated here. toArray() gives the style JSON form, e.g. get("name") gives
 * ["get", "name"], and toString() prints that form.
 */
public class Expression {

    private final String operator;
    private final Expression[] arguments;

    Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /**
     * The operator followed by its arguments; plain values among them appear as the values
     * themselves, nested expressions as nested arrays.
     */
    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        for (int i = 0; i < arguments.length; i++) {
            Expression argument = arguments[i];
            array[i + 1] = argument instanceof ExpressionLiteral
                    ? ((ExpressionLiteral) argument).toValue()
                    : argument.toArray();
        }
        return array;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendJson(builder, toArray());
        return builder.toString();
    }

    private static void appendJson(StringBuilder builder, Object value) {
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            builder.append('[');
            for (int i = 0; i < array.length; i++) {
                if (i > 0) builder.append(", ");
                appendJson(builder, array[i]);
            }
            builder.append(']');
        } else if (value instanceof String) {
            builder.append('"').append(((String) value).replace("\"", "\\\"")).append('"');
        } else {
            builder.append(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Expression)) return false;
        return Arrays.deepEquals(toArray(), ((Expression) o).toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(toArray());
    }

    // Values and data

    public static Expression literal(Object value) {
        return new ExpressionLiteral(value);
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression geometryType() {
        return new Expression("geometry-type");
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    // Decisions

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression eq(Expression compareOne, boolean compareTwo) {
        return new Expression("==", compareOne, literal(compareTwo));
    }

    public static Expression gt(Expression compareOne, Number compareTwo) {
        return new Expression(">", compareOne, literal(compareTwo));
    }

    public static Expression lt(Expression compareOne, Number compareTwo) {
        return new Expression("<", compareOne, literal(compareTwo));
    }

    /**
     * Condition, output pairs followed by the fallback output.
     */
    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    /**
     * The input, then label, output pairs, then the fallback output.
     */
    public static Expression match(Expression... input) {
        return new Expression("match", input);
    }

    // Types and strings

    public static Expression concat(Expression... input) {
        return new Expression("concat", input);
    }

    public static Expression toColor(Expression input) {
        return new Expression("to-color", input);
    }

    public static Expression toNumber(Expression input) {
        return new Expression("to-number", input);
    }

    public static Expression toString(Expression input) {
        return new Expression("to-string", input);
    }

    // Ramps

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Interpolator exponential(Number base) {
        return new Interpolator("exponential", literal(base));
    }

    public static Stop stop(Object stop, Object value) {
        return new Stop(stop, value);
    }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        List<Expression> arguments = new ArrayList<>();
        arguments.add(interpolation);
        arguments.add(number);
        addStops(arguments, stops);
        return new Expression("interpolate", arguments.toArray(new Expression[0]));
    }

    public static Expression step(Expression input, Expression defaultOutput, Stop... stops) {
        List<Expression> arguments = new ArrayList<>();
        arguments.add(input);
        arguments.add(defaultOutput);
        addStops(arguments, stops);
        return new Expression("step", arguments.toArray(new Expression[0]));
    }

    private static void addStops(List<Expression> arguments, Stop... stops) {
        for (Stop stop : stops) {
            arguments.add(asExpression(stop.input));
            arguments.add(asExpression(stop.output));
        }
    }

    private static Expression asExpression(Object value) {
        return value instanceof Expression ? (Expression) value : literal(value);
    }

    /**
     * The curve of an interpolate expression.
     */
    public static class Interpolator extends Expression {
        Interpolator(String operator, Expression... arguments) {
            super(operator, arguments);
        }
    }

    /**
     * One input, output pair of a ramp.
     */
    public static class Stop {
        private final Object input;
        private final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }

    /**
     * A plain value. Inside another expression it is written as the value itself; an array value,
     * and a literal on its own, as ["literal", value].
     */
    private static class ExpressionLiteral extends Expression {
        private final Object value;

        ExpressionLiteral(Object value) {
            super("literal");
            this.value = value;
        }

        Object toValue() {
            return value != null && value.getClass().isArray() ? new Object[]{"literal", value} : value;
        }

        @Override
        public Object[] toArray() {
            return new Object[]{"literal", value};
        }
    }

    /**
     * Reads an expression written in style JSON.
     */
    public static final class Converter {

        private Converter() {
        }

        /**
         * An array whose first element is a string is an expression (its operator first); any
         * other array, and every array under "literal", is a value.
         */
        public static Expression convert(JsonArray jsonArray) {
            // An empty array becomes a literal here, where the library's converter throws
            // IllegalArgumentException; an array whose first element is not a string is also kept
            // as a literal value here instead of being read as an operator.
            if (jsonArray.size() == 0 || !isString(jsonArray.get(0))) {
                return literal(toValue(jsonArray));
            }
            String operator = jsonArray.get(0).getAsString();
            if (operator.equals("literal") && jsonArray.size() == 2) {
                return literal(toValue(jsonArray.get(1)));
            }
            Expression[] arguments = new Expression[jsonArray.size() - 1];
            for (int i = 1; i < jsonArray.size(); i++) {
                JsonElement element = jsonArray.get(i);
                arguments[i - 1] = element.isJsonArray() ? convert(element.getAsJsonArray()) : literal(toValue(element));
            }
            return new Expression(operator, arguments);
        }

        private static boolean isString(JsonElement element) {
            return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
        }

        private static Object toValue(JsonElement element) {
            if (element == null || element.isJsonNull()) {
                return null;
            }
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                Object[] values = new Object[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    values[i] = toValue(array.get(i));
                }
                return values;
            }
            if (element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isBoolean()) return primitive.getAsBoolean();
                if (primitive.isNumber()) return primitive.getAsDouble();
                return primitive.getAsString();
            }
            return element.toString();
        }
    }
}
