/*
 * Lazily creates one cached instance per Class by calling its no-argument constructor, even a
 * private one. Lookup is double-checked, so concurrent callers share whichever instance is stored
 * first. Entries can be removed one at a time or all together, and the next getInstance for a
 * removed class builds a fresh object.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class SingletonHolder {

    /**
     * Keyed by the requested Class and shared by every caller in the process.
     */
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * 获取单例实例
     * @param clazz Class对象
     * @param <T> 类型
     * @return 单例对象
     */
    public static <T> T getInstance(Class<T> clazz) {
        // Fast path without locking. Once an instance is stored, later calls return it directly.
        Object instance = instances.get(clazz);
        if (instance != null) {
            return (T) instance;
        }

        // Locks on the Class object, so only creations of the same type wait on each other. The
        // second lookup catches an instance stored by a thread that got the lock first.
        synchronized (clazz) {
            instance = instances.get(clazz);
            if (instance != null) {
                return (T) instance;
            }

            // If the class has no no-argument constructor, or construction throws, the exception
            // is dropped and nothing is cached. This call then returns null, and a later call
            // tries again.
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(clazz, instance);
            } catch (Exception ignore) {
            }
        }

        return (T) instance;
    }

    /**
     * 移除单例实例
     * @param clazz Class对象
     */
    public static void removeInstance(Class<?> clazz) {
        // The next getInstance for this class constructs a new object. Holders of the old
        // reference keep using it.
        instances.remove(clazz);
    }

    /**
     * 清空所有单例实例
     */
    public static void clearInstances() {
        instances.clear();
    }
}
