/* Stand-in for the WebSphere Diameter base stack: the service the application registers with, configures peers,
 * routes and the vendor AVP dictionary in, and sends packets through. DiameterBaseApiImpl implements it. */
package com.ibm.diameter.base;

import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.packet.VsAvpDefinition;
import com.ibm.diameter.util.ApplicationIdInfo;
import com.ibm.diameter.util.DiameterSecurityConfig;

import java.net.InetSocketAddress;
import java.util.Properties;

public interface DiameterBaseApi {

    void registerApplicationId(int appId, ApplicationIdInfo info, DiameterPacketCallback packetCallback,
            DiameterPeerCallback peerCallback, DiameterRouteCallback routeCallback) throws Exception;

    boolean isRegistered(int appId);

    void unRegisterApplicationId(int appId, boolean flag) throws Exception;

    void confAddPeer(int appId, InetSocketAddress[] localAddrs, InetSocketAddress[] peerAddrs, String peerOriginHost,
            String originHost, String originRealm, Properties peerConfig, DiameterSecurityConfig securityConfig)
            throws Exception;

    void confAddRoute(int appId, String peerOriginHost, String realm, DiameterRouteConfig config) throws Exception;

    void confAddDefaultRoute(int appId, String peerOriginHost, DiameterRouteConfig config) throws Exception;

    void createVsAvpDictionary(int vendorId);

    void addVsAvpDefToDict(int vendorId, int avpCode, VsAvpDefinition def);

    /** Sends a request routed by realm; its answer, or the failure, goes to callback only, exactly once. */
    void sendDiameterPacket(int appId, String destinationRealm, DiameterPacket request, DiameterPacketCallback callback)
            throws Exception;

    /** Sends an answer on the connection its request came from. */
    void sendDiameterPacket(int appId, DiameterCfsm cfsm, DiameterPacket answer, DiameterPacketCallback callback)
            throws Exception;
}
