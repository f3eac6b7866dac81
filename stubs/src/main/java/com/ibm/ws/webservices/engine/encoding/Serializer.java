/* Stand-in for the WebSphere web services engine's serializer: writes one value as an XML element. */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public interface Serializer extends javax.xml.rpc.encoding.Serializer {

    /** The one mechanism this engine has: writing XML text through a SerializationContext. */
    String MECHANISM_TYPE = "XML";

    void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException;
}
