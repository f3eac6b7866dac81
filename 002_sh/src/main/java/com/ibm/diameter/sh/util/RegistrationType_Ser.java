/*
 * Writes a RegistrationType bean as one XML element. serialize wraps a start tag carrying the
 * caller's attributes unchanged, the single child written by addElements, and the end tag. The
 * child is the registrationType int, typed as XML Schema int, mirroring what
 * RegistrationType_Deser reads back.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class RegistrationType_Ser extends BeanSerializer{

	public RegistrationType_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
		super(_javaType, _xmlType, _typeDesc);
	}

	public void serialize(QName elemQName,Attributes attributes,Object value,SerializationContext context) throws IOException {
		
		// Start tag, children, end tag must run in this order; swapping them would put the child
		// outside its parent element.
		context.startElement(elemQName, addAttributes(attributes, value, context));
		addElements(value, context);
		context.endElement();
	}

	protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) throws IOException {
		return attributes;
	}

	protected void addElements(Object value, SerializationContext context) throws IOException {
		RegistrationType bean = (RegistrationType)value;
		QName propQName = QName_0_12;
		// The int is boxed because serializeChild takes an Object; a bean holding 2 produces a
		// registrationType child whose value is 2.
		Object propValue = new Integer(bean.getRegistrationType());
		serializeChild(propQName, null, propValue, QName_1_4, true, null, context);
	}

	/**
	 * QName_1_4 names XML Schema int and QName_0_12 the unqualified registrationType element, the
	 * same pair the helper and deserializer use.
	 */
	private static final QName QName_1_4 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int");
	private static final QName QName_0_12 = QNameTable.createQName("", "registrationType");
}
