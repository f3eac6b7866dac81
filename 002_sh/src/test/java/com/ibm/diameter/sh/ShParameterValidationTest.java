package com.ibm.diameter.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ShParameterValidationTest {

    private final ShParameterValidation validation = new ShParameterValidation();

    @Test
    public void invalidRealmIsRejected() {
        Exception ex = assertThrows(Exception.class, () -> validation.validateRealm("example com"));
        assertEquals("INVALID_PARAMETER destination_realm", ex.getMessage());
    }

    @Test
    public void missingPublicIdentityIsRejected() {
        Exception ex = assertThrows(Exception.class, () -> validation.validateIMSPublicIdentity(null, null));
        assertEquals("REQUIRED_PARAMETER_MISSING public_identity or msisdn", ex.getMessage());
    }
}
