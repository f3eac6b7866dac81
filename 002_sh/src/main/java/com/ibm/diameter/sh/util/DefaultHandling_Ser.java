/*
 * Writes a DefaultHandling bean as an element holding one defaultHandling child typed as XML
 * Schema int. serialize opens the element with the attributes that addAttributes leaves unchanged,
 * writes the child through addElements, then closes the element.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class DefaultHandling_Ser
extends BeanSerializer {
public DefaultHandling_Ser(Class javaType, QName xmlType, TypeDesc typeDesc) {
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
    DefaultHandling bean = (DefaultHandling)value;

  QName propQName = DEFAULT_HANDLING_QNAME;
  // The primitive int is boxed into an Integer because serializeChild takes an Object. For
  // example, a bean value of 7 becomes Integer 7 and is passed with the int type name. Since it is
  // a primitive, this child always has a value.
  Object propValue = new Integer(bean.getDefaultHandling());
    serializeChild(propQName, null, propValue, INT_TYPE_QNAME, true, null, context);

}

private static final QName INT_TYPE_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
private static final QName DEFAULT_HANDLING_QNAME = QNameTable.createQName("", "defaultHandling");
}
