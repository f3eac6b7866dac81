/*
 * Holds the one type description for ProfilePartIndicator, which maps its profilePartIndicator
 * property to an unqualified element of XML Schema type int. It returns new
 * ProfilePartIndicator_Ser and ProfilePartIndicator_Deser objects built on that description. The
 * static block fills the description when the class loads, so every caller sees the field already
 * registered.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class ProfilePartIndicator_Helper {

    // Type metadata
    private static final TypeDesc typeDesc =
      new TypeDesc(ProfilePartIndicator.class);

    static {
       typeDesc.setOption("buildNum","b0620.02");
       FieldDesc field = new ElementDesc();
       field.setFieldName("profilePartIndicator");
       field.setXmlName(QNameTable.createQName("", "profilePartIndicator"));
       field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
       typeDesc.addFieldDesc(field);
   }

   // Return type metadata object
   public static TypeDesc getTypeDesc() {
       return typeDesc;
   }

   // Get Custom Serializer
   public static Serializer getSerializer(String mechType, Class _javaType,  QName _xmlType) {
       // mechType is ignored; each call returns a new serializer over the shared typeDesc.
       return 
         new ProfilePartIndicator_Ser(_javaType, _xmlType, typeDesc);

     };

   // Get Custom Deserializer
   public static Deserializer getDeserializer(String mechType, Class _javaType,  QName _xmlType) {
       return 
         new ProfilePartIndicator_Deser(_javaType, _xmlType, typeDesc);
     };


}
