/*
 * Implementers write their state to a data stream and read it back, in the same order.
 */
package com.didi.hawiinav.common.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface StreamSerializable {
    void writeTo(DataOutputStream os) throws Exception;

    void readFrom(DataInputStream is) throws Exception;
}
