/*
 * Holds the type metadata for PSLocationInformation and hands out its custom serializer and
 * deserializer. The static block builds one TypeDesc at class load with two element fields:
 * routingAreaId typed as xsd:string, and SGSNAddress as ArrayOf_xsd_nillable_string in the
 * sh.diameter namespace. Every serializer and deserializer from the factory methods receives that
 * same shared instance.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class PSLocationInformation_Helper {

    /**
     * Only the two fields this subclass adds are described here; the location fields handled by
     * the parent serializer and deserializer are not listed in this TypeDesc.
     */
    private static final TypeDesc typeDesc =
            new TypeDesc(PSLocationInformation.class);
    static {
        typeDesc.setOption("buildNum", "b0620.02");
        FieldDesc field = new ElementDesc();
        field.setFieldName("routingAreaId");
        field.setXmlName(QNameTable.createQName("", "routingAreaId"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);

        field = new ElementDesc();
        field.setFieldName("SGSNAddress");
        field.setXmlName(QNameTable.createQName("", "SGSNAddress"));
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
        // mechType is ignored. Each call creates a new serializer bound to the caller's Java and
        // XML types plus the shared metadata.
        return
          new PSLocationInformation_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return
          new PSLocationInformation_Deser(
            _javaType, _xmlType, typeDesc);
    }

    
}
