/*
 * Rebuilds a RepositoryData bean from XML text children. createValue makes the empty bean, then
 * tryElementSetFromString stores serviceData and serviceIndication unchanged through their string
 * setters and parses sequenceNumber as an int. Attributes, object children and lists are refused,
 * except that a null object counts as handled.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class RepositoryData_Deser extends BeanDeserializer {
	public RepositoryData_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc){
		super(_javaType, _xmlType, _typeDesc);
	}

	public void createValue(){
		value = new RepositoryData();
	}

	protected boolean tryElementSetFromString(QName elemQName, String strValue){
		boolean set = true;
		// The identity checks pick the setter: a sequenceNumber element with text 5 ends in
		// setSequenceNumber(5), while serviceData text is stored exactly as received, with no
		// parsing.
		if (elemQName == QName_0_0){
			((RepositoryData)value).setServiceData(strValue);
		} else if(elemQName == QName_0_1){
			((RepositoryData)value).setServiceIndication(strValue);
		} else if (elemQName == QName_0_2){
			((RepositoryData)value).setSequenceNumber(SimpleDeserializer.parseint(strValue));
		} else {
			// A name matching none of the three returns false, so the bean is left untouched for
			// that element.
			set = false;
		}
		return set;
	}

	protected boolean tryAttributeSetFromString(QName elemQName, String strValue){
		return false;
	}

	protected boolean tryElementSetFromObject(QName elemQName, Object objValue){
		// A nil object child is reported as taken without changing the bean; any non-null object
		// is refused.
		if (objValue == null) return true;
		else return false;
	}

	protected boolean tryElementSetFromList(QName elemQName, List listValue){
		return false;
	}

	private static final QName QName_0_2 = QNameTable.createQName("", "sequenceNumber");
	private static final QName QName_0_1 = QNameTable.createQName("", "serviceIndication");
	private static final QName QName_0_0 = QNameTable.createQName("", "serviceData");

}
