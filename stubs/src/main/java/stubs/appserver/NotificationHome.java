/* Stand-in for WebSphere's EJB container: the stateless session bean DiameterShNotificationBean behind its local
 * home and local interface. create() makes a new bean (setSessionContext, ejbCreate); remove() calls ejbRemove.
 * Each other call is a container transaction over the subscription rows: when the bean ends it with a system
 * exception (an EJBException, as the bean throws when the HSS refuses), the rows it created or removed are restored. */
package stubs.appserver;

import com.ibm.diameter.sh.notify.DiameterShNotificationBean;
import com.ibm.diameter.sh.notify.DiameterShNotificationLocal;
import com.ibm.diameter.sh.notify.DiameterShNotificationLocalHome;

import java.lang.reflect.Method;

class NotificationHome extends ContainerProxy {

    final DiameterShNotificationLocalHome home = newProxy(DiameterShNotificationLocalHome.class, this);

    private final SubscriptionHome subscriptions;

    NotificationHome(SubscriptionHome subscriptions) {
        this.subscriptions = subscriptions;
    }

    Object call(Object proxy, Method method, Object[] args) throws Throwable {
        if (!method.getName().equals("create")) throw new UnsupportedOperationException(method.getName());
        DiameterShNotificationBean bean = new DiameterShNotificationBean();
        // A real EJB container hands the bean a SessionContext; this stub passes null.
        bean.setSessionContext(null);
        bean.ejbCreate();
        return newProxy(DiameterShNotificationLocal.class, new Local(bean));
    }

    public String toString() {
        return "DiameterShNotificationLocalHome";
    }

    private class Local extends ContainerProxy {

        private final DiameterShNotificationBean bean;

        Local(DiameterShNotificationBean bean) {
            this.bean = bean;
        }

        Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("remove")) {
                bean.ejbRemove();
                return null;
            }
            boolean rollback = true;
            subscriptions.begin();
            try {
                Object result = callBean(bean, method.getName(), method, args);
                rollback = false;
                return result;
            } catch (Exception e) {
                rollback = e instanceof RuntimeException;
                throw e;
            } finally {
                subscriptions.end(rollback);
            }
        }

        public String toString() {
            return "DiameterShNotificationLocal " + bean;
        }
    }
}
