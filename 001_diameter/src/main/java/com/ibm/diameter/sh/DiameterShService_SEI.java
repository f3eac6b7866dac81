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

	public RepositoryData getRepositoryData( String originHost, String originRealm, String destinationHost, String destinationRealm, String publicId) 
															throws Exception;

	public PublicIdentifiers getPublicIdentifiers( String originHost, String originRealm, String destinationHost, String destinationRealm, String msisdn, int identitySet) 
														throws Exception;

	public int getIMSUserState( String originHost, String originRealm, String destinationRealm, String publicId) 
														throws Exception;
													
	public URI getSCSCFName( String originHost, String originRealm, String destinationRealm, String publicId) 
														throws Exception;
													
	public InitialFilterCriteria[] getInitialFilterCriteria( String originHost, String originRealm, String destinationRealm, String publicId, URI scscfName) 
														throws Exception;
													
	public CSLocationInformation getCSLocationInformation( String originHost, String originRealm, String destinationRealm, String publicId) 
																	throws Exception;
													
	public PSLocationInformation getPSLocationInformation( String originHost, String originRealm, String destinationRealm, String publicId) 
																	throws Exception;
	public int getCSUserState( String originHost, String originRealm, String destinationRealm, String publicId) 
															throws Exception;
													
	public int getPSUserState( String originHost, String originRealm, String destinationRealm, String publicId) 
														throws Exception;
													
	public ChargingInformation getChargingInformation( String originHost, String originRealm, String destinationRealm, String publicId, String serviceDetail) 
																		throws Exception;
													
	public String[] getMSISDN( String originHost, String originRealm, String destinationRealm, String msisdn) 
											throws Exception;
													
	public String[] getMSISDNList( String originHost, String originRealm, String destinationHost, String destinationRealm, String publicId) 
											throws Exception;

	public String getUserData( String userName, String originHost, String originRealm, String destinationHost, String destinationRealm, int userDataType, String userDataXML, int subsReqType, int sessionDuration, URI notificationUri)
	 											throws Exception;
														
	public String updateRepositoryData( String userName, String originHost, String originRealm, String destinationHost, String destinationRealm, int seq, String userDataXML) 
										throws Exception;

	public String updateRepositoryDataByXML( String userName, String originHost, String originRealm, String destinationRealm, String userDataXML) 
										throws Exception;

	public String subscribeRepositoryData( String userName, String originHost, String originRealm, String destinationRealm, String publicId, int subsReqType, URI notificationUri, String scscfName, String subscriptionId) 
																	throws Exception;
							
	public String subscribeIMSUserState( String originHost, String originRealm, String destinationRealm, String publicId, int subsReqType, URI notificationUri, String scscfName, String subscriptionId) 
										throws Exception;
							
	public String subscribeSCSCFName( String originHost, String originRealm, String destinationRealm, String publicId, int subsReqType, URI notificationUri, String scscfName, String subscriptionId) 
										throws Exception;
							
	public String subscribeInitialFilterCriteria( String originHost, String originRealm, String destinationRealm, String publicId, int subsReqType, URI notificationUri, URI scscfName, String subscriptionId, String applicationServer) 
										throws Exception;

	public String subscribeUserData( String originHost, String originRealm, String destinationRealm, String publicId, int subsReqType, String userDataXML, int sessionDuration, URI notificationURL, URI asServerName, String subscriptionId, String applicationServer) 
										throws Exception;
}
