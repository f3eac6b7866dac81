/*
 * Checks that ShParameterValidation rejects bad input by throwing an Exception whose message names
 * the fault. The three cases are a realm with a space, a UDR AVP list that lacks a required AVP,
 * and a call that gives neither a public identity nor an MSISDN.
 */
package com.ibm.diameter.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.diameter.sh.avp.ShAvpGeneration;

import java.util.Vector;

import org.junit.Test;

public class ShParameterValidationTest {

    private final ShParameterValidation validation = new ShParameterValidation();

    @Test
    public void invalidRealmIsRejected() {
        Exception ex = assertThrows(Exception.class, () -> validation.validateRealm("example com"));
        assertEquals("INVALID_PARAMETER destination_realm", ex.getMessage());
    }

    @Test
    public void requestAvpsWithoutARequiredOneAreRejected() {
        // a User-Data-Request without its Data-Reference
        Vector avps = new ShAvpGeneration().generateShCommonRequestAvps("as.example.com;1;1", "as.example.com",
                "example.com", null, "example.com", "sip:alice@example.com", null);
        // generateShCommonRequestAvps yields only the common AVPs, so validating that list with
        // type "UDR" and true must fail on the AVP that the command needs beyond them.
        Exception ex = assertThrows(Exception.class, () -> validation.validateAvps(avps, "UDR", true));
        assertEquals("DIAMETER_MISSING_AVP", ex.getMessage());
    }

    @Test
    public void missingPublicIdentityIsRejected() {
        // Both identities are null here, and the message names both parameters because either one
        // would have satisfied the check.
        Exception ex = assertThrows(Exception.class, () -> validation.validateIMSPublicIdentity(null, null));
        assertEquals("REQUIRED_PARAMETER_MISSING public_identity or msisdn", ex.getMessage());
    }
}
