/*
 * Checks ResultCodeProcess.getResultString: a plain Result-Code comes back as its name, while an
 * Experimental-Result code is thrown as an Exception whose message is the code and then its name.
 */
package com.ibm.diameter.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ResultCodeProcessTest {

    private final ResultCodeProcess process = new ResultCodeProcess();

    @Test
    public void successGivesItsName() throws Exception {
        assertEquals("DIAMETER_SUCCESS", process.getResultString(2001, -1, null, 306));
    }

    @Test
    public void experimentalResultIsThrownWithCodeAndName() {
        // The first code is -1 and the second is 5001, and the thrown message reports 5001.
        Exception ex = assertThrows(Exception.class, () -> process.getResultString(-1, 5001, null, 306));
        assertEquals("5001 DIAMETER_ERROR_USER_UNKNOWN", ex.getMessage());
    }
}
