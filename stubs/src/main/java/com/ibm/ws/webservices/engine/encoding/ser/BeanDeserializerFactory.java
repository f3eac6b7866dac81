/* Stand-in for the WebSphere web services engine's bean deserializer factory: only loaded by name by the generated
 * stubs (see BaseDeserializerFactory). */
package com.ibm.ws.webservices.engine.encoding.ser;

public abstract class BeanDeserializerFactory extends BaseDeserializerFactory {

    private static final long serialVersionUID = 1L;
}
