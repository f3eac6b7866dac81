/*
 * Maps the same 34 AVPs to their text names, with one String constant per AVP and getAvpName to
 * turn a code from ShAvpCodes into its name. getAvpName switches on the ShAvpCodes constants, so
 * it recognizes exactly the codes that class defines. For each of those codes it is the inverse of
 * ShAvpCodes.getAvpCode, as long as the literals there equal the values here. There is no instance
 * state; the logger is the only shared object, obtained under the same name as in ShAvpCodes and
 * ShAvpFlags.
 */
package com.ibm.diameter.sh.avp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AVP Name Definitions for the Sh interface
 *
 *<table border="1" >
 *<tr bgcolor="#ccccff">
 *<th>Avp Name</th>
 *</tr>
 *<tr>
 *<td>User-Identity</td>
 *</tr>
 *<tr>
 *<td>MSISDN</td>
 *</tr>
 *<tr>
 *<td>User-Data</td>
 *</tr>
 *<tr>
 *<td>Data-Reference</td>
 *</tr>
 *<tr>
 *<td>Service-Indication</td>
 *</tr>
 *<tr>
 *<td>Subs-Req-Type</td>
 *</tr>
 *<tr>
 *<td>Requested-Domain</td>
 *</tr>
 *<tr>
 *<td>Current-Location</td>
 *</tr>
 *<tr>
 *<td>Identity-Set</td>
 *</tr>
 *<tr>
 *<td>Server-Name</td>
 *</tr>
 *<tr>
 *<td>Supported-Features</td>
 *</tr>
 *<tr>
 *<td>Feature-List-Id</td>
 *</tr>
 *<tr>
 *<td>Feature-List</td>
 *</tr>
 *<tr>
 *<td>Supported-Applications</td>
 *</tr>
 *<tr>
 *<td>Public-Identity</td>
 *</tr>
 *<tr>
 *<td>Auth-Application-Id</td>
 *</tr>
 *<tr>
 *<td>Acct-Application-Id</td>
 *</tr>
 *<tr>
 *<td>Auth-Session-State</td>
 *</tr>
 *<tr>
 *<td>Destination-Host</td>
 *</tr>
 *<tr>
 *<td>Destination-Realm</td>
 *</tr>
 *<tr>
 *<td>Experimental-Result</td>
 *</tr>
 *<tr>
 *<td>Experimental-Result-Code</td>
 *</tr>
 *<tr>
 *<td>Failed-AVP</td>
 *</tr>
 *<tr>
 *<td>Origin-Host</td>
 *</tr>
 *<tr>
 *<td>Origin-Realm</td>
 *</tr>
 *<tr>
 *<td>Proxy-Info</td>
 *</tr>
 *<tr>
 *<td>Proxy-State</td>
 *</tr>
 *<tr>
 *<td>Result-Code</td>
 *</tr>
 *<tr>
 *<td>Route-Record</td>
 *</tr>
 *<tr>
 *<td>Session-Id</td>
 *</tr>
 *<tr>
 *<td>Vendor-Id</td>
 *</tr>
 *<tr>
 *<td>Vendor-Specific-Application-Id</td>
 *</tr>
 *<tr>
 *<td>Proxy-Host</td>
 *</tr>
 *<tr>
 *<td>Error-Reporting-Host</td>
 *</tr>
 *</table>
 *
 */

public class ShAvpNames {

   private static final String copyright =
       "\n\nLicensed Materials - Property of IBM \n\n" +
       "5724-O05\n\n" +
       "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
       "US Government Users Restricted Rights - Use, duplication, or \n" +
       "disclosure restricted by GSA ADP Schedule Contract with \n" +
       "IBM Corp.\n\n"; 

   /**
    * Same logger name and resource bundle as the other AVP tables, so one level setting controls
    * tracing for all of them.
    */
   private static final Logger logger =
      Logger.getLogger( "com.ibm.diameter.sh.avp",
                        "com.ibm.diameter.sh.resources.ShInterfaceMsgs" );


   /**
    * Source class reported in getAvpName's entering and exiting traces.
    */
   private static final String CLASSNAME = "ShAvpNames";
   private static final String VERSIONNUMBER = "1.0";


   /**
    * Values are the hyphenated AVP names. Each must stay character-for-character equal to the
    * literal tested in ShAvpCodes.getAvpCode, or a name produced here will no longer map back to
    * its code.
    */
   public static final String User_Identity = "User-Identity";
   public static final String MSISDN = "MSISDN";
   public static final String User_Data = "User-Data";
   public static final String Data_Reference = "Data-Reference";
   public static final String Service_Indication = "Service-Indication";
   public static final String Subs_Req_Type = "Subs-Req-Type";
   public static final String Requested_Domain = "Requested-Domain";
   public static final String Current_Location = "Current-Location";
   public static final String Identity_Set = "Identity-Set";
   public static final String Server_Name = "Server-Name";
   public static final String Supported_Features = "Supported-Features";
   public static final String Feature_List_Id = "Feature-List-Id";
   public static final String Feature_List = "Feature-List";
   public static final String Supported_Applications = "Supported-Applications";
   public static final String Public_Identity = "Public-Identity";
   public static final String Auth_Application_Id = "Auth-Application-Id";
   public static final String Acct_Application_Id = "Acct-Application-Id";
   public static final String Auth_Session_State = "Auth-Session-State";
   public static final String Destination_Host = "Destination-Host";
   public static final String Destination_Realm = "Destination-Realm";
   public static final String Experimental_Result = "Experimental-Result";
   public static final String Experimental_Result_Code = "Experimental-Result-Code";
   /**
    * The capitals in "AVP" are part of the value, so a caller spelling "Failed-Avp" would get -1
    * from ShAvpCodes.getAvpCode.
    */
   public static final String Failed_AVP = "Failed-AVP";
   public static final String Origin_Host = "Origin-Host";
   public static final String Origin_Realm = "Origin-Realm";
   public static final String Proxy_Info = "Proxy-Info";
   public static final String Proxy_State = "Proxy-State";
   public static final String Result_Code = "Result-Code";
   public static final String Route_Record = "Route-Record";
   public static final String Session_Id = "Session-Id";
   public static final String Vendor_Id = "Vendor-Id";
   public static final String Vendor_Specific_Application_Id = "Vendor-Specific-Application-Id";
   public static final String Proxy_Host = "Proxy-Host";
   public static final String Error_Reporting_Host = "Error-Reporting-Host";

   
   /**
    * Get the name of an AVP associated with the specified AVP code
    * @param avp_code The AVP code
    * @return The AVP name. If there's no AVP corresponding to the specified 
    * code an empty string will be returned.
    */
   public static String getAvpName( int avp_code )
    {

        // Entry trace behind the FINER check, matching the guarded exit trace below.
        if ( logger.isLoggable ( Level.FINER  ))
            logger.entering( CLASSNAME,"getAvpName"  );
        
        // Fallback result when no case matches. It is a literal, and every case assigns a non-null
        // constant, so the method never returns null; callers should test for an empty result
        // instead. For example, getAvpName(-1), passing the not-found code from
        // ShAvpCodes.getAvpCode, returns this empty string.
        String avp_name = "";
        
        
        // avp_code is compared against compile-time constants from ShAvpCodes, so the order of the
        // cases does not matter. There is no default branch, so unmatched codes such as 0 or 709
        // keep the empty fallback.
        switch (avp_code ) {
            
            // 700 selects this case and yields "User-Identity". Every case ends with break, so no
            // later case can overwrite the name.
            case ShAvpCodes.User_Identity:
                avp_name = User_Identity;
                break;
            case ShAvpCodes.MSISDN:
                avp_name = MSISDN;
                break;
            case ShAvpCodes.User_Data:
                avp_name = User_Data;
                break;
            case ShAvpCodes.Data_Reference:
                avp_name = Data_Reference;
                break;
            case ShAvpCodes.Service_Indication:
                avp_name = Service_Indication;
                break;
            case ShAvpCodes.Subs_Req_Type:
                avp_name = Subs_Req_Type;
                break;
            case ShAvpCodes.Requested_Domain:
                avp_name = Requested_Domain;
                break;
            case ShAvpCodes.Current_Location:
                avp_name = Current_Location;
                break;
            // 708 is the top of the Sh-specific block; 709 matches no case.
            case ShAvpCodes.Identity_Set:
                avp_name = Identity_Set;
                break;
            // 602 and 601 are not next to the 628 to 631 group; every case matches a single value,
            // never a range.
            case ShAvpCodes.Server_Name:
                avp_name = Server_Name;
                break;
            case ShAvpCodes.Supported_Features:
                avp_name = Supported_Features;
                break;
            case ShAvpCodes.Feature_List_Id:
                avp_name = Feature_List_Id;
                break;
            case ShAvpCodes.Feature_List:
                avp_name = Feature_List;
                break;
            case ShAvpCodes.Supported_Applications:
                avp_name = Supported_Applications;
                break;
            case ShAvpCodes.Public_Identity:
                avp_name = Public_Identity;
                break;
            // Base Diameter codes start here, at 258.
            case ShAvpCodes.Auth_Application_Id:
                avp_name = Auth_Application_Id;
                break;
            case ShAvpCodes.Acct_Application_Id:
                avp_name = Acct_Application_Id;
                break;
            case ShAvpCodes.Auth_Session_State:
                avp_name = Auth_Session_State;
                break;
            case ShAvpCodes.Destination_Host:
                avp_name = Destination_Host;
                break;
            case ShAvpCodes.Destination_Realm:
                avp_name = Destination_Realm;
                break;
            case ShAvpCodes.Experimental_Result:
                avp_name = Experimental_Result;
                break;
            case ShAvpCodes.Experimental_Result_Code:
                avp_name = Experimental_Result_Code;
                break;
            case ShAvpCodes.Failed_AVP:
                avp_name = Failed_AVP;
                break;
            case ShAvpCodes.Origin_Host:
                avp_name = Origin_Host;
                break;
            case ShAvpCodes.Origin_Realm:
                avp_name = Origin_Realm;
                break;
            case ShAvpCodes.Proxy_Info:
                avp_name = Proxy_Info;
                break;
            // 33 is the one code below 258: getAvpName(33) yields "Proxy-State".
            case ShAvpCodes.Proxy_State:
                avp_name = Proxy_State;
                break;
            case ShAvpCodes.Result_Code:
                avp_name = Result_Code;
                break;
            case ShAvpCodes.Route_Record:
                avp_name = Route_Record;
                break;
            case ShAvpCodes.Session_Id:
                avp_name = Session_Id;
                break;
            case ShAvpCodes.Vendor_Id:
                avp_name = Vendor_Id;
                break;
            case ShAvpCodes.Vendor_Specific_Application_Id:
                avp_name = Vendor_Specific_Application_Id;
                break;
            case ShAvpCodes.Proxy_Host:
                avp_name = Proxy_Host;
                break;
            // Last case. A code added to ShAvpCodes needs a case here too, or this method will map
            // it to the empty name.
            case ShAvpCodes.Error_Reporting_Host:
                avp_name = Error_Reporting_Host;
                break;
        }
        
        // The exit trace logs the resolved name, which is empty for an unknown code.
        if ( logger.isLoggable ( Level.FINER  ))
            logger.exiting ( CLASSNAME,"getAvpName",               
                    avp_name );
        
        // For a known code, the returned reference is the very String object held in the matching
        // constant above, since both come from the same literal.
        return avp_name;
    }
    
}
