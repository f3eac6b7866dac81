/* Stand-in for the WebSphere web services engine's serialization context: writes the XML of a SOAP body, finding each
 * value's serializer in the stub's type mapping; values without one (int, boolean, String, URI) are written as text. */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

import org.xml.sax.Attributes;

public class SerializationContext {

    private final TypeMapping typeMapping;
    private final StringBuilder out = new StringBuilder();
    private final Deque<String> openTags = new ArrayDeque<String>();

    public SerializationContext(TypeMapping typeMapping) {
        this.typeMapping = typeMapping;
    }

    /** Writes value as the element name; a null value writes nothing. */
    public void serialize(QName name, Attributes attributes, Object value, QName xmlType) throws IOException {
        if (value == null) {
            return;
        }
        javax.xml.rpc.encoding.SerializerFactory factory = typeMapping.getSerializer(value.getClass(), xmlType);
        if (factory != null) {
            ((Serializer) factory.getSerializerAs(Serializer.MECHANISM_TYPE)).serialize(name, attributes, value, this);
        } else {
            simpleElement(name, attributes, value.toString());
        }
    }

    public void startElement(QName name, Attributes attributes) throws IOException {
        String tag = name.getLocalPart();
        out.append('<');
        if (name.getNamespaceURI().length() > 0) {
            String prefix = "ns" + openTags.size();
            tag = prefix + ":" + tag;
            out.append(tag).append(" xmlns:").append(prefix).append("=\"").append(escape(name.getNamespaceURI())).append('"');
        } else {
            out.append(tag);
        }
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            out.append(' ').append(attributes.getQName(i)).append("=\"").append(escape(attributes.getValue(i))).append('"');
        }
        out.append('>');
        openTags.push(tag);
    }

    public void endElement() throws IOException {
        out.append("</").append(openTags.pop()).append('>');
    }

    public void simpleElement(QName name, Attributes attributes, String text) throws IOException {
        startElement(name, attributes);
        out.append(escape(text));
        endElement();
    }

    /** The generated stubs set "send_type_attr" to false; this engine never writes xsi:type. */
    public boolean shouldSendXSIType() {
        return false;
    }

    /** The XML written so far. */
    public String toString() {
        return out.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
