package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class InitialFilterCriteria_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public InitialFilterCriteria_Ser(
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

        return attributes;
    }

    protected void addElements(Object value, SerializationContext context)
            throws IOException {


        // Property: priority
        QName propQName = QName_0_32;
        Object propValue = new Integer(((InitialFilterCriteria)value).getPriority());
        serializeChild(propQName, null, propValue,
                QName_1_4, true, null, context);

        // Property: profilePartIndicator
        propQName = QName_0_33;
        propValue = ((InitialFilterCriteria)value).getProfilePartIndicator();
        serializeChild(propQName, null, propValue,
                QName_3_36, true, null, context);

        // Property: triggerPoint
        propQName = QName_0_34;
        propValue = ((InitialFilterCriteria)value).getTriggerPoint();
        serializeChild(propQName, null, propValue,
                QName_3_37, true, null, context);

        // Property: applicationServer
        propQName = QName_0_35;
        propValue = ((InitialFilterCriteria)value).getApplicationServer();
        serializeChild(propQName, null, propValue,
                QName_3_38, true, null, context);


    }

    // Static final field - QNames for getter methods
    private final static javax.xml.namespace.QName QName_0_35 = QNameTable.createQName(
            "",
            "applicationServer");

    private final static javax.xml.namespace.QName QName_0_33 = QNameTable.createQName(
            "",
            "profilePartIndicator");

    private final static javax.xml.namespace.QName QName_0_34 = QNameTable.createQName(
            "",
            "triggerPoint");

    private final static javax.xml.namespace.QName QName_1_4 = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "int");

    private final static javax.xml.namespace.QName QName_0_32 = QNameTable.createQName(
            "",
            "priority");

    private final static javax.xml.namespace.QName QName_3_37 = QNameTable.createQName(
            "http://util.sh.diameter.ibm.com",
            "TriggerPoint");

    private final static javax.xml.namespace.QName QName_3_36 = QNameTable.createQName(
            "http://util.sh.diameter.ibm.com",
            "ProfilePartIndicator");

    private final static javax.xml.namespace.QName QName_3_38 = QNameTable.createQName(
            "http://util.sh.diameter.ibm.com",
            "ApplicationServer");


}//end class
