/*
 * Builds Diameter AVPs for Sh messages. Each generate method checks its input with the shared
 * ShAvpValueValidation instance and returns null when the value is rejected. Otherwise it passes
 * the code, flags and vendor id to one of the create helpers, which wrap the value in a typed
 * AvpValueUtil and build either a plain Avp or a vendor-specific VsAvp. Grouped AVPs are assembled
 * by calling the simpler generators, collecting their results in a Vector and handing it to
 * createGroupedAvp. The three message-level methods build the ordered AVP lists for Sh requests,
 * answers and error answers, and skip any AVP whose generator returned null.
 */
package com.ibm.diameter.sh.avp;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpFactory;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.AvpValueUtilGrouped;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;
import com.ibm.diameter.packet.AvpValueUtilUnsigned64;
import com.ibm.diameter.packet.VsAvp;
import com.ibm.diameter.sh.ShUtil;
import com.ibm.diameter.sh.util.AuthSessionState;

import java.net.URI;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the DIAMETER AVPs that are defined by the Sh Application and provides the interfaces
 * for generating AVPs for the construction of DIAMETER messages.
 */
public class ShAvpGeneration
{
	/**
	 * Builds a User-Identity group that holds exactly one child: either Public-Identity or MSISDN,
	 * never both.
	 */
	public Avp generateUserIdentityAvp(String public_user_identity, String msisdn) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateUserIdentityAvp" ); 
		Vector avps = new Vector();
		// The public identity is used when it is valid, and the MSISDN is consulted only when it
		// is not. For example, a valid identity plus a valid MSISDN gives
		// User-Identity{Public-Identity}. An invalid identity plus a valid MSISDN gives
		// User-Identity{MSISDN}. If both are invalid, the result is null.
		if (!valid.isPublicIdentityValid(public_user_identity)) {
			if (msisdn==null || !valid.isMSISDNValid(msisdn.getBytes()))
				return null;
			avps.addElement(generateMsisdnAvp(msisdn));
		} else {
			avps.addElement(generatePublicIdentity(public_user_identity));
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateUserIdentityAvp" ); 
		return createGroupedAvp(ShAvpCodes.User_Identity, ShAvpFlags.User_Identity, "User-Identity", avps, ShUtil.Vendor_Id_3GPP);
	}

	/**
	 * The string is checked twice: once here against the identity rules, and again inside
	 * createUTF8StringAvp against the generic UTF8String rules. Either check can make the result
	 * null.
	 */
	public Avp generatePublicIdentity(String public_user_identity) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generatePublicIdentity" ); 
		if (!valid.isPublicIdentityValid(public_user_identity))
			return null;
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generatePublicIdentity" ); 
		return createUTF8StringAvp(ShAvpCodes.Public_Identity, ShAvpFlags.Public_Identity, "Public-Identity", public_user_identity, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateMsisdnAvp(String msisdn) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateMsisdnAvp" ); 
		// A null msisdn short-circuits before getBytes, so it yields null instead of throwing. The
		// validator and the AVP both receive the bytes in the platform default charset.
		if (msisdn!=null && valid.isMSISDNValid(msisdn.getBytes()))
			return createOctetStringAvp(ShAvpCodes.MSISDN, ShAvpFlags.MSISDN, "MSISDN", msisdn.getBytes(), ShUtil.Vendor_Id_3GPP);
		return null;
	}

	/**
	 * The OctetString AVP carries user_data as UTF-8 bytes. When missing_avp is true, the
	 * isUserDataValid check and the null test are both skipped.
	 */
	public Avp generateUserDataAvp(String user_data, boolean missing_avp) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateUserDataAvp" ); 
		// Validation looks at the default-charset bytes, while the AVP carries the UTF-8 bytes.
		// For non-ASCII text the two byte arrays can differ in length.
		if (!missing_avp && (user_data==null || !valid.isUserDataValid(user_data.getBytes())))
			return null;
		byte[] profileData=null;
		try {
			// If the UTF-8 conversion throws, profileData stays null and the failure is only
			// traced at FINER. The null is still passed to createOctetStringAvp, and its validator
			// decides what is returned.
			profileData = user_data.getBytes("UTF-8");
		}
		catch(Exception ex){
			if( logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME, "generateUserDataAvp", "Unable to convert XML data to UTF-8 format."); 
		}
		return createOctetStringAvp(ShAvpCodes.User_Data, ShAvpFlags.User_Data, "User-Data", profileData, ShUtil.Vendor_Id_3GPP);
	}

	/**
	 * This follows the Unsigned32 pattern: the value must pass the field-specific check here and
	 * then isUnsigned32ValueValid inside createUnsigned32Avp. Failing either check gives null.
	 */
	public Avp generateDataReferenceAvp(int data_reference) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateDataReferenceAvp" ); 
		if (!valid.isDataReferenceValid(data_reference))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Data_Reference, ShAvpFlags.Data_Reference, "Data-Reference", data_reference, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateServiceIndicationAvp(String service_indication) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateServiceIndicationAvp" ); 
		// The null test comes before getBytes, so a null service_indication returns null.
		// Validation and encoding both use default-charset bytes.
		if (service_indication!=null && valid.isServiceIndicationValid(service_indication.getBytes()))
			return createOctetStringAvp(ShAvpCodes.Service_Indication, ShAvpFlags.Service_Indication, "Service-Indication", service_indication.getBytes(), ShUtil.Vendor_Id_3GPP);
		return null;
	}

	public Avp generateSubsReqTypeAvp(int subs_req_type) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateSubsReqTypeAvp" ); 	
		// Only values that isSubsReqTypeValid accepts get as far as the Unsigned32 encoding.
		if (!valid.isSubsReqTypeValid(subs_req_type))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Subs_Req_Type, ShAvpFlags.Subs_Req_Type, "Subs-Req-Type", subs_req_type, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateRequestedDomainAvp(int requested_domain) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateRequestedDomainAvp" ); 	
		// Rejected domains return null. Callers such as request builders must be ready to leave
		// the AVP out.
		if (!valid.isRequestedDomainValid(requested_domain))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Requested_Domain, ShAvpFlags.Requested_Domain, "Requested-Domain", requested_domain, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateCurrentLocationAvp(int current_location) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateCurrentLocationAvp" ); 
		// An unaccepted Current-Location value yields null instead of an AVP carrying it.
		if (!valid.isCurrentLocationValid(current_location))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Current_Location, ShAvpFlags.Current_Location, "Current-Location", current_location, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateIdentitySetAvp(int identity_set) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateIdentitySetAvp" ); 	
		// Identity-Set values are checked against the validator's identity-set rule before
		// encoding.
		if (!valid.isIdentitySetValid(identity_set))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Identity_Set, ShAvpFlags.Identity_Set, "Identity-Set", identity_set, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateServerName(URI server_name){
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateServerName" ); 
		if (!valid.isServerNameValid(server_name))
			return null;
		// The AVP carries the text from URI.toString(). A null URI is handled by isServerNameValid
		// before toString is reached.
		return createUTF8StringAvp(ShAvpCodes.Server_Name, ShAvpFlags.Server_Name, "Server-Name", server_name.toString(), ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateSupportedFeaturesAvp(int vendor_id, int feature_list_id, int feature_list){
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateSupportedFeaturesAvp" );	
		// All three values are checked first, so the group is built only when every part is
		// acceptable. The later null test still covers the create helpers rejecting a value, for
		// example in the generic Unsigned32 check.
		if (valid.isVendorIdValid(vendor_id) && valid.isFeatureListIdValid(feature_list_id)
				&& valid.isFeatureListValid(feature_list)) {
			Vector avps = new Vector();
			Avp vendor_id_avp = generateVendorIdAvp(vendor_id);
			Avp id_avp = generateFeatureListIdAvp(feature_list_id);
			Avp list_avp = generateFeatureListAvp(feature_list);
			if (vendor_id_avp!=null && id_avp!=null && list_avp!=null) {
				// Children go into the Vector in the order Vendor-Id, Feature-List-Id,
				// Feature-List, and this Vector is what AvpValueUtilGrouped receives.
				avps.addElement(vendor_id_avp);
				avps.addElement(id_avp);
				avps.addElement(list_avp);
				if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateSupportedFeaturesAvp" ); 
				return createGroupedAvp(ShAvpCodes.Supported_Features, ShAvpFlags.Supported_Features, "Supported-Features", avps, ShUtil.Vendor_Id_3GPP);
			}
			return null;
		}
		return null;
	}

	public Avp generateVendorIdAvp(int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateVendorIdAvp" ); 	
		if (!valid.isVendorIdValid(vendor_id))
			return null;
		// Vendor-Id is built with the base vendor id. Its sibling Feature-List AVPs and the
		// enclosing Supported-Features group use the 3GPP vendor id.
		return createUnsigned32Avp(ShAvpCodes.Vendor_Id, ShAvpFlags.Vendor_Id, "Vendor-Id", vendor_id, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateFeatureListIdAvp(int feature_list_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateFeatureListIdAvp" ); 	
		if (!valid.isFeatureListIdValid(feature_list_id))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Feature_List_Id, ShAvpFlags.Feature_List_Id, "Feature-List-Id", feature_list_id, ShUtil.Vendor_Id_3GPP);
	}

	public Avp generateFeatureListAvp(int feature_list) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateFeatureListAvp" ); 	
		if (!valid.isFeatureListValid(feature_list))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Feature_List, ShAvpFlags.Feature_List, "Feature-List", feature_list, ShUtil.Vendor_Id_3GPP);
	}

	/**
	 * Builds a Supported-Applications group. For example, auth ids {5, 6}, acct ids null and
	 * vendors {10, 20} give these children: Auth-Application-Id 5, Auth-Application-Id 6,
	 * Vendor-Specific-Application-Id{Vendor-Id 10, Auth 5} and
	 * Vendor-Specific-Application-Id{Vendor-Id 20, Auth 5}.
	 */
	public Avp generateSupportedApplicationsAvp(int[] auth_application_id, int[] acct_application_id, int[] vendor_id_list) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateSupportedApplicationsAvp" ); 
		Vector avps = new Vector();
		// A null or empty vendor list returns null even when application ids are supplied. Nothing
		// is built without at least one vendor.
		if (vendor_id_list!=null && vendor_id_list.length!=0) {
			// -1 marks an absent application id
			int first_auth_id = -1;
			int first_acct_id = -1;
			if (auth_application_id!=null && auth_application_id.length!=0) {
				for (int i = 0; i<auth_application_id.length;i++){ 
					avps.addElement(generateAuthApplicationIdAvp(auth_application_id[i]));
				}
				// Only the first id in each array goes into the vendor-specific groups. Later ids
				// appear only as standalone children.
				first_auth_id = auth_application_id[0];
			}
			if (acct_application_id!=null && acct_application_id.length!=0) {
				for (int i = 0; i<acct_application_id.length;i++){ 
					avps.addElement(generateAcctApplicationIdAvp(acct_application_id[i]));
				}
				first_acct_id = acct_application_id[0];
			}
			for (int i = 0; i<vendor_id_list.length;i++){ 	
				// Each vendor gets its own group. The single id is wrapped in a one-element array
				// because the callee takes a vendor list.
				avps.addElement(generateVendorSpecificApplicationIdAvp(new int[] {vendor_id_list[i]}, first_auth_id, first_acct_id));
			}
			if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateSupportedApplicationsAvp" ); 
			return createGroupedAvp(ShAvpCodes.Supported_Applications, ShAvpFlags.Supported_Applications, "Supported-Applications", avps, ShUtil.Vendor_Id_3GPP);
		}
		return null;
	}

	public Avp generateAuthApplicationIdAvp(int auth_application_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateAuthApplicationIdAvp" );
		if (!valid.isAuthApplicationIdValid(auth_application_id))
			return null;
		// Auth-Application-Id is a base-protocol AVP, so it uses the base vendor id even inside Sh
		// groups.
		return createUnsigned32Avp(ShAvpCodes.Auth_Application_Id, ShAvpFlags.Auth_Application_Id, "Auth-Application-Id", auth_application_id, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateAcctApplicationIdAvp(int acct_application_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateAcctApplicationIdAvp" );
		// Shares the base vendor id with Auth-Application-Id and is checked by its own
		// accounting-id rule.
		if (!valid.isAcctApplicationIdValid(acct_application_id))
			return null;		
		return createUnsigned32Avp(ShAvpCodes.Acct_Application_Id, ShAvpFlags.Acct_Application_Id, "Auth-Application-Id", acct_application_id, ShUtil.Vendor_Id_BASE);
	}

	/**
	 * Builds a Vendor-Specific-Application-Id group from the vendor ids, followed by the optional
	 * auth and acct ids. For example, vendor_list {10}, auth 5 and acct -1 give {Vendor-Id 10,
	 * Auth-Application-Id 5}.
	 */
	public Avp generateVendorSpecificApplicationIdAvp(int[] vendor_list, int auth_application_id, int acct_application_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateVendorSpecificApplicationIdAvp" );
		Vector avps = new Vector();
		// A null or empty vendor list returns null, whatever application ids are passed.
		if (vendor_list!=null && vendor_list.length!=0) {
			for (int i = 0; i<vendor_list.length;i++){ 
				avps.addElement(generateVendorIdAvp(vendor_list[i]));
			}
			// -1 is the only value treated as absent. Any other value, including 0, is passed to
			// the generator and validated.
			if (auth_application_id!=-1)
				avps.addElement(generateAuthApplicationIdAvp(auth_application_id));
			if (acct_application_id!=-1)
				avps.addElement(generateAcctApplicationIdAvp(acct_application_id));
			if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateVendorSpecificApplicationIdAvp" ); 
			// The group is tagged with the base vendor id, while the Vendor-Id children name the
			// vendor being advertised.
			return createGroupedAvp(ShAvpCodes.Vendor_Specific_Application_Id, ShAvpFlags.Vendor_Specific_Application_Id, "Vendor-Specific-Application-Id", avps, ShUtil.Vendor_Id_BASE);
		}
		return null;
	}

	public Avp generateSessionIdAvp(String session_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateSessionIdAvp" );
		// Session-Id, and the host and realm generators below it, do no field-specific checks.
		// Only the generic UTF8String check in createUTF8StringAvp can make them return null.
		return createUTF8StringAvp(ShAvpCodes.Session_Id, ShAvpFlags.Session_Id, "Session-Id", session_id, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateOriginHostAvp(String origin_host) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateOriginHostAvp" );
		return createUTF8StringAvp(ShAvpCodes.Origin_Host, ShAvpFlags.Origin_Host, "Origin-Host", origin_host, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateOriginRealmAvp(String origin_realm) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateOriginRealmAvp" );
		return createUTF8StringAvp(ShAvpCodes.Origin_Realm, ShAvpFlags.Origin_Realm, "Origin-Realm", origin_realm, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateDestinationHostAvp(String destination_host) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateDestinationHostAvp" );
		return createUTF8StringAvp(ShAvpCodes.Destination_Host, ShAvpFlags.Destination_Host, "Destination-Host", destination_host, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateDestinationRealmAvp(String destination_realm) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateDestinationRealmAvp" );
		return createUTF8StringAvp(ShAvpCodes.Destination_Realm, ShAvpFlags.Destination_Realm, "Destination-Realm", destination_realm, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateAuthSessionStateAvp(int auth_session_state) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateAuthSessionStateAvp" );
		// Accepted states are encoded as Unsigned32 under the base vendor id. Anything the
		// validator rejects gives null.
		if (!valid.isAuthSessionStateValid(auth_session_state))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Auth_Session_State, ShAvpFlags.Auth_Session_State, "Auth-Session-State", auth_session_state, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateResultCodeAvp(int result_code) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateResultCodeAvp" );
		// The same isResultCodeValid check is used by the error builder to decide whether
		// Result-Code is included at all.
		if (!valid.isResultCodeValid(result_code))
			return null;
		return createUnsigned32Avp(ShAvpCodes.Result_Code, ShAvpFlags.Result_Code, "Result-Code", result_code, ShUtil.Vendor_Id_BASE);
	}

	/**
	 * Returns null unless both the vendor id and the result code pass validation. After that it
	 * builds an Experimental-Result group of Vendor-Id followed by Experimental-Result-Code.
	 */
	public Avp generateExperimentalResultAvp(int vendor_id, int experimental_result_code) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateExperimentalResultAvp" );
		if (valid.isVendorIdValid(vendor_id) && valid.isExperimentalResultCodeValid(experimental_result_code)) {
			Vector avps = new Vector();
			avps.addElement(generateVendorIdAvp(vendor_id));
			avps.addElement(generateExperimentalResultCodeAvp(experimental_result_code));
			return createGroupedAvp(ShAvpCodes.Experimental_Result, ShAvpFlags.Experimental_Result, "Experimental-Result", avps, ShUtil.Vendor_Id_BASE);
		}
		return null;
	}

	public Avp generateExperimentalResultCodeAvp(int experimental_result_code) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateExperimentalResultCodeAvp" );
		if (!valid.isExperimentalResultCodeValid(experimental_result_code))
			return null;
		// Uses the same validator rule that generateExperimentalResultAvp applies before grouping.
		return createUnsigned32Avp(ShAvpCodes.Experimental_Result_Code, ShAvpFlags.Experimental_Result_Code, "Experimental-Result-Code", experimental_result_code, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateErrorReportingHostAvp(String error_reporting_host) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateErrorReportingHostAvp" );
		// Error-Reporting-Host gets only the generic UTF8String check, with no host-format rule.
		return createUTF8StringAvp(ShAvpCodes.Error_Reporting_Host, ShAvpFlags.Error_Reporting_Host, "Error-Reporting-Host", error_reporting_host, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateProxyInfoAvp(String proxy_host, String proxy_state) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateProxyInfoAvp" );
		Vector avps = new Vector();
		// Each child is added exactly as its generator returns it, with no null test, unlike the
		// message-level builders.
		avps.addElement(generateProxyHostAvp(proxy_host));
		avps.addElement(generateProxyStateAvp(proxy_state));
		return createGroupedAvp(ShAvpCodes.Proxy_Info, ShAvpFlags.Proxy_Info, "Proxy-Info", avps, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateProxyHostAvp(String proxy_host) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateProxyHostAvp" );
		return createUTF8StringAvp(ShAvpCodes.Proxy_Host, ShAvpFlags.Proxy_Host, "Proxy-Host", proxy_host, ShUtil.Vendor_Id_BASE);
	}

	public Avp generateProxyStateAvp(String proxy_state) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateProxyStateAvp" );
		// The null guard comes before getBytes, so a null proxy_state yields null. Validation and
		// encoding both use default-charset bytes.
		if (proxy_state!=null && valid.isProxyStateValid(proxy_state.getBytes()))
			return createOctetStringAvp(ShAvpCodes.Proxy_State, ShAvpFlags.Proxy_State, "Proxy-State", proxy_state.getBytes(), ShUtil.Vendor_Id_BASE);
		return null;
	}

	public Avp generateRouteRecordAvp(String route_record) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateRouteRecordAvp" );
		// There is no null guard before getBytes, so route_record must be non-null or this call
		// throws NullPointerException.
		return createOctetStringAvp(ShAvpCodes.Route_Record, ShAvpFlags.Route_Record, "Route-Record", route_record.getBytes(), ShUtil.Vendor_Id_BASE);
	}

	/**
	 * Assembles the AVP list common to Sh requests, in this order: Session-Id,
	 * Vendor-Specific-Application-Id, Auth-Session-State, Origin-Host, Origin-Realm,
	 * Destination-Host (optional), Destination-Realm, User-Identity. Any AVP whose generator
	 * returns null is left out, so the list can be shorter than eight.
	 */
	public Vector generateShCommonRequestAvps(String session, String origin_host, String origin_realm, String destination_host, String destination_realm, String public_user_identity, String msisdn) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateShCommonRequestAvps" );
		Vector avps = new Vector();
		Avp newAvp = null;
		newAvp = generateSessionIdAvp(session);
		if( newAvp != null )
			avps.addElement( newAvp );

		// Advertises the Sh application as an auth application under the 3GPP vendor. The -1
		// leaves out Acct-Application-Id.
		int[] vendor_id = {ShUtil.Vendor_Id_3GPP};
		int auth_application_id = ShUtil.APPLICATION_ID_SH;
		int acct_application_id = -1;
		newAvp = generateVendorSpecificApplicationIdAvp(vendor_id, auth_application_id, acct_application_id);
		if( newAvp != null )
			avps.addElement( newAvp );

		// Every request built here carries NO_STATE_MAINTAINED, and the caller has no way to
		// choose another state.
		newAvp = generateAuthSessionStateAvp(AuthSessionState.NO_STATE_MAINTAINED);
		if( newAvp != null )
			avps.addElement( newAvp );

		newAvp = generateOriginHostAvp(origin_host);
		if( newAvp != null )
			avps.addElement( newAvp );

		newAvp = generateOriginRealmAvp(origin_realm);
		if( newAvp != null )
			avps.addElement( newAvp );

		// Destination-Host is included only for a non-null, non-empty string. Destination-Realm is
		// always attempted.
		if (destination_host!=null && destination_host.length()!=0) {
			newAvp = generateDestinationHostAvp(destination_host);
			if (newAvp != null)
				avps.addElement( newAvp );
		}
		newAvp = generateDestinationRealmAvp(destination_realm);
		if( newAvp != null )
			avps.addElement( newAvp );
		// User-Identity comes last. When neither the identity nor the MSISDN is valid it is
		// silently left out.
		newAvp = generateUserIdentityAvp(public_user_identity, msisdn);
		if( newAvp != null )
			avps.addElement( newAvp );
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateShCommonRequestAvps" );
		return avps;
	}

	/**
	 * Assembles the AVP list common to Sh answers: Session-Id, Vendor-Specific-Application-Id,
	 * Result-Code, Auth-Session-State if valid, Origin-Host, Origin-Realm, and Failed-AVP when
	 * failed_avps is non-empty.
	 */
	public Vector generateShCommonAnswerAvps(Avp session_id_avp, int result_code, int auth_session_state, String origin_host, String origin_realm, Vector failed_avps) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateShCommonAnswerAvps" );
		Vector avps = new Vector();
		Avp newAvp = null;

		if (session_id_avp == null) {
			// A missing Session-Id is replaced by a new one derived from origin_host's bytes. In
			// that case origin_host must be non-null.
			String id = ShUtil.generateDiameterSession(origin_host.getBytes());
			// The Session-Id is built on a separate ShAvpGeneration instance, which has its own
			// validator, and is then reused like a caller-supplied AVP.
			session_id_avp = new ShAvpGeneration().generateSessionIdAvp(id);
		}
		if (session_id_avp != null)
			avps.addElement( session_id_avp );

		int[] vendor_id = {ShUtil.Vendor_Id_3GPP};
		int auth_application_id = ShUtil.APPLICATION_ID_SH;
		int acct_application_id = -1;
		newAvp = generateVendorSpecificApplicationIdAvp(vendor_id, auth_application_id, acct_application_id);
		if (newAvp != null)
			avps.addElement( newAvp );

		// The trace is written before generation, so it records the requested result code even
		// when the AVP is later rejected.
		if( logger.isLoggable(Level.FINER)) logger.logp( Level.FINER, CLASSNAME, "generateShCommonAnswerAvps", new StringBuffer().append("Adding Result-Code Avp: ").append(Integer.toString(result_code)).toString() );
		newAvp = generateResultCodeAvp(result_code);
		if( newAvp != null )
			avps.addElement( newAvp );

		/** Optional AVP: Auth-Session-State AVP */
		if (valid.isAuthSessionStateValid(auth_session_state)) {
			// An invalid auth_session_state is not an error; the AVP is simply left out. Callers
			// can therefore pass an out-of-range value to omit it.
			newAvp = generateAuthSessionStateAvp(auth_session_state);
			if( newAvp != null )
				avps.addElement( newAvp );
		}

		newAvp = generateOriginHostAvp(origin_host);
		if( newAvp != null )
			avps.addElement( newAvp );

		newAvp = generateOriginRealmAvp(origin_realm);
		if( newAvp != null )
			avps.addElement( newAvp );

		if (failed_avps != null && failed_avps.size() != 0) {
			// The loop only traces each entry at FINER. The whole Vector is then wrapped in one
			// Failed-AVP by AvpFactory.createFailedAvpAvp.
			for (int i=0; i < failed_avps.size(); i++){
				if( logger.isLoggable(Level.FINER)) logger.logp( Level.FINER, CLASSNAME, "generateShCommonAnswerAvps", new StringBuffer().append("Adding Avp to Failed-Avp Avp: ").append(failed_avps.elementAt(i).toString()).toString() );
			}
			newAvp = AvpFactory.createFailedAvpAvp(failed_avps, ShAvpFlags.Failed_AVP);
			if( newAvp != null )
				avps.addElement( newAvp );
		}

		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateShCommonAnswerAvps" );
		return avps;
	}

	/**
	 * Assembles an error answer in this order: Session-Id, Origin-Host, Origin-Realm, Result-Code
	 * if valid, Error-Reporting-Host, Failed-AVP if any. Its trace entries use the name
	 * generateShErrorRespAvps, so log searches must use that name.
	 */
	public Vector generateErrorRespMsg(Avp session_id_avp, int result_code, int auth_session_state, String origin_host, String origin_realm, Vector failed_avps) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "generateShErrorRespAvps" );
		Vector avps = new Vector();
		Avp newAvp = null;

		/** SessionId AVP */
		if (session_id_avp == null) {
			// As in the answer builder, a null session_id_avp makes origin_host a required input
			// because its bytes seed the new session id.
			String id = ShUtil.generateDiameterSession(origin_host.getBytes());
			session_id_avp = new ShAvpGeneration().generateSessionIdAvp(id);
		}
		if( session_id_avp != null )
			avps.addElement( session_id_avp );

		/** Origin-Host AVP */
		newAvp = generateOriginHostAvp(origin_host);
		if( newAvp != null )
			avps.addElement( newAvp );

		/** Origin-Realm AVP */
		newAvp = generateOriginRealmAvp(origin_realm);
		if( newAvp != null )
			avps.addElement( newAvp );

		/**	Optional AVP: Result-Code AVP */
		if (valid.isResultCodeValid(result_code)) {
			// Result-Code is optional here, unlike in the answer builder. An invalid code drops
			// the AVP instead of producing an answer without a valid code.
			newAvp = generateResultCodeAvp(result_code);
			if( newAvp != null )
				avps.addElement( newAvp );
		}
		/** Error-Reporting-Host */
		newAvp = generateErrorReportingHostAvp( origin_host );
		// Error-Reporting-Host repeats origin_host, which names this node as the reporter. If
		// origin_host is rejected, both this AVP and Origin-Host are missing.
		if( newAvp != null )
			avps.addElement( newAvp );

		/** Failed-AVP */
		if (failed_avps != null && failed_avps.size() > 0) {
			// The check is size() > 0 where the answer builder uses != 0; for a Vector the two are
			// equivalent.
			for (int i=0; i < failed_avps.size(); i++){
				if( logger.isLoggable(Level.FINER)) logger.logp( Level.FINER, CLASSNAME, "generateShErrorRespAvps", new StringBuffer().append("Adding Avp to Failed-Avp Avp: ").append(failed_avps.elementAt(i).toString()).toString() );
			}
			newAvp = AvpFactory.createFailedAvpAvp(failed_avps, ShAvpFlags.Failed_AVP);
			if( newAvp != null )
				avps.addElement( newAvp );
		}

		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "generateShErrorRespAvps" );
		return avps;
	}

	/**
	 * Shared by every octet-string generator. It rejects the bytes through isOctetStringValueValid
	 * and otherwise wraps them unchanged in AvpValueUtilOctetString.
	 */
	public Avp createOctetStringAvp(int avp_code, byte avp_flags, String avp_name, byte[] value, int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "createOctetStringAvp" ); 

		if (!valid.isOctetStringValueValid(value))
			return null;
		AvpValueUtil  avp_value = new AvpValueUtilOctetString( value );
		Avp anAvp = null;

		// A vendor id of 0 gives a plain Avp without a vendor id. Any other value, negatives
		// included, gives a VsAvp carrying that id. All five create helpers use this same rule.
		if ( vendor_id == 0 ) {
			anAvp = new Avp( avp_code, avp_flags, avp_value );
		} else {
			anAvp = new VsAvp( avp_code, avp_flags, avp_value, vendor_id );
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "createOctetStringAvp" ); 
		return anAvp;
	}

	/**
	 * The String is wrapped directly in AvpValueUtilUTF8String, so the conversion to bytes happens
	 * in that class and not here.
	 */
	public Avp createUTF8StringAvp(int avp_code, byte avp_flags, String avp_name, String value, int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "createUTF8StringAvp" ); 

		if (!valid.isUTF8StringValueValid(value))
			return null;
		AvpValueUtil  avp_value = new AvpValueUtilUTF8String( value );
		Avp anAvp = null;

		if ( vendor_id == 0 ) {
			anAvp = new Avp( avp_code, avp_flags, avp_value );
		} else {
			anAvp = new VsAvp( avp_code, avp_flags, avp_value, vendor_id );
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "createUTF8StringAvp" ); 
		return anAvp;
	}

	/**
	 * The value arrives as a signed Java int, and isUnsigned32ValueValid decides whether negative
	 * inputs are accepted.
	 */
	public Avp createUnsigned32Avp(int avp_code, byte avp_flags, String avp_name, int value, int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "createUnsigned32Avp" ); 

		if (!valid.isUnsigned32ValueValid(value))
			return null;
		AvpValueUtil  avp_value = new AvpValueUtilUnsigned32( value );
		Avp anAvp = null;

		if ( vendor_id == 0 ) {
			anAvp = new Avp( avp_code, avp_flags, avp_value );
		} else {
			anAvp = new VsAvp( avp_code, avp_flags, avp_value, vendor_id );
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "createUnsigned32Avp" ); 
		return anAvp;
	}

	/**
	 * Follows the same pattern as the Unsigned32 helper but takes a long, checked by
	 * isUnsigned64ValueValid.
	 */
	public Avp createUnsigned64Avp(int avp_code, byte avp_flags, String avp_name, long value, int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "createUnsigned64Avp" ); 

		if (!valid.isUnsigned64ValueValid(value))
			return null;
		AvpValueUtil  avp_value = new AvpValueUtilUnsigned64( value );
		Avp anAvp = null;

		if ( vendor_id == 0 ) {
			anAvp = new Avp( avp_code, avp_flags, avp_value );
		} else {
			anAvp = new VsAvp( avp_code, avp_flags, avp_value, vendor_id );
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "createUnsigned64Avp" ); 
		return anAvp;
	}

	/**
	 * There is no validation here. The Vector goes straight to AvpValueUtilGrouped with whatever
	 * entries it holds, so each grouped generator must do its own checks before calling.
	 */
	public Avp createGroupedAvp(int avp_code, byte avp_flags, String avp_name, Vector avps, int vendor_id) {
		if( logger.isLoggable(Level.FINER)) logger.entering( CLASSNAME, "createGroupedAvp" ); 

		AvpValueUtil  avp_value = new AvpValueUtilGrouped( avps );
		Avp anAvp = null;

		if ( vendor_id == 0 ) {
			anAvp = new Avp( avp_code, avp_flags, avp_value );
		} else {
			anAvp = new VsAvp( avp_code, avp_flags, avp_value, vendor_id );
		}
		if( logger.isLoggable(Level.FINER)) logger.exiting( CLASSNAME, "createGroupedAvp" ); 
		return anAvp;
	}

	/**
	 * One validator per generator instance, consulted by every generate method, by the message
	 * builders and by the primitive create helpers.
	 */
	ShAvpValueValidation valid = new ShAvpValueValidation();

	/**
	 * The Copyright Message.
	 */

	private static final String copyright = 
			"\n\n" +
					"Licensed Materials - Property of Sample Networks \n\n" + 
					"5724-O05\n\n" + 
					"(C) Copyright Sample Networks 2006  All Rights Reserved. \n\n" + 
					"US Government Users Restricted Rights - Use, duplication, or \n" +
					"disclosure restricted by GSA ADP Schedule Contract with \n" + 
					"Sample Networks.\n\n";
	
	
	//The Logger to be used
	private static final Logger logger = Logger.getLogger(
			"com.ibm.diameter.sh.avp"	, 
            "com.ibm.diameter.sh.resources.ShInterfaceMsgs"		
	);

	/**
	 * The class name passed to every entering, exiting and logp trace call, so all trace output
	 * from this class is grouped under one source name.
	 */
	private static final String CLASSNAME = "ShAvpGeneration";

	//Version number
	private static final String VERSIONNUMBER =	"1.0"; 

	ShUtil shUtil = new ShUtil();

}
