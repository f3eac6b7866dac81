/* Stand-in for the WebSphere Diameter base stack: the typed value of an AVP. Each subclass knows how its value is
 * encoded on the wire (RFC 6733 section 4.2) and how it is decoded again. */
package com.ibm.diameter.packet;

public abstract class AvpValueUtil {

    /** The value: Integer, Long, String, byte[] or a Vector of Avp, by subclass. */
    public abstract Object getValue();

    /** Length of the encoded value, unpadded. */
    public int getValueLength() {
        return getBytes().length;
    }

    /** The encoded value, unpadded. */
    abstract byte[] getBytes();

    /** Sets the value from its encoded form (used by the decoder on a fresh instance). */
    abstract void setBytes(byte[] data);

    public String toString() {
        return String.valueOf(getValue());
    }
}
