/* Stand-in for the WebSphere web services engine's deserializer factory base. This engine receives no SOAP, so
 * createFactory gives no factory (the stub registers its serializer factory alone). */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;

import javax.xml.namespace.QName;

public abstract class BaseDeserializerFactory implements DeserializerFactory {

    private static final long serialVersionUID = 1L;

    public static DeserializerFactory createFactory(Class factory, Class javaType, QName xmlType) {
        return null;
    }

    public static DeserializerFactory createFactory(Class factory, Class javaType, QName xmlType, QName compQName,
                                                    QName compTypeQName) {
        return null;
    }
}
