/* Stand-in for the WebSphere web services engine's fault description; the generated stubs declare no faults. */
package com.ibm.ws.webservices.engine.description;

public class FaultDesc {
}
