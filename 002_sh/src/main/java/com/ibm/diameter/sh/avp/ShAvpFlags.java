package com.ibm.diameter.sh.avp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AVP Flag Definitions for the Sh interface
 *
 * <table border="1" >
 * <tr bgcolor="#ccccff">
 *    <th>Avp Name</th>
 *    <th>AVP Flag</th>
 * </tr>
 * <tr>
 *    <td>User-Identity</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>MSISDN</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>User-Data</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Data-Reference</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Service-Indication</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Subs-Req-Type</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Requested-Domain</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Current-Location</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Identity-Set</td>
 *    <td>Vendor-Specific</td>
 * </tr>
 * <tr>
 *    <td>Server-Name</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Supported-Features</td>
 *    <td>Vendor-Specific</td>
 * </tr>
 * <tr>
 *    <td>Feature-List-Id</td>
 *    <td>Vendor-Specific</td>
 * </tr>
 * <tr>
 *    <td>Feature-List</td>
 *    <td>Vendor-Specific</td>
 * </tr>
 * <tr>
 *    <td>Supported-Applications</td>
 *    <td>Vendor-Specific</td>
 * </tr>
 * <tr>
 *    <td>Public-Identity</td>
 *    <td>Vendor-Specific, Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Auth-Application-Id</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Acct-Application-Id</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Auth-Session-State</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Destination-Host</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Destination-Realm</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Experimental-Result</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Experimental-Result-Code</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Failed-AVP</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Origin-Host</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Origin-Realm</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Proxy-Info</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Proxy-State</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Result-Code</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Route-Record</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Session-Id</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Vendor-Id</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Vendor-Specific-Application-Id</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Proxy-Host</td>
 *    <td>Mandatory</td>
 * </tr>
 * <tr>
 *    <td>Error-Reporting-Host</td>
 *    <td>None</td>
 * </tr>
 * </table>
 *
 */

public class ShAvpFlags {

   private static final String copyright =
       "\n\nLicensed Materials - Property of IBM \n\n" +
       "5724-O05\n\n" +
       "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
       "US Government Users Restricted Rights - Use, duplication, or \n" +
       "disclosure restricted by GSA ADP Schedule Contract with \n" +
       "IBM Corp.\n\n"; 

   /**
    * Same logger name and bundle as ShAvpCodes and ShAvpNames, so all three resolve to one Logger.
    */
   private static final Logger logger =
      Logger.getLogger( "com.ibm.diameter.sh.avp",
                        "com.ibm.diameter.sh.resources.ShInterfaceMsgs" );


   private static final String CLASSNAME = "ShAvpFlags";
   private static final String VERSIONNUMBER = "1.0";


   /**
    * Values use the Diameter AVP header flag bits: 0x80 is V (vendor-specific), 0x40 is M
    * (mandatory) and 0x20 is P. So 0xC0 is V and M, 0x80 is V only, 0x40 is M only, and 0x00 sets
    * none, as in the table above. The casts are needed because 0x80 and above exceed byte's range;
    * stored as a byte, 0xC0 reads as -64. The constant names mirror ShAvpCodes so that each case
    * below pairs a code with its flag.
    */
   public static final byte User_Identity = (byte) 0xC0;
   public static final byte MSISDN = (byte) 0xC0;
   public static final byte User_Data = (byte) 0xC0;
   public static final byte Data_Reference = (byte) 0xC0;
   public static final byte Service_Indication = (byte) 0xC0;
   public static final byte Subs_Req_Type = (byte) 0xC0;
   public static final byte Requested_Domain = (byte) 0xC0;
   public static final byte Current_Location = (byte) 0xC0;
   public static final byte Identity_Set = (byte) 0x80;
   public static final byte Server_Name = (byte) 0xC0;
   public static final byte Supported_Features = (byte) 0x80;
   public static final byte Feature_List_Id = (byte) 0x80;
   public static final byte Feature_List = (byte) 0x80;
   public static final byte Supported_Applications = (byte) 0x80;
   public static final byte Public_Identity = (byte) 0xC0;
   public static final byte Auth_Application_Id = (byte) 0x40;
   public static final byte Acct_Application_Id = (byte) 0x40;
   public static final byte Auth_Session_State = (byte) 0x40;
   public static final byte Destination_Host = (byte) 0x40;
   public static final byte Destination_Realm = (byte) 0x40;
   public static final byte Experimental_Result = (byte) 0x40;
   public static final byte Experimental_Result_Code = (byte) 0x40;
   public static final byte Failed_AVP = (byte) 0x40;
   public static final byte Origin_Host = (byte) 0x40;
   public static final byte Origin_Realm = (byte) 0x40;
   public static final byte Proxy_Info = (byte) 0x40;
   public static final byte Proxy_State = (byte) 0x40;
   public static final byte Result_Code = (byte) 0x40;
   public static final byte Route_Record = (byte) 0x40;
   public static final byte Session_Id = (byte) 0x40;
   public static final byte Vendor_Id = (byte) 0x40;
   public static final byte Vendor_Specific_Application_Id = (byte) 0x40;
   public static final byte Proxy_Host = (byte) 0x40;
   public static final byte Error_Reporting_Host = (byte) 0x00;
   
   /**
    * Get the flags associated with a specific AVP code
    * @param avp_code The AVP code
    * @return The AVP Flag byte. 
    */
   public static byte getAvpFlag( int avp_code )
    {

        if ( logger.isLoggable ( Level.FINER  ))
            logger.entering( CLASSNAME,"getAvpFlag"  );
        // This is the result for a code not listed in the switch: 0x20, the P bit alone. It
        // differs from every flag this method returns for a known code, so a caller can spot an
        // unknown code by comparing with it.
        byte flag = (byte) 0x20;

      
        // The case labels are ShAvpCodes compile-time constants, so two equal codes would be a
        // compile error rather than one case silently hiding another.
        switch (avp_code ) {

            case ShAvpCodes.User_Identity:
                flag = User_Identity;
                break;
            case ShAvpCodes.MSISDN:
                flag = MSISDN;
                break;
            case ShAvpCodes.User_Data:
                flag = User_Data;
                break;
            case ShAvpCodes.Data_Reference:
                flag = Data_Reference;
                break;
            case ShAvpCodes.Service_Indication:
                flag = Service_Indication;
                break;
            case ShAvpCodes.Subs_Req_Type:
                flag = Subs_Req_Type;
                break;
            case ShAvpCodes.Requested_Domain:
                flag = Requested_Domain;
                break;
            case ShAvpCodes.Current_Location:
                flag = Current_Location;
                break;
            case ShAvpCodes.Identity_Set:
                flag = Identity_Set;
                break;
            case ShAvpCodes.Server_Name:
                flag = Server_Name;
                break;
            case ShAvpCodes.Supported_Features:
                flag = Supported_Features;
                break;
            case ShAvpCodes.Feature_List_Id:
                flag = Feature_List_Id;
                break;
            case ShAvpCodes.Feature_List:
                flag = Feature_List;
                break;
            case ShAvpCodes.Supported_Applications:
                flag = Supported_Applications;
                break;
            case ShAvpCodes.Public_Identity:
                flag = Public_Identity;
                break;
            case ShAvpCodes.Auth_Application_Id:
                flag = Auth_Application_Id;
                break;
            case ShAvpCodes.Acct_Application_Id:
                flag = Acct_Application_Id;
                break;
            case ShAvpCodes.Auth_Session_State:
                flag = Auth_Session_State;
                break;
            case ShAvpCodes.Destination_Host:
                flag = Destination_Host;
                break;
            case ShAvpCodes.Destination_Realm:
                flag = Destination_Realm;
                break;
            case ShAvpCodes.Experimental_Result:
                flag = Experimental_Result;
                break;
            case ShAvpCodes.Experimental_Result_Code:
                flag = Experimental_Result_Code;
                break;
            case ShAvpCodes.Failed_AVP:
                flag = Failed_AVP;
                break;
            case ShAvpCodes.Origin_Host:
                flag = Origin_Host;
                break;
            case ShAvpCodes.Origin_Realm:
                flag = Origin_Realm;
                break;
            case ShAvpCodes.Proxy_Info:
                flag = Proxy_Info;
                break;
            case ShAvpCodes.Proxy_State:
                flag = Proxy_State;
                break;
            case ShAvpCodes.Result_Code:
                flag = Result_Code;
                break;
            case ShAvpCodes.Route_Record:
                flag = Route_Record;
                break;
            case ShAvpCodes.Session_Id:
                flag = Session_Id;
                break;
            case ShAvpCodes.Vendor_Id:
                flag = Vendor_Id;
                break;
            case ShAvpCodes.Vendor_Specific_Application_Id:
                flag = Vendor_Specific_Application_Id;
                break;
            case ShAvpCodes.Proxy_Host:
                flag = Proxy_Host;
                break;
            case ShAvpCodes.Error_Reporting_Host:
                flag = Error_Reporting_Host;
                break;
        }
        if ( logger.isLoggable ( Level.FINER  ))
        {
            StringBuffer _hexFlag = new StringBuffer(); 
            _hexFlag.append("AvpFlag  0x");
            // A byte widens to int with sign extension, so without the mask 0xC0 would print as
            // ffffffc0; with the mask it prints as c0. toHexString adds no leading zero, so 0x00
            // prints as "0x0".
            _hexFlag.append(Integer.toHexString(flag&0x00FF));
            logger.exiting ( CLASSNAME,"getAvpFlag",               
                    _hexFlag.toString() );
        }
      
        return flag;
    }

    
    /**
    * Get the alternative flags associated with a specific AVP code
    * for cases where more than one set of flags is specified for an 
    * AVP
    * @param avp_code The AVP code
    * @return The AVP Flag byte. 
    */
   public static byte getAlternativeAvpFlag( int avp_code )
    {

        if ( logger.isLoggable ( Level.FINER  ))
            logger.entering( CLASSNAME,"getAlternativeAvpFlag"  );
        // Starting from the primary flag keeps every code other than the two below identical to
        // getAvpFlag, including the 0x20 result for unknown codes.
        byte flag = getAvpFlag(avp_code);

        // Only Data-Reference and Supported-Features have an alternative flag set
        if ( avp_code == ShAvpCodes.Data_Reference )
        {
        	// V, M and P: the primary 0xC0 plus the P bit.
        	flag = (byte) 0xE0;
        }
        else if ( avp_code == ShAvpCodes.Supported_Features)
        {
        	// V and M, where the primary flag for this code is V only.
        	flag = (byte) 0xC0;
        }
        
            
        if ( logger.isLoggable ( Level.FINER  ))
        {
            StringBuffer _hexFlag = new StringBuffer(); 
            _hexFlag.append("Alternative Avp Flag  0x");
            _hexFlag.append(Integer.toHexString(flag&0x00FF));
            logger.exiting ( CLASSNAME,"getAlternativeAvpFlag",               
                    _hexFlag.toString() );
        }
      
        return flag;
    }

}
