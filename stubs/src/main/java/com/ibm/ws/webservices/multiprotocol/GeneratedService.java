/* Stand-in for WebSphere's marker of a generated service locator. */
package com.ibm.ws.webservices.multiprotocol;

public interface GeneratedService {

    void setPortNamePrefix(String prefix);
}
