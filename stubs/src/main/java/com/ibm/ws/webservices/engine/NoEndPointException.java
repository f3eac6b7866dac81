/* Stand-in for the WebSphere web services engine's fault thrown when a stub has no endpoint URL. */
package com.ibm.ws.webservices.engine;

public class NoEndPointException extends WebServicesFault {

    private static final long serialVersionUID = 1L;

    public NoEndPointException() {
        super("No endpoint");
    }
}
