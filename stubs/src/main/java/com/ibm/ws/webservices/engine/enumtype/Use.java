/* Stand-in for the WebSphere web services engine's operation use; the generated stubs use LITERAL only. */
package com.ibm.ws.webservices.engine.enumtype;

public class Use {

    public static final Use LITERAL = new Use();

    private Use() {
    }
}
