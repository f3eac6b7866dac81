/* Stand-in for WebSphere's EJB container: the concrete class it makes for the abstract CMP 2.x bean
 * DiameterShSubscriptionBean, with the CMP fields in memory and the three ejbSelect counts over the rows. */
package stubs.appserver;

import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionBean;
import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionKey;

import java.sql.Timestamp;

class SubscriptionCmpBean extends DiameterShSubscriptionBean {

    private final SubscriptionHome container;

    /**
     * The CMP fields are plain Java fields here, held only in memory for the life of the JVM,
     * whereas a CMP container persists them to the bean's database table.
     */
    private String serverName;
    private String publicIdentity;
    private int dataReference;
    private String serviceIndication;
    private String callbackURL;
    private Timestamp dateSubscribed;
    private String userid;
    private String password;
    private boolean subscribeUserData;

    SubscriptionCmpBean(SubscriptionHome container) {
        this.container = container;
    }

    DiameterShSubscriptionKey key() {
        return new DiameterShSubscriptionKey(publicIdentity, dataReference, callbackURL, subscribeUserData,
                                             serviceIndication, serverName);
    }

    public int ejbSelectSubscriptionsByServer(int dataReference, String publicId, String server) {
        return container.findSubscriptionsByServer(dataReference, publicId, server).size();
    }

    public int ejbSelectSubscriptions(int dataReference, String publicId) {
        return container.findSubscriptions(dataReference, publicId).size();
    }

    public int ejbSelectSubscriptionsByServiceIndication(int dataReference, String publicId, String serviceIndication) {
        return container.findSubscriptionsByServiceIndication(dataReference, publicId, serviceIndication).size();
    }

    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getPublicIdentity() { return publicIdentity; }
    public void setPublicIdentity(String publicIdentity) { this.publicIdentity = publicIdentity; }
    public int getDataReference() { return dataReference; }
    public void setDataReference(int dataReference) { this.dataReference = dataReference; }
    public String getServiceIndication() { return serviceIndication; }
    public void setServiceIndication(String serviceIndication) { this.serviceIndication = serviceIndication; }
    public String getCallbackURL() { return callbackURL; }
    public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
    public Timestamp getDateSubscribed() { return dateSubscribed; }
    public void setDateSubscribed(Timestamp dateSubscribed) { this.dateSubscribed = dateSubscribed; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean getSubscribeUserData() { return subscribeUserData; }
    public void setSubscribeUserData(boolean subscribeUserData) { this.subscribeUserData = subscribeUserData; }
}
