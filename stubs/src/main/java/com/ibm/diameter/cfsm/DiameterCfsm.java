/* Stand-in for the WebSphere Diameter base stack: the handle on the connection a request arrived on. The application
 * only passes it back to send the answer; only the stack creates one (one per TCP connection). */
package com.ibm.diameter.cfsm;

public interface DiameterCfsm {
}
