package com.ibm.diameter.sh.avp;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads a received list of AVPs into fields once, in the constructor. For codes that occur at most
 * once, a later AVP with the same code overwrites an earlier one. Proxy-Info, Route-Record and
 * Failed-AVP are kept in vectors in arrival order.
 */
public class ShAvpProcess {
	
	//Define the copyright statement string 
	private static final String copyright = "\n\nLicensed Materials - Property of Example Corp. \n\n5724-O05\n\n"+
											"(C) Copyright Example Corp. 2006  All Rights Reserved. \n\n" +
											"US Government Users Restricted Rights - Use, duplication, or \n" +
											"disclosure restricted by GSA ADP Schedule Contract with \n" +
											"Example Corp.\n\n";
	
	//Obtain a suitable logger
    private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.avp",
														  "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
    
    //Define the class name
    private static final String CLASSNAME = "ShAvpProcess";
    
    //Define the class version number;
    @SuppressWarnings("unused")
    private static final String VERSIONNUMBER = "1.0";
    
    /**
     * String fields stay null when their AVP is absent or its value could not be decoded.
     */
    String session_id;
    String origin_host;
    String origin_realm;
    /**
     * -1 marks an integer AVP that was not present, so callers can tell "absent" from a real
     * value.
     */
    int result_code = -1;
    int experimental_result_code = -1;
    /**
     * Starts at 1 rather than -1, so getAuthSessionState() returns 1 even when no
     * Auth-Session-State AVP arrived.
     */
    int auth_session_state = 1;
    String user_data = null;
    int sub_req_type = -1;
    String public_identity;
    String msisdn;
    String service_indication;
    String server_name;
    int data_reference = -1;
    String destination_host;
    String destination_realm;
    
    /**
     * Raw AVPs are kept next to the decoded values so callers can reuse them. Each stays null when
     * its code was not seen.
     */
    Avp session_id_avp;
    Avp origin_host_avp;
    Avp origin_realm_avp;
    Avp result_code_avp;
    Avp experimental_result_avp;
    Avp experimental_result_code_avp;
    Avp auth_session_state_avp;
    Avp user_data_avp;
    Avp sub_req_type_avp;
    Avp public_identity_avp;
    Avp msisdn_avp;
    Avp service_indication_avp;
    Avp server_name_avp;
    Avp data_reference_avp;
    Avp destination_host_avp;
    Avp destination_realm_avp;
    Avp user_identity_avp;
    
    /**
     * These vectors are created up front, so they are empty, never null, when no matching AVP
     * arrives.
     */
    Vector proxy_info_avps = new Vector();
    Vector route_record_avps = new Vector();
    Vector failed_avps = new Vector();
    
    ShAvpGeneration avpGen;
    
    /**
     * All parsing happens here. The decoded fields are not reassigned after construction.
     */
    public ShAvpProcess(Vector avps) {
    	
    	  populateAvps(avps);
    } //end constructor
    
    /**
     * The caller must pass a non-null vector. An empty one leaves every field at its default.
     */
    private void populateAvps(Vector avps) {
    	if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASSNAME, "populateAvps");
        }
    	
    	
    	if (avps != null && avps.size() == 0) {
    		
    	}
    	
    	for (int i = 0; i < avps.size(); i++) {
    		
    		Avp avp = (Avp)avps.elementAt(i);
    		int code = avp.getAvpCode();
    		
    		// Unsigned32 values are read by casting the value to Integer. An AVP whose value
    		// object is of another class makes the cast throw, which ends construction.
    		switch (code) {
    		
    		case ShAvpCodes.Auth_Session_State :
    			auth_session_state_avp = avp;
    			auth_session_state =
    				((Integer)((AvpValueUtilUnsigned32) avp.getAvpValueUtil()).getValue()).intValue();
    			break;
    			
    		case ShAvpCodes.Data_Reference :
    			data_reference_avp = avp;
    			data_reference =
    				((Integer)((AvpValueUtilUnsigned32) avp.getAvpValueUtil()).getValue()).intValue();
    			break;
    			
    		case ShAvpCodes.Destination_Host :
    			destination_host_avp = avp;
    			destination_host =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		case ShAvpCodes.Destination_Realm :
    			destination_realm_avp = avp;
    			destination_realm =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		// Experimental-Result is grouped, so its value is a Vector of inner AVPs. Only the
    		// Experimental-Result-Code inside it is decoded.
    		case ShAvpCodes.Experimental_Result :
    			experimental_result_avp = avp;
    			Vector inAvps = (Vector)avp.getAvpValueUtil().getValue();
    			for (int k = 0; k < inAvps.size(); k++) {
    				Avp anAvp = (Avp) inAvps.elementAt(k);
    				if (anAvp.getAvpCode() == ShAvpCodes.Experimental_Result_Code) {
    					// This stores the outer Experimental-Result AVP, not the inner code AVP,
    					// as getExperimentalResultCodeAvp() documents.
    					experimental_result_code_avp = avp;
    					experimental_result_code =
    						((Integer)((AvpValueUtilUnsigned32) anAvp.getAvpValueUtil()).getValue()).intValue();    					
    				}
    			}
    			break;
    			
    		// Failed-AVP may repeat, so each one is appended rather than overwriting.
    		case ShAvpCodes.Failed_AVP :
    			failed_avps.addElement(avp);
    			break;
    		
    		case ShAvpCodes.Origin_Host :
    			origin_host_avp = avp;
    			origin_host =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		case ShAvpCodes.Origin_Realm :
    			origin_realm_avp = avp;
    			origin_realm =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		case ShAvpCodes.Proxy_Info :
    			proxy_info_avps.addElement(avp);
    			break;
    			
    		case ShAvpCodes.Result_Code :
    			result_code_avp = avp;
    			result_code =
    				((Integer)((AvpValueUtilUnsigned32) avp.getAvpValueUtil()).getValue()).intValue();
    			break;
    			
    		case ShAvpCodes.Route_Record :
    			route_record_avps.addElement(avp);
    			break;
    			
    		case ShAvpCodes.Server_Name :
    			server_name_avp = avp;
    			server_name =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		case ShAvpCodes.Service_Indication :
    			service_indication_avp = avp;
    			// Service-Indication is an OctetString, so its bytes are turned into text here. If
    			// this throws, service_indication keeps its earlier value.
    			byte[] avpBytes =
    				(byte[])((AvpValueUtilOctetString) avp.getAvpValueUtil()).getValue();
    			try {
    				// UTF-8 is a charset every Java platform must support.
    				service_indication = new String (avpBytes, "UTF-8");
    			} catch (Exception ex) {
    				if(logger.isLoggable(Level.FINER)){
    					logger.logp(
    							Level.FINER,
    							CLASSNAME,
    							"createAVPs",
    							"Unable to create UTF-8 service indication string.");
    				}
    			}
    			break;
    			
    		case ShAvpCodes.Session_Id :
    			session_id_avp = avp;
    			session_id =
    				(String)((AvpValueUtilUTF8String) avp.getAvpValueUtil()).getValue();
    			break;
    			
    		case ShAvpCodes.Subs_Req_Type :
    			sub_req_type_avp = avp;
    			sub_req_type =
    				((Integer)((AvpValueUtilUnsigned32) avp.getAvpValueUtil()).getValue()).intValue();
    			break;
    			
    		case ShAvpCodes.User_Data :
    			user_data_avp = avp;
    			byte[] userDataBytes =
    				(byte[])((AvpValueUtilOctetString) avp.getAvpValueUtil()).getValue();
    			try {
    				user_data = new String (userDataBytes, "UTF-8");
    			} catch (Exception ex) {
    				if(logger.isLoggable(Level.FINER)){
    					logger.logp(
    							Level.FINER,
    							CLASSNAME,
    							"createAVPs",
    							"Unable to create UTF-8 user XML data string.");
    				}
    			}
    			break;
    			
    		// User-Identity is grouped and carries Public-Identity or MSISDN. Both
    		// public_identity_avp and msisdn_avp are set to this outer AVP, not to the inner one.
    		case ShAvpCodes.User_Identity :
    			user_identity_avp = avp;
    			Vector identity_avps = (Vector)avp.getAvpValueUtil().getValue();
    			for (int k = 0; k < identity_avps.size(); k++) {
    				Avp anAvp = (Avp) identity_avps.elementAt(k);
    				
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(
    							Level.FINER,
    							CLASSNAME,
    							"populateAVPs",
    							"Working with avp: ",
    							anAvp);
    				}
    				
    				// Public-Identity is a UTF8String and MSISDN an OctetString, so each is read
    				// through a different value class.
    				if (anAvp.getAvpCode() == ShAvpCodes.Public_Identity) {
    					public_identity_avp = avp;
    					public_identity = (String)((AvpValueUtilUTF8String)
    							anAvp.getAvpValueUtil()).getValue();    					
    					if (logger.isLoggable(Level.FINER)){
    						logger.logp(
    								Level.FINER,
    								CLASSNAME,
    								"createAVPs",
    								"Working with Public-Identity",
    								public_identity);   						
    					} 						
    				}else if (anAvp.getAvpCode() == ShAvpCodes.MSISDN) {
    					msisdn_avp = avp;
    					byte[] bytes =
    						(byte[])((AvpValueUtilOctetString)
    								anAvp.getAvpValueUtil()).getValue();
    					try {
    						msisdn = new String(bytes, "UTF-8");
    					} catch (Exception ex) {
    						if (logger.isLoggable(Level.FINER)) {
    							logger.logp(
    									Level.FINER,
    									CLASSNAME,
    									"createAVPs",
    									"Unable to create UTF-8 service indication string.");
    						}
    					}
    					if (logger.isLoggable(Level.FINER)) {
    						logger.logp(
    								Level.FINER,
    								CLASSNAME,
    								"createAVPs",
    								"Working with MSISDN: ",
    								msisdn);
    					}
    				}	    				
    			}
    			break;
    		
    		// Codes not handled above are skipped without error.
    		default :
    			break;
    		}
    	}
    	
    	if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASSNAME, "populateAvps");
        }
    	
    } //end populateAvps
    
    public String getSessionId() {
    	return session_id;
    }
    
    /**
     * Returns -1 when no Result-Code AVP was present.
     */
    public int getResultCode() {
    	return result_code;
    }
    
    /**
     * Returns -1 when no Experimental-Result-Code was found inside an Experimental-Result.
     */
    public int getExperimentalResultCode() {
    	return experimental_result_code;
    }
    
    public String getPublicIdentity() {
    	return public_identity;
    }
    
    public String getMsisdn() {
    	return msisdn;
    }
    
    /**
     * Returns 1 when no Auth-Session-State AVP was present.
     */
    public int getAuthSessionState() {
    	return auth_session_state;
    }
    
    /**
     * Returns the internal vector itself, so changes made by the caller show up in later calls.
     */
    public Vector getFailedAVPs() {
    	return failed_avps;
    }
    
    public String getOriginHost() {
    	return origin_host;
    }
    
    public String getOriginRealm() {
    	return origin_realm;
    }
    
    public String getDestinationHost() {
    	return destination_host;
    }
    
    public String getDestinationRealm() {
    	return destination_realm;
    }
    
    public String getServiceIndication() {
    	return service_indication;
    }
    
    public String getServerName() {
    	return server_name;
    }
    
    public String getUserData() {
    	return user_data;
    }
    
    /**
     * Returns -1 when no Data-Reference AVP was present.
     */
    public int getDataReference() {
    	return data_reference;
    }
    
    /**
     * Returns -1 when no Subscription-Request-Type AVP was present.
     */
    public int getSubReqType() {
    	return sub_req_type;
    }
    
    /**
     * Get the Session-Id AVP
     * 
     * @return {@link Avp}
     */
    public Avp getSessionIdAvp() {
    	return session_id_avp;
    }

    /**
     * Get the Origin-Host AVP
     * 
     * @return {@link Avp}
     */
    public Avp getOriginHostAvp() {
    	return origin_host_avp;
    }
    
    /**
     * Get the Origin-Realm AVP
     * 
     * @return {@link Avp}
     */
    public Avp getOriginRealmAvp() {
    	return origin_realm_avp;
    }
    
    /**
     * Get the Result-Code AVP
     * 
     * @return {@link Avp}
     */
    public Avp getResultCodeAvp() {
    	return result_code_avp;
    }
    
    /**
     * Get the Experimental-Result AVP (grouped)
     * 
     * @return {@link Avp}
     */
    public Avp getExperimentalResultAvp() {
    	return experimental_result_avp;
    }
    
    /**
     * Get the Experimental-Result AVP that carried the Experimental-Result-Code
     * 
     * @return {@link Avp}
     */
    public Avp getExperimentalResultCodeAvp() {
    	return experimental_result_code_avp;
    }
    
    /**
     * Get the Auth-Session-State AVP
     * 
     * @return {@link Avp}
     */
    public Avp getAuthSessionStateAvp() {
    	return auth_session_state_avp;
    }
    
    /**
     * Get the User-Data AVP
     */
    public Avp getUserDataAvp() {
    	return user_data_avp;
    }
    
    /**
     * Get the Subscription-Request-Type AVP
     */
    public Avp getSubReqTypeAvp() {
    	return sub_req_type_avp;
    }
    
    /**
     * Get the User-Identity AVP that carried the Public-Identity
     */
    public Avp getPublicIdentityAvp() {
    	return public_identity_avp;
    }
    
    /**
     * Get the User-Identity AVP that carried the MSISDN
     */
    public Avp getMsisdnAvp() {
    	return msisdn_avp;
    }
    
    /**
     * Get the Service-Indication AVP
     */
    public Avp getServiceIndicationAvp() {
    	return service_indication_avp;
    }
    
    /**
     * Get the Server-Name AVP
     */
    public Avp getServerNameAvp() {
    	return server_name_avp;
    }
    
    /**
     * Get the Data-Reference AVP
     */
    public Avp getDataReferenceAvp() {
    	return data_reference_avp;
    }
    
    /**
     * Get the Destination-Host AVP
     */
    public Avp getDestinationHostAvp() {
    	return destination_host_avp;
    }
    
    /**
     * Get the Destination-Realm AVP
     */
    public Avp getDestinationRealmAvp() {
    	return destination_realm_avp;
    }
    
    /**
     * Get the User-Identity (Grouped)
     */
    public Avp getUserIdentityAvp() {
    	return user_identity_avp;
    }
    
    /**
     * Get the Proxy-Info (Grouped)
     */
    public Vector getProxyInfoAvps() {
    	// Returns the internal vector, not a copy. It is empty when no Proxy-Info arrived.
    	return proxy_info_avps;
    }
    
    /**
     * Get the Route-Record AVP's
     */
    public Vector getRouteRecordAvps() {
    	// Returns the internal vector, not a copy. It is empty when no Route-Record arrived.
    	return route_record_avps;
    }
    
} //end class
