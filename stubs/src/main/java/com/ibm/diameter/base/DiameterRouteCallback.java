/* Stand-in for the WebSphere Diameter base stack: route events (this stand-in raises none). */
package com.ibm.diameter.base;

public interface DiameterRouteCallback {

    void routeEvent(int eventType, Object info);
}
