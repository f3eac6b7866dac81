/* Stand-in for the WebSphere Diameter base stack: an Unsigned32 (or Enumerated) AVP value, given as an Integer. */
package com.ibm.diameter.packet;

import java.nio.ByteBuffer;

public class AvpValueUtilUnsigned32 extends AvpValueUtil {

    private int value;

    public AvpValueUtilUnsigned32() {
    }

    public AvpValueUtilUnsigned32(int value) {
        this.value = value;
    }

    public Object getValue() {
        return Integer.valueOf(value);
    }

    byte[] getBytes() {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    void setBytes(byte[] data) {
        value = ByteBuffer.wrap(data).getInt();
    }
}
