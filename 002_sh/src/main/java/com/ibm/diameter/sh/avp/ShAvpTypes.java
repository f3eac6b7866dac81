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
		
		if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASSNAME, "getAvpType");
        }		
		
		String flag = "";
		
		switch(avp_code) {
			case 258 : flag = Auth_Application_Id; break;
			case 259 : flag = Acct_Application_Id; break;
			case 277 : flag = Auth_Session_State; break;
			case 703 : flag = Data_Reference; break;
			case 293 : flag = Destination_Host; break;
			case 283 : flag = Destination_Realm; break;
			case 297 : flag = Experimental_Result; break;
			case 298 : flag = Experimental_Result_Code; break;
			case 279 : flag = Failed_AVP; break;
			case 701 : flag = MSISDN; break;
			case 264 : flag = Origin_Host; break;
			case 296 : flag = Origin_Realm; break;
			case 280 : flag = Proxy_Host; break;
			case 284 : flag = Proxy_Info; break;
			case 33 : flag = Proxy_State; break;
			case 601 : flag = Public_Identity; break;
			case 268 : flag = Result_Code; break;
			case 282 : flag = Route_Record; break;
			case 602 : flag = Server_Name; break;
			case 704 : flag = Service_Indication; break;
			case 263 : flag = Session_Id; break;
			case 705 : flag = Subs_Req_Type; break;
			case 631 : flag = Supported_Applications; break;
			case 628 : flag = Supported_Features; break;
			case 702 : flag = User_Data; break;
			case 700 : flag = User_Identity; break;
			case 266 : flag = Vendor_Id; break;
			case 260 : flag = Vendor_Specific_Application_Id; break;
			
			case 707 : flag = Current_Location; break;
			case 708 : flag = Identity_Set; break;
			case 706 : flag = Requested_Domain; break;
			case 629 : flag = Feature_List_Id; break;
			case 630 : flag = Feature_List; break;
			default : break;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "getAvpType", new String (flag));
		}
		
		return flag;
	} //end getAvpType

	
}
