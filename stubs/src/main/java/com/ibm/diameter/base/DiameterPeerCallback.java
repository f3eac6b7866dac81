/* Stand-in for the WebSphere Diameter base stack: peer events (this stand-in raises none). */
package com.ibm.diameter.base;

public interface DiameterPeerCallback {

    void peerEvent(int eventType, Object info);
}
