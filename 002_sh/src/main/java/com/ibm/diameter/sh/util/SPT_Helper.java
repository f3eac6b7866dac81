/*
 * Builds the single TypeDesc for SPT that both SPT_Ser and SPT_Deser receive. The static block
 * registers eight element fields in order: conditionNegated, group, requestURI, method,
 * sessionCase, registrationType, SIPHeader and sessionDescription. Each field's XML name, in the
 * empty namespace, equals its Java field name, and each has a schema type. The getters return that
 * shared description, or a new serializer or deserializer bound to it.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class SPT_Helper {
	private static final TypeDesc typeDesc = new TypeDesc(SPT.class);

	static {
		typeDesc.setOption("buildNum", "b0620.02");
		// One FieldDesc variable is reused, but each field gets a fresh ElementDesc before being
		// added, so earlier entries are not overwritten.
		FieldDesc field = new ElementDesc();
		field.setFieldName("conditionNegated");
		field.setXmlName(QNameTable.createQName("", "conditionNegated"));
		field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("group");
		field.setXmlName(QNameTable.createQName("", "group"));
		// group is described as an array of XML Schema int, which SPT_Deser receives as an int[]
		// object.
		field.setXmlType(QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_xsd_int"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("requestURI");
		field.setXmlName(QNameTable.createQName("", "requestURI"));
		field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("method");
		field.setXmlName(QNameTable.createQName("", "method"));
		field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("sessionCase");
		field.setXmlName(QNameTable.createQName("", "sessionCase"));
		// sessionCase, SIPHeader and sessionDescription are nested bean types in the util
		// namespace, the same type QNames SPT_Ser passes when writing them.
		field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionCase"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("registrationType");
		field.setXmlName(QNameTable.createQName("", "registrationType"));
		// registrationType uses a nillable array type, and SPT_Deser accepts it either as an array
		// or as a List.
		field.setXmlType(QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_RegistrationType"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("SIPHeader");
		field.setXmlName(QNameTable.createQName("", "SIPHeader"));
		field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SIPHeader"));
		typeDesc.addFieldDesc(field);
		field = new ElementDesc();
		field.setFieldName("sessionDescription");
		field.setXmlName(QNameTable.createQName("", "sessionDescription"));
		field.setXmlType(QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionDescription"));
		typeDesc.addFieldDesc(field);
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * mechType is not used; each call builds a new SPT_Ser sharing the static TypeDesc.
	 */
	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
		return new SPT_Ser(_javaType, _xmlType, typeDesc);
	}

	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
		return new SPT_Deser(_javaType, _xmlType, typeDesc);
	}
}
