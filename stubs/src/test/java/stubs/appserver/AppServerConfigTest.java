package stubs.appserver;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.servlet.ServletException;

import org.junit.After;
import org.junit.Test;

/** DiamInitBaseServlet's configuration rules: each bad file (stubs/src/test/resources) stops the start. */
public class AppServerConfigTest {

    @After
    public void shippedFileAgain() {
        System.clearProperty("process.name");
    }

    @Test(timeout = 20000)
    public void badConfigurationStopsTheStart() throws Exception {
        assertStartFails("badroute", "a route references an invalid connection");
        assertStartFails("noprimary", "There is no primary route for realm: example.com");
        assertStartFails("norealm", "missing OriginRealmName field");
    }

    /** Starts with Diameter_Sh.properties.processName and expects a ServletException whose cause says reason. */
    private static void assertStartFails(String processName, String reason) throws Exception {
        System.setProperty("process.name", processName);
        try {
            AppServer.start();
            fail("the start with Diameter_Sh.properties." + processName + " completed");
        } catch (ServletException e) {
            String cause = e.getRootCause().getMessage();
            assertTrue(processName + ": " + cause, cause.contains(reason));
        }
    }
}
