/* Stand-in for the WebSphere web services engine's deserializer type; this engine receives no SOAP, so nothing
 * deserializes (the generated _Deser classes only compile against it). */
package com.ibm.ws.webservices.engine.encoding;

public interface Deserializer extends javax.xml.rpc.encoding.Deserializer {
}
