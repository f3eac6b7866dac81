package stubs.hss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.diameter.sh.DiameterShService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.appserver.AppServer;

/** Push notifications: the HSS stand-in's PNRs reach the subscribed clients' HTTP endpoints over SOAP. */
public class PushNotificationTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    static final String SESSION = "as.example.com;1;1", HSS = "hss.example.com", REALM = "example.com",
            ALICE = "sip:alice@example.com";
    static final DiameterShService sh = new DiameterShService();
    static final Logger notifyLogger = Logger.getLogger("com.ibm.diameter.sh.notify");
    static final List<String> requests = new CopyOnWriteArrayList<String>(), logged = new CopyOnWriteArrayList<String>();
    static HssServer hss;
    static HttpServer endpoint;
    static File alice;

    @BeforeClass
    public static void start() throws Exception {
        endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/", exchange -> { // records "path authorization body"; /fault answers a SOAP Fault
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(body.toByteArray(), StandardCharsets.UTF_8));
            byte[] reply = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                    + (path.equals("/fault") ? "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>down"
                    + "</faultstring></soapenv:Fault>" : "") + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/fault") ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        endpoint.start();
        notifyLogger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });
        File profiles = folder.newFolder();
        alice = new File(profiles, "alice.xml");
        Files.copy(new File("stubs/hss-profiles/alice.xml").toPath(), alice.toPath());
        hss = new HssServer(3868, profiles);
        hss.start();
        AppServer.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        AppServer.stop();
        hss.stop();
        endpoint.stop(0);
    }

    @Test(timeout = 20000)
    public void updatedRepositoryDataReachesTheSubscribedClient() throws Exception {
        int pnas = hss.pnaResultCodes().size();
        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 0, callback("/presence"), "client", "secret");
        sh.updateRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 2, "status=away");
        String request = waitFor("/presence");
        assertTrue(request, request.startsWith("/presence Basic "
                + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8)) + " "));
        assertTrue(request, request.contains("<ns0:notifyRepositoryDataChange xmlns:ns0=\"http://notify.sh.diameter.ibm.com\">"
                + "<newData><serviceIndication>presence</serviceIndication><sequenceNumber>2</sequenceNumber>"
                + "<serviceData>status=away</serviceData></newData><publicIdentity>" + ALICE + "</publicIdentity>"));
        waitFor(() -> hss.pnaResultCodes().subList(pnas, hss.pnaResultCodes().size()).contains(2001));
    }

    @Test(timeout = 20000)
    public void criteriaReachTheMatchingServerOnlyAndFailuresAreAnsweredOrLogged() throws Exception {
        // two servers subscribe to Alice's criteria; the profile's criteria name sip:as.example.com:5060
        sh.subscribeInitialFilterCriteria(SESSION, HSS, REALM, ALICE, 0, new URI("sip:as.example.com:5060"),
                callback("/as"), "client", "secret");
        sh.subscribeInitialFilterCriteria(SESSION, HSS, REALM, ALICE, 0, new URI("sip:other.example.com"),
                callback("/other"), "client", "secret");
        editProfile("<Method>INVITE</Method>", "<Method>MESSAGE</Method>");
        String request = waitFor("/as");
        assertTrue(request, request.contains("<triggerPoint><conditionTypeCNF>true</conditionTypeCNF><SPT>"
                + "<SPT><conditionNegated>false</conditionNegated><group><int>0</int></group><method>MESSAGE</method></SPT>"
                + "<SPT><conditionNegated>false</conditionNegated><group><int>1</int></group>"
                + "<sessionCase><sessionCase>0</sessionCase></sessionCase></SPT></SPT></triggerPoint>"
                + "<applicationServer><serverName>sip:as.example.com:5060</serverName>"));
        assertTrue(request, request.contains("<publicIdentity>" + ALICE + "</publicIdentity>"));

        // with the matching server unsubscribed, no one is subscribed to the changed criteria: 5012
        sh.subscribeInitialFilterCriteria(SESSION, HSS, REALM, ALICE, 1, new URI("sip:as.example.com:5060"),
                callback("/as"), "client", "secret");
        editProfile("<Method>MESSAGE</Method>", "<Method>OPTIONS</Method>");
        waitFor(() -> hss.pnaResultCodes().contains(5012));

        // a client that answers with a SOAP Fault: the PNA is still a success, the failure is logged
        int pnas = hss.pnaResultCodes().size();
        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding", 0, callback("/fault"), "client", "secret");
        sh.updateRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding", 1, "off");
        waitFor(() -> logged.contains("CLIENT_NOTIFY_FAILED"));
        waitFor(() -> hss.pnaResultCodes().subList(pnas, hss.pnaResultCodes().size()).contains(2001));
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.startsWith("/other ")));
    }

    @Test(timeout = 20000)
    public void userDataThatFailsTheSchemaIsAnsweredOnceWith5004() throws Exception {
        sh.subscribeIMSUserState(SESSION, HSS, REALM, ALICE, 0, callback("/state"), "client", "secret");
        editProfile("<IMSUserState>1</IMSUserState>", "<IMSUserState>busy</IMSUserState>");
        waitFor(() -> hss.pnaResultCodes().contains(5004));
        Thread.sleep(500);
        assertEquals(1, hss.pnaResultCodes().stream().filter(code -> code == 5004).count());
        sh.subscribeIMSUserState(SESSION, HSS, REALM, ALICE, 1, callback("/state"), "client", "secret");
        editProfile("<IMSUserState>busy</IMSUserState>", "<IMSUserState>1</IMSUserState>");
    }

    private static URI callback(String path) {
        return URI.create("http://127.0.0.1:" + endpoint.getAddress().getPort() + path);
    }

    /** Replaces text in Alice's profile file at once (the HSS polls it every second). */
    private static void editProfile(String from, String to) throws Exception {
        Path edited = new File(alice.getParentFile(), "alice.edit").toPath();
        Files.write(edited, new String(Files.readAllBytes(alice.toPath()), StandardCharsets.UTF_8).replace(from, to)
                .getBytes(StandardCharsets.UTF_8));
        Files.move(edited, alice.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private static String waitFor(String path) throws Exception {
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith(path + " ")));
        return requests.stream().filter(r -> r.startsWith(path + " ")).findFirst().get();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
