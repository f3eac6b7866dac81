/* Stand-in for the WebSphere web services engine's bean serializer factory: the generated <Type>_Helper.getSerializer
 * when that class exists, else a plain BeanSerializer over the bean's properties. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

public class BeanSerializerFactory extends BaseSerializerFactory {

    private static final long serialVersionUID = 1L;

    public BeanSerializerFactory(Class javaType, QName xmlType) {
        super(javaType, xmlType);
    }

    public Serializer getSerializerAs(String mechanismType) {
        Class helper;
        try {
            helper = Class.forName(javaType.getName() + "_Helper", true, javaType.getClassLoader());
        } catch (ClassNotFoundException e) {
            return new BeanSerializer(javaType, xmlType, null);
        }
        try {
            return (Serializer) helper.getMethod("getSerializer", String.class, Class.class, QName.class)
                .invoke(null, mechanismType, javaType, xmlType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No serializer from " + helper.getName(), e);
        }
    }
}
