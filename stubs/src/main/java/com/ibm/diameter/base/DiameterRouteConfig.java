/* Stand-in for the WebSphere Diameter base stack: how a route is used, PRIMARY (tried first) or SECONDARY. */
package com.ibm.diameter.base;

public class DiameterRouteConfig {

    final boolean primary;

    public DiameterRouteConfig(boolean primary) {
        this.primary = primary;
    }
}
