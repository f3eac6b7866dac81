/*
 * Extends the LocationInformation deserializer to build a PSLocationInformation, adding
 * routingAreaId as a string element and SGSNAddress as a string-array child. Each hook tries its
 * own QName first and otherwise delegates to the parent, so the seven inherited fields still
 * decode. Because the parent's branches cast value to LocationInformation, the object created here
 * must also work as a LocationInformation.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class PSLocationInformation_Deser extends LocationInformation_Deser {
    /**
     * Constructor
     */
    public PSLocationInformation_Deser(
           Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new PSLocationInformation();
    }

    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // Simple type element case
        if (qName == QName_0_12) {
            ((PSLocationInformation) value).setRoutingAreaId(strValue);
            return true;
        }
        return super.tryElementSetFromString(qName,strValue);
    }

    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return super.tryAttributeSetFromString(qName,strValue);
    }

    /**
     * Null is accepted before any name check, so the parent's own null test is never reached from
     * here.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (objValue == null) {
            return true;
        }
        // Complex type element/attribute case
        if (qName == QName_0_13) {
                // A List is copied into a String array sized to the list, so three items give a
                // length-3 array. A non-String item makes toArray throw ArrayStoreException, and a
                // non-List object must already be a String[] or the cast fails.
                if (objValue instanceof List) {
                    java.lang.String _strArray[] = new java.lang.String[((List)objValue).size()];
                    _strArray = (java.lang.String[])((List)objValue).toArray(_strArray);
                    ((PSLocationInformation) value).setSGSNAddress(_strArray);
                } else {
                    ((PSLocationInformation) value).setSGSNAddress((java.lang.String[])objValue);
                }
            return true;
        }
        return super.tryElementSetFromObject(qName,objValue);
    }

    protected boolean tryElementSetFromList(QName qName, List listValue) {
        // Certain items just don't match known patterns
        return super.tryElementSetFromList(qName,listValue);
    }


    // static final constants - QNames for getter/setter operations
    private static final QName QName_0_12 = QNameTable.createQName(
            "",
            "routingAreaId");

    private static final QName QName_0_13 = QNameTable.createQName(
            "",
            "SGSNAddress");

}//end class
