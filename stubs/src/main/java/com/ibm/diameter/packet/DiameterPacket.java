/* Stand-in for the WebSphere Diameter base stack: a Diameter message (RFC 6733 section 3 header and its AVPs),
 * with write() and read() to put one message on a stream and take one off. Command flag bits: R=0x80 P=0x40 E=0x20 T=0x10. */
package com.ibm.diameter.packet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

public class DiameterPacket {

    private static final int HEADER_LENGTH = 20;

    private final byte cmdFlags;
    private final int commandCode;
    private final int applicationId;
    private int hopByHopId;
    private final int endToEndId;
    private final Vector avps;

    /** A request; the stack assigns its hop-by-hop id when it sends it. */
    public DiameterPacket(byte cmdFlags, int commandCode, int applicationId, int endToEndId, Vector avps) {
        this(cmdFlags, commandCode, applicationId, 0, endToEndId, avps);
    }

    public DiameterPacket(byte cmdFlags, int commandCode, int applicationId, int hopByHopId, int endToEndId, Vector avps) {
        this.cmdFlags = cmdFlags;
        this.commandCode = commandCode;
        this.applicationId = applicationId;
        this.hopByHopId = hopByHopId;
        this.endToEndId = endToEndId;
        this.avps = avps;
    }

    public int getPktCommandCode() {
        return commandCode;
    }

    public byte getPktCommandFlags() {
        return cmdFlags;
    }

    public int getPktApplicationId() {
        return applicationId;
    }

    public int getPktHopByHopId() {
        return hopByHopId;
    }

    /** Used by the stack when it sends a request. */
    public void setPktHopByHopId(int hopByHopId) {
        this.hopByHopId = hopByHopId;
    }

    public int getPktEndToEndId() {
        return endToEndId;
    }

    /** Message Length: the header and the AVPs, each padded to 4 bytes. */
    public int getPktMessageLength() {
        int length = HEADER_LENGTH;
        for (int i = 0; i < avps.size(); i++) {
            if (avps.elementAt(i) != null) {
                length += (((Avp) avps.elementAt(i)).getAvpLength() + 3) & ~3;
            }
        }
        return length;
    }

    public boolean getRBit() {
        return (cmdFlags & 0x80) != 0;
    }

    public boolean getPBit() {
        return (cmdFlags & 0x40) != 0;
    }

    public boolean getEBit() {
        return (cmdFlags & 0x20) != 0;
    }

    public boolean getTBit() {
        return (cmdFlags & 0x10) != 0;
    }

    public Vector getAvpVector() {
        return avps;
    }

    public String toString() {
        return "DiameterPacket[command=" + commandCode + " flags=0x" + Integer.toHexString(cmdFlags & 0xFF) + " application="
                + applicationId + " hopByHop=" + hopByHopId + " endToEnd=" + endToEndId + " avps=" + avps + "]";
    }

    /** Encodes this message onto the stream in one write. */
    public void write(OutputStream out) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        Avp.putInt(buf, 1 << 24 | getPktMessageLength()); // version 1
        Avp.putInt(buf, (cmdFlags & 0xFF) << 24 | commandCode);
        Avp.putInt(buf, applicationId);
        Avp.putInt(buf, hopByHopId);
        Avp.putInt(buf, endToEndId);
        for (int i = 0; i < avps.size(); i++) {
            if (avps.elementAt(i) != null) {
                ((Avp) avps.elementAt(i)).encode(buf);
            }
        }
        buf.writeTo(out);
        out.flush();
    }

    /** Decodes one whole message from the stream; null at a clean end of stream. */
    public static DiameterPacket read(InputStream in) throws IOException {
        int version = in.read();
        if (version < 0) {
            return null;
        }
        byte[] header = new byte[HEADER_LENGTH];
        header[0] = (byte) version;
        DataInputStream data = new DataInputStream(in);
        data.readFully(header, 1, HEADER_LENGTH - 1);
        ByteBuffer h = ByteBuffer.wrap(header);
        int length = h.getInt() & 0xFFFFFF;
        int flagsAndCode = h.getInt();
        int applicationId = h.getInt();
        int hopByHopId = h.getInt();
        int endToEndId = h.getInt();

        byte[] body = new byte[length - HEADER_LENGTH];
        data.readFully(body);
        ByteBuffer b = ByteBuffer.wrap(body);
        Vector avps = new Vector();
        while (b.hasRemaining()) {
            avps.addElement(Avp.decode(b));
        }
        return new DiameterPacket((byte) (flagsAndCode >>> 24), flagsAndCode & 0xFFFFFF, applicationId, hopByHopId,
                endToEndId, avps);
    }
}
