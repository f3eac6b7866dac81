/*
 * Maps the Sh and base Diameter AVPs to their integer AVP codes, with one int constant per AVP and
 * getAvpCode to turn a name back into its code. ShAvpFlags.getAvpFlag and ShAvpNames.getAvpName
 * switch on these same constants, so this class is the single source of codes for all three
 * lookups. getAvpCode and ShAvpNames.getAvpName are inverses over the 34 known AVPs. That holds
 * only while the string literals in getAvpCode stay equal to the values in ShAvpNames. There is no
 * instance state; every member is static, and the logger is the only shared object.
 */
package com.ibm.diameter.sh.avp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AVP Code Definitions for the Sh interface
 *
 * <table border="1" >
 * <tr bgcolor="#ccccff">
 *    <th>Avp Name</th>
 *    <th>AVP Code</th>
 * </tr>
 * <tr>
 *    <td>User-Identity</td>
 *    <td>700</td>
 * </tr>
 * <tr>
 *    <td>MSISDN</td>
 *    <td>701</td>
 * </tr>
 * <tr>
 *    <td>User-Data</td>
 *    <td>702</td>
 * </tr>
 * <tr>
 *    <td>Data-Reference</td>
 *    <td>703</td>
 * </tr>
 * <tr>
 *    <td>Service-Indication</td>
 *    <td>704</td>
 * </tr>
 * <tr>
 *    <td>Subs-Req-Type</td>
 *    <td>705</td>
 * </tr>
 * <tr>
 *    <td>Requested-Domain</td>
 *    <td>706</td>
 * </tr>
 * <tr>
 *    <td>Current-Location</td>
 *    <td>707</td>
 * </tr>
 * <tr>
 *    <td>Identity-Set</td>
 *    <td>708</td>
 * </tr>
 * <tr>
 *    <td>Server-Name</td>
 *    <td>602</td>
 * </tr>
 * <tr>
 *    <td>Supported-Features</td>
 *    <td>628</td>
 * </tr>
 * <tr>
 *    <td>Feature-List-Id</td>
 *    <td>629</td>
 * </tr>
 * <tr>
 *    <td>Feature-List</td>
 *    <td>630</td>
 * </tr>
 * <tr>
 *    <td>Supported-Applications</td>
 *    <td>631</td>
 * </tr>
 * <tr>
 *    <td>Public-Identity</td>
 *    <td>601</td>
 * </tr>
 * <tr>
 *    <td>Auth-Application-Id</td>
 *    <td>258</td>
 * </tr>
 * <tr>
 *    <td>Acct-Application-Id</td>
 *    <td>259</td>
 * </tr>
 * <tr>
 *    <td>Auth-Session-State</td>
 *    <td>277</td>
 * </tr>
 * <tr>
 *    <td>Destination-Host</td>
 *    <td>293</td>
 * </tr>
 * <tr>
 *    <td>Destination-Realm</td>
 *    <td>283</td>
 * </tr>
 * <tr>
 *    <td>Experimental-Result</td>
 *    <td>297</td>
 * </tr>
 * <tr>
 *    <td>Experimental-Result-Code</td>
 *    <td>298</td>
 * </tr>
 * <tr>
 *    <td>Failed-AVP</td>
 *    <td>279</td>
 * </tr>
 * <tr>
 *    <td>Origin-Host</td>
 *    <td>264</td>
 * </tr>
 * <tr>
 *    <td>Origin-Realm</td>
 *    <td>296</td>
 * </tr>
 * <tr>
 *    <td>Proxy-Info</td>
 *    <td>284</td>
 * </tr>
 * <tr>
 *    <td>Proxy-State</td>
 *    <td>33</td>
 * </tr>
 * <tr>
 *    <td>Result-Code</td>
 *    <td>268</td>
 * </tr>
 * <tr>
 *    <td>Route-Record</td>
 *    <td>282</td>
 * </tr>
 * <tr>
 *    <td>Session-Id</td>
 *    <td>263</td>
 * </tr>
 * <tr>
 *    <td>Vendor-Id</td>
 *    <td>266</td>
 * </tr>
 * <tr>
 *    <td>Vendor-Specific-Application-Id</td>
 *    <td>260</td>
 * </tr>
 * <tr>
 *    <td>Proxy-Host</td>
 *    <td>280</td>
 * </tr>
 * <tr>
 *    <td>Error-Reporting-Host</td>
 *    <td>294</td>
 * </tr>
 * </table>
 *
 */
public class ShAvpCodes {

   private static final String copyright =
       "\n\nLicensed Materials - Property of IBM \n\n" +
       "5724-O05\n\n" +
       "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
       "US Government Users Restricted Rights - Use, duplication, or \n" +
       "disclosure restricted by GSA ADP Schedule Contract with \n" +
       "IBM Corp.\n\n"; 

   /**
    * Logger under the avp package's name, which ShAvpFlags and ShAvpNames also use.
    * Logger.getLogger returns one instance per name, so a level set here applies to all three
    * classes. All three pass the same resource bundle name, which matters: asking for an existing
    * logger with a different bundle name throws IllegalArgumentException.
    */
   private static final Logger logger =
      Logger.getLogger( "com.ibm.diameter.sh.avp",
                        "com.ibm.diameter.sh.resources.ShInterfaceMsgs" );


   /**
    * Passed as the sourceClass in the entering and exiting traces, so the log records show which
    * lookup table ran.
    */
   private static final String CLASSNAME = "ShAvpCodes";
   private static final String VERSIONNUMBER = "1.0";


   /**
    * Sh-specific codes fill the contiguous block 700 to 708. Every constant here is a compile-time
    * int constant, which lets ShAvpFlags and ShAvpNames use them as switch case labels. If two
    * constants shared a value, those switches would fail to compile with a duplicate label, so any
    * new code must differ from all 34 present.
    */
   public static final int User_Identity = 700;
   public static final int MSISDN = 701;
   public static final int User_Data = 702;
   public static final int Data_Reference = 703;
   public static final int Service_Indication = 704;
   public static final int Subs_Req_Type = 705;
   public static final int Requested_Domain = 706;
   public static final int Current_Location = 707;
   public static final int Identity_Set = 708;
   /**
    * Server-Name, Public-Identity and the supported-features group come from the 6xx range (602,
    * 601 and 628 to 631). They are not in numeric order: Public-Identity at 601 is listed after
    * 631.
    */
   public static final int Server_Name = 602;
   public static final int Supported_Features = 628;
   public static final int Feature_List_Id = 629;
   public static final int Feature_List = 630;
   public static final int Supported_Applications = 631;
   public static final int Public_Identity = 601;
   /**
    * Base Diameter AVPs follow, with codes 258 to 298 plus Proxy-State at 33. They are not in code
    * order, so a code has to be found by scanning, not by its position.
    */
   public static final int Auth_Application_Id = 258;
   public static final int Acct_Application_Id = 259;
   public static final int Auth_Session_State = 277;
   public static final int Destination_Host = 293;
   public static final int Destination_Realm = 283;
   public static final int Experimental_Result = 297;
   public static final int Experimental_Result_Code = 298;
   public static final int Failed_AVP = 279;
   public static final int Origin_Host = 264;
   public static final int Origin_Realm = 296;
   public static final int Proxy_Info = 284;
   /**
    * 33 is the only code outside the 258 to 708 span, so any range check over these codes must
    * allow it.
    */
   public static final int Proxy_State = 33;
   public static final int Result_Code = 268;
   public static final int Route_Record = 282;
   public static final int Session_Id = 263;
   public static final int Vendor_Id = 266;
   public static final int Vendor_Specific_Application_Id = 260;
   public static final int Proxy_Host = 280;
   /**
    * Last constant. getAvpCode tests this name last, so an unknown name costs all 34 comparisons
    * before it falls back to -1.
    */
   public static final int Error_Reporting_Host = 294;

   
   /**
    * Get the AVP Code associated with the specified AVP name
    * @param avp_name The String name of the AVP
    * @return The AVP Code. -1 is returned if there is not 
    * a match with a known AVP name.
    */
   public static int getAvpCode( String avp_name ) {

      // Both traces sit behind the same FINER check, so at coarser log levels the method does
      // nothing but string comparisons.
      if ( logger.isLoggable ( Level.FINER  ))
         logger.entering( CLASSNAME,"getAvpCode"  );

      // -1 is the not-found result and survives only when none of the 34 equals tests matches. No
      // AVP code here is negative, so callers can treat any negative result as a failed lookup.
      int  avp_code = -1;

      // The tests are exact, case-sensitive String.equals calls on avp_name. A null argument
      // throws NullPointerException at this first test, and "session-id" or " Session-Id" (with a
      // leading space) both return -1. Each literal must match the ShAvpNames value:
      // ShAvpNames.getAvpName(268) gives "Result-Code", and this chain maps "Result-Code" back to
      // 268.
      if (avp_name.equals( "User-Identity"))
         avp_code = User_Identity;
      else {
         // The else-if nesting tests names in declaration order and stops at the first match. All
         // 34 literals are distinct, so the order affects only how many comparisons run, not the
         // result.
         if (avp_name.equals( "MSISDN"))
            avp_code = MSISDN;
         else {
            if (avp_name.equals( "User-Data"))
               avp_code = User_Data;
            else{
               if (avp_name.equals( "Data-Reference"))
                  avp_code = Data_Reference;
               else {
                  if (avp_name.equals( "Service-Indication"))
                     avp_code = Service_Indication;
                  else {
                     if (avp_name.equals( "Subs-Req-Type"))
                        avp_code = Subs_Req_Type;
                     else{
                        if (avp_name.equals( "Requested-Domain"))
                           avp_code = Requested_Domain;
                        else {
                           if (avp_name.equals( "Current-Location"))
                              avp_code = Current_Location;
                           else {
                              if (avp_name.equals( "Identity-Set"))
                                 avp_code = Identity_Set;
                              else {
                                 if (avp_name.equals( "Server-Name"))
                                    avp_code = Server_Name;
                                 else {
                                    if (avp_name.equals( "Supported-Features"))
                                       avp_code = Supported_Features;
                                    else {
                                       // Feature-List-Id is tested before Feature-List, and
                                       // Experimental-Result before Experimental-Result-Code.
                                       // Because equals compares whole strings, a shared prefix
                                       // cannot cause a false match in either order.
                                       if (avp_name.equals( "Feature-List-Id"))
                                          avp_code = Feature_List_Id;
                                       else {
                                          if (avp_name.equals( "Feature-List"))
                                             avp_code = Feature_List;
                                          else {
                                             if (avp_name.equals( "Supported-Applications"))
                                                avp_code = Supported_Applications;
                                             else {
                                                if (avp_name.equals( "Public-Identity"))
                                                   avp_code = Public_Identity;
                                                else {
                                                   // Base Diameter names start here.
                                                   // "Auth-Application-Id" reaches this test as the
                                                   // 16th comparison and yields 258.
                                                   if (avp_name.equals( "Auth-Application-Id"))
                                                      avp_code = Auth_Application_Id;
                                                   else {
                                                      if (avp_name.equals( "Acct-Application-Id"))
                                                         avp_code = Acct_Application_Id;
                                                      else {
                                                         if (avp_name.equals( "Auth-Session-State"))
                                                            avp_code = Auth_Session_State;
                                                         else {
                                                            if (avp_name.equals( "Destination-Host"))
                                                               avp_code = Destination_Host;
                                                            else {
                                                               if (avp_name.equals( "Destination-Realm"))
                                                                  avp_code = Destination_Realm;
                                                               else {
                                                                  if (avp_name.equals( "Experimental-Result"))
                                                                     avp_code = Experimental_Result;
                                                                  else {
                                                                     if (avp_name.equals( "Experimental-Result-Code"))
                                                                        avp_code = Experimental_Result_Code;
                                                                     else {
                                                                        if (avp_name.equals( "Failed-AVP"))
                                                                           avp_code = Failed_AVP;
                                                                        else {
                                                                           if (avp_name.equals( "Origin-Host"))
                                                                              avp_code = Origin_Host;
                                                                           else {
                                                                              if (avp_name.equals( "Origin-Realm"))
                                                                                 avp_code = Origin_Realm;
                                                                              else {
                                                                                 if (avp_name.equals( "Proxy-Info"))
                                                                                    avp_code = Proxy_Info;
                                                                                 else {
                                                                                    // "Proxy-State" yields 33, the one result outside
                                                                                    // the 258 to 708 span.
                                                                                    if (avp_name.equals( "Proxy-State"))
                                                                                       avp_code = Proxy_State;
                                                                                    else {
                                                                                       if (avp_name.equals( "Result-Code"))
                                                                                          avp_code = Result_Code;
                                                                                       else {
                                                                                          if (avp_name.equals( "Route-Record"))
                                                                                             avp_code = Route_Record;    
                                                                                          else {
                                                                                             if (avp_name.equals( "Session-Id"))
                                                                                                avp_code = Session_Id;
                                                                                             else {
                                                                                                if (avp_name.equals( "Vendor-Id"))
                                                                                                   avp_code = Vendor_Id;
                                                                                                else {
                                                                                                   if (avp_name.equals( "Vendor-Specific-Application-Id"))
                                                                                                      avp_code = Vendor_Specific_Application_Id;
                                                                                                   else {
                                                                                                      if (avp_name.equals( "Proxy-Host"))
                                                                                                         avp_code = Proxy_Host;
                                                                                                      else {
                                                                                                         // Last test, with no final else: an unmatched name
                                                                                                         // just leaves avp_code at -1.
                                                                                                         if (avp_name.equals( "Error-Reporting-Host"))
                                                                                                            avp_code = Error_Reporting_Host;
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The exit trace records the result as a boxed Integer, so a failed lookup shows in the log
      // as -1.
      if ( logger.isLoggable ( Level.FINER  ) )
         logger.exiting ( CLASSNAME,"getAvpCode",               
                          new Integer( avp_code ) );
      
      // The code can be compared with the constants above or passed to ShAvpFlags.getAvpFlag and
      // ShAvpNames.getAvpName. Passing -1 to either of those gets its fallback value rather than
      // an exception.
      return avp_code;
   }


}
