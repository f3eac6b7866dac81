/*
 * Writes a PSLocationInformation bean as one XML element. serialize opens the element with the
 * attributes from addAttributes, fills it through addElements and then closes it, so the children
 * must be written between the start and end calls. addElements first lets the LocationInformation
 * serializer write the inherited children, then appends routingAreaId and SGSNAddress, which fixes
 * their place after the base fields.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class PSLocationInformation_Ser extends LocationInformation_Ser {
    /**
     * Constructor
     */
    public PSLocationInformation_Ser(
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

    protected Attributes addAttributes(
                         Attributes attributes, Object value,
                         SerializationContext context)
            throws IOException {
        // No attributes are added at this level; whatever the parent's addAttributes returns is
        // passed on unchanged.
        attributes = super.addAttributes(attributes, value, context);

        return attributes;
    }

    
    protected void addElements(Object value, SerializationContext context)
            throws IOException {
        super.addElements(value,context);
        

        // Property: routingAreaId
        QName propQName = QName_0_12;
        Object propValue = ((PSLocationInformation)value).getRoutingAreaId();
        // A present value is written as a bare element via toString when the context does not want
        // xsi:type. A null value, or one that needs a type, goes through serializeChild with
        // xsd:string as the declared type.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
        serializeChild(propQName, null, propValue,
                QName_1_3, true, null, context);
        }

        // Property: SGSNAddress
        propQName = QName_0_13;
        propValue = ((PSLocationInformation)value).getSGSNAddress();
        // The array is always handed to serializeChild with the nillable string-array type,
        // including when it is null.
        serializeChild(propQName, null, propValue,
                QName_2_8, true, null, context);


    }

    private static final javax.xml.namespace.QName QName_0_12 = QNameTable.createQName(
            "",
            "routingAreaId");

    private static final javax.xml.namespace.QName QName_2_8 = QNameTable.createQName(
            "http://sh.diameter.ibm.com",
            "ArrayOf_xsd_nillable_string");

    private static final javax.xml.namespace.QName QName_0_13 = QNameTable.createQName(
            "",
            "SGSNAddress");

    private static final javax.xml.namespace.QName QName_1_3 = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "string");


}//end class
