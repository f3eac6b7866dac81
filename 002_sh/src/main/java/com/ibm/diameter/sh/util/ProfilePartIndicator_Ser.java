/*
 * Writes a ProfilePartIndicator bean as one XML element for the web services engine. serialize
 * opens the element with whatever addAttributes returns, lets addElements write a single
 * profilePartIndicator child typed as XML Schema int, and then closes the element. Both QName
 * constants are built once through QNameTable when the class loads, even though they are declared
 * after the methods.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ProfilePartIndicator_Ser extends BeanSerializer{

	public ProfilePartIndicator_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
		super(_javaType, _xmlType, _typeDesc);
	}

	public void serialize(QName elemQName,Attributes attributes,Object value,SerializationContext context) throws IOException {
		// The start tag has to be written before any child and endElement must come after
		// addElements, or the child would land outside this element.
		context.startElement(elemQName, addAttributes(attributes, value, context));
		addElements(value, context);
		context.endElement();
	}

	protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) throws IOException {
		return attributes;
	}

	protected void addElements(Object value, SerializationContext context) throws IOException {
		ProfilePartIndicator bean = (ProfilePartIndicator) value;
		QName propQName = QName_0_6;
		// The primitive int is boxed into an Integer because serializeChild takes an Object value;
		// a bean holding 3 gives a profilePartIndicator child whose value is 3.
		Object propValue = new Integer(bean.getProfilePartIndicator());
		serializeChild(propQName, null, propValue, QName_1_4, true, null, context);
	}

	private static final QName QName_0_6 = QNameTable.createQName("", "profilePartIndicator");
	private static final QName QName_1_4 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int");
}
