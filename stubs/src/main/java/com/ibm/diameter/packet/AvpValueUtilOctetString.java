/* Stand-in for the WebSphere Diameter base stack: an OctetString AVP value (byte[]). */
package com.ibm.diameter.packet;

public class AvpValueUtilOctetString extends AvpValueUtil {

    private byte[] value = new byte[0];

    public AvpValueUtilOctetString() {
    }

    public AvpValueUtilOctetString(byte[] value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    byte[] getBytes() {
        return value;
    }

    void setBytes(byte[] data) {
        value = data;
    }

    /** Text when the bytes are printable (whitespace folded to one line), hex otherwise. */
    public String toString() {
        StringBuffer text = new StringBuffer();
        StringBuffer hex = new StringBuffer("0x");
        boolean printable = true;
        for (int i = 0; i < value.length; i++) {
            int b = value[i] & 0xFF;
            hex.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
            printable &= (b >= 0x20 && b < 0x7F) || Character.isWhitespace((char) b);
            text.append(Character.isWhitespace((char) b) ? ' ' : (char) b);
        }
        return printable ? text.toString() : hex.toString();
    }
}
