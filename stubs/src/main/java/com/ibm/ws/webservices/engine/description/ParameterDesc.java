/* Stand-in for the WebSphere web services engine's parameter description: the element name and XML type of one
 * operation parameter. Mode, flags and options are accepted and not kept. */
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

public class ParameterDesc {

    private final QName qname;
    private final QName typeQName;

    public ParameterDesc(QName qname, byte mode, QName typeQName, Class javaType, boolean inHeader,
                         boolean outHeader, boolean b7, boolean b8, boolean b9, boolean b10) {
        this.qname = qname;
        this.typeQName = typeQName;
    }

    public QName getQName() {
        return qname;
    }

    public QName getTypeQName() {
        return typeQName;
    }

    public void setOption(String name, String value) {
    }
}
