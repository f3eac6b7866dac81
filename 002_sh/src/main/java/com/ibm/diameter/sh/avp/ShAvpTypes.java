package com.ibm.diameter.sh.avp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a mapping of supported AVP code values to data types.
 * 
 * @see com.ibm.diameter.packet.Avp
 */
public class ShAvpTypes {
	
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
    private static final String CLASSNAME = "ShAvpTypes";
    
    //Define the class version number;
    @SuppressWarnings("unused")
    private static final String VERSIONNUMBER = "1.0";
	
	/** Constant for User-Identity AVP type */
	public static final String User_Identity = "Grouped";
	/** Constant for MSISDN AVP type */
	public static final String MSISDN = "OctetString";
	/** Constant for User-Data AVP type */
	public static final String User_Data = "OctetString";
	/** Constant for Data-Reference AVP type */
	public static final String Data_Reference = "Enumerated";
	/** Constant for Service-Indication AVP type */
	public static final String Service_Indication = "OctetString";
	/** Constant for Subscription-Request-Type AVP */
	public static final String Subs_Req_Type = "Enumerated";
	/** Constant for Requested-Domain AVP type */
	public static final String Requested_Domain = "Enumerated";
	/** Constant for Current-Location AVP type */
	public static final String Current_Location = "Enumerated";
	/** Constant for Identity-Set AVP type */
	public static final String Identity_Set = "Enumerated";
	/** Constant for Server-Name AVP type */
	public static final String Server_Name = "UTF8String";
	/** Constant for Supported-Features AVP type */
	public static final String Supported_Features = "Grouped";
	/** Constant for Feature-List-Id AVP type */
	public static final String Feature_List_Id = "Unsigned32";
	/** Constant for Feature-List AVP type */
	public static final String Feature_List = "Unsigned32";
	/** Constant for Supported-Applications AVP type */
	public static final String Supported_Applications = "Grouped";
	/** Constant for Public-Identity AVP type */
	public static final String Public_Identity = "UTF8String";
	/** Constant for Auth-Application-Id AVP type */
	public static final String Auth_Application_Id = "Unsigned32";
	/** Constant for Acct-Application-Id AVP type */
	public static final String Acct_Application_Id = "Unsigned32";
	/** Constant for Auth-Session-State AVP type */
	public static final String Auth_Session_State = "Enumerated";
	/** Constant for Destination-Host AVP type */
	public static final String Destination_Host = "DiameterIdentity";
	/** Constant for Destination-Realm AVP type */
	public static final String Destination_Realm = "DiameterIdentity";
	/** Constant for Experimental-Result AVP type */
	public static final String Experimental_Result	 = "Grouped";
	/** Constant for Experimental-Result-Code AVP type */
	public static final String Experimental_Result_Code	= "Unsigned32";
	/** Constant for Failed-AVP AVP type */
	public static final String Failed_AVP = "Grouped";
	/** Constant for Origin-Host AVP type */
	public static final String Origin_Host = "DiameterIdentity";
	/** Constant for Origin-Realm AVP type */
	public static final String Origin_Realm = "DiameterIdentity";
	/** Constant for Proxy-Info AVP type */
	public static final String Proxy_Info = "Grouped";
	/** Constant for Proxy-State AVP type */
	public static final String Proxy_State = "OctetString";
	/** Constant for Result-Code AVP type */
	public static final String Result_Code = "Unsigned32";
	/** Constant for Route-Record AVP type */
	public static final String Route_Record = "DiameterIdentity";
	/** Constant for Session-Id AVP type */
	public static final String Session_Id = "UTF8String";
	/** Constant for Vendor-Id AVP type */
	public static final String Vendor_Id = "Unsigned32";
	/** Constant for Vendor-Specific-Application-Id AVP type */
	public static final String Vendor_Specific_Application_Id = "Grouped";
	/** Constant for Proxy-Host AVP type */
	public static final String Proxy_Host = "DiameterIdentity";
	
	/**
	 * Return the data type for a given AVP code.
	 * 
	 * @param avp_code - int the AVP code to look up the type for
	 * 
	 * @return String containing the data type name or empty String if the code is
	 * not known.
	 */
	public static String getAvpType(int avp_code) {
		
		// The level check skips the entering call entirely unless FINER tracing is on.
		if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASSNAME, "getAvpType");
        }		
		
		// Starting from a non-null value means every code not matched below still returns a
		// String, never null.
		String avp_type = "";
		
		// Each case label must be a compile-time constant in ShAvpCodes. Two codes with the same
		// value would fail to compile, so new codes must be distinct from all listed here.
		switch(avp_code) {
			// Several codes map to the same shared type string, so callers should compare types
			// with equals() and not by the constant they came from.
			case ShAvpCodes.Auth_Application_Id : avp_type = Auth_Application_Id; break;
			case ShAvpCodes.Acct_Application_Id : avp_type = Acct_Application_Id; break;
			case ShAvpCodes.Auth_Session_State : avp_type = Auth_Session_State; break;
			case ShAvpCodes.Data_Reference : avp_type = Data_Reference; break;
			case ShAvpCodes.Destination_Host : avp_type = Destination_Host; break;
			case ShAvpCodes.Destination_Realm : avp_type = Destination_Realm; break;
			case ShAvpCodes.Experimental_Result : avp_type = Experimental_Result; break;
			case ShAvpCodes.Experimental_Result_Code : avp_type = Experimental_Result_Code; break;
			case ShAvpCodes.Failed_AVP : avp_type = Failed_AVP; break;
			case ShAvpCodes.MSISDN : avp_type = MSISDN; break;
			case ShAvpCodes.Origin_Host : avp_type = Origin_Host; break;
			case ShAvpCodes.Origin_Realm : avp_type = Origin_Realm; break;
			case ShAvpCodes.Proxy_Host : avp_type = Proxy_Host; break;
			case ShAvpCodes.Proxy_Info : avp_type = Proxy_Info; break;
			case ShAvpCodes.Proxy_State : avp_type = Proxy_State; break;
			case ShAvpCodes.Public_Identity : avp_type = Public_Identity; break;
			case ShAvpCodes.Result_Code : avp_type = Result_Code; break;
			case ShAvpCodes.Route_Record : avp_type = Route_Record; break;
			case ShAvpCodes.Server_Name : avp_type = Server_Name; break;
			case ShAvpCodes.Service_Indication : avp_type = Service_Indication; break;
			case ShAvpCodes.Session_Id : avp_type = Session_Id; break;
			case ShAvpCodes.Subs_Req_Type : avp_type = Subs_Req_Type; break;
			case ShAvpCodes.Supported_Applications : avp_type = Supported_Applications; break;
			case ShAvpCodes.Supported_Features : avp_type = Supported_Features; break;
			case ShAvpCodes.User_Data : avp_type = User_Data; break;
			case ShAvpCodes.User_Identity : avp_type = User_Identity; break;
			case ShAvpCodes.Vendor_Id : avp_type = Vendor_Id; break;
			case ShAvpCodes.Vendor_Specific_Application_Id : avp_type = Vendor_Specific_Application_Id; break;
			
			// The order of cases has no effect on the result. New codes can go anywhere in the
			// switch, but each also needs a matching type constant above.
			case ShAvpCodes.Current_Location : avp_type = Current_Location; break;
			case ShAvpCodes.Identity_Set : avp_type = Identity_Set; break;
			case ShAvpCodes.Requested_Domain : avp_type = Requested_Domain; break;
			case ShAvpCodes.Feature_List_Id : avp_type = Feature_List_Id; break;
			case ShAvpCodes.Feature_List : avp_type = Feature_List; break;
			default : break;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			// The returned type is logged on exit, so FINER traces show the empty string for
			// unknown codes.
			logger.exiting(CLASSNAME, "getAvpType", avp_type);
		}
		
		return avp_type;
	} //end getAvpType

	
}
