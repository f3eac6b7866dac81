/* Stand-in for the WebSphere web services engine's serializer factory base: createFactory builds the bean or array
 * factory that a generated stub names for a Java type. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;

public abstract class BaseSerializerFactory implements SerializerFactory {

    private static final long serialVersionUID = 1L;

    protected final Class javaType;
    protected final QName xmlType;

    protected BaseSerializerFactory(Class javaType, QName xmlType) {
        this.javaType = javaType;
        this.xmlType = xmlType;
    }

    public static SerializerFactory createFactory(Class factory, Class javaType, QName xmlType) {
        return createFactory(factory, javaType, xmlType, null, null);
    }

    public static SerializerFactory createFactory(Class factory, Class javaType, QName xmlType, QName compQName,
                                                  QName compTypeQName) {
        // Only ArraySerializerFactory is told apart here; any other factory class that is passed
        // in still gets a BeanSerializerFactory.
        if (factory == ArraySerializerFactory.class) {
            return new ArraySerializerFactory(javaType, xmlType, compQName, compTypeQName);
        }
        return new BeanSerializerFactory(javaType, xmlType);
    }

    public Iterator getSupportedMechanismTypes() {
        return Collections.singleton(Serializer.MECHANISM_TYPE).iterator();
    }
}
