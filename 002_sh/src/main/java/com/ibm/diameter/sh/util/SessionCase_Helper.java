/*
 * Holds the shared type description for SessionCase and hands out its serializer and deserializer.
 * The static block registers the single element field sessionCase, typed as XML Schema int, before
 * any getter can run. Both factory methods bind that same TypeDesc to each new Ser or Deser.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class SessionCase_Helper {
	private static final TypeDesc typeDesc = new TypeDesc(SessionCase.class);

	static {
		typeDesc.setOption("buildNum", "b0620.02");
		FieldDesc field = new ElementDesc();
		field.setFieldName("sessionCase");
		// This name must match the sessionCase QName that SessionCase_Deser compares against by
		// identity.
		field.setXmlName(QNameTable.createQName("", "sessionCase"));
		field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
		typeDesc.addFieldDesc(field);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * mechType is not used; a new SessionCase_Ser is built on every call.
	 */
	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
		return new SessionCase_Ser(_javaType, _xmlType, typeDesc);
	}

	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
		return new SessionCase_Deser(_javaType, _xmlType, typeDesc);
	}
}
