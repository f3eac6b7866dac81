/*
 * Rebuilds an SPT bean, the one type here with nested children. conditionNegated (parsed as
 * boolean), requestURI and method come in as text through tryElementSetFromString. group,
 * sessionCase, registrationType, SIPHeader and sessionDescription come in as objects the engine
 * has already deserialized, through tryElementSetFromObject, and are cast to their types. A null
 * object is accepted for any name before any matching, leaving that field unset.
 */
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
		// conditionNegated is the one text field that is parsed, through
		// SimpleDeserializer.parseboolean; requestURI and method are stored as given.
		if (elemQName == QName_0_13) {
			((SPT)value).setConditionNegated(SimpleDeserializer.parseboolean(strValue));
		} else if (elemQName == QName_0_15) {
			((SPT)value).setRequestURI(strValue);
		} else if (elemQName == QName_0_16) {
			((SPT)value).setMethod(strValue);
		} else {
			set = false;
		}
		return set;
	}

	protected boolean tryAttributeSetFromString(QName elemQName, String strValue) {
		return false;
	}

	protected boolean tryElementSetFromObject(QName elemQName, Object objValue) {
		// The null check comes before any cast, so a nil child never reaches a setter; a non-null
		// value of the wrong runtime type for a matched name would throw ClassCastException.
		if (objValue == null) return true;
		else if (elemQName == QName_0_14) {
			((SPT)value).setGroup((int[])objValue);
		} else if (elemQName == QName_0_17) {
			((SPT)value).setSessionCase((SessionCase)objValue);
		} else if (elemQName == QName_0_12) {
			// registrationType may arrive either as a List or as an array. A List is copied into a
			// RegistrationType array of the same size, so a two-item list gives an array of length
			// 2, before the setter runs.
			RegistrationType[] registrationTypes;
			if (objValue instanceof java.util.List) {
				registrationTypes = new RegistrationType[((java.util.List) objValue).size()];
				((java.util.List) objValue).toArray(registrationTypes);
			} else registrationTypes = (RegistrationType[])objValue;
			((SPT)value).setRegistrationType(registrationTypes);
		} else if (elemQName == QName_0_18) {
			((SPT)value).setSIPHeader((SIPHeader)objValue);
		} else if (elemQName == QName_0_19) {
			((SPT)value).setSessionDescription((SessionDescription)objValue);
		} else {
			// Unmatched names return false here; every matched branch falls through to the shared
			// return true.
			return false;
		}
		return true;
	}

	protected boolean tryElementSetFromList(QName elemQName, List listValue) {
		return false;
	}

	/**
	 * These constants share their suffixes with the SPT_Ser constants for the same element, for
	 * example QName_0_12 is registrationType in both.
	 */
	private static final QName QName_0_13 = QNameTable.createQName("", "conditionNegated");
	private static final QName QName_0_17 = QNameTable.createQName("", "sessionCase");
	private static final QName QName_0_12 = QNameTable.createQName("", "registrationType");
	private static final QName QName_0_19 = QNameTable.createQName("", "sessionDescription");
	private static final QName QName_0_18 = QNameTable.createQName("", "SIPHeader");
	private static final QName QName_0_14 = QNameTable.createQName("", "group");
	private static final QName QName_0_15 = QNameTable.createQName("", "requestURI");
	private static final QName QName_0_16 = QNameTable.createQName("", "method");
}
