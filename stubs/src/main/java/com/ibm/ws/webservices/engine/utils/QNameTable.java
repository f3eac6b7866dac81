/* Stand-in for the WebSphere web services engine's QName table: one shared QName instance per (namespace, local part),
 * so the generated _Deser classes may compare QNames with ==. */
package com.ibm.ws.webservices.engine.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.namespace.QName;

public class QNameTable {

    private static final ConcurrentMap<QName, QName> TABLE = new ConcurrentHashMap<QName, QName>();

    public static QName createQName(String namespaceURI, String localPart) {
        QName qname = new QName(namespaceURI, localPart);
        QName interned = TABLE.putIfAbsent(qname, qname);
        return interned == null ? qname : interned;
    }
}
