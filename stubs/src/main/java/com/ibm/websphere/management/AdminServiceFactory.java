/* Stand-in for WebSphere's AdminServiceFactory: the process (server) name comes from the system property
 * "process.name", default "server1"; DiamInitBaseServlet looks for Diameter_Sh.properties.<name> first. */
package com.ibm.websphere.management;

public class AdminServiceFactory {

    public static AdminService getAdminService() {
        return new AdminService();
    }

    public static class AdminService {
        public String getProcessName() {
            return System.getProperty("process.name", "server1");
        }
    }
}
