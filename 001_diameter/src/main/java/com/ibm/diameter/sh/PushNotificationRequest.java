/*
 * Handles one incoming Diameter Sh Push-Notification-Request as a commonj Work item and answers it
 * with a Push-Notification-Answer. The constructor captures the request packet, its hop-by-hop and
 * end-to-end identifiers, the origin host and realm, a notification session bean and a transmit
 * interface. The run method validates the request, then parses the user-data XML into four
 * possible sections: repository data, IMS user state, initial filter criteria and S-CSCF name. For
 * each section present, it looks up subscriptions and notifies the client. The parse results are
 * held in instance fields that lookupSubscription and notifyClient read, so those two methods are
 * only meaningful after parsing. On the success path the answer is sent before any client is
 * notified, and the bean is removed once run finishes.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.servlet.DiameterInitServlet;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.command.ShCommandCodes;
import com.ibm.diameter.sh.command.ShCommandFlags;
import com.ibm.diameter.sh.command.ShCommandValidation;
import com.ibm.diameter.sh.notify.DiameterShNotificationLocal;
import com.ibm.diameter.sh.util.AuthSessionState;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RepositoryData;

import commonj.work.Work;

import java.net.URI;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance serves a single request, because the identifiers, flags and parse results live in
 * instance fields and run removes the notification bean when it ends.
 */
public class PushNotificationRequest implements Work {

	private static final String copyright = "\n\nLicensed Materials - Property of Example Corp \n\n"
			+ "5724-O05\n\n" + "(C) Copyright Example Corp. 2006  All Rights Reserved. \n\n" + 
			"US Government Users Restricted Rights - Use, duplication, or \n" + 
			"disclosure restricted by GSA ADP Schedule Contract with \n" + 
			"Example Corp.\n\n";
	/* Subsystem and component identifiers used in messages */

	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.base", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	private static final String CLASSNAME = "PushNotificationRequest";
	private static final String VERSIONNUMBER = "1.0";
	
	/**
	 * Copied from the servlet at construction and placed in every answer as its origin host and
	 * realm.
	 */
	String origin_host;
	String origin_realm;
	boolean proxySupport;
	DiameterInterface base;
	/**
	 * Both identifiers are copied from the request so that the answer carries the same values and
	 * the peer can match it to its request.
	 */
	int end2endId;
	int hopByHop;
	byte command_flags;
	/**
	 * Both bits start as true but are overwritten in run from the validator before any answer is
	 * built; createAndSendAnswerPacket reads them to set the answer's header flags.
	 */
	boolean PBit = true;
	boolean TBit = true;
	DiameterPacket packet;
	/**
	 * Parse results. A null value, -1 or an empty array means that section was absent from the
	 * user data, and run uses these markers to decide which sections to look up and notify.
	 */
	RepositoryData data = null;
	int imsUserState = -1;
	InitialFilterCriteria[] criteria = null;
	URI sSCFName = null;
	String user_data = null;
	/**
	 * Created in the constructor and removed at the end of run; it is used for message logging,
	 * subscription lookups and client notification.
	 */
	DiameterShNotificationLocal notifyEJB = null;
	DiameterCfsm cfsm = null;

	/**
	 * Gathers everything that run and createAndSendAnswerPacket need later; a failure to create
	 * the bean or the interface is logged and construction continues.
	 */
	public PushNotificationRequest(DiameterPacket notification_packet, DiameterCfsm req_cfsm) {	
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, "PushNotificationRequest");
		}
		try {
			// A creation failure is logged through the class logger rather than through the bean,
			// because the bean does not exist at that point.
			notifyEJB  = DiameterInitServlet.getDiameterShNotificationLocalHome().create();
		}catch (Exception e) {
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.diameter.sh.resources.ShInterfaceMsgs");
			logger.logp(Level.SEVERE,CLASSNAME,"PushNotificationRequest", bundle.getString("NOTIFY_EJBCREATE_FAILED"),e);
		}
		//Create base stack to send a diameter response
		try {
			// Used only by createAndSendAnswerPacket to transmit the answer on the request's state
			// machine.
			base = new DiameterInterface();
		}catch (Exception e) {
			notifyEJB.log(Level.FINER, CLASSNAME, "PushNotificationRequest", "NO_DIAM_INTERFACE", new Object[]{e.getMessage()}, e);
		}
		
		//get origin host and realm from DiameterInitServlet
		origin_host = DiameterInitServlet.getOriginHost();
		origin_realm = DiameterInitServlet.getOriginRealm();
		// Passed to the validator as its proxy-support flag.
		proxySupport = true;
		//get the incoming packet End To End Identifier
		end2endId = notification_packet.getPktEndToEndId();
		//get the incoming packet Hop by Hop Identifier
		hopByHop = notification_packet.getPktHopByHopId();
		packet = notification_packet;
		cfsm = req_cfsm;
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.exiting(CLASSNAME, "PushNotificationRequest");
		}

	}

	/**
	 * Sends an answer on every path and then, if the request was valid and parsed, notifies
	 * clients for each present section that has a matching subscription.
	 */
	public void run() {
		
		//subsystem and component names for log messages
		String METHOD = "run";
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, METHOD);
		}
		/* Result code for answer avp set to successful by default.  */
		int result_code = ResultCodes.DIAMETER_SUCCESS;

		/* Authorization Session State set to undefined by default.  */
		int auth_session_state = -1;

		/* Session id and vector of proxyinfo to be included in answer packets.  */
		Avp session_id_avp = null;
		Vector failed_avps = null;
		Vector proxy_info = null;
		Vector avps = null;
		ShAvpProcess avp_proc = null;
		
		/* Perform message validation */
		ShCommandValidation valid = new ShCommandValidation(packet, "PNR", 
				null, -1, proxySupport);
		// The flags are read before the validity check, so even an answer to an invalid request
		// mirrors the request's P and T bits.
		PBit = valid.getPBit();
		TBit = valid.getTBit();
		boolean validCommand = true;
		try {
			// An exception thrown during validation is treated the same way as a failed
			// validation.
			validCommand = valid.isShCommandValid();
		} catch (Exception ex) {	
			validCommand = false;
			notifyEJB.log(Level.SEVERE, CLASSNAME, METHOD, "BAD_NOTIFY_REQPKT", new Object[]{ex.getMessage()}, ex);
		}
		//
		// If message is not valid, reply to message 
		// and log reason for invalid message.
		//
		if(!validCommand) {
			// Builds a text such as "Result Code: 5005 Failed Avp Code: 1 Failed Avp Code: 263"
			// from the validator's result and failed AVPs for the log entry.
			StringBuffer errResult = new StringBuffer();
    		errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
    		Vector v = valid.getFailedAvps();
    		Iterator it = v.iterator();
    		while(it.hasNext()) {
    			Avp failedAvp = (Avp) it.next();
    			errResult.append(" Failed Avp Code: " + Integer.toString(failedAvp.getAvpCode()));
    		}
    		notifyEJB.log(Level.SEVERE, CLASSNAME, METHOD, "BAD_NOTIFY_REQPKT", 
    				new Object[]{errResult.toString(), packet.toString()}, null);
			// The answer carries the validator's result code and failed AVPs, and no client is
			// notified.
			replyInvalidNotificationRequest(valid);
		}
		else {
			// From here on the request passed validation, so the session id, auth session state,
			// proxy info, public identity and user data are taken from its AVPs.
			avps = packet.getAvpVector();
			avp_proc = new ShAvpProcess(avps);
			session_id_avp = avp_proc.getSessionIdAvp();
			auth_session_state = avp_proc.getAuthSessionState();
			proxy_info = avp_proc.getProxyInfoAvps();
			result_code = ResultCodes.DIAMETER_SUCCESS;
			String public_identity = avp_proc.getPublicIdentity();
			user_data = avp_proc.getUserData();	
			Avp user_data_avp = avp_proc.getUserDataAvp();
			failed_avps = new Vector();
			/*
			 * Now we can do the actual work.  parse user data 
			 * and perform any operations requested.  
			 */			
			try {
				// checkSchema is called before parser, and any exception from either call, or from
				// reading the results, lands in the catch below.
				UserProfileXMLParser XMLparser = new UserProfileXMLParser(user_data, -1, -1);
				XMLparser.checkSchema();
				XMLparser.parser();
				data = XMLparser.getRepositoryData();
				// The IMS user state and the S-CSCF name are optional in the XML; when absent,
				// imsUserState stays -1 and sSCFName stays null.
				if(null != XMLparser.getIMSUserState()) {
					imsUserState = XMLparser.getIMSUserState().getUserState();
				}
				criteria = XMLparser.getInitialFilterCriteria();
				if(null != XMLparser.getCSCFName()) {
					sSCFName = XMLparser.getCSCFName().getSCSCFName();
				}
				if(logger.isLoggable(Level.FINER)) {																																									
					logger.logp(Level.FINER,CLASSNAME,METHOD, 
							"Parsing finished, Repository Data:  " + data);
					logger.logp(Level.FINER,CLASSNAME,METHOD, "IMS User State:  " + imsUserState);
					logger.logp(Level.FINER,CLASSNAME,METHOD, "Initial Filter Criteria:  " + criteria);
					logger.logp(Level.FINER,CLASSNAME,METHOD, "SCSCF Name:  " + sSCFName);
				}
			}catch (Exception ex) {
				// A parse failure is answered with an invalid-AVP-value result that lists the
				// user-data AVP as failed. Because result_code is then no longer success, the
				// empty-content check below is skipped.
				result_code = ResultCodes.DIAMETER_INVALID_AVP_VALUE;
				StringBuffer errResult = new StringBuffer();
	    		errResult.append("Result Code: ").append(result_code);
	    		errResult.append(" Failed Avp Code: 702");
				notifyEJB.log(Level.SEVERE, CLASSNAME, METHOD, "BAD_NOTIFY_REQPKT", 
						new Object[]{errResult.toString(), packet.toString()}, ex);
				failed_avps.addElement(user_data_avp);
				createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, 
						failed_avps, proxy_info, false);
				if(logger.isLoggable(Level.WARNING)) {																																												
					logger.logp(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY");
				}
			}
			
			// The user data parsed but contained none of the four sections, so the request is
			// rejected in the same way as a parse failure and no client is notified.
			if(result_code == ResultCodes.DIAMETER_SUCCESS && data == null && imsUserState == -1 && (criteria == null || criteria.length == 0) && sSCFName == null) {					
				result_code = ResultCodes.DIAMETER_INVALID_AVP_VALUE;
				StringBuffer errResult = new StringBuffer();
	    		errResult.append("Result Code: ").append(result_code);
	    		errResult.append(" Failed Avp Code: 702");
				notifyEJB.log(Level.SEVERE, CLASSNAME, METHOD, "BAD_NOTIFY_REQPKT", new Object[]{errResult.toString(), packet.toString()}, null);
				failed_avps.addElement(user_data_avp);
				createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
				notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
			}
			else {
				// This flag ensures the answer goes out at most once across the four sections that
				// follow, and the first present section decides its result code. For example, if
				// repository data is subscribed, the answer is sent with success; if the IMS user
				// state then has no subscription, result_code becomes unable-to-comply, but no
				// second answer is sent.
				boolean response_sent = false;
					
				// data reference 0: RepositoryData
				if(data != null) {
					// Repository data is looked up by the service indication it carries.
					if(!lookupSubscription(DataReference.RepositoryData, public_identity)) {
						result_code = ResultCodes.DIAMETER_UNABLE_TO_COMPLY;
						notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
						createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
						response_sent = true;
					}
					else {
						// The answer is transmitted before the client is notified, so a slow or
						// failing notification does not delay the answer.
						createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
						response_sent = true;
						notifyClient(DataReference.RepositoryData, public_identity);
						if(logger.isLoggable(Level.FINER)) {																																												
							logger.logp(Level.FINER, CLASSNAME, METHOD, "The notification has been sent to the client, RepositoryData");
						}
					}
				}
				// data reference 11: IMSUserState
				if(imsUserState != -1) {
					// The IMS user state, filter criteria and S-CSCF name blocks follow the same
					// pattern: an answer is sent only if none has been sent yet, and the client is
					// notified only when a subscription is found.
					if(!lookupSubscription(DataReference.IMSUserState, public_identity)) {
						result_code = ResultCodes.DIAMETER_UNABLE_TO_COMPLY;
						notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
					}
					else {
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
						notifyClient(DataReference.IMSUserState, public_identity);
						if(logger.isLoggable(Level.FINER)) {																																												
							logger.logp(Level.FINER, CLASSNAME, METHOD, "The notification has been sent to the client, IMSUserState");
						}
					}
				}
				// data reference 13: InitialFilterCriteria
				if(criteria != null && criteria.length != 0) {
					if(!lookupSubscription(DataReference.InitialFilterCriteria, public_identity)) {
						result_code = ResultCodes.DIAMETER_UNABLE_TO_COMPLY;
						notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
					}
					else {
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
						notifyClient(DataReference.InitialFilterCriteria, public_identity);
						if(logger.isLoggable(Level.FINER)) {																																												
							logger.logp(Level.FINER, CLASSNAME, METHOD, "The notification has been sent to the client, InitialFilterCriteria");
						}
					}
				}
				// data reference 12: S-CSCF name
				if(sSCFName != null) {
					if(!lookupSubscription(DataReference.S_CSCFName, public_identity)) {
						result_code = ResultCodes.DIAMETER_UNABLE_TO_COMPLY;
						notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
					}
					else {
						if(!response_sent) {
							createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, false);
							response_sent = true;
						}
						notifyClient(DataReference.S_CSCFName, public_identity);
						if(logger.isLoggable(Level.FINER)) {																																												
							logger.logp(Level.FINER, CLASSNAME, METHOD, "The notification has been sent to the client, S_CSCFName");
						}
					}
				}
			}
		}
		try {
			// The bean is removed on every path through run; a failure here is logged through the
			// class logger with the same message key that the constructor uses.
			notifyEJB.remove();
		}catch (Exception e) {
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.diameter.sh.resources.ShInterfaceMsgs");
			logger.logp(Level.SEVERE,CLASSNAME,METHOD, bundle.getString("NOTIFY_EJBCREATE_FAILED"),e);
		}
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Answers a request that failed validation, using the validator's result code, its failed AVPs
	 * and its protocol-error flag.
	 */
	private void replyInvalidNotificationRequest(ShCommandValidation valid) {
		
		//subsystem and component names for log messages
		String METHOD = "replyInvalidNotificationRequest";
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, METHOD);
		}
		//
		// Result code for answer avp set based on location of error.
		//
		int result_code = valid.getResultCode();
		if(logger.isLoggable(Level.FINER)) {																																												
        	logger.logp(Level.FINER,CLASSNAME,METHOD, "Result code to send in response packet is: " + 
        			Integer.toString(result_code));
		}
		//
		// Vector of failed avps
		//
		Vector failed_avps = valid.getFailedAvps();
		// The failed AVPs are only traced here; they are passed to the answer whether or not any
		// exist.
		if(failed_avps != null && failed_avps.size() != 0) {
			if(logger.isLoggable(Level.FINER)) {																																												
            	logger.logp(Level.FINER,CLASSNAME,METHOD, "There are Failed Avps to send in the response packet.");
			}
		}
		//
		// Authorization Session State and Session Id AVP
		//
		int auth_session_state= -1;
		Avp session_id_avp = null;
		Vector proxy_info = null;
		Vector avps = null;
		ShAvpProcess avp_proc = null;
		// Extracting AVPs from an invalid packet may throw. In that case the catch still sends an
		// answer with whatever was gathered before the failure, for example a null session id and
		// a -1 auth state.
		try {
			avps = packet.getAvpVector();
			avp_proc = new ShAvpProcess(avps);
			auth_session_state = avp_proc.getAuthSessionState();
			session_id_avp = avp_proc.getSessionIdAvp();
			proxy_info = avp_proc.getProxyInfoAvps();
			createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, valid.getProtocolError());
		} catch (Exception ex) {
			if(logger.isLoggable(Level.FINER)) {																																												
		    	logger.logp(Level.FINER,CLASSNAME,METHOD, ex.getMessage());
			}
			createAndSendAnswerPacket(result_code, auth_session_state, session_id_avp, failed_avps, proxy_info, valid.getProtocolError());
			notifyEJB.log(Level.WARNING, CLASSNAME, METHOD, "CLIENT_NOT_NOTIFY", null, null);
		}

		if(logger.isLoggable(Level.FINER)) {																																												
			logger.exiting(CLASSNAME, METHOD);
		}
	}

    /**
     * This method is used to create and send the answer packet
     */
    public void createAndSendAnswerPacket(int result_code, int auth_session_state,
    		Avp session_id_avp, Vector failed_avps, Vector proxy_info, boolean protocolError) {
    	//subsystem and component names for log messages
		String METHOD = "createAndSendAnswerPacket";
    	if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, METHOD);
			logger.logp(Level.FINER,CLASSNAME,METHOD, "Result Code to send in the response packet is: " + 
        			Integer.toString(result_code));
        }
        Vector reply_avps = null;
        ShAvpGeneration avpGen = new ShAvpGeneration();
        //
        // Set auth_session_state to default value if none set.
        //
        if(auth_session_state == -1) {
        	// A value of -1 means that no auth session state was read from the request, so the
        	// answer falls back to the no-state-maintained value.
        	auth_session_state = AuthSessionState.NO_STATE_MAINTAINED;
        }
        //
        // Set diameter AVPs for message based on whether or not
        // the message has a protocol error.
        //
        if(protocolError) {
        	notifyEJB.log(Level.WARNING, CLASSNAME, METHOD,
				"PROTOCOL_ERROR", null, null);
        	ShAvpGeneration avpGen2 = new ShAvpGeneration();
			// Protocol errors use the error-message AVP layout, while all other results use the
			// common Sh answer layout generated below.
			reply_avps = avpGen2.generateErrorRespMsg(
				session_id_avp, result_code, auth_session_state,
				origin_host, origin_realm, failed_avps);
        }
        else {
        	reply_avps = avpGen.generateShCommonAnswerAvps(
        			session_id_avp, result_code, auth_session_state,
        			origin_host, origin_realm, failed_avps);
        }
		//If an incoming proxy info avps exist, we need to add them to the outgoing answer.
		if(proxy_info != null && proxy_info.size() != 0) {
			// Proxy-Info AVPs from the request are appended after the generated AVPs, in the order
			// they were received.
			Iterator it = proxy_info.iterator();
			while (it.hasNext()) {
				Avp avp = (Avp) it.next();
				reply_avps.addElement(avp);
				if(logger.isLoggable(Level.FINER)) {																																												
		        	logger.logp(Level.FINER,CLASSNAME,METHOD, "Adding Proxy-Info AVP to response packet: " + avp.toString());
		        }
			}
		}
		if(logger.isLoggable(Level.FINER)) {																																												
        	logger.logp(Level.FINER,CLASSNAME,METHOD, "Created these AVPs for the Notify Response packet.");
        	
        	Iterator it = reply_avps.iterator();
			while (it.hasNext()) {
				Avp avp = (Avp) it.next();
				logger.logp(Level.FINER,CLASSNAME,METHOD, "Response AVP: " + avp.toString());
			}
		}
		//
		// Setup packet flags for diameter packet
		// Request flag off, Proxy flag enabled, Protocol error disabled,
		// Retransmit off, not potentially re-transmitted message
		//
        byte packetFlags = ShCommandFlags.Push_Notification_Answer;
        //
        // If protocol error, turn on error bit in response packet
        //
        if(protocolError) {
        	// The E bit is set only for protocol errors, so answers that carry an
        	// application-level result code keep it clear.
        	packetFlags = DataConversion.setEBit(true, packetFlags);
        	if (logger.isLoggable(Level.FINER)) {																																												
				logger.logp(Level.FINER, CLASSNAME, METHOD,
					"Diameter protocol error occured, setting error bit in packet header.");
			}
        }
        //
        // If proxy flag set off in message header, turn off in the response
        //
        if(!PBit) {
        	// The P bit starts from the answer's default and is cleared only when the request had
        	// it clear, so the answer mirrors the request.
        	packetFlags = DataConversion.setPBit(false, packetFlags);
        	if (logger.isLoggable(Level.FINER)){	
				logger.logp(Level.FINER, CLASSNAME, METHOD, "Turning off proxy bit in packet header."); 
			}
		}
        //
        // If retransmit bit is set to on in message header set to off in response 
        //
        if(TBit) {
			// The T bit is cleared whenever the request had it set.
			packetFlags = DataConversion.setTBit(false, packetFlags);
			if (logger.isLoggable(Level.FINER)){	
				logger.logp(Level.FINER, CLASSNAME, METHOD, "Turning off the T bit in packet header."); 
			}
		}

        // Reusing the request's hop-by-hop and end-to-end identifiers is what ties this answer to
        // the request.
        DiameterPacket answer_packet = new DiameterPacket(packetFlags, ShCommandCodes.Push_Notification_Answer,
        	ShUtil.APPLICATION_ID_SH, hopByHop, end2endId, reply_avps);

		try {
			if(logger.isLoggable(Level.FINER)) {																																												
				logger.logp(Level.FINER, CLASSNAME, METHOD,
					"Transmitting Notify Response packet.");
			}			
			// A transmit failure is logged and not rethrown, so run carries on and may still
			// notify clients after an answer that was never delivered.
			base.transmitPacket(ShUtil.APPLICATION_ID_SH, cfsm, answer_packet);
       	} catch (Exception ex) {
			notifyEJB.log(Level.WARNING, CLASSNAME, METHOD,
				"NOTIFY_RSP_NOT_SENT", null, ex);
		}
		
		// The success message is logged whenever the result is success, even if the transmit above
		// failed.
		if(result_code == ResultCodes.DIAMETER_SUCCESS) {
			notifyEJB.log(Level.FINER, CLASSNAME, METHOD, "A successful Push-Notification-Answer message was sent to the HSS.",
				null, null);
		}
		if(logger.isLoggable(Level.FINER)) {																																												
			logger.exiting(CLASSNAME, METHOD);
		}
    }
    
    /**
     * Returns true only if the lookup for this data reference reports a subscription; a lookup
     * that throws gives false. An unknown reference is logged but leaves found at its initial
     * true.
     */
    private boolean lookupSubscription(int data_reference, String public_identity) {
    	if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, "lookupSubscription");
		}
    	boolean found = true;
    	switch(data_reference) {
    		case DataReference.RepositoryData:
    			try {
    				// Repository-data lookups are narrowed by the service indication of the parsed
    				// data, which is non-null whenever run reaches this case.
    				found = notifyEJB.findSubscriptionsByServiceIndication(
    					data_reference, public_identity, data.getServiceIndication());
    			}
    			catch (Exception e) {
    				notifyEJB.log(Level.SEVERE, CLASSNAME,
    					"lookupSubscription", "SUB_LOOKUP_FAILED",
    					new Object[]{new Integer(data_reference), public_identity}, e);
    				found = false;  
    				if(logger.isLoggable(Level.FINER)) {																																												
    					logger.exiting(CLASSNAME, "lookupSubscription");
    				}
    				return found;
    			}
    			break;
    		case DataReference.IMSUserState:
    		// The IMS user state and S-CSCF name share one lookup that is keyed only by data
    		// reference and public identity.
    		case DataReference.S_CSCFName:
    			try {
    				found = notifyEJB.findSubscriptions(
    					data_reference, public_identity);
    			}
    			catch (Exception e) {
    				notifyEJB.log(Level.SEVERE, CLASSNAME,
    					"lookupSubscription", "SUB_LOOKUP_FAILED",
    					new Object[]{new Integer(data_reference), public_identity}, e);
    				found = false;  
    				if(logger.isLoggable(Level.FINER)) {																																												
    					logger.exiting(CLASSNAME, "lookupSubscription");
    				}
    				return found;
    			}
    			break;
    		case DataReference.InitialFilterCriteria:
    			try {
    				// Filter-criteria lookups receive the parsed criteria array as well.
    				found = notifyEJB.findSubscriptionsByServer(
    					data_reference, public_identity, criteria);
    			}
    			catch (Exception e) {
    				notifyEJB.log(Level.SEVERE, CLASSNAME,
    					"lookupSubscription", "SUB_LOOKUP_FAILED",
    					new Object[]{new Integer(data_reference), public_identity}, e);
    				found = false;  
    				if(logger.isLoggable(Level.FINER)) {																																												
    					logger.exiting(CLASSNAME, "lookupSubscription");
    				}
    				return found;
    			}
    			break;
    		default:
    			notifyEJB.log(Level.WARNING, CLASSNAME, 
    				"lookupSubscription", "INVALID_DATA_REF", null, null);
    			break;
    	}
    	// A lookup that completed but found nothing is logged with the same message key as a
    	// failed lookup.
    	if(!found) {
    		notifyEJB.log(Level.SEVERE, CLASSNAME,
    			"lookupSubscription", "SUB_LOOKUP_FAILED",
    			new Object[]{new Integer(data_reference), public_identity}, null);
    	}
    	return found;
    }
    
    /**
     * Sends every parsed section to the bean, whatever data_reference is, so a request with two
     * subscribed sections triggers two notifications carrying the same content. A failure is
     * logged and not rethrown.
     */
    private void notifyClient(int data_reference, String public_identity) {
    	if(logger.isLoggable(Level.FINER)) {																																												
			logger.entering(CLASSNAME, "notifyClient");
		}
    	try {
    		notifyEJB.notifyClient(user_data, data, imsUserState, sSCFName, criteria);
    	}
    	catch (Exception ex) {
    		notifyEJB.log(Level.WARNING, CLASSNAME, 
    			"notifyClient", "CLIENT_NOTIFY_FAILED", null, ex);
    	}
    	if(logger.isLoggable(Level.FINER)) {																																												
			logger.exiting(CLASSNAME, "notifyClient");
		}
    }

	/**
	 * Returning false tells the work manager this work is short-lived rather than a daemon.
	 */
	public boolean isDaemon() {
		return false;
	}

	/**
	 * Nothing is done on a release request, so run always continues to completion.
	 */
	public void release() {
	}
}
