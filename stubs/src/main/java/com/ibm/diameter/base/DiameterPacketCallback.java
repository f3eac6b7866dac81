/* Stand-in for the WebSphere Diameter base stack: receives packets. eventType 0: event is a DiameterPacket;
 * 1: event is the Exception that ended a request (no answer in time, peer unreachable, connection lost). Answers come
 * to the callback given with the request; requests from a peer come to the application's callback with their cfsm. */
package com.ibm.diameter.base;

import com.ibm.diameter.cfsm.DiameterCfsm;

public interface DiameterPacketCallback {

    void packetEvent(int eventType, Object event);

    void packetEvent(int eventType, Object event, DiameterCfsm cfsm);
}
