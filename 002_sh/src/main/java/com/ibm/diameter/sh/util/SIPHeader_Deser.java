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
		if (elemQName == QName_0_33) {
			String hd = (String)strValue;
			((SIPHeader)value).setHeader(hd);
		} else if (elemQName == QName_0_34) {
			String ct = (String)strValue;
			((SIPHeader)value).setContent(ct);
		} else {
			set = false;
		}
		return set;
	}

	protected boolean tryAttributeSetFromString(QName elemQName, String strValue) {
		boolean set = false;
		return set;
	}

	protected boolean tryElementSetFromObject(QName elemQName, Object objValue) {
		if (objValue == null) return true;
		else return false;
	}

	protected boolean tryElementSetFromList(QName elemQName, List listValue) {
		boolean set = false;
		return set;
	}

	private static final QName QName_0_34 = QNameTable.createQName("", "content");
	private static final QName QName_0_33 = QNameTable.createQName("", "header");

}
