/* Stand-in for the WebSphere web services engine's type metadata that the generated _Helper classes build. This engine
 * serializes through the generated _Ser classes (or a plain bean serializer), so nothing reads it. */
package com.ibm.ws.webservices.engine.description;

public class TypeDesc {

    public TypeDesc(Class javaType) {
    }

    public void setOption(String name, String value) {
    }

    public void addFieldDesc(FieldDesc field) {
    }
}
