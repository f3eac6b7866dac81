package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class ProfilePartIndicator_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public ProfilePartIndicator_Deser(
           Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new ProfilePartIndicator();
    }

    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // Simple type element case
        if (qName == QName_0_33) {
            ((ProfilePartIndicator) value).setProfilePartIndicator(SimpleDeserializer.parseint(strValue));
            return true;
        }

    return false;
    }

    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }

    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (objValue == null) {
            return true;
        }
        // Complex type element/attribute case
    return false;
    }

    protected boolean tryElementSetFromList(QName qName, List listValue) {
        // Certain items just don't match known patterns
        return false;
    }


    // static final constants - QNames for getter/setter operations
    private static final QName QName_0_33 = QNameTable.createQName(
            "",
            "profilePartIndicator");

}//end class
