/* Stand-in for WebSphere's service registry: the only service asked for is the Diameter base stack. */
package com.ibm.wsspi.runtime.service;

import com.ibm.diameter.base.DiameterBaseApiImpl;

public class WsServiceRegistry {

    /** Returns the stack's DiameterBaseApi singleton (the one service type DiamInitBaseServlet asks for). */
    public static Object getService(Object requester, Class serviceType) throws Exception {
        return DiameterBaseApiImpl.getRef();
    }
}
