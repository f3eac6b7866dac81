package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class TriggerPoint_Ser extends BeanSerializer {

    private static final QName QNAME_CONDITION_TYPE_CNF = QNameTable.createQName("", "conditionTypeCNF");

    private static final QName QNAME_ARRAY_OF_SPT = QNameTable.createQName(
            "http://sh.diameter.ibm.com", "ArrayOf_tns2_nillable_SPT");

    private static final QName QNAME_BOOLEAN = QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema", "boolean");

    private static final QName QNAME_SPT = QNameTable.createQName("", "SPT");

    /**
     * Construct a BeanSerializer for the given arguments.
     * 
     * @param _javaType
     * @param _xmlType
     * @param _typeDesc
     */
    public TriggerPoint_Ser(Class _javaType, javax.xml.namespace.QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize an element.
     * 
     * @param name
     *            Qualified name of element
     * @param attributes
     *            Element attributes
     * @param value
     *            Element value
     * @param context
     *            Serialization context
     */
    public void serialize(QName name, Attributes attributes, Object value,
                          SerializationContext context) throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     * Gets the attributes for this bean.
     * 
     * @param attributes
     *            Default attributes
     * @param value
     *            Bean to serialize
     * @param context
     *            Serialization context
     * 
     * @return Attributes to use for serialization
     */
    protected Attributes addAttributes(Attributes attributes, Object value,
                                       SerializationContext context) throws IOException {
        return attributes;
    }

    /**
     * Serialize the elements of the bean.
     * 
     * @param value
     *            Object to serialize
     * @param context
     *            Serialization context
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
        TriggerPoint bean = (TriggerPoint) value;

        QName propQName = QNAME_CONDITION_TYPE_CNF;
        Object propValue = new Boolean(bean.isConditionTypeCNF());
        serializeChild(propQName, null, propValue, QNAME_BOOLEAN, true, null, context);
        propQName = QNAME_SPT;
        propValue = bean.getSPT();
        serializeChild(propQName, null, propValue, QNAME_ARRAY_OF_SPT, true, null, context);
    }

}
