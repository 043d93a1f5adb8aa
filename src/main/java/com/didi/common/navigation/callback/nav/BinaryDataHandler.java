/*
 * Callback receiving a byte array tagged with a long id and returning a boolean.
 */
package com.didi.common.navigation.callback.nav;

public interface BinaryDataHandler {

    boolean handleBytes(long id, byte[] bytes);
}
