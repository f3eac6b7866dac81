package stubs.hss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.sh.DiameterShService;
import com.ibm.diameter.sh.UserDataRequest;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.util.InitialFilterCriteria;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.appserver.AppServer;

/** The jobs through DiameterShService against the HSS stand-in, on the port of the shipped Diameter_Sh.properties. */
public class ShEndToEndTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    static final String SESSION = "as.example.com;1;1", HSS = "hss.example.com", REALM = "example.com",
            ALICE = "sip:alice@example.com";
    static final DiameterShService sh = new DiameterShService();
    static HssServer hss;

    @BeforeClass
    public static void start() throws Exception {
        File profiles = folder.newFolder();
        Files.copy(new File("stubs/hss-profiles/alice.xml").toPath(), new File(profiles, "alice.xml").toPath());
        hss = new HssServer(3868, profiles);
        hss.start();
        AppServer.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        AppServer.stop();
        hss.stop();
    }

    @Test(timeout = 20000)
    public void readsUserDataAsObjectsAndAsXml() throws Exception {
        assertEquals("status=online", sh.getRepositoryData(SESSION, HSS, REALM, ALICE, "presence").getServiceData());
        assertEquals(1, sh.getIMSUserState(SESSION, HSS, REALM, ALICE));
        assertEquals(new URI("sip:scscf1.example.com:5060"), sh.getSCSCFName(SESSION, HSS, REALM, ALICE));
        URI as = new URI("sip:as.example.com:5060");
        InitialFilterCriteria[] ifcs = sh.getInitialFilterCriteria(SESSION, HSS, REALM, ALICE, as);
        assertEquals(as, ifcs[0].getApplicationServer().getServerName());
        assertEquals("INVITE", ifcs[0].getTriggerPoint().getSPT()[0].getMethod());
        assertEquals("310-150-1234", sh.getCSLocationInformation(SESSION, HSS, REALM, "15551230001").getLocationAreaId());
        String xml = sh.getUserData(SESSION, HSS, REALM, ALICE, null, 12, null, -1, -1, null);
        assertTrue(xml, xml.contains("<S-CSCFName>sip:scscf1.example.com:5060</S-CSCFName>"));
    }

    @Test(timeout = 20000)
    public void oneRequestObjectReadsTwiceAndGetsEachAnswer() throws Exception {
        UserDataRequest request = new UserDataRequest();
        String state = (String) request.requestUserData(SESSION, HSS, REALM, ALICE, null, 11, null, null, -1, -1, -1, true);
        String name = (String) request.requestUserData(SESSION, HSS, REALM, ALICE, null, 12, null, null, -1, -1, -1, true);
        assertTrue(state, state.contains("<IMSUserState>1</IMSUserState>"));
        assertTrue(name, name.contains("<S-CSCFName>sip:scscf1.example.com:5060</S-CSCFName>"));
    }

    @Test(timeout = 20000)
    public void unknownIdentityIsUserUnknown() throws Exception {
        try {
            sh.getIMSUserState(SESSION, HSS, REALM, "sip:nobody@example.com");
            fail();
        } catch (Exception e) {
            assertEquals("5001 DIAMETER_ERROR_USER_UNKNOWN", e.getMessage());
        }
    }

    @Test(timeout = 20000)
    public void updatesRepositoryDataTypedThenByXmlAndReadsItBack() throws Exception {
        assertEquals("DIAMETER_SUCCESS",
                sh.updateRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding", 1, "forward-to=sip:bob@example.com"));
        assertEquals("forward-to=sip:bob@example.com",
                sh.getRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding").getServiceData());
        sh.updateRepositoryDataByXML(SESSION, HSS, REALM, ALICE, "<Sh-Data><RepositoryData><ServiceIndication>call-forwarding"
                + "</ServiceIndication><SequenceNumber>2</SequenceNumber><ServiceData><Data>off</Data></ServiceData>"
                + "</RepositoryData></Sh-Data>");
        assertEquals("off", sh.getRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding").getServiceData());
        try {
            sh.updateRepositoryData(SESSION, HSS, REALM, ALICE, "call-forwarding", 2, "stale");
            fail();
        } catch (Exception e) {
            assertEquals("5105 DIAMETER_ERROR_TRANSPARENT_DATA_OUT_OF_SYNC", e.getMessage());
        }
    }

    @Test(timeout = 20000)
    public void avpFormsReadUpdateAndSubscribe() throws Exception {
        ShAvpGeneration gen = new ShAvpGeneration();
        Avp[] uda = sh.getUserDataRaw(request(gen.generateDataReferenceAvp(11)));
        assertTrue(new ShAvpProcess(new Vector(Arrays.asList(uda))).getUserData().contains("<IMSUserState>1</IMSUserState>"));

        Avp[] pua = sh.updateRepositoryDataRaw(request(gen.generateDataReferenceAvp(0), gen.generateUserDataAvp(
                "<Sh-Data><RepositoryData><ServiceIndication>raw</ServiceIndication><SequenceNumber>0</SequenceNumber>"
                + "<ServiceData><Data>by AVPs</Data></ServiceData></RepositoryData></Sh-Data>", false)));
        assertEquals(2001, new ShAvpProcess(new Vector(Arrays.asList(pua))).getResultCode());
        assertEquals("by AVPs", sh.getRepositoryData(SESSION, HSS, REALM, ALICE, "raw").getServiceData());

        URI callback = new URI("http://127.0.0.1:9/raw");
        Avp[] sna = sh.subscribeUserDataRaw(request(gen.generateSubsReqTypeAvp(0), gen.generateDataReferenceAvp(11)),
                callback, "user", "secret");
        assertEquals(2001, new ShAvpProcess(new Vector(Arrays.asList(sna))).getResultCode());
        assertEquals(Collections.singletonList(ALICE + " 11"), hss.subscriptions());
        sh.subscribeUserDataRaw(request(gen.generateSubsReqTypeAvp(1), gen.generateDataReferenceAvp(11)), callback, "user", "secret");
        assertEquals(Collections.emptyList(), hss.subscriptions());
    }

    @Test(timeout = 20000)
    public void subscribesAndUnsubscribesByMsisdn() throws Exception {
        ShAvpGeneration gen = new ShAvpGeneration();
        URI callback = new URI("http://127.0.0.1:9/msisdn");
        for (int subsReqType = 0; subsReqType <= 1; subsReqType++) {
            Vector avps = gen.generateShCommonRequestAvps(SESSION, "as.example.com", REALM, HSS, REALM, null, "15551230001");
            avps.add(gen.generateSubsReqTypeAvp(subsReqType));
            avps.add(gen.generateDataReferenceAvp(11));
            Avp[] sna = sh.subscribeUserDataRaw((Avp[]) avps.toArray(new Avp[0]), callback, "user", "secret");
            assertEquals(2001, new ShAvpProcess(new Vector(Arrays.asList(sna))).getResultCode());
        }
        assertEquals(Collections.emptyList(), hss.subscriptions());
    }

    @Test(timeout = 20000)
    public void onlyTheFirstSubscriberAndTheLastUnsubscriberReachTheHss() throws Exception {
        URI first = new URI("http://127.0.0.1:9/first"), second = new URI("http://127.0.0.1:9/second");
        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 0, first, "user", "secret");
        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 0, second, "user", "secret");
        assertEquals(Collections.singletonList(ALICE + " 0 presence"), hss.subscriptions());

        // a change to subscribed data: the HSS sends a PNR, which the application answers with success
        sh.updateRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 2, "status=away");
        for (int i = 0; i < 100 && hss.pnaResultCodes().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList(2001), hss.pnaResultCodes());

        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 1, first, "user", "secret");
        assertEquals(Collections.singletonList(ALICE + " 0 presence"), hss.subscriptions());
        sh.subscribeRepositoryData(SESSION, HSS, REALM, ALICE, "presence", 1, second, "user", "secret");
        assertEquals(Collections.emptyList(), hss.subscriptions());
    }

    /** The common request AVPs that ShAvpGeneration builds for Alice, then the given ones. */
    private static Avp[] request(Avp... more) {
        Vector avps = new ShAvpGeneration().generateShCommonRequestAvps(SESSION, "as.example.com", REALM, HSS, REALM, ALICE, null);
        avps.addAll(Arrays.asList(more));
        return (Avp[]) avps.toArray(new Avp[0]);
    }
}
