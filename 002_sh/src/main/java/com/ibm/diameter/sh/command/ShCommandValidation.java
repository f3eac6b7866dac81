/*
 * Validates one Diameter Sh command and records why it failed. The command comes either from a
 * received packet or from an AVP list an application built. isShCommandValid runs the header
 * check, the Session-Id position check, the required-AVP check and the unsupported-AVP check in
 * that order, stopping at the first one that fails. It then checks each AVP through
 * ShAvpValidation. Every check writes into the shared result_code and failed_avps fields, which
 * getResultCode and getFailedAvps expose afterwards. Nothing resets those fields, so a second pass
 * on the same instance adds to the earlier results.
 */
package com.ibm.diameter.sh.command;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.packet.VsAvp;
import com.ibm.diameter.sh.DataConversion;
import com.ibm.diameter.sh.ResultCodes;
import com.ibm.diameter.sh.avp.ShAvpCodes;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpValidation;
import com.ibm.diameter.sh.util.AuthSessionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShCommandValidation 
{
   
	// Header info
	private final static String copyright = "\n\nLicensed Materials - Property of Acme Systems \n\n5724-O05\n\n(C) Copyright Acme Systems 2006  All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nAcme Systems.\n\n";
	
	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.command", "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	
	private final static String CLASSNAME = "ShCommandValidation";
	private final static String VERSIONNUMBER = "1.0";
		
    /**
     * AVPs reported back with a failure: offending packet AVPs, or generated AVPs carrying the
     * codes that were missing. Several checks append to it and nothing clears it.
     */
    Vector failed_avps;
    /**
     * Starts as DIAMETER_SUCCESS. Each failing check overwrites it, and so does the value of a
     * Result-Code AVP found in the command.
     */
    int result_code;
    String command_name;
    int end2end_id;
    int command_code;
    int application_id;
    byte command_flags;
    /**
     * R and P header flags packed as the command flags byte holds them, so they can be compared
     * with ShCommandFlags.getCommandFlags.
     */
    byte rp_bits;
    int command_length;
    String origin_session_id; 
    
    /**
     * End-to-end id of the request, which an answer's own id must equal.
     */
    int origin_end2end_id;
    
    boolean rbit;
    boolean pbit;
    boolean tbit;
    boolean ebit;
    /**
     * Chooses how strictly the P flag of an answer is checked in isShCommandHeaderValid.
     */
    boolean proxySupport;
    /**
     * Set only when a PNR command arrives with the wrong command code.
     */
    boolean diameterProtocolError;
    
    Vector avps;
    
    /**
     * Fixed Diameter header size, added to the padded AVP total in the length check.
     */
    private final static int DIAMETER_HEADER_LENGTH = 20;
    
    /**
     * Constructor for use with CommandRequest commands
     * @param packet raw packet
     */
    public ShCommandValidation(DiameterPacket packet, 
    		                   String command_name, 
    		                   String origin_session_id, 
    		                   int origin_end2end_id,
    		                   boolean proxySupport) 
    {
    	if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "ShCommandValidation");
		}
		        
		this.command_name = command_name;
		this.proxySupport = proxySupport;
		
		// Header values are copied once here; the later checks read only these fields and the avps
		// vector, never the packet.
		this.command_code = packet.getPktCommandCode();
		this.application_id = packet.getPktApplicationId();
		this.end2end_id = packet.getPktEndToEndId();
		this.command_length = packet.getPktMessageLength();
		this.command_flags = packet.getPktCommandFlags();
		this.avps = packet.getAvpVector();
		this.failed_avps = new Vector();
		this.diameterProtocolError = false;
		result_code = ResultCodes.DIAMETER_SUCCESS;
		this.origin_session_id = origin_session_id;
		this.origin_end2end_id = origin_end2end_id;
		this.rbit = packet.getRBit();
		this.pbit = packet.getPBit();
		this.tbit = packet.getTBit();
		this.ebit = packet.getEBit();
		
		// Combine the Request and Proxyable bits into a flags byte
		if(packet.getRBit() && packet.getPBit()) {
		     // R maps to the top bit of the byte (-128 as a signed byte) and P to 64, so both set
		     // gives -128 + 64 = -64.
		     rp_bits = -64;
		} else if(!packet.getRBit() && packet.getPBit()) {
			 rp_bits = 64;
		} else if(packet.getRBit() && !packet.getPBit()) {
			 rp_bits = -128;
		} else if(!packet.getRBit() && !packet.getPBit()) {
			 rp_bits = 0;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting("ShCommandValidation", "ShCommandValidation");
		}
	}
    
    /**
     * Constructor for use with Application requests
     * @param avps avps of the command
     */
	public ShCommandValidation(Vector avps, 
			                   String command_name, 
			                   boolean isRequest) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "ShCommandValidation");
		}
		
		// Only the name, code, R flag and AVPs are set here. pbit, tbit, ebit, rp_bits,
		// proxySupport, end2end_id and command_length keep their Java defaults of false or zero,
		// and origin_session_id stays null.
		this.command_name = command_name;
		// The code is derived from the name, so the command-code comparison in the header check
		// matches for this constructor.
		this.command_code = ShCommandCodes.getCommandCode(command_name);
		this.rbit = isRequest;
		this.avps = avps;
		this.failed_avps = new Vector();
		result_code = ResultCodes.DIAMETER_SUCCESS;
	}
    
	public boolean isShCommandValid() throws Exception
	{		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "isShCommandValid");
		}

		boolean isValid = true;
		
		// Check the header, avp order, required and unsupported avps, then each avp
		if( isShCommandHeaderValid() && isShAvpOrderValid() && isRequiredAvpExist() && !isUnSupportedAvpExist() ) {
			if( !areAllAvpValid() ) { 	isValid = false; }
		} else {  isValid = false; }
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting("ShCommandValidation", "isShCommandValid", new Boolean(isValid));
		}
		
		return isValid;
		
	}
	
	/**
	 * Returns false on a wrong command code, a bad E, T, R or P flag, an answer whose end-to-end
	 * id differs from the request's, or a message length that does not equal the padded AVP total
	 * plus the header.
	 */
	public boolean isShCommandHeaderValid() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "isShCommandHeaderValid");
		}
		
		boolean isValid = true;
		String currentAvp = null;
		
		// Check if the command code is the appropriately defined command code
		if(ShCommandCodes.getCommandCode(command_name) != command_code) {
			isValid = false;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Command code " + Integer.toString(command_code) + " incorrect for " + command_name);
			}
			// Only a PNR mismatch sets a result code and marks a protocol error. Any other code
			// mismatch returns false and leaves result_code as it was.
			if(command_name.equals("PNR")) {
				result_code = ResultCodes.DIAMETER_COMMAND_UNSUPPORTED;
				
				diameterProtocolError = true;
				
			}
		} else {
			if(ebit) {
				isValid = false;
				result_code = ResultCodes.DIAMETER_INVALID_BIT_IN_HEADER;
			} else if(tbit && !rbit) {
				isValid = false;
				result_code = ResultCodes.DIAMETER_INVALID_BIT_IN_HEADER;
			} else if(!rbit && (rp_bits != ShCommandFlags.getCommandFlags(command_name))) {
				if(!proxySupport) {
					byte pOffFlags = ShCommandFlags.getCommandFlags(command_name);
					pOffFlags = DataConversion.setPBit(false, pOffFlags);
					if(rp_bits != pOffFlags) {
						isValid = false;
					    result_code = ResultCodes.DIAMETER_INVALID_BIT_IN_HEADER;
					}
				} else if(proxySupport && (rp_bits != ShCommandFlags.getCommandFlags(command_name))) {
					isValid = false;
				    result_code = ResultCodes.DIAMETER_INVALID_BIT_IN_HEADER;	
				}
			}
		}
		// Check if the End to End ID in the request is the same as in the answer
		if((command_code == ShCommandCodes.User_Data_Answer || 
		    command_code == ShCommandCodes.Profile_Update_Answer ||
		    command_code == ShCommandCodes.Subscribe_Notifications_Answer) && (end2end_id != origin_end2end_id)) 
		{
			isValid = false;
		}
		
		// Check if the packet length matches the sum of all of the packet avps.
		if(isValid) {
			int length = 0;
			Avp anAvp = null;
			for(int i=0; i<avps.size(); i++) {
				anAvp = (Avp)avps.elementAt(i);
				int avpLength = 0;
				int code = -1;
				// The branch taken fixes which accessors supply the length and code that the
				// padding and total below use.
				if(anAvp instanceof Avp) {
					avpLength = anAvp.getAvpLength();
					code = anAvp.getAvpCode();				
				} else {
					avpLength = ((VsAvp)anAvp).getAvpLength();
					code = ((VsAvp)anAvp).getAvpCode();				
				}
				
				if (logger.isLoggable(Level.FINEST)) {
					currentAvp = Integer.toString(code);
					logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Validating Length: Avp " + code + " is " + 
							     Integer.toString(avpLength) + " bytes.");
				}
				
				// Avps are padded to a multiple of four bytes
				if((avpLength % 4) != 0) {
					// Example: a 13-byte AVP gives 13 % 4 = 1, so it counts as 13 + 3 = 16 bytes;
					// an 8-byte AVP stays 8.
					avpLength = avpLength + (4-(avpLength % 4));
					if (logger.isLoggable(Level.FINEST)) {
						currentAvp = Integer.toString(code);
						logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Adjusting length for " + code + " - new Avp length is " + avpLength);
					}
				}
				
				// Sums the padded sizes, because the message length counts padding while each
				// AVP's own length does not.
				length = length + avpLength;
				
				if (logger.isLoggable(Level.FINEST)) {			
					logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Validating Length: running total is " + 
							     Integer.toString(length) + " bytes.");
				}
			}
			
			// Example: padded AVPs of 16 and 8 bytes total 24, so command_length must be 24 + 20 =
			// 44.
			if(command_length != (length+DIAMETER_HEADER_LENGTH)) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Validating Length: packet command length is " + Integer.toString(command_length) + " bytes.");
					logger.logp(Level.FINEST, CLASSNAME, "isShCommandHeaderValid", "Validating Length: computed length is " + 
						                                 Integer.toString((length+DIAMETER_HEADER_LENGTH)) + " bytes.");
				}
				
				isValid = false;
				result_code = ResultCodes.DIAMETER_INVALID_MESSAGE_LENGTH;
				
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			// currentAvp is filled only when FINEST logging is on, so the AVP code appears in this
			// message only at that level.
			if(ResultCodes.isResultCodeDefined(result_code)) {
				String result_string = ResultCodes.getResultString(result_code);
				if(currentAvp != null) {
				    logger.logp(Level.FINER, CLASSNAME, "isShCommandHeaderValid", "Result code: " + result_string + " for Avp " + currentAvp);
				} else {
				    logger.logp(Level.FINER, CLASSNAME, "isShCommandHeaderValid", "Result code: " + result_string);
				}
			}
			logger.exiting("ShCommandValidation", "isShCommandHeaderValid", new Boolean(isValid));
		}
		
		return isValid;
	}
	
	/**
	 * Also rejects duplicates of any code not listed by ShCommandAvps.getMultiAvps. For answers,
	 * it also checks that Result-Code and Experimental-Result are not both present, and that a
	 * successful User-Data-Answer carries User-Data.
	 */
	public boolean isRequiredAvpExist() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "isRequiredAvpExist");
		}
		
		boolean isValid = true;
		// codes keeps every AVP code in packet order, including repeats of multi-valued codes, so
		// the duplicate and required checks can use contains.
		ArrayList codes = new ArrayList(avps.size());
		HashMap avpMappings = new HashMap();
		int result_index = -1;
		int experimental_index = -1;
		Vector multiAvps = ShCommandAvps.getMultiAvps();
		int user_data_index = -1;
		int data_reference_value = -1;
		
		// Build list of avps in the packet
		for(int i=0; i<avps.size();i++) {
			Avp avp = (Avp)avps.elementAt(i);
			int code = -1;
			AvpValueUtil util = null;
			if(avp instanceof Avp) {
				code = avp.getAvpCode();
				util = avp.getAvpValueUtil();
			} else {
				code = ((VsAvp)avp).getAvpCode();
				util = ((VsAvp)avp).getAvpValueUtil();
			}			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Checking packet Avp code: " + Integer.toString(code));
			}
						
			// Check for duplicate entries  
			Integer code_key = new Integer(code);
			// Returns at the first duplicate, before any required-AVP check runs, so only that one
			// AVP is reported.
			if(codes.contains(code_key) && !multiAvps.contains(code_key)) {
				isValid = false;
				result_code = ResultCodes.DIAMETER_AVP_OCCURS_TOO_MANY_TIMES;
				failed_avps.addElement(avp);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Duplicate Avp detected: " + Integer.toString(code));
					if(ResultCodes.isResultCodeDefined(result_code)) {
						String result_string = ResultCodes.getResultString(result_code);
						logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Result code: " + result_string);
					}
					logger.exiting("ShCommandValidation", "isRequiredAvpExist", new Boolean(isValid));
				}
				return isValid;
			}
			
			// Remember the result, experimental result, user data and data reference avps
			if(code == ShAvpCodes.Result_Code) {
				result_index = i;
				// Copies the packet's Result-Code value into result_code. For an answer that
				// passes, getResultCode then returns the peer's code, and the User-Data-Answer
				// check below tests this value.
				result_code = ((Integer)util.getValue()).intValue();
			} else if(code == ShAvpCodes.Experimental_Result) {
				experimental_index = i;
			} else if(code == ShAvpCodes.User_Data) {
				user_data_index = i;
			} else if(code == ShAvpCodes.Data_Reference) {
				// Stays -1 when no Data-Reference is present; only the User-Data-Request lookup
				// reads it.
				data_reference_value = ((Integer)util.getValue()).intValue();
			}
			avpMappings.put(new Integer(code), avp);
			codes.add(new Integer(code));
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Avp code added to list: " + Integer.toString(code));
			}
		}
		
		// We are going to build the list of required avps for this command
		Vector required_avps = null;
		
		if(command_code == ShCommandCodes.User_Data_Request) {
			// For User-Data-Request, the required set depends on which data the Data-Reference
			// value asks for.
			required_avps = ShCommandAvps.getRequiredAvps(command_code, data_reference_value, rbit);
		} else {
		    required_avps = ShCommandAvps.getRequiredAvps(command_code, rbit);
		}
		
		// Determine if all required avps are there
		for(int k=0; k<required_avps.size(); k++) {
			Object required_code = required_avps.elementAt(k);	
			
			// Every missing code is recorded, not only the first, and result_code ends as
			// DIAMETER_MISSING_AVP.
			if( !codes.contains(required_code) ) {
				isValid = false;
				result_code = ResultCodes.DIAMETER_MISSING_AVP;
				
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Missing Avp detected: " + ((Integer)required_code).toString());
					if(ResultCodes.isResultCodeDefined(result_code)) {
						String result_string = ResultCodes.getResultString(result_code);
						logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Result code: " + result_string);
					}
				}
				
				// Placeholder avp reported for the missing one
				ShAvpGeneration avp_gen = new ShAvpGeneration();
				Avp missing_avp = null;
				switch( ((Integer)required_code).intValue() ) {
				    case ShAvpCodes.Auth_Session_State:
				    	missing_avp = avp_gen.generateAuthSessionStateAvp(AuthSessionState.NO_STATE_MAINTAINED);
				    	break;
				    case ShAvpCodes.User_Data:
				    	missing_avp = avp_gen.generateUserDataAvp("00", true);
				    	break;
				    case ShAvpCodes.Destination_Host:
				    	missing_avp = avp_gen.generateDestinationHostAvp("00");
				    	break;
				    case ShAvpCodes.Destination_Realm:
				    	missing_avp = avp_gen.generateDestinationRealmAvp("00");
				    	break;
				    case ShAvpCodes.User_Identity:
				    	missing_avp = avp_gen.generateUserIdentityAvp("000", "000");
				    	break;
				    case ShAvpCodes.Vendor_Specific_Application_Id:
				    	int id[] = new int[2];
				    	id[0] = 0;
				    	id[1] = 0;
				    	missing_avp = avp_gen.generateVendorSpecificApplicationIdAvp(id, 0,0);
				    	break;
				    case ShAvpCodes.Session_Id:
				    	missing_avp = avp_gen.generateSessionIdAvp("00000000");
				    	break;
				    case ShAvpCodes.Origin_Host:
				    	missing_avp = avp_gen.generateOriginHostAvp("00");
				    	break;
				    case ShAvpCodes.Origin_Realm:
				    	missing_avp = avp_gen.generateOriginRealmAvp("00");
				    	break;
				    default:
				    	break;
				}
				failed_avps.addElement(missing_avp);
			}
		}
		
		if(command_code == ShCommandCodes.User_Data_Answer ||
		   command_code == ShCommandCodes.Profile_Update_Answer ||
		   command_code == ShCommandCodes.Subscribe_Notifications_Answer) {
			// Both present makes the answer invalid but leaves result_code unchanged.
			if(result_index != -1 &&
			   experimental_index != -1) { isValid = false; }
			
			// Success or limited success in Result-Code requires User-Data. An answer carrying
			// only Experimental-Result skips this check.
			if(command_code == ShCommandCodes.User_Data_Answer &&
			   result_index != -1 &&
			   (result_code == ResultCodes.DIAMETER_SUCCESS || 
			    result_code == ResultCodes.DIAMETER_LIMITED_SUCCESS) &&
			    user_data_index == -1) { isValid = false; }
		}
		
		if (logger.isLoggable(Level.FINER)) {
			if(ResultCodes.isResultCodeDefined(result_code)) {
				String result_string = ResultCodes.getResultString(result_code);
				logger.logp(Level.FINER, CLASSNAME, "isRequiredAvpExist", "Result code: " + result_string);
			}
			logger.exiting("ShCommandValidation", "isRequiredAvpExist", new Boolean(isValid));
		}
		
		return isValid;
	}
	
	/**
	 * Returns true, despite the local variable's name, when an unsupported AVP is found. An AVP
	 * missing from getAllAvps counts only if its M bit is set, or if it is Destination-Host or
	 * Destination-Realm inside an answer. Other unknown AVPs are skipped, and all AVPs that count
	 * are added to failed_avps.
	 */
	public boolean isUnSupportedAvpExist() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "isUnSupportedAvpExist");
		}
		
		boolean isValid = false;

		// The allowed set depends on both the command code and whether the command is a request.
		Vector all_avps = ShCommandAvps.getAllAvps(command_code,rbit);
		
		for(int k=0; k<avps.size(); k++) {
			Avp avp = (Avp)avps.elementAt(k);	
			int code = -1;
			boolean m_bit = false;
			if(avp instanceof Avp) {
				code = avp.getAvpCode();
				m_bit = avp.isMBit();
			} else {
				code = ((VsAvp)avp).getAvpCode();
				m_bit = ((VsAvp)avp).isMBit();
			}
			
			if( !all_avps.contains(new Integer(code)) ) {
				if(m_bit) { isValid = true; 
				} else if((command_code == ShCommandCodes.Profile_Update_Answer ||
						   command_code == ShCommandCodes.Subscribe_Notifications_Answer ||
						   command_code == ShCommandCodes.User_Data_Answer) &&
						   (code == ShAvpCodes.Destination_Host ||
						    code == ShAvpCodes.Destination_Realm)) 
				{ isValid = true; 
				} else { continue; }
				
				// result_code is set only when an unsupported AVP is found, so a command with none
				// keeps the code left by the earlier checks.
				result_code = ResultCodes.DIAMETER_AVP_UNSUPPORTED; 
				failed_avps.addElement(avp);
				
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			if(ResultCodes.isResultCodeDefined(result_code)) {
				String result_string = ResultCodes.getResultString(result_code);
				logger.logp(Level.FINER, CLASSNAME, "isUnSupportedAvpExist", "Result code: " + result_string);
			}
			logger.exiting("ShCommandValidation", "isUnSupportedAvpExist", new Boolean(isValid));
		}
		
		return isValid;
	}
	
	public boolean isShAvpOrderValid() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "isShAvpOrderValid");
		}
		
		boolean isValid = true;
		
		// An empty list yields code -1, so it fails the same way as a list whose first AVP is not
		// Session-Id.
		Avp avp = avps.isEmpty() ? null : (Avp)avps.elementAt(0);
		
		int code = -1;
		if(avp instanceof Avp) {
			code = avp.getAvpCode();
		} else if(avp != null) {
			code = ((VsAvp)avp).getAvpCode();
		}
		
		// session id must be the first avp
		if(code != ShAvpCodes.Session_Id) {
			isValid = false; 
			result_code = ResultCodes.DIAMETER_MISSING_AVP;
			ShAvpGeneration avp_gen = new ShAvpGeneration();
			// A generated Session-Id AVP is reported as the missing AVP.
			Avp missing_avp = avp_gen.generateSessionIdAvp("00000000");
			failed_avps.addElement(missing_avp);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			if(ResultCodes.isResultCodeDefined(result_code)) {
				String result_string = ResultCodes.getResultString(result_code);
				logger.logp(Level.FINER, CLASSNAME, "isShAvpOrderValid", "Result code: " + result_string);
			}
			logger.exiting("ShCommandValidation", "isShAvpOrderValid", new Boolean(isValid));
		}
		
		return isValid;
	}

	public boolean areAllAvpValid() throws Exception
	{
		if (logger.isLoggable(Level.FINER)) {
			logger.entering("ShCommandValidation", "areAllAvpValid");
		}

		boolean isValid = true;
		//Checks for valid AVP and stops execution after first failure.
		ShAvpValidation valid = null;
		for(int i=0; i<avps.size(); i++) {
			// Each AVP is checked against the command code, because which AVPs and values are
			// valid depends on the command.
			valid = new ShAvpValidation((Avp)avps.elementAt(i), command_code);
			// The header check runs first, and || skips the value check when the header is bad.
			// origin_session_id is passed on for the value comparison.
			if(!valid.isShAvpHeaderValid() || !valid.isAvpValueValid(origin_session_id) ) {
				isValid = false;
				result_code = valid.getResultCode();
				failed_avps.add(valid.getFailedAvps());
				// Stops at the first bad AVP, so only its result code and failures are kept.
				break;
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			if(ResultCodes.isResultCodeDefined(result_code)) {
				String result_string = ResultCodes.getResultString(result_code);
				logger.logp(Level.FINER, CLASSNAME, "areAllAvpValid", "Result code: " + result_string);
			}
			logger.exiting("ShCommandValidation", "areAllAvpValid", new Boolean(isValid));
		}
		
		return isValid;
	}
    
    /**
     * Returns the field itself, so the caller sees any AVPs added by later checks.
     */
    public Vector getFailedAvps() {
    	return failed_avps;
    }
    
    public int getResultCode() {
    	return result_code;
    }
    
    public boolean getPBit() {
    	return pbit;
    }
    
    public boolean getTBit() {
    	return tbit;
    }
    
    /**
     * True only after a PNR command with the wrong command code has gone through the header check.
     */
    public boolean getProtocolError() {
    	return diameterProtocolError;
    }
}
