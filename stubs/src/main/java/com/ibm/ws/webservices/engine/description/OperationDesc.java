/* Stand-in for the WebSphere web services engine's operation description: the wrapper element and the input parameters
 * of one operation. Options, use and style are accepted and not kept: this engine sends wrapped document/literal only. */
package com.ibm.ws.webservices.engine.description;

import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;

import javax.xml.namespace.QName;

public class OperationDesc {

    private final QName elementQName;
    private final ParameterDesc[] parameters;

    public OperationDesc(String name, QName elementQName, ParameterDesc[] parameters, ParameterDesc returnDesc,
                         FaultDesc[] faults, String soapAction) {
        this.elementQName = elementQName;
        this.parameters = parameters;
    }

    public QName getElementQName() {
        return elementQName;
    }

    public ParameterDesc[] getParameters() {
        return parameters;
    }

    public void setOption(String name, Object value) {
    }

    public void setUse(Use use) {
    }

    public void setStyle(Style style) {
    }
}
