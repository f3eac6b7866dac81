/*
 * Rebuilds an ApplicationServer bean from parsed XML for the web-services engine's bean
 * deserializer. createValue makes the empty bean, then the engine offers each child element to the
 * try hooks, which set the matching property and return true, or return false to decline.
 * serviceInfo arrives as text, while serverName and defaultHandling arrive as objects that are
 * already built (a URI and a DefaultHandling).
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.net.URI;
import java.util.List;

import javax.xml.namespace.QName;

public class ApplicationServer_Deser
extends BeanDeserializer {
public ApplicationServer_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
    super(javaType, xmlType, typeDesc);
}

public void createValue() {
    value = new ApplicationServer();
}

protected boolean tryElementSetFromString(QName qName, String strValue) {
    if (qName == SERVICE_INFO_QNAME) {
        ((ApplicationServer)value).setServiceInfo(strValue);
        return true;
    }
    return false;
}

protected boolean tryAttributeSetFromString(QName qName, String strValue) {
    return false;
}

protected boolean tryElementSetFromObject(QName qName, Object objValue) {
    // A null child value is reported as handled without calling any setter, so that property keeps
    // whatever the new ApplicationServer started with.
    if (objValue == null) {
        return true;
    }
    else if (qName == SERVER_NAME_QNAME) {
        ((ApplicationServer)value).setServerName((URI)objValue);
        return true;
    }
    else if (qName == DEFAULT_HANDLING_QNAME) {
        ((ApplicationServer)value).setDefaultHandling((com.ibm.diameter.sh.util.DefaultHandling)objValue);
        return true;
    }
    return false;
}

protected boolean tryElementSetFromList(QName qName, List listValue) {
    return false;
}

private static final QName SERVICE_INFO_QNAME = QNameTable.createQName("", "serviceInfo");
private static final QName DEFAULT_HANDLING_QNAME = QNameTable.createQName("", "defaultHandling");
private static final QName SERVER_NAME_QNAME = QNameTable.createQName("", "serverName");
}
