package com.ibm.diameter.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AvpValueValidationTest {

    /**
     * A Java int is signed, so an Unsigned32 of 2^31 or more is negative.
     */
    @Test
    public void unsigned32AboveTwoToThe31IsValid() {
        // the relay application id 0xffffffff arrives as the int -1
        assertTrue(new AvpValueValidation().isAuthApplicationIdValid(0xffffffff));
    }
}
