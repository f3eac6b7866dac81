/* Stand-in for the WebSphere Diameter base stack: a UTF8String AVP value (String; DiameterIdentity is read as one too). */
package com.ibm.diameter.packet;

import java.nio.charset.StandardCharsets;

public class AvpValueUtilUTF8String extends AvpValueUtil {

    private String value = "";
    private byte[] bytes = new byte[0]; // as on the wire, so a decoded value re-encodes to the same bytes

    public AvpValueUtilUTF8String() {
    }

    public AvpValueUtilUTF8String(String value) {
        this.value = value;
        this.bytes = value.getBytes(StandardCharsets.UTF_8);
    }

    public Object getValue() {
        return value;
    }

    byte[] getBytes() {
        return bytes;
    }

    void setBytes(byte[] data) {
        bytes = data;
        value = new String(data, StandardCharsets.UTF_8);
    }
}
