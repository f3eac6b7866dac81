/* Stand-in for the WebSphere web services engine's operation style; the generated stubs use WRAPPED only. */
package com.ibm.ws.webservices.engine.enumtype;

public class Style {

    public static final Style WRAPPED = new Style();

    private Style() {
    }
}
