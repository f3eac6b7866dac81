package com.ibm.diameter.sh.notify.subscription;

import com.ibm.diameter.sh.DiameterInterface;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.util.DataReference;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Implementation of DiameterShSubscription bean.  This is an
 * EntityBean object used to represent a row in the database table
 * containing a Diameter Sh subscription to receive notifications
 * related to an IMS subscriber.
 */
public abstract class DiameterShSubscriptionBean
implements EntityBean {

    private final static String copyright =
        "\n" +
        "\nLicensed Materials - Property of Example Vendor " +
        "\n" +
        "\n5724-O05" +
        "\n" +
        "\n(C) Copyright Example Vendor Inc. 2006  All Rights Reserved. " +
        "\n" +
        "\nUS Government Users Restricted Rights - Use, duplication, or " +
        "\ndisclosure restricted by GSA ADP Schedule Contract with " +
        "\nExample Vendor Inc." +
        "\n" +
        "\n";


    /**
     * The logger uses a resource bundle, so message keys such as INVALID_DATA_REF can be
     * localized.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.diameter.sh.notify.subscription",
        "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

    private static final String CLASSNAME = "DiameterShSubscriptionBean";

    // Context object for the bean.
    private EntityContext myEntityCtx;

    private String result_string = null;
    private Throwable result_throwable = null;

    /**
     * No parameter constructor, sets up superclass reference.
     */
    public DiameterShSubscriptionBean() {
        super();
    }

    public String getResultString() {
        return result_string;
    }

    /**
       Associates this instance with an entity context.

       @param aContext The EntityContext object to associate with
       this bean instance.
       @see EntityBean#setEntityContext
    */

    public void setEntityContext(EntityContext aContext) {
        myEntityCtx = aContext;
    }

    /**
       Get entity context.

       @return The EntityContext for the bean.
    */
    public EntityContext getEntityContext() {
        return myEntityCtx;
    }

    /**
       Associates this instance with a null entity context.

       @see EntityBean#unsetEntityContext
    */
    public void unsetEntityContext() {
        myEntityCtx = null;
    }

    /**
     * create method.
     */
    public DiameterShSubscriptionKey ejbCreate(String publicIdentity,
                                               int dataReference,
                                               String callbackURL,
                                               boolean subscribeUserData,
                                               String serviceIndication,
                                               String serverName)
    throws CreateException {
        // This create path stores no userid or password and does not evaluate notifyHSS, so
        // notifyHSS stays false.
        setPublicIdentity(publicIdentity);
        setDataReference(dataReference);
        setCallbackURL(callbackURL);
        setSubscribeUserData(subscribeUserData);
        setServiceIndication(serviceIndication);
        setServerName(serverName);
        setDateSubscribed(new Timestamp(System.currentTimeMillis()));
        // Returns null as required for container-managed persistence, where the container derives
        // the primary key from the persisted fields.
        return null;
    }

    /**
     * create method; also determines whether the HSS must be notified.
     */
    public DiameterShSubscriptionKey ejbCreate(String publicIdentity,
                                               int dataReference,
                                               String callbackURL,
                                               String serverName,
                                               String serviceIndication,
                                               String userid,
                                               String password,
                                               boolean subscribeUserData)
    throws CreateException {
        final String METHOD = "ejbCreate";
        // Checks once whether FINER is enabled so that trace arguments are only built when the
        // trace will be written.
        boolean isTracing = logger.isLoggable(Level.FINER);

        if (isTracing) {
            // The password argument is replaced by a fixed mask, so this trace call never logs it.
            logger.entering(CLASSNAME,
                            METHOD,
                            new Object[] { publicIdentity,
                                           new Integer(dataReference),
                                           callbackURL,
                                           serverName,
                                           serviceIndication,
                                           userid,
                                           "--------",
                                           new Boolean(subscribeUserData) });
        }

        // All fields must be set before the count below, because the query keys are read back
        // through these getters.
        setPublicIdentity(publicIdentity);
        setDataReference(dataReference);
        setCallbackURL(callbackURL);
        setServerName(serverName);
        setServiceIndication(serviceIndication);
        setUserid(userid);
        setPassword(password);
        setSubscribeUserData(subscribeUserData);
        setDateSubscribed(new Timestamp(System.currentTimeMillis()));

        // The count runs inside ejbCreate, which means before the container inserts this row. A
        // count of 0 therefore means this is the first matching subscription.
        try {
            notifyHSS = notifyHSSForSubscribe();
            if (isTracing) {
                logger.logp(Level.FINER, CLASSNAME, METHOD,
                            "Notify HSS is " + notifyHSS);
            }

        } catch(FinderException e) {
            if (isTracing) {
                logger.logp(Level.FINER, CLASSNAME, METHOD,
                            "Exception querying the HSS", e);
            }
            // A query failure aborts the create. Only the message of the FinderException is
            // carried over to the CreateException.
            throw new CreateException(e.getMessage());
        }

        return null;
    }

    /**
     * postCreate method.
     */
    public void ejbPostCreate(String publicIdentity,
                              int dataReference,
                              String callbackURL,
                              boolean subscribeUserData,
                              String serviceIndication,
                              String serverName)
    throws CreateException {
        // empty
    }

    /**
     * postCreate method.
     */
    public void ejbPostCreate(String publicIdentity,
                              int dataReference,
                              String callbackURL,
                              String serverName,
                              String serviceIndication,
                              String userid,
                              String password,
                              boolean subscribeUserData)
    throws CreateException {
        // empty
    }

    /**
       Bean instance is to become an active (runnable) object
       within an ejb.
    */
    public void ejbActivate() {
        // empty
    }

    /**
       Load the container-managed fields of the bean.
    */
    public void ejbLoad() {
        // empty
    }

    /**
       Called prior to passivating the instance.
    */
    public void ejbPassivate() {
        // empty
    }

    /**
     * ejbRemove method.
     *
     * @throws javax.ejb.RemoveException
     */
    public void ejbRemove()
    throws RemoveException {
        // empty
    }

    /**
       Store the container-managed fields of the bean.
    */
    public void ejbStore() {
        // empty
    }

    /**
     * getServerName.
     *
     * @return a String that identifies the server that should be included
     *         in requests to retrieve or update data or to subscribe to
     *         data change notifications (Optional).
     */
    public abstract String getServerName();

    /**
     * setServerName.
     *
     */
    public abstract void setServerName(String newserverName);

    /**
     * getPublicIdentity.
     *
     * @return the unique identifier associated with the subscriber.
     */
    public abstract String getPublicIdentity();

    /**
     * setPublicIdentity.
     *
     */
    public abstract void setPublicIdentity(String newpublicIdentity);

    /**
     * getDataReference.
     *
     */
    public abstract int getDataReference();

    /**
     * setDataReference.
     *
     */
    public abstract void setDataReference(int newdataReference);

    /**
     * getServiceIndication.
     *
     */
    public abstract String getServiceIndication();

    /**
     * setServiceIndication.
     *
     */
    public abstract void setServiceIndication(String newserviceIndication);

    /**
     * getCallbackURL.
     *
     */
    public abstract String getCallbackURL();

    /**
     * setCallbackURL.
     *
     */
    public abstract void setCallbackURL(String newcallbackURL);

    /**
     * getDateSubscribed.
     *
     */
    public abstract java.sql.Timestamp getDateSubscribed();

    /**
     * setDateSubscribed.
     *
     */
    public abstract void setDateSubscribed(java.sql.Timestamp newdateSubscribed);

    /**
     * getUserid.
     *
     */
    public abstract String getUserid();

    /**
     * setUserid.
     *
     */
    public abstract void setUserid(String newuserid);

    /**
     * getPassword.
     *
     */
    public abstract String getPassword();

    /**
     * setPassword.
     *
     */
    public abstract void setPassword(String newpassword);

    /**
     * getSubscribeUserData.
     *
     */
    public abstract boolean getSubscribeUserData();

    /**
     * setSubscribeUserData.
     *
     */
    public abstract void setSubscribeUserData(boolean newsubscribeUserData);

    public abstract int ejbSelectSubscriptionsByServer(int dataReference, String publicId, String server)
    throws FinderException;

    public abstract int ejbSelectSubscriptions(int dataReference, String publicId)
    throws FinderException;

    public abstract int ejbSelectSubscriptionsByServiceIndication(int dataReference,
                                                                  String publicId,
                                                                  String serviceIndication)
    throws FinderException;


    String origin_host;
    String origin_realm;
    boolean proxySupport;
    DiameterInterface base;
    ShAvpGeneration avpGen;
    int end2endId;

    /**
     * True only when the eight-argument create found no existing matching subscription.
     */
    private boolean notifyHSS = false;

    /**
     * Get the number of matching subscriptions.  This method will query the
     * database table for any local subscriptions from other users on the
     * same platform.
     *
     * @return int the number of matching subscriptions.
     */
    private int getNumberOfSubscriptions()
    throws FinderException {
        final String METHOD = "getNumberOfSubscriptions";
        boolean isTracing = logger.isLoggable(Level.FINER);

        if (isTracing) {
            logger.entering(CLASSNAME, METHOD);
        }

        int number = 0;
        // Each data reference counts matching rows by a different key. RepositoryData uses the
        // service indication, IMSUserState and S_CSCFName use the public identity only, and
        // InitialFilterCriteria uses the server name.
        switch (getDataReference()) {
            case DataReference.RepositoryData:
                if (isTracing) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD,
                                "Finding the number of RepositoryData subscriptions for public identity '" +
                                getPublicIdentity() + "' and service indication '" +
                                getServiceIndication());
                }
                number = ejbSelectSubscriptionsByServiceIndication(
                    DataReference.RepositoryData,
                    getPublicIdentity(), getServiceIndication());
                break;
            case DataReference.IMSUserState:
            // IMSUserState falls through to share this branch. The actual data reference is passed
            // to the query so each kind is counted separately.
            case DataReference.S_CSCFName:
                {
                    int dataReference = getDataReference();
                    if (isTracing) {
                        if (DataReference.S_CSCFName == dataReference) {
                            logger.logp(Level.FINER, CLASSNAME, METHOD,
                                        "Finding the number of S_CSCFName subscriptions for public " +
                                        "identity '" + getPublicIdentity() + "'");
                        } else {
                            logger.logp(Level.FINER, CLASSNAME, METHOD,
                                        "Finding the number of IMSUserState subscriptions for public " +
                                        "identity '" + getPublicIdentity() + "'");
                        }
                    }
                    number = ejbSelectSubscriptions(dataReference, getPublicIdentity());
                    break;
                }
            case DataReference.InitialFilterCriteria:
                if (isTracing) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD,
                                "Finding the number of InitialFilterCriteria subscriptions for public " +
                                "identity '" + getPublicIdentity() + "' and server name '" +
                                getServerName());
                }
                number = ejbSelectSubscriptionsByServer(
                    DataReference.InitialFilterCriteria, getPublicIdentity(),
                    getServerName());
                break;
            // An unsupported data reference yields -1. That value matches neither 0 nor 1, so
            // neither the subscribe check nor the unsubscribe check asks for the HSS to be
            // notified.
            default:
                logger.logp(Level.WARNING, CLASSNAME, METHOD,
                            "INVALID_DATA_REF");
                number = -1;
        }

        if (isTracing) {
            logger.exiting(CLASSNAME, METHOD, new Integer(number));
        }

        return number;
    }

    /**
     * Check for a subscription already existing for this public id.  If this
     * is the first subscription then the HSS needs to be notified.
     *
     * @return boolean true - the HSS needs to be notified, false - the HSS
     *                          has already been notified.
     */
    public boolean notifyHSSForSubscribe()
    throws FinderException {
        final String METHOD = "notifyHSSForSubscribe";
        boolean isTracing = logger.isLoggable(Level.FINER);

        if (isTracing) {
            logger.entering(CLASSNAME, METHOD);
        }

        // This is meant to run before the new row exists. Once the row is inserted, the count
        // includes it and would never be 0.
        int number = getNumberOfSubscriptions();

        boolean notify = false;
        // Only an exact count of 0 triggers notification. A count of 2 or more, or the -1 error
        // value, leaves the flag false.
        if (0 == number) {
            notify = true;
        }

        if (isTracing) {
            logger.exiting(CLASSNAME, METHOD, new Boolean(notify));
        }
        return notify;
    }

    /**
     * Check for a subscription already existing for this public id.  If
     * this is the only remaining subscription then the HSS needs to be
     * notified.
     *
     * @return boolean true - the HSS needs to be notified, false - other
     *                          subscriptions remain.
     */
    public boolean notifyHSSForUnsubscribe()
    throws FinderException {
        final String METHOD = "notifyHSSForUnsubscribe";
        boolean isTracing = logger.isLoggable(Level.FINER);

        if (isTracing) {
            logger.entering(CLASSNAME, METHOD);
        }

        // The count includes this subscription, so this must run before the row is removed.
        int number = getNumberOfSubscriptions();

        boolean notify = false;
        // A count of 1 means this is the last matching subscription. For example, a count of 3
        // means two others still rely on the HSS subscription.
        if (1 == number) {
            notify = true;
        }
        if (isTracing) {
            logger.exiting(CLASSNAME, METHOD, new Boolean(notify));
        }
        return notify;
    }

    /**
     * Returns the notifyHSS.
     * @return boolean
     */
    public boolean notifyHSS() {
        // Reports the result computed during create. It is not recomputed here.
        return notifyHSS;
    }

}
