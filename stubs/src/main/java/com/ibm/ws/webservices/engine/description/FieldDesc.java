/* Stand-in for the WebSphere web services engine's field metadata (see TypeDesc: nothing reads it). */
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

public class FieldDesc {

    public void setFieldName(String fieldName) {
    }

    public void setXmlName(QName xmlName) {
    }

    public void setXmlType(QName xmlType) {
    }
}
