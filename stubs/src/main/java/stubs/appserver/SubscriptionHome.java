/* Stand-in for WebSphere's EJB container: the CMP 2.x entity bean DiameterShSubscriptionBean with its rows in memory
 * under DiameterShSubscriptionKey, behind its local home and local objects. create runs ejbCreate (whose ejbSelect
 * counts see the rows already stored), refuses an existing key with DuplicateKeyException, stores the row and runs
 * ejbPostCreate; findByPrimaryKey throws ObjectNotFoundException for a key not stored; the three finders return the
 * rows whose data reference, public identity and server name or service indication match; remove runs ejbRemove
 * and deletes the row. */
package stubs.appserver;

import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionKey;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocal;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocalHome;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBLocalObject;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

class SubscriptionHome extends ContainerProxy {

    final DiameterShSubscriptionLocalHome home = newProxy(DiameterShSubscriptionLocalHome.class, this);

    private final Map<DiameterShSubscriptionKey, SubscriptionCmpBean> rows =
        new LinkedHashMap<DiameterShSubscriptionKey, SubscriptionCmpBean>();

    /** The row changes of the running transaction on this thread (key, row before), see NotificationHome. */
    private final ThreadLocal<List<Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean>>> journal =
        new ThreadLocal<List<Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean>>>();

    synchronized Object call(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("create")) {
            SubscriptionCmpBean bean = new SubscriptionCmpBean(this);
            callBean(bean, "ejbCreate", method, args);
            DiameterShSubscriptionKey key = bean.key();
            if (rows.containsKey(key)) throw new DuplicateKeyException(key.toString());
            change(key, bean);
            callBean(bean, "ejbPostCreate", method, args);
            return local(bean);
        }
        if (name.equals("findByPrimaryKey")) {
            SubscriptionCmpBean bean = rows.get(args[0]);
            if (bean == null) throw new ObjectNotFoundException(String.valueOf(args[0]));
            return local(bean);
        }
        if (name.startsWith("find")) { // the finder of the same name below
            Collection<DiameterShSubscriptionLocal> found = new ArrayList<DiameterShSubscriptionLocal>();
            for (Object bean : (List<?>) callBean(this, name, method, args)) found.add(local((SubscriptionCmpBean) bean));
            return found;
        }
        throw new UnsupportedOperationException(name);
    }

    public synchronized List<SubscriptionCmpBean> findSubscriptions(int dataReference, String publicIdentity) {
        List<SubscriptionCmpBean> found = new ArrayList<SubscriptionCmpBean>();
        for (SubscriptionCmpBean bean : rows.values()) {
            if (bean.getDataReference() == dataReference && bean.getPublicIdentity().equals(publicIdentity)) found.add(bean);
        }
        return found;
    }

    public synchronized List<SubscriptionCmpBean> findSubscriptionsByServer(int dataReference, String publicIdentity,
                                                                         String serverName) {
        List<SubscriptionCmpBean> found = findSubscriptions(dataReference, publicIdentity);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!found.get(i).getServerName().equals(serverName)) found.remove(i);
        }
        return found;
    }

    public synchronized List<SubscriptionCmpBean> findSubscriptionsByServiceIndication(int dataReference,
                                                                                   String publicIdentity,
                                                                                   String serviceIndication) {
        List<SubscriptionCmpBean> found = findSubscriptions(dataReference, publicIdentity);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!found.get(i).getServiceIndication().equals(serviceIndication)) found.remove(i);
        }
        return found;
    }

    void begin() {
        journal.set(new ArrayList<Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean>>());
    }

    /** Ends this thread's transaction; a rollback restores, newest first, the rows it changed. */
    synchronized void end(boolean rollback) {
        List<Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean>> changes = journal.get();
        journal.remove();
        for (int i = changes.size() - 1; rollback && i >= 0; i--) {
            Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean> change = changes.get(i);
            if (change.getValue() == null) rows.remove(change.getKey());
            else rows.put(change.getKey(), change.getValue());
        }
    }

    /** Stores the row under key, or deletes it when bean is null, and notes the change in this thread's transaction. */
    private void change(DiameterShSubscriptionKey key, SubscriptionCmpBean bean) {
        SubscriptionCmpBean before = (bean == null) ? rows.remove(key) : rows.put(key, bean);
        List<Map.Entry<DiameterShSubscriptionKey, SubscriptionCmpBean>> changes = journal.get();
        if (changes != null) {
            changes.add(new AbstractMap.SimpleEntry<DiameterShSubscriptionKey, SubscriptionCmpBean>(key, before));
        }
    }

    private synchronized void remove(SubscriptionCmpBean bean) throws RemoveException {
        bean.ejbRemove();
        change(bean.key(), null);
    }

    private DiameterShSubscriptionLocal local(final SubscriptionCmpBean bean) {
        return newProxy(DiameterShSubscriptionLocal.class, new ContainerProxy() {
            Object call(Object proxy, Method method, Object[] args) throws Throwable {
                String name = method.getName();
                if (name.equals("remove")) {
                    remove(bean);
                    return null;
                }
                if (name.equals("getPrimaryKey")) return bean.key();
                if (name.equals("isIdentical")) return bean.key().equals(((EJBLocalObject) args[0]).getPrimaryKey());
                if (name.equals("getEJBLocalHome")) return home;
                return callBean(bean, name, method, args);
            }

            public String toString() {
                return "DiameterShSubscription " + bean.key();
            }
        });
    }

    public String toString() {
        return "DiameterShSubscriptionLocalHome";
    }
}
