/* Stand-in for the WebSphere web services engine's serializer factory type, registered in a stub's type mapping. */
package com.ibm.ws.webservices.engine.encoding;

public interface SerializerFactory extends javax.xml.rpc.encoding.SerializerFactory {
}
