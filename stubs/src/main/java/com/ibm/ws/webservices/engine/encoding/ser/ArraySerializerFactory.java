/* Stand-in for the WebSphere web services engine's array serializer factory: arrays as one element per item. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

public class ArraySerializerFactory extends BaseSerializerFactory {

    private static final long serialVersionUID = 1L;

    private final QName itemQName;
    private final QName itemType;

    public ArraySerializerFactory(Class javaType, QName xmlType, QName itemQName, QName itemType) {
        super(javaType, xmlType);
        this.itemQName = itemQName;
        this.itemType = itemType;
    }

    public Serializer getSerializerAs(String mechanismType) {
        return new ArraySerializer(itemQName, itemType);
    }
}
