package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ProfilePartIndicator_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public ProfilePartIndicator_Ser(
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
        

        // Property: profilePartIndicator
        QName propQName = QName_0_33;
        Object propValue = new Integer(((ProfilePartIndicator)value).getProfilePartIndicator());
        serializeChild(propQName, null, propValue,
                QName_1_4, true, null, context);


    }

    // Static final field - QNames for getter methods
    private final static javax.xml.namespace.QName QName_0_33 =  QNameTable.createQName(
            "",
            "profilePartIndicator");

    private final static javax.xml.namespace.QName QName_1_4 =  QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "int");


}//end class
