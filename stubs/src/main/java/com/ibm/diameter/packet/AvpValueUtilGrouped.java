/* Stand-in for the WebSphere Diameter base stack: a Grouped AVP value, a Vector of Avp in wire/insertion order.
 * null elements are skipped when encoding and measuring. */
package com.ibm.diameter.packet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

public class AvpValueUtilGrouped extends AvpValueUtil {

    private Vector value = new Vector();

    public AvpValueUtilGrouped() {
    }

    public AvpValueUtilGrouped(Vector value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < value.size(); i++) {
            if (value.elementAt(i) != null) {
                ((Avp) value.elementAt(i)).encode(out);
            }
        }
        return out.toByteArray();
    }

    void setBytes(byte[] data) {
        value = new Vector();
        ByteBuffer in = ByteBuffer.wrap(data);
        while (in.hasRemaining()) {
            value.addElement(Avp.decode(in));
        }
    }
}
