package stubs.appserver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.diameter.base.DiameterBaseApiImpl;

import org.junit.Test;

public class AppServerStartTest {

    @Test(timeout = 20000)
    public void startWithTheShippedFileRegistersShAndStopUnregistersIt() throws Exception {
        AppServer.start();
        assertTrue(DiameterBaseApiImpl.getRef().isRegistered(16777217));
        AppServer.stop();
        assertFalse(DiameterBaseApiImpl.getRef().isRegistered(16777217));
    }
}
