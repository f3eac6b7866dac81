/*
 * Locates and builds client stubs for the Sh notification service. The endpoint address comes from
 * the context's overriding endpoint map when that map has an entry for the port, and from a fixed
 * default otherwise. The no-argument getter turns that address into a URL and passes it to the URL
 * overload, which asks the superclass for a stub of the binding class and sets the WSDD port name
 * on it. The port-to-namespace map and the port set are built on first use and then reused.
 */
package com.ibm.diameter.sh.notify;

public class DiameterShNotifyService_SEIServiceLocator
  extends com.ibm.ws.webservices.multiprotocol.AgnosticService
  implements com.ibm.ws.webservices.multiprotocol.GeneratedService, com.ibm.diameter.sh.notify.DiameterShNotifyService_SEIService {

    /**
     * Builds the service from its qualified name and records this class as the locator name in the
     * inherited context.
     */
    public DiameterShNotifyService_SEIServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://notify.sh.diameter.ibm.com","DiameterShNotifyService_SEIService"));
context.setLocatorName("com.ibm.diameter.sh.notify.DiameterShNotifyService_SEIServiceLocator");
    }

    /**
     * Takes an existing service context instead of a name; the locator name is still written into
     * it.
     */
    public DiameterShNotifyService_SEIServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
context.setLocatorName("com.ibm.diameter.sh.notify.DiameterShNotifyService_SEIServiceLocator");
    }

// Use to get a proxy class for DiameterShNotifyService
    private final java.lang.String DiameterShNotifyService_address = "http://localhost:9080/DHADiameterShNotifyWebService/services/DiameterShNotifyService";

    public java.lang.String getDiameterShNotifyServiceAddress() {
        // A null override map and a missing entry both fall back to the default address; for
        // example, a map holding only another port's key still yields the default.
        if( this.context.getOverriddingEndpointURIs() == null)
          return DiameterShNotifyService_address;
        else {
          String retvalue = (String)this.context.getOverriddingEndpointURIs().get("DiameterShNotifyService");
          if( retvalue != null)
            return retvalue;
          else
            return DiameterShNotifyService_address;
        }
    }

    /**
     * Port name used to look up both the stub and its namespace; it is never reassigned, unlike
     * the WSDD port name below.
     */
    private java.lang.String diameterShNotifyServicePortName = "DiameterShNotifyService";

    // The WSDD port name defaults to the port name.
    private java.lang.String diameterShNotifyServiceWSDDPortName = "DiameterShNotifyService";

    public java.lang.String getDiameterShNotifyServiceWSDDPortName() {
        return diameterShNotifyServiceWSDDPortName;
    }

    public void setDiameterShNotifyServiceWSDDPortName(java.lang.String name) {
        diameterShNotifyServiceWSDDPortName = name;
    }

    public com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI getDiameterShNotifyService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address, such as one taken from the override map, surfaces as a
            // ServiceException that wraps the MalformedURLException.
            endpoint = new java.net.URL(getDiameterShNotifyServiceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDiameterShNotifyService(endpoint);
    }

    public com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI getDiameterShNotifyService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace is looked up by port name, which maps to the WSDL SOAP namespace; the
        // superclass builds the stub from the binding class named as a string, for the given
        // address.
        com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI _stub = (com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI) getStub(diameterShNotifyServicePortName, (String) getPort2NamespaceMap().get(diameterShNotifyServicePortName),
          com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI.class,
          "com.ibm.diameter.sh.notify.DiameterShNotifyServiceSoapBindingStub",
          portAddress.toString());
        // Only engine stubs accept a port name; any other returned object is handed back
        // unchanged.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(diameterShNotifyServiceWSDDPortName);
        }
        return _stub;
    }

    /**
     * Any class assignable to the service interface, including the interface itself, gets the
     * default-address stub. A null class fails inside the try and is wrapped like any other
     * failure, while unrelated classes reach the WSWS3273E error.
     */
    public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI.class.
                    isAssignableFrom(serviceEndpointInterface)) {
                return getDiameterShNotifyService();
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException(new StringBuffer().append("WSWS3273E: Error: There is no stub implementation for the interface:  ").append((serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName())).toString());
    }

    /**
     * Matches on the local part only, so any namespace with that local name is accepted; the
     * interface argument is ignored, and any other name throws a ServiceException with no message.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        String inputPortName = portName.getLocalPart();
        if ("DiameterShNotifyService".equals(inputPortName)) {
            return getDiameterShNotifyService();
        }
        else  {
            throw new javax.xml.rpc.ServiceException();
        }
    }

    /**
     * Replaces the name rather than adding to it: with prefix "a", the WSDD name becomes
     * "a/DiameterShNotifyService" however many times this is called. It affects only stubs fetched
     * afterwards.
     */
    public void setPortNamePrefix(java.lang.String prefix) {
        diameterShNotifyServiceWSDDPortName =
          prefix + "/" + diameterShNotifyServicePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://notify.sh.diameter.ibm.com","DiameterShNotifyService_SEIService");
    }

    /**
     * Synchronized so that concurrent first calls build the map only once; the map holds the
     * single port name, mapped to the SOAP binding namespace.
     */
    protected synchronized java.util.Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new java.util.HashMap();
            port2NamespaceMap.put("DiameterShNotifyService","http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private java.util.Map port2NamespaceMap  = null;

    private java.util.HashSet ports  = null;

    /**
     * Fills the set once, qualifying each port key of the map with the service namespace; later
     * calls return a fresh iterator over the same set.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            java.lang.String serviceNamespace = getServiceName().getNamespaceURI();
            java.util.Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext())
                ports.add(com.ibm.ws.webservices.engine.utils.QNameTable.createQName(serviceNamespace, (String) i.next()));
        }
        return ports.iterator();
    }

    /**
     * Returns one prepared call for each operation of the service interface, in interface order,
     * each paired with its request element name; a null port name throws WSWS3062E.
     */
    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
        if (portName == null)
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        if (portName.getLocalPart().equals("DiameterShNotifyService")) {
            return new javax.xml.rpc.Call[]
            { createCall(portName, "notifySCSCFNameChange", "notifySCSCFNameChangeRequest"),
              createCall(portName, "notifyUserDataChange", "notifyUserDataChangeRequest"),
              createCall(portName, "notifyRepositoryDataChange", "notifyRepositoryDataChangeRequest"),
              createCall(portName, "notifyIMSUserStateChange", "notifyIMSUserStateChangeRequest"),
              createCall(portName, "notifyInitialFilterCriteriaChange", "notifyInitialFilterCriteriaChangeRequest")
            };
        }
        else {
                throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");

        }
    }
}
