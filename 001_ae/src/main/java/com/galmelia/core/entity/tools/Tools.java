package com.galmelia.core.entity.tools;

/**
 * Null-safe unboxing for the boxed setters of the entities: null gives 0 or false.
 */
public class Tools {

    private Tools() {
    }

    public static double getPrimitiveDouble(Double value) {
        return value == null ? 0 : value;
    }

    public static int getPrimitiveInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean getPrimitiveBoolean(Boolean value) {
        return value != null && value;
    }
}
