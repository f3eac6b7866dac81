/*
 * Rebuilds an InitialFilterCriteria bean during XML parsing: createValue makes the empty bean,
 * then the base deserializer offers each child to these hooks. priority comes as text and is
 * parsed to an int. profilePartIndicator, triggerPoint and applicationServer come as objects that
 * are already built and are cast to the property types. A hook returns true once it has stored a
 * value and false for names it does not know.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class InitialFilterCriteria_Deser
extends BeanDeserializer {
public InitialFilterCriteria_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
    super(javaType, xmlType, typeDesc);
}

public void createValue() {
    value = new InitialFilterCriteria();
}

protected boolean tryElementSetFromString(QName qName, String strValue) {
    // Names are compared with ==, so a match needs the very QName instance held in the constant,
    // not just an equal name.
    if (qName == PRIORITY_QNAME) {
        ((InitialFilterCriteria)value).setPriority(SimpleDeserializer.parseint(strValue));
        return true;
    }
    return false;
}

protected boolean tryAttributeSetFromString(QName qName, String strValue) {
    return false;
}

protected boolean tryElementSetFromObject(QName qName, Object objValue) {
    // A null child object counts as handled but sets nothing, leaving that property at its initial
    // value.
    if (objValue == null) {
        return true;
    }
    else if (qName == PROFILE_PART_INDICATOR_QNAME) {
        ((InitialFilterCriteria)value).setProfilePartIndicator((com.ibm.diameter.sh.util.ProfilePartIndicator)objValue);
        return true;
    }
    else if (qName == TRIGGER_POINT_QNAME) {
        ((InitialFilterCriteria)value).setTriggerPoint((com.ibm.diameter.sh.util.TriggerPoint)objValue);
        return true;
    }
    else if (qName == APPLICATION_SERVER_QNAME) {
        ((InitialFilterCriteria)value).setApplicationServer((com.ibm.diameter.sh.util.ApplicationServer)objValue);
        return true;
    }
    return false;
}

protected boolean tryElementSetFromList(QName qName, List listValue) {
    return false;
}

private static final QName APPLICATION_SERVER_QNAME = QNameTable.createQName("", "applicationServer");
private static final QName PROFILE_PART_INDICATOR_QNAME = QNameTable.createQName("", "profilePartIndicator");
private static final QName TRIGGER_POINT_QNAME = QNameTable.createQName("", "triggerPoint");
private static final QName PRIORITY_QNAME = QNameTable.createQName("", "priority");
}
