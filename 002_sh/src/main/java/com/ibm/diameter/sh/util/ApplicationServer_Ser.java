/*
 * Writes an ApplicationServer bean as an XML element with three children in a fixed order:
 * serverName, defaultHandling, serviceInfo. serialize opens the element with the attributes from
 * addAttributes, which returns the incoming ones unchanged. addElements then writes the children
 * and the element is closed, so startElement and endElement must stay paired around the children.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ApplicationServer_Ser
extends BeanSerializer {
public ApplicationServer_Ser(Class javaType, QName xmlType, TypeDesc typeDesc) {
    super(javaType, xmlType, typeDesc);
}

public void serialize(QName elemQName, Attributes attributes,
                      Object value, SerializationContext context)
    throws IOException {
    context.startElement(elemQName,
                         addAttributes(attributes, value, context));
    addElements(value, context);
    context.endElement();
}


protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
    throws IOException {
    return attributes;
}

protected void addElements(Object value, SerializationContext context)
    throws IOException {
    ApplicationServer bean = (ApplicationServer)value;

  // Each child is passed to serializeChild with its unqualified element name and declared XML
  // type. Reordering these blocks changes the element order in the output.
  QName propQName = SERVER_NAME_QNAME;
  Object propValue = bean.getServerName();
  serializeChild(propQName, null, propValue, ANY_URI_TYPE_QNAME, true, null, context);

  propQName = DEFAULT_HANDLING_QNAME;
  propValue = bean.getDefaultHandling();
  serializeChild(propQName, null, propValue, DEFAULT_HANDLING_TYPE_QNAME, true, null, context);

  propQName = SERVICE_INFO_QNAME;
  propValue = bean.getServiceInfo();
  // serviceInfo takes a shortcut when it is non-null and the context does not want xsi:type
  // attributes: its toString text is written as a plain element. A null value, or a context that
  // sends types, falls back to serializeChild with the XML Schema string type.
  if (propValue != null && !context.shouldSendXSIType()) {
      context.simpleElement(propQName, null, propValue.toString());
  }
  else {
      serializeChild(propQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
  }

}

private static final QName ANY_URI_TYPE_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI");
private static final QName DEFAULT_HANDLING_TYPE_QNAME = QNameTable.createQName("http://util.sh.diameter.ibm.com", "DefaultHandling");
private static final QName STRING_TYPE_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
private static final QName SERVICE_INFO_QNAME = QNameTable.createQName("", "serviceInfo");
private static final QName DEFAULT_HANDLING_QNAME = QNameTable.createQName("", "defaultHandling");
private static final QName SERVER_NAME_QNAME = QNameTable.createQName("", "serverName");
}
