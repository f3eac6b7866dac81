/* Stand-in for the WebSphere web services engine's element field metadata (see TypeDesc: nothing reads it). */
package com.ibm.ws.webservices.engine.description;

public class ElementDesc extends FieldDesc {
}
