/* Stand-in for the WebSphere Diameter base stack: an Unsigned64 AVP value, given as a Long. */
package com.ibm.diameter.packet;

import java.nio.ByteBuffer;

public class AvpValueUtilUnsigned64 extends AvpValueUtil {

    private long value;

    public AvpValueUtilUnsigned64(long value) {
        this.value = value;
    }

    public Object getValue() {
        return Long.valueOf(value);
    }

    byte[] getBytes() {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    void setBytes(byte[] data) {
        value = ByteBuffer.wrap(data).getLong();
    }
}
