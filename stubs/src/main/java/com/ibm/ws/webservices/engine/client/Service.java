/* Stand-in for the WebSphere web services engine's client service: what a generated stub asks its service for (the
 * engine, and the connection to an endpoint, which here is the endpoint URL itself). The javax.xml.rpc.Service calls
 * that no caller makes (dynamic calls, ports, registries) are not supported. */
package com.ibm.ws.webservices.engine.client;

import java.net.URL;
import java.rmi.Remote;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

public class Service implements javax.xml.rpc.Service {

    /** The engine keeps no state: the service stands for it. */
    public Object getEngine() {
        return this;
    }

    public URL getConnection(URL endpoint) {
        return endpoint;
    }

    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        throw unsupported();
    }

    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        throw unsupported();
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        throw unsupported();
    }

    public Call createCall(QName portName) throws ServiceException {
        throw unsupported();
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        throw unsupported();
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        throw unsupported();
    }

    public Call createCall() throws ServiceException {
        throw unsupported();
    }

    public QName getServiceName() {
        return null;
    }

    public Iterator getPorts() throws ServiceException {
        throw unsupported();
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException("getTypeMappingRegistry");
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException("getHandlerRegistry");
    }

    private static ServiceException unsupported() {
        return new ServiceException("Not supported by the web services engine stand-in");
    }
}
