/*
 * Rebuilds a ProfilePartIndicator bean from XML. createValue makes the empty bean, and the one
 * profilePartIndicator child, received as text, is parsed to an int and stored through the setter.
 * Other element names, all attributes and lists are declined by returning false.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class ProfilePartIndicator_Deser
extends BeanDeserializer {
public ProfilePartIndicator_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
    super(javaType, xmlType, typeDesc);
}

public void createValue() {
    value = new ProfilePartIndicator();
}

protected boolean tryElementSetFromString(QName qName, String strValue) {
    if (qName == PROFILE_PART_INDICATOR_QNAME) {
        ((ProfilePartIndicator)value).setProfilePartIndicator(SimpleDeserializer.parseint(strValue));
        return true;
    }
    return false;
}

protected boolean tryAttributeSetFromString(QName qName, String strValue) {
    return false;
}

protected boolean tryElementSetFromObject(QName qName, Object objValue) {
    // A null object value is treated as consumed with no setter call, so the int stays at its
    // initial value.
    if (objValue == null) {
        return true;
    }
    return false;
}

protected boolean tryElementSetFromList(QName qName, List listValue) {
    return false;
}

private static final QName PROFILE_PART_INDICATOR_QNAME = QNameTable.createQName("", "profilePartIndicator");
}
