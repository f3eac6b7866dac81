/* Stand-in for the WebSphere web services engine's message context: the operation a stub call sends, its SOAPAction
 * and the properties the generated stub sets. */
package com.ibm.ws.webservices.engine;

import com.ibm.ws.webservices.engine.description.OperationDesc;

import java.util.HashMap;
import java.util.Map;

public class MessageContext implements Cloneable {

    private OperationDesc operation;
    private boolean useSOAPAction;
    private String soapActionURI;
    private Map<String, Object> properties = new HashMap<String, Object>();

    /** The engine argument is accepted for the generated stubs; this engine keeps no state of its own. */
    public MessageContext(Object engine) {
    }

    public void setOperation(OperationDesc operation) {
        this.operation = operation;
    }

    public OperationDesc getOperation() {
        return operation;
    }

    public void setUseSOAPAction(boolean useSOAPAction) {
        this.useSOAPAction = useSOAPAction;
    }

    public void setSOAPActionURI(String soapActionURI) {
        this.soapActionURI = soapActionURI;
    }

    /** The SOAPAction header value, quoted: the URI when the stub asked for one, else empty. */
    public String getSOAPActionHeader() {
        return "\"" + (useSOAPAction && soapActionURI != null ? soapActionURI : "") + "\"";
    }

    /** Only "" (literal) is ever set: this engine writes document/literal only. */
    public void setEncodingStyle(String encodingStyle) {
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public Object clone() throws CloneNotSupportedException {
        MessageContext copy = (MessageContext) super.clone();
        copy.properties = new HashMap<String, Object>(properties);
        return copy;
    }
}
