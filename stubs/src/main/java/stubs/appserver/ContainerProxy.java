/* Stand-in for WebSphere's EJB container: the base of its local homes and local objects, which are
 * java.lang.reflect.Proxy instances. A call on a local interface goes to the bean method of the same name
 * and parameter types. */
package stubs.appserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

abstract class ContainerProxy implements InvocationHandler {

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            return toString();
        }
        return call(proxy, method, args);
    }

    /** A call of an interface method (not one of Object's). */
    abstract Object call(Object proxy, Method method, Object[] args) throws Throwable;

    /** Calls target's public method named name with the parameter types of method; its exceptions pass unwrapped. */
    static Object callBean(Object target, String name, Method method, Object[] args) throws Throwable {
        try {
            return target.getClass().getMethod(name, method.getParameterTypes()).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    static <T> T newProxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(ContainerProxy.class.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
