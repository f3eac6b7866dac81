package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class SPT_Deser extends BeanDeserializer {

	public SPT_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
		super(_javaType, _xmlType, _typeDesc);
	}

	public void createValue() {
		value = new SPT();
	}

	protected boolean tryElementSetFromString(QName elemQName, String strValue) {
		boolean set = true;
		if (elemQName == QName_0_13) {
			boolean cn;
			cn = SimpleDeserializer.parseboolean(strValue);
			((SPT)value).setConditionNegated(cn);
		} else if (elemQName == QName_0_15) {
			String ru = (String)strValue;
			((SPT)value).setRequestURI(ru);
		} else if (elemQName == QName_0_16) {
			String m = (String)strValue;
			((SPT)value).setMethod(m);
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
		else if (elemQName == QName_0_14) {
			int[] g;
			g = (int[])objValue;
			((SPT)value).setGroup(g);
		} else if (elemQName == QName_0_17) {
			SessionCase sc;
			sc = (SessionCase)objValue;
			((SPT)value).setSessionCase(sc);
		} else if (elemQName == QName_0_12) {
			RegistrationType[] rt;
			if (objValue instanceof java.util.List) {
				rt = new RegistrationType[((java.util.List) objValue).size()];
				((java.util.List) objValue).toArray(rt);
			} else rt = (RegistrationType[])objValue;
			((SPT)value).setRegistrationType(rt);
		} else if (elemQName == QName_0_18) {
			SIPHeader sip;
			sip = (SIPHeader)objValue;
			((SPT)value).setSIPHeader(sip);
		} else if (elemQName == QName_0_19) {
			SessionDescription sd;
			sd = (SessionDescription)objValue;
			((SPT)value).setSessionDescription(sd);
		} else {
			return false;
		}
		return true;
	}

	protected boolean tryElementSetFromList(QName elemQName, List listValue) {
		boolean set = false;
		return set;
	}

	private static final QName QName_0_13 = QNameTable.createQName("", "conditionNegated");
	private static final QName QName_0_17 = QNameTable.createQName("", "sessionCase");
	private static final QName QName_0_12 = QNameTable.createQName("", "registrationType");
	private static final QName QName_0_19 = QNameTable.createQName("", "sessionDescription");
	private static final QName QName_0_18 = QNameTable.createQName("", "SIPHeader");
	private static final QName QName_0_14 = QNameTable.createQName("", "group");
	private static final QName QName_0_15 = QNameTable.createQName("", "requestURI");
	private static final QName QName_0_16 = QNameTable.createQName("", "method");
}
