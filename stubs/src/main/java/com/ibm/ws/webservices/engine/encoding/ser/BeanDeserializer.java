/* Stand-in for the WebSphere web services engine's bean deserializer: the base the generated _Deser classes compile
 * against. This engine receives no SOAP, so nothing calls them. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import java.util.List;

import javax.xml.namespace.QName;

public class BeanDeserializer implements Deserializer {

    private static final long serialVersionUID = 1L;

    protected Object value;

    public BeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
    }

    public void createValue() {
    }

    protected boolean tryElementSetFromString(QName qname, String strValue) {
        return false;
    }

    protected boolean tryAttributeSetFromString(QName qname, String strValue) {
        return false;
    }

    protected boolean tryElementSetFromObject(QName qname, Object objValue) {
        return false;
    }

    protected boolean tryElementSetFromList(QName qname, List listValue) {
        return false;
    }

    public String getMechanismType() {
        return Serializer.MECHANISM_TYPE;
    }
}
