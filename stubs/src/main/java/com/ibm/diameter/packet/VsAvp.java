/* Stand-in for the WebSphere Diameter base stack: a vendor-specific AVP (Vendor-Id in a 12-byte header). */
package com.ibm.diameter.packet;

public class VsAvp extends Avp {

    private final int vendorId;

    public VsAvp(int code, byte flags, AvpValueUtil value, int vendorId) {
        super(code, flags, value);
        this.vendorId = vendorId;
    }

    public int getAvpVendorId() {
        return vendorId;
    }

    public int getAvpLength() {
        return super.getAvpLength() + 4;
    }

    public String toString() {
        return "VsAvp[code=" + getAvpCode() + " vendor=" + vendorId + " flags=0x" + Integer.toHexString(getAvpFlags() & 0xFF)
                + " length=" + getAvpLength() + " value=" + getAvpValueUtil() + "]";
    }
}
