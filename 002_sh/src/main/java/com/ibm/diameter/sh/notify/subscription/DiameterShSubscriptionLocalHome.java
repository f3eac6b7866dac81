package com.ibm.diameter.sh.notify.subscription;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Provides methods to create and find subscriptions. <br>
 * 
 * These subscriptions represent stored version of the subscriptions held 
 * in the HSS.
 * <br>
 * 
 * For information on this class,  
 *  see {@link com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocal}. 
 *
 */
public interface DiameterShSubscriptionLocalHome extends EJBLocalHome {

    /**
     * The two create overloads order their arguments differently. serverName and serviceIndication
     * are both Strings and swap places, so passing them in the wrong order still compiles.
     */
    public DiameterShSubscriptionLocal create(String publicIdentity, int dataReference, String callbackURL, 
    	boolean subscribeUserData, String serviceIndication, String serverName) 
        throws CreateException;
    
    public DiameterShSubscriptionLocal create(String publicIdentity, int dataReference, String callbackURL, 
        String serverName, String serviceIndication, String userid, String password, boolean subscribeUserData) 
        throws CreateException;
    
    /**
     * Throws FinderException when no stored subscription matches all six key fields.
     */
    public DiameterShSubscriptionLocal findByPrimaryKey(DiameterShSubscriptionKey primaryKey) 
        throws FinderException;
        
    /**
     * Finds subscriptions for a particular public identity and server
     */
    public Collection findSubscriptionsByServer(int dataReference, String publicIdentity, String serverName) 
    	throws FinderException;
    
    /**
     * Finds subscriptions for a particular data reference and public identity
     */
    public Collection findSubscriptions(int dataReference, String publicIdentity) 
    	throws FinderException;
    
    /**
     * Finds subscriptions to a particular service indication
     */
    public Collection findSubscriptionsByServiceIndication(int dataReference, String publicIdentity, String serviceIndication) 
        throws FinderException;
    
}
