package stubs.hss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.diameter.sh.DiameterShService;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import stubs.appserver.AppServer;

/** A request to an HSS that never answers ends after the packet timeout (1 s in Diameter_Sh.properties.silent). */
public class ShSilentHssTest {

    @Test(timeout = 20000)
    public void requestToSilentHssIsServiceUnavailable() throws Exception {
        System.setProperty("process.name", "silent");
        try (ServerSocket silent = new ServerSocket(3870, 50, InetAddress.getLoopbackAddress())) {
            AppServer.start();
            try {
                new DiameterShService().getIMSUserState("as.example.com;1;1", "hss.example.com", "example.com",
                        "sip:alice@example.com");
                fail();
            } catch (Exception e) {
                assertEquals("SERVICE_UNAVAILABLE", e.getMessage());
            } finally {
                AppServer.stop();
            }
        }
    }
}
