/*
 * Writes an SPT bean as one element whose children follow a fixed order: conditionNegated, group,
 * requestURI, method, sessionCase, registrationType, SIPHeader, sessionDescription, the same order
 * SPT_Helper registers them. serialize wraps the start tag, the children from addElements and the
 * end tag; addAttributes passes the caller's attributes through unchanged. Most children go
 * through serializeChild with an explicit schema type, while the two string fields can take a
 * shorter path.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class SPT_Ser extends BeanSerializer {
	public SPT_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
		super(_javaType, _xmlType, _typeDesc);
	}

	public void serialize(QName elemQName, Attributes attributes,
			Object value, SerializationContext context) throws IOException {
		// The start tag must be written before addElements and endElement after it, so all eight
		// children nest inside this element.
		context.startElement(elemQName, addAttributes(attributes, value,
					context));
		addElements(value, context);
		context.endElement();
	}

	protected Attributes addAttributes(Attributes attributes, Object value,
			SerializationContext context) throws IOException {
		return attributes;
	}

	protected void addElements(Object value, SerializationContext context)
			throws IOException {
		SPT bean = (SPT) value;
		QName propQName = QName_0_13;
		// The boolean is boxed because serializeChild takes an Object; a negated condition
		// produces a conditionNegated child whose value is true.
		Object propValue = new Boolean(bean.isConditionNegated());
		serializeChild(propQName, null, propValue, QName_1_20, true, null,
				context);
		propQName = QName_0_14;
		// The int array from getGroup is passed as is, typed ArrayOf_xsd_int, so writing its items
		// is left to serializeChild.
		propValue = bean.getGroup();
		serializeChild(propQName, null, propValue, QName_3_21, true, null,
				context);
		propQName = QName_0_15;
		propValue = bean.getRequestURI();
		// A non-null string, when the context does not ask for xsi:type, is written directly as a
		// simple element holding its toString text; a null value or a context that sends types
		// goes through serializeChild with XML Schema string instead.
		if (propValue != null && !context.shouldSendXSIType())
			context.simpleElement(propQName, null, propValue.toString());
		else
			serializeChild(propQName, null, propValue, QName_1_3, true, null, context);
		propQName = QName_0_16;
		propValue = bean.getMethod();
		// Same choice as for requestURI: a method of INVITE with shouldSendXSIType false is
		// written through simpleElement as the text INVITE.
		if (propValue != null && !context.shouldSendXSIType())
			context.simpleElement(propQName, null, propValue.toString());
		else
			serializeChild(propQName, null, propValue,
					QName_1_3, true, null, context);
		propQName = QName_0_17;
		// sessionCase, SIPHeader and sessionDescription are nested beans, passed with the
		// util-namespace type QNames that SPT_Helper also records for them.
		propValue = bean.getSessionCase();
		serializeChild(propQName, null, propValue, QName_2_22,
				true, null, context);
		propQName = QName_0_12;
		// The RegistrationType array is passed whole with its nillable array type, matching the
		// array or List form SPT_Deser accepts back.
		propValue = bean.getRegistrationType();
		serializeChild(propQName, null, propValue, QName_3_23,
				true, null, context);
		propQName = QName_0_18;
		propValue = bean.getSIPHeader();
		serializeChild(propQName, null, propValue, QName_2_18,
				true, null, context);
		propQName = QName_0_19;
		propValue = bean.getSessionDescription();
		serializeChild(propQName, null, propValue, QName_2_24,
				true, null, context);
	}

	/**
	 * QName_0_* constants are element names in the empty namespace; QName_1_* name XML Schema
	 * types, QName_2_* util-namespace types and QName_3_* notify-namespace array types.
	 */
	private static final QName QName_0_16 = QNameTable.createQName("", "method");
	private static final QName QName_0_17 = QNameTable.createQName("", "sessionCase");
	private static final QName QName_3_21 = QNameTable.createQName("http://notify.sh.diameter.ibm.com","ArrayOf_xsd_int");
	private static final QName QName_2_18 = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SIPHeader");
	private static final QName QName_2_22 = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionCase");
	private static final QName QName_0_15 = QNameTable.createQName("", "requestURI");
	private static final QName QName_2_24 = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionDescription");
	private static final QName QName_1_20 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
	private static final QName QName_3_23 = QNameTable.createQName("http://notify.sh.diameter.ibm.com","ArrayOf_tns2_nillable_RegistrationType");
	private static final QName QName_0_19 = QNameTable.createQName("", "sessionDescription");
	private static final QName QName_0_12 = QNameTable.createQName("", "registrationType");
	private static final QName QName_0_13 = QNameTable.createQName("", "conditionNegated");
	private static final QName QName_1_3 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
	private static final QName QName_0_18 = QNameTable.createQName("", "SIPHeader");
	private static final QName QName_0_14 = QNameTable.createQName("", "group");
}
