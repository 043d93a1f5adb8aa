/*
 * Holds no members and cannot be subclassed or instantiated elsewhere.
 */
package xcrash.config;

public final class ConfigUtils {
    /**
     * Being private, this blocks instances from outside the class.
     */
    private ConfigUtils() {
    }

}
