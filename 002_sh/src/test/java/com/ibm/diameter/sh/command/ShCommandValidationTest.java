/*
 * Checks ShCommandValidation on answers built from ShAvpGeneration AVPs. A UDA with User-Data is
 * accepted, and so is a PNA without it. A UDA missing User-Data is rejected with result code 5005,
 * and the AVP with code 702 is listed as failed.
 */
package com.ibm.diameter.sh.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.avp.ShAvpGeneration;

import java.util.Vector;

import org.junit.Test;

public class ShCommandValidationTest {

    /**
     * The session id and end-to-end id are constants because the same values go into the packet
     * and into the validator that compares them.
     */
    private static final String SESSION = "as.example.com;1;1";
    private static final int HOP_BY_HOP = 17;
    private static final int END_TO_END = 4711;

    private final ShAvpGeneration gen = new ShAvpGeneration();

    /** A User-Data-Answer with Result-Code 2001, as the HSS sends it. */
    private Vector udaAvps(boolean withUserData) {
        // These are the common answer AVPs with the session id and Result-Code 2001; User-Data is
        // appended only when asked, so one helper serves both the accepted and the rejected cases.
        Vector avps = gen.generateShCommonAnswerAvps(gen.generateSessionIdAvp(SESSION), 2001, 1,
                "hss.example.com", "example.com", null);
        if (withUserData) {
            avps.addElement(gen.generateUserDataAvp("<Sh-Data></Sh-Data>", false));
        }
        return avps;
    }

    private ShCommandValidation validation(Vector avps) {
        // The flag byte 0x40 leaves the 0x80 request bit clear, so this packet is an answer.
        DiameterPacket uda = new DiameterPacket((byte) 0x40, 306, 16777217, HOP_BY_HOP, END_TO_END, avps);
        return new ShCommandValidation(uda, "UDA", SESSION, END_TO_END, false);
    }

    @Test
    public void wellFormedUdaIsAccepted() throws Exception {
        assertTrue(validation(udaAvps(true)).isShCommandValid());
    }

    @Test
    public void pushNotificationAnswerWithResultCodeIsAccepted() throws Exception {
        DiameterPacket pna = new DiameterPacket((byte) 0x40, 309, 16777217, HOP_BY_HOP, END_TO_END, udaAvps(false));
        // The PNA check is given no session id and -1 as the end-to-end id, and it must pass
        // without User-Data.
        assertTrue(new ShCommandValidation(pna, "PNA", null, -1, false).isShCommandValid());
    }

    @Test
    public void udaWithoutUserDataIsRejected() throws Exception {
        ShCommandValidation valid = validation(udaAvps(false));

        assertFalse(valid.isShCommandValid());
        assertEquals(5005, valid.getResultCode()); // DIAMETER_MISSING_AVP
        // The first failed entry is the AVP that generateUserDataAvp would have added, code 702.
        assertEquals(702, ((Avp) valid.getFailedAvps().elementAt(0)).getAvpCode());
    }
}
