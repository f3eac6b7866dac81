package com.ibm.diameter.sh.notify.subscription;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;

/**
 * Local Interface for DiameterShSubscriptionBean.
 */
public interface DiameterShSubscriptionLocal extends EJBLocalObject {
    
	/**
	 * Returns the name of the S-CSCF originating the request
	 *
	 * @return String S-CSCF name
	 *
	 */	 
	public abstract String getServerName();
	
	/**
	 * Returns the data reference
	 *
	 * @return int the data reference type
	 *
	 */
	public abstract int getDataReference();
	
	/**
	 * Sets the data reference
	 *
	 * @param dataReference an int with the data reference type
	 */
    public abstract void setDataReference(int dataReference);
    
    /**
     * Returns the service indication
     *
     */
    public abstract String getServiceIndication();
    
	/**
	 * Returns the date of the current subscription.
	 *
	 * @return date when the current subscription occurred 
	 *
	 */
	public abstract Timestamp getDateSubscribed();
	
	/**
	 * Sets the date of the current subscription.
	 *
	 * @param dateSubscribed date when the current subscription occurred 
	 *
	 */
	public abstract void setDateSubscribed(Timestamp dateSubscribed);
	
    /**
     * Returns the public identity for this subscription.
     *
     * @return String public identity
     * 
     */
    public abstract String getPublicIdentity();
	
    /**
     * Sets the public identity for this subscription.
     *
     * @param publicIdentity String public identity
     * 
     */
    public abstract void setPublicIdentity(String publicIdentity);
    
    /**
     * Returns the callback URL for this subscription
     *
     * @return the callback URL 
     * 
     */
    public abstract String getCallbackURL();
	
    /**
     * Sets the callback URL for this subscription.
     *
     * @param callbackURL String callback URL for this subscription
     * 
     */
    public abstract void setCallbackURL(String callbackURL);
    
    /**
     * Method thats returns the userid of the
     * origin host.
     *
     * @return String origin host ID
     *
     */
    public abstract String getUserid();
    
    /**
     * Method thats sets the userid of the
     * origin host.
     *
     * @param userid origin host ID
     *
     */
    public abstract void setUserid(String userid);
    
    /**
     * Method thats returns the password of the
     * origin host.
     *
     * @return String origin host password
     *
     */
    public abstract String getPassword();
    
    /**
     * Method thats sets the password of the
     * origin host.
     *
     * @param password origin host password
     *
     */
    public abstract void setPassword(String password);
    
    /**
     * Returns true if user data has been subscribed to
     *
     */
    public abstract boolean getSubscribeUserData();
    
    /**
     * Sets whether user data should be subscribed to
     *
     * @param subscribeUserData boolean 
     * 
     */
    public abstract void setSubscribeUserData(boolean subscribeUserData);
	
	/**
	 * Method notifyHSSForUnsubscribe Notifies HSS that this server 
	 * does not want to receive any more updates for this subscription
	 *
	 */
	public boolean notifyHSSForUnsubscribe() throws FinderException;
	
	/**
	 * Method notifyHSSForSubscribe Notifies HSS that this server
	 * wants to receive updates for this subscription
	 *
	 */
	public boolean notifyHSSForSubscribe() throws FinderException;
	
	/**
	 * Method notifyHSS that notifies the HSS of the subscription
	 * 
	 */
	public boolean notifyHSS();
}
