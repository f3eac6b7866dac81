/*
 * Writes a LocationInformation bean as one XML element for the web services engine. serialize
 * opens the element with whatever addAttributes returns, writes one child per bean property
 * through addElements, and then closes the element. The five string properties go through
 * serializeString, which can write a bare element, while the int and boolean properties are boxed
 * and always written as typed children. All element and type names are QNames built once as static
 * constants.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class LocationInformation_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public LocationInformation_Ser(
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

        // The element must be opened before addElements runs so that the children nest inside it,
        // and endElement then closes it, so these three calls must stay in this order.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();

    }

    /**
     * No attributes are added: the incoming attributes are returned unchanged, so every property
     * appears only as a child element.
     */
    protected Attributes addAttributes(
                         Attributes attributes, Object value,
                         SerializationContext context)
            throws IOException {

        return attributes;
    }

    
    protected void addElements(Object value, SerializationContext context)
            throws IOException {
        // The value must be a LocationInformation, or this cast throws ClassCastException. The
        // children are written in the fixed order below, which is the order they take in the XML.
        LocationInformation bean = (LocationInformation)value;

        // Property: cellGlobalId
        serializeString(QName_0_49, bean.getCellGlobalId(), context);

        // Property: serviceAreaId
        serializeString(QName_0_50, bean.getServiceAreaId(), context);

        // Property: locationAreaId
        serializeString(QName_0_51, bean.getLocationAreaId(), context);

        // Property: geographicalInformation
        serializeString(QName_0_52, bean.getGeographicalInformation(), context);

        // Property: geodeticInformation
        serializeString(QName_0_53, bean.getGeodeticInformation(), context);

        // Property: ageOfLocationInformation
        serializeChild(QName_0_54, null, new Integer(bean.getAgeOfLocationInformation()),
                QName_1_4, true, null, context);

        // Property: currentLocationRetrieved
        serializeChild(QName_0_55, null, new Boolean(bean.isCurrentLocationRetrieved()),
                QName_1_5, true, null, context);
    }

    private void serializeString(QName propQName, String propValue, SerializationContext context)
            throws IOException {
        // A non-null string is written as a plain element only when the context sends no xsi:type;
        // for example, a cellGlobalId of "abc" then becomes a bare cellGlobalId element. A null
        // value, or a context that wants xsi:type, goes through serializeChild with the xsd:string
        // type instead.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue);
        } else {
        serializeChild(propQName, null, propValue,
                QName_1_3, true, null, context);
        }
    }

    /**
     * The property element names have an empty namespace URI, so every child is unqualified.
     */
    private static final javax.xml.namespace.QName QName_0_49 = QNameTable.createQName(
            "",
            "cellGlobalId");

    private static final javax.xml.namespace.QName QName_0_50 = QNameTable.createQName(
            "",
            "serviceAreaId");

    private static final javax.xml.namespace.QName QName_0_51 = QNameTable.createQName(
            "",
            "locationAreaId");

    private static final javax.xml.namespace.QName QName_0_52 = QNameTable.createQName(
            "",
            "geographicalInformation");

    private static final javax.xml.namespace.QName QName_0_53 = QNameTable.createQName(
            "",
            "geodeticInformation");

    private static final javax.xml.namespace.QName QName_0_54 = QNameTable.createQName(
            "",
            "ageOfLocationInformation");

    private static final javax.xml.namespace.QName QName_0_55 = QNameTable.createQName(
            "",
            "currentLocationRetrieved");

    /**
     * These XML Schema type names are passed to serializeChild for string, int and boolean values.
     */
    private static final javax.xml.namespace.QName QName_1_3 = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "string");

    private static final javax.xml.namespace.QName QName_1_4 = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "int");

    private static final javax.xml.namespace.QName QName_1_5 = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "boolean");


}//end class
