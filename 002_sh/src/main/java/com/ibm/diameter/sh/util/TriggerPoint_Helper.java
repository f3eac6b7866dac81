/*
 * Holds the TypeDesc metadata for TriggerPoint and passes it to each serializer and deserializer
 * it creates. The static block runs once when the class loads and registers two element fields:
 * conditionTypeCNF as XML Schema boolean, and SPT as ArrayOf_tns2_nillable_SPT in the notify.sh
 * namespace. getSerializer and getDeserializer ignore mechType and share the one typeDesc
 * instance, so a change to it affects every serializer and deserializer made here.
 */
package com.ibm.diameter.sh.util;

public class TriggerPoint_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(TriggerPoint.class);


    static {
        typeDesc.setOption("buildNum","b0620.02");
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        // The field variable is reused. Each new ElementDesc is fully set up before addFieldDesc,
        // giving the order conditionTypeCNF, then SPT.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("conditionTypeCNF");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "conditionTypeCNF"));
        // This XML type matches the one TriggerPoint_Ser passes when writing this child.
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("SPT");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "SPT"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_SPT"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
        String mechType, 
        Class _javaType,  
        javax.xml.namespace.QName _xmlType) 
    {
        // Each call returns a new serializer bound to the shared typeDesc, whatever mechType
        // holds.
        return 
          new  TriggerPoint_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
        String mechType, 
        Class _javaType,  
        javax.xml.namespace.QName _xmlType) 
    {
        return 
          new  TriggerPoint_Deser(
            _javaType, _xmlType, typeDesc);
    }

    
}
