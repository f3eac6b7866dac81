/* Stand-in for WebSphere's service information interface, which generated *ServiceInformation classes implement. */
package com.ibm.ws.webservices.multiprotocol;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public interface ServiceInformation {

    Map getTypeMappings();

    Class getJavaType(QName xmlType);

    Map getOperationDescriptions(String portName);

    List getOperationDescriptions(String portName, String operationName);
}
