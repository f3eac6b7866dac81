/*
 * Composite primary key for a Diameter Sh subscription entity: six public fields together identify
 * one subscription, and two keys are equal only when all six match. equals and hashCode use the
 * same six fields, so equal keys always hash alike, and null strings compare equal to null and
 * hash to zero. Every field is mutable through direct access or setters.
 */
package com.ibm.diameter.sh.notify.subscription;

import java.io.Serializable;
import java.util.Objects;

/** 
 * Primary key for the DiameterShSubscription local entity bean.
 */
public class DiameterShSubscriptionKey implements Serializable {

    private static final String copyright =
    	"\n\n" + 
	    "Licensed Materials - Property of Example Corp \n" +
	    "\n" +
	    "5724-O05\n" +
	    "\n" +
	    "(C) Copyright Example Corp. 2006  All Rights Reserved. \n" +
	    "\n" +
	    "US Government Users Restricted Rights - Use, duplication, or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with \n" +
	    "Example Corp.\n" +
	    "\n";

	public String publicIdentity;         /* Public Identity to subscribe to updates to. */
    public int dataReference;             /* Data reference type for subscription. */
    public String callbackURL;            /* URL that receives notifications. */
    public boolean subscribeUserData;     /* Whether to subscribe to data changes. */
    
    public String serviceIndication;      /* Service indication. */
    public String serverName;             /* S-CSCF name. */
    
    /**
     * Fixed so that serialized keys stay readable when the class is recompiled, as long as the
     * field layout still matches.
     */
    static final long serialVersionUID = 3206093459760846163L;
    
    /**
     * Leaves every string null, dataReference 0 and subscribeUserData false, and these defaults
     * still compare and hash without error.
     */
    public DiameterShSubscriptionKey()
    {
    	super();
    }
    
    public DiameterShSubscriptionKey(String publicIdentity, int dataReference, String callbackURL, 
    		boolean subscribeUserData, String serviceIndication, String serverName)
    {
        this.publicIdentity = publicIdentity;
        this.dataReference = dataReference;
        this.callbackURL = callbackURL;
        this.subscribeUserData = subscribeUserData;
        this.serviceIndication = serviceIndication;
        this.serverName = serverName;
    }
    
    /**
     * Any non-key argument, including null, fails the instanceof test and yields false; each
     * string field is compared null-safely with Objects.equals.
     */
    public boolean equals (Object otherKey) {
    	boolean equal=false;
    	if (otherKey instanceof DiameterShSubscriptionKey) {
           DiameterShSubscriptionKey o = (DiameterShSubscriptionKey) otherKey;
           equal = ((Objects.equals(publicIdentity, o.publicIdentity))  &&
        		    (dataReference == o.dataReference)                   &&
        		    (Objects.equals(callbackURL, o.callbackURL))         &&
        		    (subscribeUserData == o.subscribeUserData)           &&
        		    (Objects.equals(serviceIndication, o.serviceIndication)) &&
        		    (Objects.equals(serverName, o.serverName)));
        }
        return equal;

    }
    
    public int hashCode() {
        // Sums the per-field hashes, where Integer hashes to its value and Boolean to 1231 for
        // true or 1237 for false. Because addition ignores order, two keys that only swap
        // publicIdentity and callbackURL get the same hash, which is allowed since equals still
        // tells them apart.
        return Objects.hashCode(publicIdentity) +
        	new Integer(dataReference).hashCode() +
        	Objects.hashCode(callbackURL) +
        	new Boolean(subscribeUserData).hashCode() +
        	Objects.hashCode(serviceIndication) +
        	Objects.hashCode(serverName);
    }
    
    public String toString() {
    	// Uses the platform line separator, so the text differs between operating systems; it is
    	// meant for display only and is not parsed anywhere.
    	String CRLF = System.getProperty("line.separator");
        return new StringBuffer().
        	append("Public Identity:  ").append(getPublicIdentity()).append(CRLF).
        	append("Data Reference:  ").append(getDataReference()).append(CRLF).
        	append("Callback URL").append(getCallbackURL()).append(CRLF).
        	append("Subscribe User Data").append(isSubscribeUserData()).append(CRLF).
        	append("Service Indication").append(getServiceIndication()).append(CRLF).
        	append("Server Name").append(getServerName()).
        	toString();
    }

	public String getPublicIdentity() {
		return publicIdentity;
	}

	/**
	 * Changing any key field after the key is stored in a hashed collection changes its hash, so
	 * the key can no longer be found there.
	 */
	public void setPublicIdentity(String newPublicIdentity) {
		this.publicIdentity = newPublicIdentity;
	}
	
	public int getDataReference() {
		return dataReference;
	}

	public void setDataReference(int newDataReference) {
		this.dataReference = newDataReference;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String newCallbackURL) {
		this.callbackURL = newCallbackURL;
	}

	public boolean isSubscribeUserData() {
		return subscribeUserData;
	}

	public void setSubscribeUserData(boolean newSubscribeUserData) {
		this.subscribeUserData = newSubscribeUserData;
	}

	public String getServiceIndication() {
		return serviceIndication;
	}

	public void setServiceIndication(String newServiceIndication) {
		this.serviceIndication = newServiceIndication;
	}
	
	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}
	
	public String getServerName()
	{
		return serverName;
	}
}
