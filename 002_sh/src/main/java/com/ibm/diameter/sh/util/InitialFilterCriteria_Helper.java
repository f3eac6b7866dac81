/*
 * Builds, once at class load, the type description that maps the four InitialFilterCriteria
 * properties to unqualified XML elements. It hands that description to each new serializer and
 * deserializer the factory methods create. priority is declared as XML Schema int.
 * profilePartIndicator, triggerPoint and applicationServer are declared as types in the package's
 * own namespace, the same type names InitialFilterCriteria_Ser passes when writing those children.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class InitialFilterCriteria_Helper {

    // Type metadata
    private static final TypeDesc typeDesc =
      new TypeDesc(InitialFilterCriteria.class);

    static {
       typeDesc.setOption("buildNum","b0620.02");
       // Descriptors are added in the same order that InitialFilterCriteria_Ser writes its
       // children: priority, profilePartIndicator, triggerPoint, applicationServer.
       FieldDesc field = new ElementDesc();
       field.setFieldName("priority");
       field.setXmlName(QNameTable.createQName("", "priority"));
       field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
       typeDesc.addFieldDesc(field);
       field = new ElementDesc();
       field.setFieldName("profilePartIndicator");
       field.setXmlName(QNameTable.createQName("", "profilePartIndicator"));
       field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "ProfilePartIndicator"));
       typeDesc.addFieldDesc(field);
       field = new ElementDesc();
       field.setFieldName("triggerPoint");
       field.setXmlName(QNameTable.createQName("", "triggerPoint"));
       field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "TriggerPoint"));
       typeDesc.addFieldDesc(field);
       field = new ElementDesc();
       field.setFieldName("applicationServer");
       field.setXmlName(QNameTable.createQName("", "applicationServer"));
       field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "ApplicationServer"));
       typeDesc.addFieldDesc(field);
   }

   // Return type metadata object
   public static TypeDesc getTypeDesc() {
       return typeDesc;
   }

   // Get Custom Serializer
   public static Serializer getSerializer(String mechType, Class _javaType,  QName _xmlType) {
       // mechType is ignored; a fresh InitialFilterCriteria_Ser sharing typeDesc is built per
       // call.
       return 
         new InitialFilterCriteria_Ser(_javaType, _xmlType, typeDesc);

     };

   // Get Custom Deserializer
   public static Deserializer getDeserializer(String mechType, Class _javaType,  QName _xmlType) {
       // A fresh InitialFilterCriteria_Deser is built per call over the same typeDesc.
       return 
         new InitialFilterCriteria_Deser(_javaType, _xmlType, typeDesc);
     };


}
