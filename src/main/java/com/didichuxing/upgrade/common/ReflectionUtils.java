/*
 * Calls public static methods by name at runtime.
 */
package com.didichuxing.upgrade.common;

import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Calls a static method of clazz; null types and args mean a method without parameters.
     * Returns the method's result, or null when it is missing or throws.
     */
    public static Object invoke(Class<?> clazz, String methodName, Class<?>[] types, Object[] args) {
        try {
            // getMethod finds public methods only, inherited ones included. types must match the
            // declared parameters exactly, in the same order.
            Method method = clazz.getMethod(methodName, types == null ? new Class<?>[0] : types);
            // A null receiver works only for static methods.
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
