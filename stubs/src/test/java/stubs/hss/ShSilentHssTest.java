package stubs.hss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.DiameterShService;
import com.ibm.diameter.sh.avp.ShAvpProcess;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Vector;

import org.junit.Test;

import stubs.appserver.AppServer;

/** A request to an HSS that never answers ends after the packet timeout (1 s in Diameter_Sh.properties.silent);
 * the test then speaks for the HSS on that connection. */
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

    @Test(timeout = 20000)
    public void pushNotificationWithoutAvpsIsAnsweredOnceAsAnError() throws Exception {
        System.setProperty("process.name", "silent");
        try (ServerSocket silent = new ServerSocket(3870, 50, InetAddress.getLoopbackAddress())) {
            AppServer.start();
            try {
                try {
                    new DiameterShService().getIMSUserState("as.example.com;1;1", "hss.example.com", "example.com",
                            "sip:alice@example.com");
                } catch (Exception timedOut) {
                    // the connection that the PNR comes on is open now
                }
                Socket hss = silent.accept();
                new DiameterPacket((byte) 0xC0, 309, 16777217, 7, 7, new Vector()).write(hss.getOutputStream());
                hss.setSoTimeout(2000);
                InputStream in = hss.getInputStream();
                assertEquals(306, DiameterPacket.read(in).getPktCommandCode()); // the UDR that timed out
                DiameterPacket pna = DiameterPacket.read(in);
                assertEquals(309, pna.getPktCommandCode());
                assertEquals(5005, new ShAvpProcess(pna.getAvpVector()).getResultCode());
                try {
                    DiameterPacket.read(in);
                    fail("a second answer");
                } catch (SocketTimeoutException once) {
                    // the one answer only
                }
            } finally {
                AppServer.stop();
            }
        }
    }
}
