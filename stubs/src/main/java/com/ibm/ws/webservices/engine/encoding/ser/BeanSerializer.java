/* Stand-in for the WebSphere web services engine's bean serializer: the base of the generated _Ser classes
 * (serialize, addAttributes, addElements, serializeChild) and, used as is, a plain serializer writing one
 * unqualified element per bean field that has a public getter, in declaration order. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class BeanSerializer implements Serializer {

    private static final long serialVersionUID = 1L;

    /**
     * The TypeDesc is ignored, so addElements takes element names from the field names, not from a
     * type description.
     */
    public BeanSerializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
    }

    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        return attributes;
    }

    protected void addElements(Object value, SerializationContext context) throws IOException {
        // Only fields declared on the value's own class are read, not inherited ones; the getter
        // name is matched ignoring case, and a field with no getter is skipped.
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            for (Method getter : value.getClass().getMethods()) {
                if (getter.getParameterTypes().length == 0 && (getter.getName().equalsIgnoreCase("get" + field.getName())
                                                              || getter.getName().equalsIgnoreCase("is" + field.getName()))) {
                    serializeChild(QNameTable.createQName("", field.getName()), null, get(getter, value), null, true,
                                   null, context);
                    break;
                }
            }
        }
    }

    protected void serializeChild(QName name, Attributes attributes, Object value, QName xmlType, boolean b5,
                                  Boolean b6, SerializationContext context) throws IOException {
        context.serialize(name, attributes, value, xmlType);
    }

    public String getMechanismType() {
        return MECHANISM_TYPE;
    }

    private static Object get(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getter.toString(), e);
        }
    }
}
