/* Stand-in for WebSphere's service context of a generated locator: no endpoint is overridden here, so a locator uses
 * the URL it is given or its own default address. */
package com.ibm.ws.webservices.multiprotocol;

import java.util.Map;

public class ServiceContext {

    public void setLocatorName(String locatorName) {
    }

    public Map getOverriddingEndpointURIs() {
        return null;
    }
}
