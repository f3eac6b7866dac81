/* Stand-in for the WebSphere Diameter base stack: the one stack of the process. It keeps the registered applications,
 * the peers (connected over TCP when a request first needs them), the routes by realm (PRIMARY first) and the vendor
 * AVP dictionary that the decoder uses. No CER/CEA or watchdog exchange. */
package com.ibm.diameter.base;

import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.packet.VsAvpDefinition;
import com.ibm.diameter.util.ApplicationIdInfo;
import com.ibm.diameter.util.DiameterSecurityConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DiameterBaseApiImpl implements DiameterBaseApi {

    private static final Logger logger = Logger.getLogger(DiameterBaseApiImpl.class.getName());

    private static DiameterBaseApiImpl ref;

    private final Map<Integer, DiameterPacketCallback> applications = new ConcurrentHashMap<Integer, DiameterPacketCallback>();
    private final Map<String, DiameterPeer> peers = new ConcurrentHashMap<String, DiameterPeer>(); // by peer origin host
    private final Map<String, List<String>> routes = new ConcurrentHashMap<String, List<String>>(); // realm -> peer hosts
    private final List<String> defaultRoute = new ArrayList<String>();
    private final Map<Integer, Map<Integer, VsAvpDefinition>> dictionaries =
            new ConcurrentHashMap<Integer, Map<Integer, VsAvpDefinition>>();

    private DiameterBaseApiImpl() {
    }

    public static synchronized DiameterBaseApiImpl getRef() {
        if (ref == null) {
            ref = new DiameterBaseApiImpl();
        }
        return ref;
    }

    public void registerApplicationId(int appId, ApplicationIdInfo info, DiameterPacketCallback packetCallback,
            DiameterPeerCallback peerCallback, DiameterRouteCallback routeCallback) {
        applications.put(appId, packetCallback);
    }

    public boolean isRegistered(int appId) {
        return applications.containsKey(appId);
    }

    public void unRegisterApplicationId(int appId, boolean flag) {
        applications.remove(appId);
    }

    /** Records the peer; it is connected when a request first needs it. packetTimeout (seconds) defaults to 30. */
    public void confAddPeer(int appId, InetSocketAddress[] localAddrs, InetSocketAddress[] peerAddrs, String peerOriginHost,
            String originHost, String originRealm, Properties peerConfig, DiameterSecurityConfig securityConfig) {
        int packetTimeout = Integer.parseInt(peerConfig.getProperty("packetTimeout", "30"));
        DiameterPeer old = peers.put(peerOriginHost, new DiameterPeer(peerAddrs[0], packetTimeout));
        if (old != null) {
            old.close();
        }
    }

    public void confAddRoute(int appId, String peerOriginHost, String realm, DiameterRouteConfig config) throws Exception {
        if (!routes.containsKey(realm)) {
            routes.put(realm, new ArrayList<String>());
        }
        addRoute(routes.get(realm), peerOriginHost, config);
    }

    public void confAddDefaultRoute(int appId, String peerOriginHost, DiameterRouteConfig config) throws Exception {
        addRoute(defaultRoute, peerOriginHost, config);
    }

    private void addRoute(List<String> route, String peerOriginHost, DiameterRouteConfig config) throws Exception {
        if (!peers.containsKey(peerOriginHost)) {
            throw new Exception("No peer " + peerOriginHost + " is configured");
        }
        synchronized (route) {
            route.remove(peerOriginHost);
            route.add(config.primary ? 0 : route.size(), peerOriginHost);
        }
    }

    public void createVsAvpDictionary(int vendorId) {
        if (!dictionaries.containsKey(vendorId)) {
            dictionaries.put(vendorId, new ConcurrentHashMap<Integer, VsAvpDefinition>());
        }
    }

    public void addVsAvpDefToDict(int vendorId, int avpCode, VsAvpDefinition def) {
        dictionaries.get(vendorId).put(avpCode, def);
    }

    /** The definition of a vendor AVP, or null when none was added (used by the decoder). */
    public VsAvpDefinition getVsAvpDef(int vendorId, int avpCode) {
        Map<Integer, VsAvpDefinition> dictionary = dictionaries.get(vendorId);
        return dictionary == null ? null : dictionary.get(avpCode);
    }

    /** Tries the realm's peers (the default route for a null or unknown realm), PRIMARY first. */
    public void sendDiameterPacket(int appId, String destinationRealm, DiameterPacket request,
            DiameterPacketCallback callback) throws Exception {
        List<String> route = destinationRealm == null ? null : routes.get(destinationRealm);
        if (route == null) {
            route = defaultRoute;
        }
        List<String> peerHosts;
        synchronized (route) {
            peerHosts = new ArrayList<String>(route);
        }
        if (peerHosts.isEmpty()) {
            throw new Exception("No route to realm " + destinationRealm);
        }
        IOException failure = null;
        for (String peerHost : peerHosts) {
            try {
                peers.get(peerHost).connect().sendRequest(request, callback);
                return;
            } catch (IOException e) {
                logger.log(Level.FINE, "Peer " + peerHost + " can't be reached", e);
                failure = e;
            }
        }
        callback.packetEvent(1, failure);
    }

    public void sendDiameterPacket(int appId, DiameterCfsm cfsm, DiameterPacket answer, DiameterPacketCallback callback)
            throws Exception {
        ((DiameterPeer.Connection) cfsm).write(answer);
    }

    /** A request arrived from a peer: it goes to its application's callback, with the connection as cfsm. */
    void requestArrived(DiameterPacket request, DiameterCfsm cfsm) {
        DiameterPacketCallback callback = applications.get(request.getPktApplicationId());
        if (callback == null) {
            logger.warning("Dropped a request for an unregistered application: " + request);
        } else {
            callback.packetEvent(0, request, cfsm);
        }
    }
}
