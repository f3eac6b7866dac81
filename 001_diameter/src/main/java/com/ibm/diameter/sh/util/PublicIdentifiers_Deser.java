/*
 * Builds a PublicIdentifiers bean from XML, where both fields arrive as already-decoded array
 * children rather than strings. createValue must run before the hooks, because the setter branches
 * cast value to PublicIdentifiers. tryElementSetFromObject maps IMSPublicIdentity to a URI array
 * and MSISDN to a String array. The string, attribute and list hooks accept nothing.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class PublicIdentifiers_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public PublicIdentifiers_Deser(
           Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new PublicIdentifiers();
    }

    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // Simple type element case
    return false;
    }

    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }

    /**
     * A null object reports true for any name, leaving the bean field as createValue left it. Any
     * other unknown name returns false.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (objValue == null) {
            return true;
        }
        // Complex type element/attribute case
        if (qName == QName_0_5) {
                // A List of, say, two URIs is copied into a length-2 URI array. A non-URI item
                // makes toArray throw ArrayStoreException, and a non-List value must already be a
                // URI[] or the cast fails.
                if (objValue instanceof List) {
                    java.net.URI _uriArray[] = new java.net.URI[((List)objValue).size()];
                    _uriArray = (java.net.URI[])((List)objValue).toArray(_uriArray);
                    ((PublicIdentifiers) value).setIMSPublicIdentity(_uriArray);
                } else {
                    ((PublicIdentifiers) value).setIMSPublicIdentity((java.net.URI[])objValue);
                }
            return true;
        }

        // Names are compared by identity, so only the exact QName instance held in the constant
        // matches.
        if (qName == QName_0_6) {
                if (objValue instanceof List) {
                    java.lang.String _strArray[] = new java.lang.String[((List)objValue).size()];
                    _strArray = (java.lang.String[])((List)objValue).toArray(_strArray);
                    ((PublicIdentifiers) value).setMSISDN(_strArray);
                } else {
                    ((PublicIdentifiers) value).setMSISDN((java.lang.String[])objValue);
                }
            return true;
        }


        return false;
    }

    protected boolean tryElementSetFromList(QName qName, List listValue) {
        // Certain items just don't match known patterns
        return false;
    }


    // static final constants - QNames for getter/setter operations
    private static final QName QName_0_5 = QNameTable.createQName(
            "",
            "IMSPublicIdentity");

    private static final QName QName_0_6 = QNameTable.createQName(
            "",
            "MSISDN");

}//end class
