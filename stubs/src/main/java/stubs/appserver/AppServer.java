/* Stand-in for the WebSphere application server that hosted the Sh application: it binds java:comp/env
 * (ejb/DiameterShSubscription, ejb/DiameterShNotification and wm/diameter, served by the container stand-ins in this
 * package), then creates DiameterInitServlet and calls init(ServletConfig) as a servlet container does at
 * load-on-startup. main starts it and keeps the process running until it is stopped, then calls destroy();
 * start() and stop() do the same from code in the same JVM, whose callers then use DiameterShService. */
package stubs.appserver;

import com.ibm.diameter.servlet.DiameterInitServlet;

import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public class AppServer {

    private static final Logger logger = Logger.getLogger("stubs.appserver");

    private static DiameterInitServlet servlet;

    static {
        // One container per JVM: the notification bean keeps the subscription home it looks up first.
        SubscriptionHome subscriptions = new SubscriptionHome();
        JavaCompContextFactory.bind("ejb/DiameterShSubscription", subscriptions.home);
        JavaCompContextFactory.bind("ejb/DiameterShNotification", new NotificationHome(subscriptions).home);
        JavaCompContextFactory.bind("wm/diameter", new PooledWorkManager());
    }

    /** Starts the application: DiameterInitServlet.init(); its ServletException stops the start. */
    public static synchronized void start() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, JavaCompContextFactory.class.getName());
        DiameterInitServlet initServlet = new DiameterInitServlet();
        initServlet.init(new ServletConfig() {
            public String getServletName() { return "DiameterInitServlet"; }
            public ServletContext getServletContext() { return null; }
            public String getInitParameter(String name) { return null; }
            public Enumeration getInitParameterNames() { return Collections.enumeration(Collections.emptyList()); }
        });
        servlet = initServlet;
        logger.info("DiameterInitServlet initialised");
    }

    /** Stops the application: DiameterInitServlet.destroy(). */
    public static synchronized void stop() {
        servlet.destroy();
        servlet = null;
        logger.info("DiameterInitServlet destroyed");
    }

    public static void main(String[] args) throws Exception {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                AppServer.stop();
            }
        });
        Thread.currentThread().join(); // runs until the process is stopped
    }
}
