/*
 * Writes a PublicIdentifiers bean as one XML element holding its two array properties. serialize
 * opens the element with the attributes from addAttributes, calls addElements for the children and
 * then closes it, so the children land inside the element. addElements emits IMSPublicIdentity
 * before MSISDN, each through serializeChild with its nillable array type, which fixes the child
 * order in the output.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class PublicIdentifiers_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public PublicIdentifiers_Ser(
       Class _javaType, QName _xmlType, TypeDesc _typeDesc) {

        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize an element named name, with the indicated attributes
     * and value.
     */
    public void serialize(
                      QName name, Attributes attributes,
                      Object value, SerializationContext context)
            throws IOException {

        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();

    }

    /**
     * The incoming attributes are returned unchanged, because this type describes no XML
     * attributes.
     */
    protected Attributes addAttributes(
                         Attributes attributes, Object value,
                         SerializationContext context)
            throws IOException {

        return attributes;
    }

    
    protected void addElements(Object value, SerializationContext context)
            throws IOException {
        

        // Property: IMSPublicIdentity
        QName propQName = QName_0_5;
        Object propValue = ((PublicIdentifiers)value).getIMSPublicIdentity();
        // No toString shortcut is taken here, unlike the routingAreaId branch in the location
        // serializer. The array, null or not, always goes to serializeChild with the anyURI array
        // type.
        serializeChild(propQName, null, propValue,
                QName_2_7, true, null, context);

        // Property: MSISDN
        propQName = QName_0_6;
        propValue = ((PublicIdentifiers)value).getMSISDN();
        // MSISDN uses the same nillable string-array type that the location serializer uses for
        // SGSNAddress.
        serializeChild(propQName, null, propValue,
                QName_2_8, true, null, context);


    }

    private static final javax.xml.namespace.QName QName_2_7 = QNameTable.createQName(
            "http://sh.diameter.ibm.com",
            "ArrayOf_xsd_nillable_anyURI");

    private static final javax.xml.namespace.QName QName_2_8 = QNameTable.createQName(
            "http://sh.diameter.ibm.com",
            "ArrayOf_xsd_nillable_string");

    private static final javax.xml.namespace.QName QName_0_5 = QNameTable.createQName(
            "",
            "IMSPublicIdentity");

    private static final javax.xml.namespace.QName QName_0_6 = QNameTable.createQName(
            "",
            "MSISDN");


}//end class
