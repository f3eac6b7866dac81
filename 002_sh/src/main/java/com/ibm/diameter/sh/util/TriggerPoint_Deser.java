/*
 * Rebuilds a TriggerPoint bean from XML. createValue creates the bean first. conditionTypeCNF then
 * arrives as text and is parsed to a boolean, while SPT arrives as an object, either a List or an
 * SPT array, and is stored as an SPT array. Attribute and list callbacks accept nothing.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class TriggerPoint_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public TriggerPoint_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue()
    {
        value = new TriggerPoint();
    }

    protected boolean tryElementSetFromString(QName qname, String strValue)
    {
        // This is a reference comparison, so only the same QName instance as the constant matches.
        if (qname == QName_0_25) {
            ((TriggerPoint)value)
                .setConditionTypeCNF(SimpleDeserializer.parseboolean(strValue));
            return true;
        }
        return false;
    }
    protected boolean tryAttributeSetFromString(QName qname, String strValue)
    {
        return false;
    }
    protected boolean tryElementSetFromObject(QName qname, Object objValue)
    {
        // Null is checked first, so a nil child is accepted and the new bean's SPT field is left
        // as it was.
        if (objValue == null) return true;
        if (qname == QName_0_26) {
            if (objValue instanceof List) {
                // Sizing the array to the list lets toArray fill it in place; a list of three SPT
                // objects gives a three-element array, and a non-SPT element makes toArray throw
                // ArrayStoreException.
                SPT[] tempArray = new SPT[((List) objValue).size()];
                ((List) objValue).toArray(tempArray);
                ((TriggerPoint)value)
                    .setSPT(tempArray);
            } else {
                ((TriggerPoint)value)
                    .setSPT((SPT[])objValue);
            }
            return true;
        }
        return false;
    }
    protected boolean tryElementSetFromList(QName qname, List listValue)
    {
        return false;
    }
    
// Constants
private static final QName QName_0_25 = QNameTable.createQName("", "conditionTypeCNF");
private static final QName QName_0_26 = QNameTable.createQName("", "SPT");
	
 
}
