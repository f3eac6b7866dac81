/* Stand-in for the WebSphere Diameter base stack: an AVP (code, flags as given, typed value) and its wire codec
 * (RFC 6733 section 4.1). Decoding picks the value class from the vendor dictionary (DiameterBaseApiImpl) for
 * vendor AVPs, from the base AVP table below otherwise; unknown AVPs get an OctetString. */
package com.ibm.diameter.packet;

import com.ibm.diameter.base.DiameterBaseApiImpl;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class Avp {

    static final int V_BIT = 0x80;

    private final int code;
    private final byte flags;
    private final AvpValueUtil value;

    public Avp(int code, byte flags, AvpValueUtil value) {
        this.code = code;
        this.flags = flags;
        this.value = value;
    }

    public int getAvpCode() {
        return code;
    }

    public byte getAvpFlags() {
        return flags;
    }

    public boolean isVBit() {
        return (flags & 0x80) != 0;
    }

    public boolean isMBit() {
        return (flags & 0x40) != 0;
    }

    public boolean isPBit() {
        return (flags & 0x20) != 0;
    }

    /** AVP Length field: header + value, without padding. */
    public int getAvpLength() {
        return 8 + value.getValueLength();
    }

    public AvpValueUtil getAvpValueUtil() {
        return value;
    }

    public String toString() {
        return "Avp[code=" + code + " flags=0x" + Integer.toHexString(flags & 0xFF) + " length=" + getAvpLength()
                + " value=" + value + "]";
    }

    /** Writes the AVP, padded to 4 bytes. */
    void encode(ByteArrayOutputStream out) {
        byte[] data = value.getBytes();
        putInt(out, code);
        putInt(out, (flags & 0xFF) << 24 | getAvpLength());
        if (this instanceof VsAvp) {
            putInt(out, ((VsAvp) this).getAvpVendorId());
        }
        out.write(data, 0, data.length);
        for (int i = data.length; i % 4 != 0; i++) {
            out.write(0);
        }
    }

    /** Reads one AVP and its padding. */
    static Avp decode(ByteBuffer in) {
        int code = in.getInt();
        int flagsAndLength = in.getInt();
        byte flags = (byte) (flagsAndLength >>> 24);
        int length = flagsAndLength & 0xFFFFFF;
        boolean vendorSpecific = (flags & V_BIT) != 0;
        int vendorId = vendorSpecific ? in.getInt() : 0;
        byte[] data = new byte[length - (vendorSpecific ? 12 : 8)];
        in.get(data);
        in.position(in.position() + (4 - length % 4) % 4);

        AvpValueUtil value;
        if (vendorId == 0) {
            value = baseValue(code);
        } else {
            VsAvpDefinition def = DiameterBaseApiImpl.getRef().getVsAvpDef(vendorId, code);
            value = def != null ? def.newValue() : new AvpValueUtilOctetString();
        }
        value.setBytes(data);
        return vendorSpecific ? new VsAvp(code, flags, value, vendorId) : new Avp(code, flags, value);
    }

    /** Value classes of the base AVPs that the application reads (DiameterIdentity is read as UTF8String). */
    private static AvpValueUtil baseValue(int code) {
        switch (code) {
            case 263: case 264: case 296: case 293: case 283: case 280: case 282: case 294:
                return new AvpValueUtilUTF8String();
            case 258: case 259: case 266: case 268: case 277: case 298:
                return new AvpValueUtilUnsigned32();
            case 260: case 279: case 284: case 297:
                return new AvpValueUtilGrouped();
            default:
                return new AvpValueUtilOctetString();
        }
    }

    static void putInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
