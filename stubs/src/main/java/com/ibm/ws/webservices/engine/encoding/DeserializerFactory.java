/* Stand-in for the WebSphere web services engine's deserializer factory type (see Deserializer: nothing deserializes). */
package com.ibm.ws.webservices.engine.encoding;

public interface DeserializerFactory extends javax.xml.rpc.encoding.DeserializerFactory {
}
