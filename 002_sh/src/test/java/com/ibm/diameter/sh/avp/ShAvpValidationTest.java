/*
 * Checks ShAvpValidation on AVPs built by ShAvpGeneration. Every common request AVP passes, and
 * they come in a fixed order. An Origin-Host built with flags 0 fails with a result code and is
 * itself reported as the failed AVP. Supported-Applications must put each vendor id in its own
 * Vendor-Specific-Application-Id.
 */
package com.ibm.diameter.sh.avp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.diameter.packet.Avp;

import java.util.Vector;

import org.junit.Test;

public class ShAvpValidationTest {

    private final ShAvpGeneration gen = new ShAvpGeneration();

    @Test
    public void generatedRequestAvpsPassValidation() throws Exception {
        Vector avps = gen.generateShCommonRequestAvps("as.example.com;1;1", "as.example.com", "example.com",
                null, "example.com", "sip:alice@example.com", null);

        // The codes are collected in order, so the final check compares the AVP sequence and not
        // just the set.
        int[] codes = new int[avps.size()];
        for (int i = 0; i < avps.size(); i++) {
            Avp avp = (Avp) avps.elementAt(i);
            codes[i] = avp.getAvpCode();
            // Each AVP is validated on its own, and the assertion message names the code that
            // failed.
            assertTrue("AVP " + codes[i], new ShAvpValidation(avp, 306).isAvpValid(null));
        }
        // Session-Id, Vendor-Specific-Application-Id, Auth-Session-State, Origin-Host, Origin-Realm,
        // Destination-Realm, User-Identity
        assertEquals("[263, 260, 277, 264, 296, 283, 700]", java.util.Arrays.toString(codes));
    }

    @Test
    public void avpWithWrongFlagsIsRejected() throws Exception {
        // Origin-Host must carry the M bit (0x40)
        Avp avp = gen.createUTF8StringAvp(264, (byte) 0, "Origin-Host", "as.example.com", 0);
        ShAvpValidation validation = new ShAvpValidation(avp, 306);

        assertFalse(validation.isAvpValid(null));
        assertEquals(5016, validation.getResultCode()); // DIAMETER_INVALID_AVP_BIT_COMBO
        // assertSame requires the reported failed AVP to be the very instance passed in, not an
        // equal copy.
        assertSame(avp, validation.getFailedAvps());
    }

    @Test
    public void supportedApplicationsNameEachVendorInItsOwnVendorSpecificApplicationId() {
        // Built from one application id, null in the middle argument and two vendor ids.
        Avp apps = gen.generateSupportedApplicationsAvp(new int[] {16777217}, null, new int[] {10415, 13019});
        Vector vendors = new Vector();
        for (Object member : (Vector) apps.getAvpValueUtil().getValue()) {
            if (((Avp) member).getAvpCode() == 260) { // Vendor-Specific-Application-Id: its Vendor-Ids
                Vector ids = new Vector();
                for (Object inner : (Vector) ((Avp) member).getAvpValueUtil().getValue()) {
                    // Only the Vendor-Id members are kept, giving one list per grouped
                    // Vendor-Specific-Application-Id.
                    if (((Avp) inner).getAvpCode() == 266) {
                        ids.add(((Avp) inner).getAvpValueUtil().getValue());
                    }
                }
                vendors.add(ids);
            }
        }
        // The expected result is two one-element lists, so each vendor id sits in a separate
        // grouped AVP rather than both in one.
        assertEquals("[[10415], [13019]]", vendors.toString());
    }
}
