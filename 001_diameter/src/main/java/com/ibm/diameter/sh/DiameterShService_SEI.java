/*
 * Lists the remote operations of an Sh service as read calls, update calls and subscribe calls.
 * Every operation takes the session id, destination host and destination realm as its first three
 * arguments, followed by the identity fields that select the data. Read calls return typed results
 * such as RepositoryData, PublicIdentifiers, URIs or int states, while update and subscribe calls
 * return a String. Every method declares a plain Exception, so callers can only handle failures
 * generically.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.sh.util.CSLocationInformation;
import com.ibm.diameter.sh.util.ChargingInformation;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.PSLocationInformation;
import com.ibm.diameter.sh.util.PublicIdentifiers;
import com.ibm.diameter.sh.util.RepositoryData;

import java.net.URI;
import java.rmi.Remote;

/**
	This interface closely resembles Sh's messaging set of messages/commands.
	It acts as the service endpoint interface or otherwise a common interface that
	mimics or represents the remote representation of this service.

	To define a service's remote interface, one creates a Java interface 
	that the concrete proxy class will implement.
	
	The service's remote interface must extend the java.rmi.Remote interface.

	The client can invoke remote methods on a service reference as if 
	the service reference is a local reference.
 */
public interface DiameterShService_SEI extends Remote 
{

	/**
	 * Keyed by a public identity plus a service indication, both passed as plain strings.
	 */
	public RepositoryData getRepositoryData( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, String serviceIndication) 
															throws Exception;

	/**
	 * Accepts a public user identity, an MSISDN and an int identitySet in one call, and returns a
	 * PublicIdentifiers object.
	 */
	public PublicIdentifiers getPublicIdentifiers( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity, String msisdn, int identitySet) 
														throws Exception;

	/**
	 * The IMS, CS and PS user states all come back as raw int codes rather than a typed value, so
	 * callers must interpret the numbers themselves.
	 */
	public int getIMSUserState( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity) 
														throws Exception;
													
	public URI getSCSCFName( String sessionId, String destinationHost, String destinationRealm, String publicIdentity) 
														throws Exception;
													
	/**
	 * Unlike the other read calls, this one also takes a server name as a URI, the same type that
	 * getSCSCFName returns.
	 */
	public InitialFilterCriteria[] getInitialFilterCriteria( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, URI serverName) 
														throws Exception;
													
	/**
	 * The CS and PS location and state queries are keyed only by MSISDN, with no public identity
	 * argument.
	 */
	public CSLocationInformation getCSLocationInformation( String sessionId, String destinationHost, String destinationRealm, String msisdn) 
																	throws Exception;
													
	public PSLocationInformation getPSLocationInformation( String sessionId, String destinationHost, String destinationRealm, String msisdn) 
																	throws Exception;
	public int getCSUserState( String sessionId, String destinationHost, String destinationRealm, String msisdn) 
															throws Exception;
													
	public int getPSUserState( String sessionId, String destinationHost, String destinationRealm, String msisdn) 
														throws Exception;
													
	public ChargingInformation getChargingInformation( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, String msisdn) 
																		throws Exception;
													
	public String[] getMSISDN( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity) 
											throws Exception;
													
	public String[] getMSISDNList( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity, String msisdn) 
											throws Exception;

	/**
	 * The most general read, combining all the selectors of the narrower getters: both identities,
	 * data reference, service indication, identity set, requested domain and server name. It
	 * returns the result as a single String rather than a typed object.
	 */
	public String getUserData( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity, String msisdn, int dataReference, String serviceIndication, int identitySet, int requestedDomain, URI serverName)
	 											throws Exception;
														
	/**
	 * Unlike updateRepositoryDataByXML, which takes one userData string, this variant takes the
	 * service indication, an int sequence number and the service data as separate arguments.
	 */
	public String updateRepositoryData( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, String serviceIndication, int sequenceNumber, String serviceData) 
										throws Exception;

	public String updateRepositoryDataByXML( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, String userData) 
										throws Exception;

	/**
	 * Each subscribe call adds a subsReqType code, a callback URI and a userid/password pair to
	 * the usual session and destination arguments.
	 */
	public String subscribeRepositoryData( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, String serviceIndication, int subsReqType, URI callbackUri, String userid, String password) 
																	throws Exception;
							
	public String subscribeIMSUserState( String sessionId, String destinationHost, String destinationRealm, String publicUserIdentity, int subsReqType, URI callbackUri, String userid, String password) 
										throws Exception;
							
	public String subscribeSCSCFName( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, int subsReqType, URI callbackUri, String userid, String password) 
										throws Exception;
							
	public String subscribeInitialFilterCriteria( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, int subsReqType, URI serverName, URI callbackUri, String userid, String password) 
										throws Exception;

	/**
	 * Subscription counterpart of getUserData. It takes the data reference, service indication and
	 * server name, but no MSISDN, identity set or requested domain.
	 */
	public String subscribeUserData( String sessionId, String destinationHost, String destinationRealm, String publicIdentity, int dataReference, String serviceIndication, int subsReqType, URI serverName, URI callbackUri, String userid, String password) 
										throws Exception;
}
