/*
 * Supplies the type metadata and the custom serializer and deserializer for PublicIdentifiers. The
 * static block builds a single TypeDesc at class load, declaring IMSPublicIdentity as an array of
 * nillable anyURI and MSISDN as an array of nillable string, both typed in the sh.diameter
 * namespace with unqualified element names. Each factory call creates a fresh serializer or
 * deserializer but passes it this shared TypeDesc.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class PublicIdentifiers_Helper {

    private static final TypeDesc typeDesc =
            new TypeDesc(PublicIdentifiers.class);
    static {
        typeDesc.setOption("buildNum", "b0620.02");
        FieldDesc field = new ElementDesc();
        field.setFieldName("IMSPublicIdentity");
        field.setXmlName(QNameTable.createQName("", "IMSPublicIdentity"));
        field.setXmlType(QNameTable.createQName("http://sh.diameter.ibm.com", "ArrayOf_xsd_nillable_anyURI"));
        typeDesc.addFieldDesc(field);

        field = new ElementDesc();
        field.setFieldName("MSISDN");
        field.setXmlName(QNameTable.createQName("", "MSISDN"));
        field.setXmlType(QNameTable.createQName("http://sh.diameter.ibm.com", "ArrayOf_xsd_nillable_string"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // mechType is not used; only the Java and XML types and the shared metadata reach the new
        // serializer.
        return
          new PublicIdentifiers_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // mechType is ignored here as well, so every mechanism gets the same deserializer class.
        return
          new PublicIdentifiers_Deser(
            _javaType, _xmlType, typeDesc);
    }

    
}
