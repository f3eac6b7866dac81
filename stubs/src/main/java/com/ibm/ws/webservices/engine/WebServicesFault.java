/* Stand-in for the WebSphere web services engine's fault: a failed SOAP call (transport error, non-2xx answer or
 * SOAP Fault), with the faultstring as its message. */
package com.ibm.ws.webservices.engine;

import java.rmi.RemoteException;

public class WebServicesFault extends RemoteException {

    private static final long serialVersionUID = 1L;

    public WebServicesFault(String faultString) {
        super(faultString);
    }

    public WebServicesFault(String faultString, Throwable cause) {
        super(faultString, cause);
    }

    public static WebServicesFault makeFault(Exception e) {
        return e instanceof WebServicesFault ? (WebServicesFault) e : new WebServicesFault(e.toString(), e);
    }

    /** No operation of the generated stubs declares a fault, so there is never a user exception. */
    public Exception getUserException() {
        return null;
    }
}
