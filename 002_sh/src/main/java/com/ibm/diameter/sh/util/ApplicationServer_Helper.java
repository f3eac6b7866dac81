/*
 * Holds the single type description for ApplicationServer and hands it to every new serializer and
 * deserializer, so both directions share one field mapping. The static block runs once at class
 * load and registers three child elements. Each ties a bean property to an unqualified element
 * name and an XML type: serverName as XML Schema anyURI, defaultHandling as the DefaultHandling
 * type in the package's own namespace, and serviceInfo as XML Schema string.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class ApplicationServer_Helper {

    // Type metadata
    private static final TypeDesc typeDesc =
      new TypeDesc(ApplicationServer.class);

    static {
       typeDesc.setOption("buildNum","b0620.02");
       FieldDesc field = new ElementDesc();
       field.setFieldName("serverName");
       field.setXmlName(QNameTable.createQName("", "serverName"));
       field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"));
       typeDesc.addFieldDesc(field);
       field = new ElementDesc();
       field.setFieldName("defaultHandling");
       field.setXmlName(QNameTable.createQName("", "defaultHandling"));
       field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "DefaultHandling"));
       typeDesc.addFieldDesc(field);
       field = new ElementDesc();
       field.setFieldName("serviceInfo");
       field.setXmlName(QNameTable.createQName("", "serviceInfo"));
       field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
       typeDesc.addFieldDesc(field);
   }

   // Return type metadata object
   public static TypeDesc getTypeDesc() {
       return typeDesc;
   }

   // Get Custom Serializer
   public static Serializer getSerializer(String mechType, Class _javaType,  QName _xmlType) {
       // mechType is not used; every call builds a fresh ApplicationServer_Ser bound to the shared
       // typeDesc.
       return 
         new ApplicationServer_Ser(_javaType, _xmlType, typeDesc);

     };

   // Get Custom Deserializer
   public static Deserializer getDeserializer(String mechType, Class _javaType,  QName _xmlType) {
       // Likewise returns a new ApplicationServer_Deser on each call, sharing the one typeDesc.
       return 
         new ApplicationServer_Deser(_javaType, _xmlType, typeDesc);
     };


}
