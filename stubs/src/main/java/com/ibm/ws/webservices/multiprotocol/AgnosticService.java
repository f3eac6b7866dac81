/* Stand-in for WebSphere's protocol-agnostic service, the base of the generated service locators: getStub creates the
 * named generated stub for an endpoint URL. */
package com.ibm.ws.webservices.multiprotocol;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public abstract class AgnosticService extends com.ibm.ws.webservices.engine.client.Service {

    protected ServiceContext context;

    public AgnosticService(QName serviceName) {
        this(new ServiceContext());
    }

    public AgnosticService(ServiceContext context) {
        this.context = context;
    }

    /** A new instance of stubClassName, built with its (URL, javax.xml.rpc.Service) constructor for this service. */
    protected Object getStub(String portName, String portNamespace, Class serviceEndpointInterface, String stubClassName,
                             String endpoint) throws ServiceException {
        try {
            return Class.forName(stubClassName).getConstructor(URL.class, javax.xml.rpc.Service.class)
                .newInstance(new URL(endpoint), this);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new ServiceException(e.getCause());
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /** Dynamic calls are not supported by this stand-in. */
    protected Call createCall(QName portName, String operationName, String inputName) throws ServiceException {
        return createCall(portName, operationName);
    }
}
