/*
 * Declares the JAX-RPC service that hands out notification-service stubs, either at its configured
 * address or at a URL the caller supplies, and exposes that configured address as a string.
 */
package com.ibm.diameter.sh.notify;

public interface DiameterShNotifyService_SEIService extends javax.xml.rpc.Service {
    public java.lang.String getDiameterShNotifyServiceAddress();

    public com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI getDiameterShNotifyService() throws javax.xml.rpc.ServiceException;

    public com.ibm.diameter.sh.notify.DiameterShNotifyService_SEI getDiameterShNotifyService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
