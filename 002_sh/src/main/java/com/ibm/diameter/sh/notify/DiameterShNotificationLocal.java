package com.ibm.diameter.sh.notify;

import com.ibm.diameter.sh.notify.subscription.DiameterShSubscriptionLocal;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RepositoryData;

import java.net.URI;
import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Local Interface for DiameterShNotificationBean.
 *  
 * It provides methods to manage 3GPP Diameter Sh Subscriptions and send 
 * Push Notifications to Diameter peer hosts.
 *
 */
public interface DiameterShNotificationLocal extends EJBLocalObject
{
	/**
	 * Notify client server of user data change.  
	 */
	public void notifyUserDataChange(DiameterShSubscriptionLocal subscription, int dataReference, String userData, String publicIdentity) throws Exception;
	/**
	 * Notify client server of S-CSCF name change.  
	 */
	public void notifySCSCFNameChange(DiameterShSubscriptionLocal subscription, URI uri, String publicIdentity) throws Exception;
	/**
	 * Notify client server of repository data change.  
	 */
	public void notifyRepositoryDataChange(DiameterShSubscriptionLocal subscription, RepositoryData newRepositoryData, String publicIdentity) throws Exception;
	/**
	 * Notify client server of IMS user state change.  
	 */
	public void notifyIMSUserStateChange(DiameterShSubscriptionLocal subscription, int state, String publicIdentity) throws Exception;
	/**
	 * Notify client server of initial filter criteria change.  
	 */
	public void notifyInitialFilterCriteriaChange(DiameterShSubscriptionLocal subscription, InitialFilterCriteria[] newInitialFilterCriteria, String publicIdentity) throws Exception;
	/**
	 * Log the message or exception.   
	 */
	public void log(Level level, String sourceClass, String sourceMethod, String message, Object [] parameters, Throwable thrown);
	/**
	 * Find subscriptions with a specified service indication.
	 */
	public boolean findSubscriptionsByServiceIndication(int dataReference, String publicIdentity, String serviceIndication) throws FinderException;
	/**
	 * Find subscriptions to a specified server name.
	 */
	public boolean findSubscriptionsByServer(int dataReference, String publicIdentity, InitialFilterCriteria[] initialFilterCriteria) throws FinderException;
	/**
	 * Find subscriptions to a specified public identity.
	 */
	public boolean findSubscriptions(int dataReference, String publicIdentity) throws FinderException;
	/**
	 * Notify client server with subscription notifications
	 */
	public void notifyClient(String userData, RepositoryData repositoryData, int imsUserState, URI sSCFName, InitialFilterCriteria[] criteria) throws Exception;
	/**
	 * Unsubscribe from notifications.
	 */
	public String unsubscribe(String sessionID, String destinationHost, String destinationRealm, String publicIdentity, int dataReference,
		String serviceIndication, URI serverName, String callbackURI, boolean subscribeUserData) throws RemoveException, EJBException, FinderException;

	/**
	 * Subscribe to notifications.
	 */	
	public String subscribe(String sessionID, String destinationHost, String destinationRealm, String publicIdentity, int dataReference,
		String serviceIndication, URI serverName, String callbackURI, boolean subscribeUserData, String userid, String password) throws CreateException, EJBException, FinderException;
	
}
