/* Stand-in for WebSphere's naming service: the application's java:comp/env, reached through this
 * InitialContextFactory (AppServer names it in the java.naming.factory.initial system property).
 * Its context answers lookup(name) and close() only; "java:comp/env" looks up the context itself. */
package stubs.appserver;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class JavaCompContextFactory implements InitialContextFactory {

    private static final Map<String, Object> names = new ConcurrentHashMap<String, Object>();

    private static final Context context = ContainerProxy.newProxy(Context.class, new ContainerProxy() {
        Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("close")) return null;
            if (!method.getName().equals("lookup")) throw new OperationNotSupportedException(method.getName());
            Object bound = names.get(args[0].toString());
            if (bound == null) throw new NameNotFoundException(args[0].toString());
            return bound;
        }

        public String toString() {
            return "java:comp/env " + names.keySet();
        }
    });

    static {
        bind("java:comp/env", context);
    }

    static void bind(String name, Object object) {
        names.put(name, object);
    }

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return context;
    }
}
