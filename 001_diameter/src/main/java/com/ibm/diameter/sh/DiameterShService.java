/*
 * Exposes Diameter Sh user-data reads, repository-data updates and notification subscriptions as
 * plain Java calls. Each typed method validates its arguments through a new ShParameterValidation
 * and only then creates a fresh request object, so this class shares no request state between
 * calls. Reads go through UserDataRequest.requestUserData, updates through
 * ProfileUpdateRequest.requestProfileUpdate, and subscriptions through
 * SubscribeNotificationsRequest.subscribeNotification. The generic getUserData and
 * subscribeUserData switch on a data reference code and repeat the matching per-item paths. The
 * Raw variants take caller-built AVP arrays and skip parameter validation, except that the
 * subscription variant checks its callback URI.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.sh.util.CSLocationInformation;
import com.ibm.diameter.sh.util.ChargingInformation;
import com.ibm.diameter.sh.util.CurrentLocation;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.PSLocationInformation;
import com.ibm.diameter.sh.util.PublicIdentifiers;
import com.ibm.diameter.sh.util.RepositoryData;
import com.ibm.diameter.sh.util.RequestedDomain;

import java.net.URI;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides the Sh user data, profile update and subscription operations
 * as direct Java method calls.
 */
public class DiameterShService implements DiameterShService_SEI
{
	private static final String copyright = "\n\n" +
	"Licensed Materials - Property of Examplesoft \n\n" +
	"5724-O05\n\n" +
	"(C) Copyright Examplesoft Inc. 2006  All Rights Reserved. \n\n" +
	"US Government Users Restricted Rights - Use, duplication, or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with \n" +
	"Examplesoft Inc.\n\n";

	/**
	 * All trace output below is gated on isLoggable, so the entering, exiting and logp calls cost
	 * nothing unless FINER is enabled, or SEVERE for the bad data reference in getUserData; the
	 * second argument names the resource bundle the logger uses for its messages.
	 */
	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh,base", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

	/**
	 * Source-class name passed to every entering and exiting trace call; the logp calls in
	 * getUserData spell the same name out literally.
	 */
	private static final String CLASSNAME = "DiameterShService"; 
	private static final String VERSIONNUMBER = "1.0";

	/**
	 * Reads repository data for one public identity and service indication. MSISDN is passed as
	 * null, and the three -1 values fill the slots that other methods fill with identitySet, a
	 * RequestedDomain value and a CurrentLocation value. The final false, used by every typed
	 * getter, goes with casting the reply to a typed object rather than a String.
	 */
	public RepositoryData getRepositoryData(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity, String serviceIndication)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getRepositoryData");
		ShParameterValidation valid = new ShParameterValidation();
		// The five-argument overload checks the public identity, with a null MSISDN; the service
		// indication gets its own check because only repository data uses it.
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateServiceIndication(serviceIndication);
		// A new request object is created per call, and this class keeps no reference to it after
		// returning.
		UserDataRequest request = new UserDataRequest();
		RepositoryData data = (RepositoryData) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicIdentity, null, DataReference.RepositoryData,
				serviceIndication, null,-1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getRepositoryData");
		return data;
	}

	/**
	 * The only typed getter that forwards identitySet, in the ninth argument of requestUserData.
	 * Both publicUserIdentity and msisdn go to the validator and to the request unchanged.
	 */
	public PublicIdentifiers getPublicIdentifiers(String sessionId,
			String destinationHost, String destinationRealm,
			String publicUserIdentity, String msisdn, int identitySet)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getPublicIdentifiers");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, msisdn);
		valid.validateIdentitySet(identitySet);
		UserDataRequest request = new UserDataRequest();
		PublicIdentifiers data = (PublicIdentifiers) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicUserIdentity, msisdn, DataReference.IMSPublicIdentity,
				null, null, identitySet, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getPublicIdentifiers");
		return data;
	}

	/**
	 * The reply is cast to Integer and auto-unboxed to int on return, so a null reply from
	 * requestUserData throws NullPointerException at the return statement instead of yielding a
	 * value.
	 */
	public int getIMSUserState(String sessionId, String destinationHost,
	String destinationRealm, String publicUserIdentity)
	throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getIMSUserState");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
		UserDataRequest request = new UserDataRequest();
		Integer data = (Integer) request.requestUserData(sessionId, destinationHost,
				destinationRealm, publicUserIdentity, null, DataReference.IMSUserState, null, null,-1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getIMSUserState");
		return data;
	}

	/**
	 * Same path as getIMSUserState, with the S_CSCFName data reference and the reply cast to
	 * java.net.URI.
	 */
	public URI getSCSCFName(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME,"getSCSCFName");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		UserDataRequest request = new UserDataRequest();
		URI data = (URI) request.requestUserData(sessionId, destinationHost,
				destinationRealm, publicIdentity, null, DataReference.S_CSCFName, null,
				null, -1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME,"getSCSCFName");
		return data;
	}

	/**
	 * The serverName URI is validated separately and travels in the eighth argument, the slot
	 * after service indication, which every other read fills with null. The reply is cast to an
	 * array of criteria.
	 */
	public InitialFilterCriteria[] getInitialFilterCriteria(String sessionId,
			String destinationHost, String destinationRealm,
			String publicIdentity, URI serverName)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getInitialFilterCriteria");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateServerName(serverName);
		UserDataRequest request = new UserDataRequest();
		InitialFilterCriteria[] data = (InitialFilterCriteria[]) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicIdentity, null, DataReference.InitialFilterCriteria, null,
				serverName, -1 ,-1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getInitialFilterCriteria");
		return data;
	}

	/**
	 * Location reads are keyed by MSISDN alone. They use the four-argument
	 * validateCommonParameters overload and pass null as the public identity. This method asks for
	 * the CS domain with InitiateActiveLocationRetrieval; getPSLocationInformation differs only in
	 * the domain and the result type.
	 */
	public CSLocationInformation getCSLocationInformation(String sessionId,
			String destinationHost, String destinationRealm,
			String msisdn) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getCSLocationInformation");
		ShParameterValidation valid = new ShParameterValidation();
		// Four-argument overload: the fourth value is the MSISDN, not a public identity.
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
		UserDataRequest request = new UserDataRequest();
		CSLocationInformation data = (CSLocationInformation) request.requestUserData(sessionId,
				destinationHost, destinationRealm, null, msisdn, DataReference.LocationInformation, null,
				null, -1, RequestedDomain.CS_Domain, CurrentLocation.InitiateActiveLocationRetrieval, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getCSLocationInformation");
		return data;
	}

	public PSLocationInformation getPSLocationInformation(String sessionId,
			String destinationHost, String destinationRealm,
			String msisdn) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getPSLocationInformation");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
		UserDataRequest request = new UserDataRequest();
		PSLocationInformation data = (PSLocationInformation) request.requestUserData(sessionId,
				destinationHost, destinationRealm, null, msisdn, DataReference.LocationInformation,
				null, null, -1, RequestedDomain.PS_Domain, CurrentLocation.InitiateActiveLocationRetrieval, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getPSLocationInformation");
		return data;
	}

	/**
	 * Uses the UserState data reference with the CS domain and -1 for current location. As in
	 * getIMSUserState, the Integer reply is unboxed to int, so a null reply throws here.
	 */
	public int getCSUserState(String sessionId, String destinationHost,
	String destinationRealm, String msisdn) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getCSUserState");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
		UserDataRequest request = new UserDataRequest();
		Integer data = (Integer) request.requestUserData(sessionId, destinationHost,
				destinationRealm,null, msisdn, DataReference.UserState, null,
				null, -1, RequestedDomain.CS_Domain, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getCSUserState");
		return data;
	}

	/**
	 * Identical to getCSUserState except that it passes RequestedDomain.PS_Domain.
	 */
	public int getPSUserState(String sessionId, String destinationHost,
	String destinationRealm, String msisdn) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getPSUserState");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
		UserDataRequest request = new UserDataRequest();
		Integer data = (Integer) request.requestUserData(sessionId, destinationHost,
				destinationRealm,null, msisdn, DataReference.UserState, null,
				null, -1, RequestedDomain.PS_Domain, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getPSUserState");
		return data;
	}

	/**
	 * Forwards both the public identity and the MSISDN to the validator and to the
	 * Charging_information request; the reply is cast to ChargingInformation.
	 */
	public ChargingInformation getChargingInformation(String sessionId,
			String destinationHost, String destinationRealm,
			String publicIdentity, String msisdn)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getChargingInformation");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, msisdn);
		UserDataRequest request = new UserDataRequest();
		ChargingInformation data = (ChargingInformation) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicIdentity, msisdn, DataReference.Charging_information, null,
				null, -1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getChargingInformation");
		return data;
	}
	/**
	 * Passes null for MSISDN, so the lookup is driven only by publicUserIdentity; getMSISDNList is
	 * the same request with the msisdn argument forwarded as well.
	 */
	public String[] getMSISDN(String sessionId, String destinationHost,
			String destinationRealm, String publicUserIdentity)
			throws Exception
			{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getMSISDN");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
		UserDataRequest request = new UserDataRequest();
		String[] data = (String[]) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicUserIdentity, null, DataReference.MSISDN, null,
				null, -1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getMSISDN");
		return data;
			}

	/**
	 * Differs from getMSISDN only in forwarding msisdn to validation and to the request; both
	 * return the reply cast to a String array.
	 */
	public String[] getMSISDNList(String sessionId, String destinationHost,
			String destinationRealm, String publicUserIdentity, String msisdn)
			throws Exception
			{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getMSISDNList");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, msisdn);
		UserDataRequest request = new UserDataRequest();
		String[] data = (String[]) request.requestUserData(sessionId,
				destinationHost, destinationRealm, publicUserIdentity, msisdn,
				DataReference.MSISDN, null, null, -1, -1, -1, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getMSISDNList");
		return data;
			}

	/**
	 * This method allows the caller to specify any AVPs within the scope of
	 * the Sh specification.
	 */
	public Avp[] getUserDataRaw(Avp[] avps) throws Exception
	{
		// No Sh parameter validation runs here. The caller's AVPs are converted to a Vector, sent
		// through the one-argument requestUserData overload, and the reply is cast to an Avp
		// array. Trace entries use the name getUserData.
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getUserData");
		Vector avpVector = DataConversion.Avps2Vector(avps);
		UserDataRequest request = new UserDataRequest();
		Avp[] data = (Avp[]) request.requestUserData(avpVector);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getUserData");
		return data;
	}

	/**
	 * Generic read that chooses validation and request arguments from dataReference. Each case
	 * mirrors the matching typed getter but passes true as the last argument, and the result is
	 * cast to String at the end, so with true the request must return a String or the return
	 * throws ClassCastException. Arguments a case does not use, such as serviceIndication outside
	 * RepositoryData or serverName outside InitialFilterCriteria, are ignored rather than
	 * rejected.
	 */
	public String getUserData(String sessionId, String destinationHost,
			String destinationRealm, String publicUserIdentity, String msisdn,
			int dataReference, String serviceIndication, int identitySet,
			int requestedDomain, URI serverName) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "getUserData");
		Object data =null;
		UserDataRequest request = new UserDataRequest();
		ShParameterValidation valid = new ShParameterValidation();

		// Validation happens inside each case, so nothing is checked until the data reference is
		// known, and an unknown code reaches default without any parameter checks.
		switch (dataReference)
		{
		case DataReference.RepositoryData:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting RepositoryData");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
			valid.validateServiceIndication(serviceIndication);
			data = request.requestUserData(sessionId,
					destinationHost, destinationRealm, publicUserIdentity, null, dataReference,
					serviceIndication, null, -1, -1, -1, true);
			break;

		// Same as getPublicIdentifiers, including the identitySet check, but with the
		// String-returning flag.
		case DataReference.IMSPublicIdentity:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting IMSPublicIdentity");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, msisdn);
			valid.validateIdentitySet(identitySet);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, msisdn, DataReference.IMSPublicIdentity,
					null, null, identitySet ,-1, -1, true);
			break;

		case DataReference.IMSUserState:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting IMSUserState");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, null, DataReference.IMSUserState, null,
					null,-1, -1, -1, true);
			break;

		case DataReference.S_CSCFName:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting SCSCFName");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, null, DataReference.S_CSCFName, null,
					null, -1, -1, -1, true);
			break;

		case DataReference.InitialFilterCriteria:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting InitialFilterCriteria");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
			valid.validateServerName(serverName);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, null,
					DataReference.InitialFilterCriteria, null, serverName, -1, -1, -1, true);
			break;

		// The domain is validated before the trace choice below, which only selects a message.
		// Unlike getCSLocationInformation and getPSLocationInformation, this case forwards
		// requestedDomain as given and passes -1 in the current-location slot.
		case DataReference.LocationInformation:
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
			valid.validateRequestedDomain(requestedDomain);
			// A domain that is neither CS nor PS logs nothing here but is still forwarded to the
			// request unchanged.
			if ( requestedDomain == RequestedDomain.CS_Domain )
			{
				if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting CSLocationInformation");
			}
			else if( requestedDomain == RequestedDomain.PS_Domain )
			{
				if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting PSLocationInformation");
			}
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm,null, msisdn, DataReference.LocationInformation, null,
					null,-1, requestedDomain, -1, true);
			break;

		// Same shape as the LocationInformation case: the MSISDN-only validation, a domain check,
		// a trace message chosen by domain, and the caller's requestedDomain forwarded with -1 for
		// current location.
		case DataReference.UserState:
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, msisdn);
			valid.validateRequestedDomain(requestedDomain);
			if ( requestedDomain == RequestedDomain.CS_Domain )
			{
				if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting CSUserState");
			}
			else if( requestedDomain == RequestedDomain.PS_Domain)
			{
				if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting PSUserState");
			}
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, null, msisdn, DataReference.UserState, null,
					null,-1, requestedDomain, -1, true);
			break;

		case DataReference.Charging_information:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting ChargingInformation");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, msisdn);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, msisdn, DataReference.Charging_information,
					null, null,-1, -1, -1, true);
			break;

		// Matches getMSISDN rather than getMSISDNList: msisdn is neither validated nor forwarded
		// in this case.
		case DataReference.MSISDN:
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DiameterShService", "getUserData", "Requesting MSISDN");
			valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
			data = request.requestUserData(sessionId, destinationHost,
					destinationRealm, publicUserIdentity, null, DataReference.MSISDN, null,
					null,-1, -1, -1, true);
			break;

		// For example, a code such as LocationInformation has a case above, but any code without a
		// case is logged at SEVERE as INVALID_DATA_REF and rejected with a plain Exception.
		// Because the throw exits early, the exiting trace is never written for that call.
		default:
			if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, "DiameterShService", "getUserData", "INVALID_DATA_REF");
			throw new Exception("INVALID_PARAMETER dataReference");
		}
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "getUserData");
		return (String)data;
	}

	/**
	 * Validates identity, service indication, sequence number and service data, then sends one
	 * repository-data profile update carrying the service indication, the sequence number and the
	 * data bytes. The returned String is whatever requestProfileUpdate produces.
	 */
	public String updateRepositoryData(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity,
			String serviceIndication, int sequenceNumber, String serviceData)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "updateRepositoryData");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateServiceIndication(serviceIndication);
		valid.validateSequenceNumber(sequenceNumber);
		// The validator receives the text as bytes from the platform default charset, or null when
		// no data was given.
		if ( (serviceData != null) )
		{
			valid.validateServiceData(serviceData.getBytes());
		}
		else
		{
			valid.validateServiceData(null);
		}
		// The update request carries serviceData encoded as UTF-8 bytes. MSISDN is always null for
		// repository data.
		ProfileUpdateRequest request = new ProfileUpdateRequest();
		String result = request.requestProfileUpdate(sessionId,
				destinationHost, destinationRealm, publicIdentity, null, DataReference.RepositoryData,
				serviceIndication, sequenceNumber, serviceData.getBytes("UTF-8"));
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "updateRepositoryData");
		return result;
	}

	/**
	 * Takes a whole user-data XML document in place of a separate service indication, sequence
	 * number and data. The document is validated as a string and forwarded through the
	 * seven-argument requestProfileUpdate overload. Trace entries reuse the updateRepositoryData
	 * name.
	 */
	public String updateRepositoryDataByXML(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity, String userData)throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "updateRepositoryData");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateUserDataXML(userData);
		ProfileUpdateRequest request = new ProfileUpdateRequest();
		String result = request.requestProfileUpdate(sessionId,destinationHost, destinationRealm, 
				publicIdentity, null, DataReference.RepositoryData, userData);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "updateRepositoryData");
		return result;
	}


	/**
	 * Caller-built AVPs go to the one-argument requestProfileUpdate overload without any Sh
	 * parameter validation, and the reply AVPs are returned as produced.
	 */
	public Avp[] updateRepositoryDataRaw(Avp[] avps) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "updateRepositoryData");
		Vector avpVector = DataConversion.Avps2Vector(avps);
		ProfileUpdateRequest request = new ProfileUpdateRequest();
		Avp[] result = request.requestProfileUpdate(avpVector);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "updateRepositoryData");
		return result;
	}

	/**
	 * Delegates with subscribeUserData set to false. subscribeUserData reaches the same helper
	 * with true, which is the only difference between the two entry points.
	 */
	public String subscribeRepositoryData(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity,
			String serviceIndication, int subsReqType, URI callbackUri,
			String userid, String password) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeRepositoryData");
		String result = subscribeRepositoryDataPrivate(sessionId, destinationHost, destinationRealm,
				publicIdentity, serviceIndication, subsReqType, callbackUri, userid, password, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeRepositoryData");
		return result;
	}
	
	/**
	 * Shared by subscribeRepositoryData and subscribeUserData. It checks identity, service
	 * indication, subscription request type and callback URI in that order. userid and password
	 * are forwarded without validation, and the server-name slot is null because only
	 * filter-criteria subscriptions use it. The subscribeUserData flag is passed through unchanged
	 * as the last argument.
	 */
	private String subscribeRepositoryDataPrivate(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity,
			String serviceIndication, int subsReqType, URI callbackUri,
			String userid, String password, boolean subscribeUserData) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeRepositoryDataPrivate");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateServiceIndication(serviceIndication);
		valid.validateSubsReqType(subsReqType);
		valid.validateCallbackURI(callbackUri);
		SubscribeNotificationsRequest request = new SubscribeNotificationsRequest();
		String result = request.subscribeNotification(sessionId,destinationHost, destinationRealm,
				publicIdentity, DataReference.RepositoryData, serviceIndication, null, subsReqType, callbackUri, userid, password, subscribeUserData);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeRepositoryDataPrivate");
		return result;
	}

	/**
	 * Public entry for IMS user state subscriptions: delegates to the private helper with the
	 * user-data flag false.
	 */
	public String subscribeIMSUserState(String sessionId, String destinationHost,
			String destinationRealm, String publicUserIdentity, int subsReqType,
			URI callbackUri, String userid, String password) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeIMSUserState");
		String result = subscribeIMSUserStatePrivate(sessionId, destinationHost, destinationRealm, 
				publicUserIdentity, subsReqType, callbackUri, userid, password, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeIMSUserState");
		return result;
	}
		
	/**
	 * No service indication is checked or sent; the data reference is IMSUserState, and both the
	 * service-indication and server-name slots are null.
	 */
	private String subscribeIMSUserStatePrivate(String sessionId, String destinationHost,
			String destinationRealm, String publicUserIdentity, int subsReqType,
			URI callbackUri, String userid, String password, boolean subscribeUserData) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeIMSUserStatePrivate");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicUserIdentity, null);
		valid.validateSubsReqType(subsReqType);
		valid.validateCallbackURI(callbackUri);
		SubscribeNotificationsRequest request = new SubscribeNotificationsRequest();
		String result = request.subscribeNotification(sessionId,destinationHost, destinationRealm,
				publicUserIdentity, DataReference.IMSUserState, null, null, subsReqType, callbackUri, userid, password, subscribeUserData);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeIMSUserStatePrivate");
		return result;
	}

	/**
	 * Public entry for S-CSCF name subscriptions, delegating with the user-data flag false.
	 */
	public String subscribeSCSCFName(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity, int subsReqType,
			URI callbackUri, String userid, String password) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeSCSCFName");
		String result = subscribeSCSCFNamePrivate(sessionId, destinationHost, destinationRealm, publicIdentity,
				subsReqType, callbackUri, userid, password, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeSCSCFName");
		return result;
	}
	
	/**
	 * Same checks as subscribeIMSUserStatePrivate, sent with the S_CSCFName data reference.
	 */
	private String subscribeSCSCFNamePrivate(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity, int subsReqType,
			URI callbackUri, String userid, String password, boolean subscribeUserData) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeSCSCFNamePrivate");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateSubsReqType(subsReqType);
		valid.validateCallbackURI(callbackUri);
		SubscribeNotificationsRequest request = new SubscribeNotificationsRequest();
		String result = request.subscribeNotification(sessionId,destinationHost, destinationRealm,
				publicIdentity, DataReference.S_CSCFName, null, null, subsReqType, callbackUri, userid, password, subscribeUserData);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeSCSCFNamePrivate");
		return result;
	}

	/**
	 * Public entry for filter-criteria subscriptions: delegates with the flag false and passes
	 * serverName through to the helper.
	 */
	public String subscribeInitialFilterCriteria(String sessionId,
			String destinationHost, String destinationRealm,
			String publicIdentity, int subsReqType, URI serverName,
			URI callbackUri, String userid, String password)
			throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeInitialFilterCriteria");
		String result = subscribeInitialFilterCriteriaPrivate(sessionId, destinationHost, destinationRealm,
				publicIdentity, subsReqType, serverName, callbackUri, userid, password, false);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeInitialFilterCriteria");
		return result;
	}
		
	/**
	 * Only subscription helper that validates serverName and forwards it, in the slot after the
	 * null service indication; the server name is checked before the subscription type and
	 * callback URI.
	 */
	private String subscribeInitialFilterCriteriaPrivate(String sessionId,
			String destinationHost, String destinationRealm,
			String publicIdentity, int subsReqType, URI serverName,
			URI callbackUri, String userid, String password, boolean subscribeUserData) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeInitialFilterCriteriaPrivate");
		ShParameterValidation valid = new ShParameterValidation();
		valid.validateCommonParameters(sessionId, destinationHost, destinationRealm, publicIdentity, null);
		valid.validateServerName(serverName);
		valid.validateSubsReqType(subsReqType);
		valid.validateCallbackURI(callbackUri);
		SubscribeNotificationsRequest request = new SubscribeNotificationsRequest();
		String result = request.subscribeNotification(sessionId,destinationHost, destinationRealm,
				publicIdentity, DataReference.InitialFilterCriteria, null, serverName, subsReqType, callbackUri, userid, password, subscribeUserData);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeInitialFilterCriteriaPrivate");
		return result;
	}

	/**
	 * Only the callback URI is validated; the AVPs go to the Vector-based subscribeNotification
	 * overload as supplied, with userid and password unchanged. It always passes true, the same
	 * flag subscribeUserData uses.
	 */
	public Avp[] subscribeUserDataRaw(Avp[] avps, URI callbackUri, String userid, 
			String password) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeUserData");
		ShParameterValidation valid = new ShParameterValidation();
		Vector avpVector = DataConversion.Avps2Vector(avps);
		valid.validateCallbackURI(callbackUri);
		SubscribeNotificationsRequest request = new SubscribeNotificationsRequest();
		Avp[] result = request.subscribeNotification(avpVector, callbackUri, userid, password, true);
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeUserData");
		return result;
	}
	
	/**
	 * Only four data references can be subscribed through this switch. For example,
	 * DataReference.MSISDN or LocationInformation falls to default and is rejected before any
	 * validation. serviceIndication is used only in the RepositoryData case and serverName only in
	 * the InitialFilterCriteria case. Every case passes true as the user-data flag.
	 */
	public String subscribeUserData(String sessionId, String destinationHost,
			String destinationRealm, String publicIdentity, int dataReference,
			String serviceIndication, int subsReqType, URI serverName,
			URI callbackUri, String userid, String password) throws Exception
	{
		if(logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, "subscribeUserData");
		String result = null;
		switch (dataReference)
		{
		case DataReference.RepositoryData:
			result = subscribeRepositoryDataPrivate(sessionId, destinationHost, destinationRealm,
					publicIdentity, serviceIndication, subsReqType, callbackUri, userid, password, true);
			break;

		case DataReference.IMSUserState:
			result = subscribeIMSUserStatePrivate(sessionId, destinationHost, destinationRealm,
					publicIdentity, subsReqType, callbackUri, userid, password, true);
			break;

		case DataReference.S_CSCFName:
			result = subscribeSCSCFNamePrivate(sessionId, destinationHost, destinationRealm,
					publicIdentity, subsReqType, callbackUri, userid, password, true);
			break;

		case DataReference.InitialFilterCriteria:
			result = subscribeInitialFilterCriteriaPrivate(sessionId, destinationHost, destinationRealm,
					publicIdentity, subsReqType, serverName, callbackUri, userid, password, true);
			break;
			
		default:
			// Unlike the default in getUserData, nothing is logged before the throw, and the
			// exiting trace is skipped because the exception leaves the method first.
			throw new Exception("INVALID_PARAMETER dataReference");
		}
		if(logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, "subscribeUserData");
		return result;
	}



}
