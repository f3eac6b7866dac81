/*
 * Writes an InitialFilterCriteria bean as one XML element whose four children appear in a fixed
 * order: priority, profilePartIndicator, triggerPoint, applicationServer. serialize opens the
 * element with the unchanged attributes from addAttributes, emits the children through addElements
 * and closes the element. The three complex children are handed to serializeChild with their
 * declared XML types, so their inner content comes from whatever serializer the engine holds for
 * those types.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class InitialFilterCriteria_Ser
extends BeanSerializer {
public InitialFilterCriteria_Ser(Class javaType, QName xmlType, TypeDesc typeDesc) {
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
    InitialFilterCriteria bean = (InitialFilterCriteria)value;

  QName propQName = PRIORITY_QNAME;
  // priority is a primitive int, boxed to an Integer because serializeChild takes an Object.
  // Unlike the object properties it can never be null, so this child is passed a value on every
  // call.
  Object propValue = new Integer(bean.getPriority());
    serializeChild(propQName, null, propValue, INT_TYPE_QNAME, true, null, context);

  propQName = PROFILE_PART_INDICATOR_QNAME;
  // Object properties are passed exactly as their getters return them, null included; what is
  // written for a null value is left to serializeChild.
  propValue = bean.getProfilePartIndicator();
  serializeChild(propQName, null, propValue, PROFILE_PART_INDICATOR_TYPE_QNAME, true, null, context);

  propQName = TRIGGER_POINT_QNAME;
  propValue = bean.getTriggerPoint();
  serializeChild(propQName, null, propValue, TRIGGER_POINT_TYPE_QNAME, true, null, context);

  propQName = APPLICATION_SERVER_QNAME;
  propValue = bean.getApplicationServer();
  serializeChild(propQName, null, propValue, APPLICATION_SERVER_TYPE_QNAME, true, null, context);

}

private static final QName APPLICATION_SERVER_QNAME = QNameTable.createQName("", "applicationServer");
private static final QName PROFILE_PART_INDICATOR_QNAME = QNameTable.createQName("", "profilePartIndicator");
private static final QName TRIGGER_POINT_QNAME = QNameTable.createQName("", "triggerPoint");
private static final QName INT_TYPE_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
private static final QName PRIORITY_QNAME = QNameTable.createQName("", "priority");
private static final QName TRIGGER_POINT_TYPE_QNAME = QNameTable.createQName("http://util.sh.diameter.ibm.com", "TriggerPoint");
private static final QName PROFILE_PART_INDICATOR_TYPE_QNAME = QNameTable.createQName("http://util.sh.diameter.ibm.com", "ProfilePartIndicator");
private static final QName APPLICATION_SERVER_TYPE_QNAME = QNameTable.createQName("http://util.sh.diameter.ibm.com", "ApplicationServer");
}
