/*
 * Writes a TriggerPoint bean as an XML element with two children in a fixed order:
 * conditionTypeCNF typed as XML Schema boolean, then SPT typed as ArrayOf_tns2_nillable_SPT.
 * serialize places the children from addElements between startElement and endElement, and uses the
 * attributes from addAttributes unchanged. The child names are the same ones TriggerPoint_Deser
 * compares against.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class TriggerPoint_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public TriggerPoint_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize an element named name, with the indicated attributes
     * and value.
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) 
        throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) 
        throws IOException {
        // The attributes pass through unchanged; nothing is added for this bean.
        return attributes;    
    }
    protected void addElements(Object value, SerializationContext context)
        throws IOException {
        TriggerPoint bean = (TriggerPoint) value;
        QName propQName;
        Object propValue;
        
        //  Simple Field
        propQName = QName_0_25;
        // The boolean is boxed for serializeChild, so isConditionTypeCNF() returning true gives a
        // Boolean holding true.
        propValue = new Boolean( bean.isConditionTypeCNF() );
        
        serializeChild(propQName, null, propValue,
                       QName_1_20,
                       true, null, context);
        
        //  Array Field
        propQName = QName_0_26;
        // The SPT array is passed on as it is, without being copied here.
        propValue = bean.getSPT();
        
        // Output order follows the order of these calls, so conditionTypeCNF is written before
        // SPT.
        serializeChild(propQName, null, propValue,
                       QName_3_27,
                       true, null, context);
        
    }

    // Constants
	private static final QName QName_0_25 = 
		QNameTable.createQName("", "conditionTypeCNF");
	private static final QName QName_1_20 = 
		QNameTable.createQName("http://www.w3.org/2001/XMLSchema", 
                               "boolean");
	private static final QName QName_0_26 = 
		QNameTable.createQName("", "SPT");
	/**
	 * This array type name and namespace match the ones TriggerPoint_Helper registers for the SPT
	 * field.
	 */
	private static final QName QName_3_27 =
		QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_SPT");
}
