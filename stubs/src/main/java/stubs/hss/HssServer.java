/* Stand-in for the HSS: a Diameter server of the Sh application (3GPP TS 29.328/29.329) on this machine's loopback
 * address, a thread per connection, using the stack stand-in's codec. Subscriber profiles are Sh-Data XML files in a
 * folder (Profiles). UDR -> UDA with the requested sections; PUR -> PUA after storing the repository data; SNR -> SNA
 * after recording or removing the connection's subscription; a change to subscribed data (by a PUR or on disk) -> a PNR
 * on the subscriber's connection. Run: java -cp target/classes stubs.hss.HssServer <port> <profile folder> */
package stubs.hss;

import com.ibm.diameter.base.DiameterBaseApiImpl;
import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValidatorUtil;
import com.ibm.diameter.packet.AvpValidatorUtilGrouped;
import com.ibm.diameter.packet.AvpValidatorUtilOctetString;
import com.ibm.diameter.packet.AvpValidatorUtilUTF8String;
import com.ibm.diameter.packet.AvpValidatorUtilUnsigned32;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.AvpValueUtilGrouped;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.packet.VsAvp;
import com.ibm.diameter.packet.VsAvpDefinition;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;

public class HssServer {

    private static final Logger logger = Logger.getLogger(HssServer.class.getName());

    static final int SH = 16777217, VENDOR = 10415;
    static final String ORIGIN_HOST = "hss.example.com", ORIGIN_REALM = "example.com";

    private final int port;
    private final Profiles profiles;
    private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();
    private final List<Integer> pnaResultCodes = new CopyOnWriteArrayList<Integer>();
    private final AtomicInteger ids = new AtomicInteger((int) System.currentTimeMillis());
    private ServerSocket server;
    private Timer poller;

    public HssServer(int port, File profileDir) {
        this.port = port;
        this.profiles = new Profiles(profileDir, this::changed);
    }

    public static void main(String[] args) throws Exception {
        new HssServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("HSS stand-in listening on port " + args[0] + " with the profiles in " + args[1]);
    }

    public void start() throws IOException {
        addShDictionary();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        poller = new Timer("HSS profile poller", true);
        poller.schedule(new TimerTask() {
            public void run() {
                profiles.poll();
            }
        }, 1000, 1000);
        new Thread(() -> {
            try {
                while (true) {
                    new Connection(server.accept());
                }
            } catch (IOException closed) {
                // stop()
            }
        }, "HSS accept " + port).start();
    }

    public void stop() throws IOException {
        poller.cancel();
        server.close();
        for (Connection connection : connections) {
            connection.close();
        }
    }

    /** The subscriptions recorded by SNRs, as "identity dataReference [serviceIndication]". */
    public List<String> subscriptions() {
        List<String> list = new ArrayList<String>();
        for (Subscription s : subscriptions) {
            list.add(s.identity + " " + s.dataReference + (s.serviceIndication == null ? "" : " " + s.serviceIndication));
        }
        return list;
    }

    /** The Result-Codes of the PNAs received, in order. */
    public List<Integer> pnaResultCodes() {
        return pnaResultCodes;
    }

    /** The Sh vendor AVPs for the decoder, as DiameterInitServlet.initVsAvpDict defines them. */
    private static void addShDictionary() {
        DiameterBaseApiImpl stack = DiameterBaseApiImpl.getRef();
        stack.createVsAvpDictionary(VENDOR);
        Object[][] defs = { // code, name, type (1 OctetString, 4/12 Unsigned32, 6 Grouped, 9 UTF8String), protected
            {700, "User_Identity", 6, true}, {701, "MSISDN", 1, true}, {702, "User_Data", 1, true},
            {703, "Data_Reference", 4, true}, {704, "Service_Indication", 1, true}, {705, "Subs_Req_Type", 12, true},
            {706, "Requested_Domain", 12, true}, {707, "Current_Location", 12, true}, {708, "Identity_Set", 12, false},
            {602, "Server_Name", 9, true}, {628, "Supported_Features", 6, false}, {629, "Feature_List_id", 4, false},
            {630, "Feature_List", 4, false}, {631, "Supported_Applications", 6, false}, {601, "Public_Identity", 9, true}};
        for (Object[] def : defs) {
            int code = (Integer) def[0], type = (Integer) def[2];
            AvpValueUtil value = type == 6 ? new AvpValueUtilGrouped() : type == 1 ? new AvpValueUtilOctetString()
                    : type == 9 ? new AvpValueUtilUTF8String() : new AvpValueUtilUnsigned32();
            AvpValidatorUtil validator = type == 6 ? new AvpValidatorUtilGrouped() : type == 1 ? new AvpValidatorUtilOctetString()
                    : type == 9 ? new AvpValidatorUtilUTF8String() : new AvpValidatorUtilUnsigned32();
            stack.addVsAvpDefToDict(VENDOR, code,
                    new VsAvpDefinition(code, (String) def[1], type, value, validator, VENDOR, true, (Boolean) def[3], false));
        }
    }

    /** Answers a UDR, PUR or SNR. */
    private DiameterPacket answer(DiameterPacket request, Connection connection) {
        Map<Integer, Object> values = values(request.getAvpVector());
        String identity = values.containsKey(601) ? (String) values.get(601) : string(values.get(701));
        int dataReference = (Integer) values.getOrDefault(703, -1);
        String serviceIndication = values.containsKey(704) ? string(values.get(704)) : null;
        String userData = null;
        int result = 5001;
        try {
            switch (request.getPktCommandCode()) {
                // A UDR is answered with data for any known identity and never checks which data
                // the requesting server may read, whereas an HSS under 3GPP TS 29.328 checks the
                // server's permissions and answers DIAMETER_ERROR_USER_DATA_CANNOT_BE_READ where
                // they forbid it.
                case 306:
                    userData = profiles.shData(identity, dataReference, serviceIndication, (Integer) values.getOrDefault(706, -1));
                    result = userData == null ? 5001 : 2001;
                    break;
                case 307:
                    result = profiles.update(identity, string(values.get(702)));
                    break;
                case 308:
                    if (profiles.holds(identity)) {
                        Subscription s = new Subscription(connection, identity, dataReference, serviceIndication,
                                (String) values.get(264), (String) values.get(296));
                        if ((Integer) values.get(705) == 0) {
                            subscriptions.add(s);
                        } else {
                            subscriptions.remove(s);
                        }
                        result = 2001;
                    }
                    break;
                // Any other command, including the base protocol's CER and DWR, gets no answer in
                // this stub, whereas a Diameter peer under RFC 6733 answers a capabilities
                // exchange with a CEA and a watchdog request with a DWA.
                default:
                    logger.warning("Ignored a request the HSS does not serve: " + request);
                    return null;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Could not serve " + request, e);
            result = 5012; // DIAMETER_UNABLE_TO_COMPLY
        }
        Vector avps = new Vector();
        avps.add(base(263, new AvpValueUtilUTF8String((String) values.get(263))));
        avps.add(vendorSpecificApplicationId());
        avps.add(result < 3000 || result == 5012 ? base(268, new AvpValueUtilUnsigned32(result)) : base(297,
                new AvpValueUtilGrouped(vector(base(266, new AvpValueUtilUnsigned32(VENDOR)), base(298, new AvpValueUtilUnsigned32(result))))));
        avps.add(base(277, new AvpValueUtilUnsigned32(1))); // NO_STATE_MAINTAINED
        avps.add(base(264, new AvpValueUtilUTF8String(ORIGIN_HOST)));
        avps.add(base(296, new AvpValueUtilUTF8String(ORIGIN_REALM)));
        if (userData != null) {
            avps.add(sh(702, new AvpValueUtilOctetString(userData.getBytes(StandardCharsets.UTF_8))));
        }
        return new DiameterPacket((byte) (request.getPktCommandFlags() & 0x40), request.getPktCommandCode(), SH,
                request.getPktHopByHopId(), request.getPktEndToEndId(), avps);
    }

    /** A profile changed: a PNR with the new sections to each subscription whose sections changed. */
    private void changed(Document before, Document after) {
        for (Subscription s : subscriptions) {
            String now = Profiles.section(after, s.dataReference, s.serviceIndication, -1);
            if (Profiles.identities(after).contains(s.identity)
                    && !now.equals(Profiles.section(before, s.dataReference, s.serviceIndication, -1))) {
                Vector avps = vector(
                        base(263, new AvpValueUtilUTF8String(ORIGIN_HOST + ";" + ids.incrementAndGet())),
                        vendorSpecificApplicationId(),
                        base(277, new AvpValueUtilUnsigned32(1)),
                        base(264, new AvpValueUtilUTF8String(ORIGIN_HOST)),
                        base(296, new AvpValueUtilUTF8String(ORIGIN_REALM)),
                        base(293, new AvpValueUtilUTF8String(s.originHost)),
                        base(283, new AvpValueUtilUTF8String(s.originRealm)),
                        sh(700, new AvpValueUtilGrouped(vector(s.identity.contains(":")
                                ? sh(601, new AvpValueUtilUTF8String(s.identity))
                                : sh(701, new AvpValueUtilOctetString(s.identity.getBytes(StandardCharsets.UTF_8)))))),
                        sh(702, new AvpValueUtilOctetString(now.getBytes(StandardCharsets.UTF_8))));
                s.connection.send(new DiameterPacket((byte) 0xC0, 309, SH, ids.incrementAndGet(), ids.incrementAndGet(), avps));
            }
        }
    }

    /** The values of the AVPs by code, those inside grouped AVPs included. */
    private static Map<Integer, Object> values(Vector avps) {
        Map<Integer, Object> values = new HashMap<Integer, Object>();
        for (Object o : avps) {
            Avp avp = (Avp) o;
            Object value = avp.getAvpValueUtil().getValue();
            values.put(avp.getAvpCode(), value);
            if (avp.getAvpValueUtil() instanceof AvpValueUtilGrouped) {
                values.putAll(values((Vector) value));
            }
        }
        return values;
    }

    private static String string(Object octets) {
        return octets == null ? null : new String((byte[]) octets, StandardCharsets.UTF_8);
    }

    private static Vector vector(Avp... avps) {
        return new Vector(Arrays.asList(avps));
    }

    private static Avp base(int code, AvpValueUtil value) {
        return new Avp(code, (byte) 0x40, value);
    }

    private static Avp sh(int code, AvpValueUtil value) {
        return new VsAvp(code, (byte) 0xC0, value, VENDOR);
    }

    private static Avp vendorSpecificApplicationId() {
        return base(260, new AvpValueUtilGrouped(vector(base(266, new AvpValueUtilUnsigned32(VENDOR)),
                base(258, new AvpValueUtilUnsigned32(SH)))));
    }

    /** A subscription by an SNR: the connection it came on, the data and the subscriber's Origin-Host/Realm for PNRs. */
    private static class Subscription {
        final Connection connection;
        final String identity, serviceIndication, originHost, originRealm;
        final int dataReference;

        Subscription(Connection connection, String identity, int dataReference, String serviceIndication,
                String originHost, String originRealm) {
            this.connection = connection;
            this.identity = identity;
            this.dataReference = dataReference;
            this.serviceIndication = serviceIndication;
            this.originHost = originHost;
            this.originRealm = originRealm;
        }

        public boolean equals(Object o) {
            Subscription s = (Subscription) o;
            return s.connection == connection && s.identity.equals(identity) && s.dataReference == dataReference
                    && Objects.equals(s.serviceIndication, serviceIndication);
        }

        public int hashCode() {
            return identity.hashCode();
        }
    }

    /** One peer connection: requests are answered, answers (PNAs) recorded. */
    private class Connection implements Runnable {
        private final Socket socket;

        Connection(Socket socket) {
            this.socket = socket;
            connections.add(this);
            Thread reader = new Thread(this, "HSS connection " + socket.getRemoteSocketAddress());
            reader.setDaemon(true);
            reader.start();
        }

        public void run() {
            try {
                InputStream in = new BufferedInputStream(socket.getInputStream());
                DiameterPacket packet;
                while ((packet = DiameterPacket.read(in)) != null) {
                    if (!packet.getRBit()) {
                        pnaResultCodes.add((Integer) values(packet.getAvpVector()).getOrDefault(268, -1));
                    } else {
                        DiameterPacket answer = answer(packet, this);
                        if (answer != null) {
                            send(answer);
                        }
                    }
                }
            } catch (IOException e) {
                logger.log(Level.FINE, "Connection lost", e);
            }
            close();
        }

        synchronized void send(DiameterPacket packet) {
            try {
                packet.write(socket.getOutputStream());
            } catch (IOException e) {
                logger.log(Level.WARNING, "Could not send " + packet, e);
            }
        }

        void close() {
            connections.remove(this);
            subscriptions.removeIf(s -> s.connection == this);
            try {
                socket.close();
            } catch (IOException e) {
                logger.log(Level.FINE, "Closing", e);
            }
        }
    }
}
