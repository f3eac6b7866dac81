/*
 * Rebuilds a SIPHeader bean from its header and content child elements, both kept as plain
 * strings. The engine creates the bean through createValue and then offers each child to
 * tryElementSetFromString. Attributes and lists are never accepted, and a null object child is
 * reported as handled without touching the bean.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class SIPHeader_Deser extends BeanDeserializer{

	public SIPHeader_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
		super(_javaType, _xmlType, _typeDesc);
	}

	public void createValue() {
		value = new SIPHeader();
	}

	protected boolean tryElementSetFromString(QName elemQName, String strValue) {
		boolean set = true;
		// Matching relies on QName identity, so the names compared must be the instances
		// QNameTable returns for header and content in the empty namespace.
		if (elemQName == QName_0_33) {
			((SIPHeader)value).setHeader(strValue);
		} else if (elemQName == QName_0_34) {
			((SIPHeader)value).setContent(strValue);
		} else {
			// Unrecognised elements return false and leave the bean unchanged.
			set = false;
		}
		return set;
	}

	protected boolean tryAttributeSetFromString(QName elemQName, String strValue) {
		return false;
	}

	protected boolean tryElementSetFromObject(QName elemQName, Object objValue) {
		if (objValue == null) return true;
		else return false;
	}

	protected boolean tryElementSetFromList(QName elemQName, List listValue) {
		return false;
	}

	private static final QName QName_0_34 = QNameTable.createQName("", "content");
	private static final QName QName_0_33 = QNameTable.createQName("", "header");

}
