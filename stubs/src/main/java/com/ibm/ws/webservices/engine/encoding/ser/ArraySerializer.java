/* Stand-in for the WebSphere web services engine's array serializer: the array's element holds one item element
 * (named by the stub's component QName) per array item, each written through the type mapping. */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ArraySerializer implements Serializer {

    private static final long serialVersionUID = 1L;

    private final QName itemQName;
    private final QName itemType;

    public ArraySerializer(QName itemQName, QName itemType) {
        this.itemQName = itemQName;
        this.itemType = itemType;
    }

    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        context.startElement(name, attributes);
        for (int i = 0; i < Array.getLength(value); i++) {
            context.serialize(itemQName, null, Array.get(value, i), itemType);
        }
        context.endElement();
    }

    public String getMechanismType() {
        return MECHANISM_TYPE;
    }
}
