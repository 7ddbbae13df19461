/*
 * Exposes one public static InstanceHolder field, null until a caller assigns it.
 */
package app.util;

public class InstanceHolder {
    public static InstanceHolder instance;
}
