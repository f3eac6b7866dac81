/*
 * Checks one Diameter AVP received on the Sh interface, first its header and then its value, and
 * records why it failed. The constructor copies the code, flags, M/V/P bits, length, vendor id and
 * value accessor out of the Avp, taking the vendor id only from a VsAvp and clearing the P bit
 * from the stored flags. isAvpValid runs the header check and, only if that passes, the value
 * check. Each failing check sets result_code and failed_avp, which the caller reads afterwards
 * through getResultCode and getFailedAvps. Value checks are handed, by AVP code, to a fresh
 * ShAvpValueValidation.
 */
package com.ibm.diameter.sh.avp;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.AvpValueUtilGrouped;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;
import com.ibm.diameter.packet.VsAvp;
import com.ibm.diameter.sh.ResultCodes;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShAvpValidation {
      
   private static final String copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n(C) Copyright Example Vendor Inc. 2006 " +
      " All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Vendor Inc.\n\n";
   
   private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.avp" ,"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   
   private final static String CLASSNAME = "ShAvpValidation";
   private final static String VERSIONNUMBER = "1.0";
   
   // Avp attributes
   int avp_code;
   /**
    * Flags byte as received, minus the P bit, so it can be compared directly with the flag bytes
    * ShAvpFlags gives for the code.
    */
   byte avp_flags;
   boolean m_bit, v_bit, p_bit;
   int avp_length;
   /**
    * Vendor id from a VsAvp, or 0 for a plain Avp; 0 selects the 8-byte header in the length check
    * and any other value selects the 12-byte one.
    */
   int vendor_id;
   int command_code;
   
   /**
    * Value accessor; isAvpValueValid casts it to the concrete type that matches the AVP code, so
    * an accessor of another type makes that cast throw ClassCastException.
    */
   AvpValueUtil util;
   
   Avp avp;
   /**
    * Stays 0 until a check fails, then holds the ResultCodes value of the most recent failing
    * check.
    */
   int result_code;
   /**
    * Null until a check fails, then the AVP under test.
    */
   Avp failed_avp;
   
   /**
    * Header with vendor id: code (4 bytes), flags (1), length (3) and vendor id (4).
    */
   private static final int AVP_HEADER_LENGTH_VS = 12;
   /**
    * Header without vendor id: code (4 bytes), flags (1) and length (3).
    */
   private static final int AVP_HEADER_LENGTH = 8;
   
   /**
    * Mask for bit 5 of the flags byte.
    */
   public static final byte P_BIT = (byte)0x20; // 0010 0000
   
   /**
    * Delegates with -1 as the command code.
    */
   public ShAvpValidation(Avp avp) {
      this(avp, -1);
   }
   
   public ShAvpValidation(Avp avp, int command_code) {
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "ShAvpValidation");
         
      this.avp = avp;
      this.command_code = command_code;
      
      // A VsAvp is tested first so its vendor id can be read; any other Avp is treated as having
      // vendor id 0.
      if (avp instanceof VsAvp) {
         VsAvp savp = (VsAvp)avp;
         avp_code = savp.getAvpCode();
         avp_flags = savp.getAvpFlags();
         m_bit = savp.isMBit();
         v_bit = savp.isVBit();
         p_bit = savp.isPBit();
         avp_length = savp.getAvpLength();
         vendor_id = savp.getAvpVendorId();
         util = savp.getAvpValueUtil();
      } else {
         avp_code = avp.getAvpCode();
         avp_flags = avp.getAvpFlags();
         m_bit = avp.isMBit();
         v_bit = avp.isVBit();
         p_bit = avp.isPBit();
         avp_length = avp.getAvpLength();
         vendor_id = 0;
         util = avp.getAvpValueUtil();
      }
      // Clear 'P' bit
      if (p_bit) {
         // Example: received flags 0xE0 become 0xE0 & ~0x20 = 0xC0, so the P bit never decides the
         // flag check.
         avp_flags &= ~P_BIT;
         if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, "ShAvpValidation", "'P' bit is set in the Avp");
      }
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "ShAvpValidation");
   }
   
   /**
    * Returns null as long as no check has failed.
    */
   public Avp getFailedAvps() {
      return failed_avp;
   }
   
   public int getResultCode() {
      return result_code;
   }
   
   /**
    * Because || short-circuits, the value is only checked when the header passes, so result_code
    * names the header problem when there is one. origin_value is passed on as the expected
    * Session-Id; null skips that comparison.
    */
   public boolean isAvpValid(String origin_value) throws Exception {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isAvpValid");
         
      boolean valid = true; 
      
      // Check AVP header and value
      if(!isShAvpHeaderValid() || !isAvpValueValid(origin_value)) {
         valid = false;
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isAvpValid", new Boolean(valid));
         
      return valid;
   }
   
   public boolean isShAvpHeaderValid() {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isShAvpHeaderValid");
         
      // Flags pass when they equal either the primary or the alternative byte ShAvpFlags gives for
      // this code; otherwise the result is DIAMETER_INVALID_AVP_BIT_COMBO and the V-bit and length
      // checks are not run.
      boolean valid = true;
      
      // 1 - Incorrect AVP Flags
      if( !(ShAvpFlags.getAvpFlag(avp_code) == avp_flags) && 
          !(ShAvpFlags.getAlternativeAvpFlag(avp_code) == avp_flags) ) { 
         valid = false;
         result_code = ResultCodes.DIAMETER_INVALID_AVP_BIT_COMBO;
         this.failed_avp = avp;
      } 
      else {
         // 2 - V bit incorrect
         if( ((v_bit == true) && (vendor_id == 0)) ||
              ((v_bit == false) && (vendor_id != 0)) ) {
            // A V bit that disagrees with the vendor id fails only when the M bit is set; with M
            // clear the AVP is reported valid and the length check is not reached.
            if(m_bit == true) {
               valid = false;
               result_code = ResultCodes.DIAMETER_INVALID_AVP_BITS;
               failed_avp = avp;
            }
         }
         else {
            // 3 Length incorrect
            int length = -1;
            // The expected length is the value length plus the header size chosen by vendor id.
            if (avp instanceof Avp) length = avp.getAvpValueUtil().getValueLength();
            else                    length = avp.getAvpValueUtil().getValueLength();
            
            // Example: a 4-byte Unsigned32 value must arrive with avp_length 12 when vendor_id is
            // 0, or 16 when it is not; any other length gives DIAMETER_INVALID_AVP_LENGTH.
            if (vendor_id == 0) length += AVP_HEADER_LENGTH;
            else                length += AVP_HEADER_LENGTH_VS;
            
            if (avp_length != length) { 
               valid = false;
               result_code = ResultCodes.DIAMETER_INVALID_AVP_LENGTH;
               failed_avp = avp;
            }
         }
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isShAvpHeaderValid", new Boolean(valid));
         
      return valid;
   }
   
   /**
    * Reads the value through the accessor type fixed for the AVP code and asks
    * ShAvpValueValidation about it. Codes not listed count as valid. origin_session_id matters
    * only for Session-Id.
    */
   public boolean isAvpValueValid(String origin_session_id) throws Exception {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isAvpValueValid");
         
      boolean is_valid = true;
      // A new validator is made on each call, so nothing carries over between AVPs.
      ShAvpValueValidation valid = new ShAvpValueValidation();
      switch (avp_code) {
         
         case ShAvpCodes.Session_Id: { // Session-Id
            String session_id = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isSessionIdValid(session_id);
            // When an expected id is given, the Session-Id must also equal it exactly, character
            // for character.
            if (origin_session_id != null) is_valid = is_valid && session_id.equals(origin_session_id);
            break;
         }
         
         case ShAvpCodes.Origin_Host: { // Origin-Host
            String o_host = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isOriginHostValid(o_host);
            break;
         }
         
         case ShAvpCodes.Origin_Realm: { // Origin-Realm
            String o_realm = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isOriginRealmValid(o_realm);
            break;
         }
         
         case ShAvpCodes.Destination_Host: { // Destination-Host
            String d_host = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isDestinationHostValid(d_host);
            break;
         }
         
         case ShAvpCodes.Destination_Realm: { // Destination-Realm
            String d_realm = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isDestinationRealmValid(d_realm);
            break;
         }
         
         case ShAvpCodes.Route_Record: { // Route-Record
            String record = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isRouteRecordValid(record);
            break;
         }
         
         case ShAvpCodes.Proxy_Host: { // Proxy-Host
            String p_host = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isProxyHostValid(p_host);
            break;
         }
         
         case ShAvpCodes.Proxy_State: { // Proxy-State
            byte[] p_state = (byte[])((AvpValueUtilOctetString)util).getValue();
            is_valid = valid.isProxyStateValid(p_state);
            break;
         }
         
         case ShAvpCodes.Failed_AVP: { // Failed-AVP
            // This local shadows the failed_avp field, so the field is left alone here.
            Vector failed_avp = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isFailedAVPValid(failed_avp);
            break;
         }
         
         case ShAvpCodes.Proxy_Info: { // Proxy-Info
            Vector info = (Vector)((AvpValueUtilGrouped)util).getValue();
            // Logging only; a null vector is still passed on to the validator.
            if (logger.isLoggable(Level.FINER)) {
               if(info != null) logger.logp(Level.FINER, CLASSNAME, "isAvpValueValid", "Proxy-Info vector found");
            }
            is_valid = valid.isProxyInfoValid(info);
            break;
         }
         
         // Agw Avp's
         
         case ShAvpCodes.Auth_Session_State: { // Auth-Session-State
            int state = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isAuthSessionStateValid(state);
            break;
         }
         
         case ShAvpCodes.Auth_Application_Id: { // Auth-Application-Id
            int auth_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isAuthApplicationIdValid(auth_id);
            break;
         }
         
         case ShAvpCodes.Acct_Application_Id: { // Acct-Application-Id
            int acct_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isAcctApplicationIdValid(acct_id);
            break;
         }
         
         case ShAvpCodes.Vendor_Specific_Application_Id: { // Vendor-Specific-Application-Id
            Vector app_id = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isVendorSpecificApplicationIdValid(app_id);
            break;
         }
         
         case ShAvpCodes.Vendor_Id: { // Vendor-Id
            // This local shadows the vendor_id field; the header check keeps using the field.
            int vendor_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isVendorIdValid(vendor_id);
            break;
         }
         
         case ShAvpCodes.Experimental_Result: { // Experimental-Result
            Vector ex_result = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isExperimentalResultValid(ex_result);
            break;
         }
         
         case ShAvpCodes.Experimental_Result_Code: { // Experimental-Result-Code
            int code = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isExperimentalResultCodeValid(code);
            break;
         }
         
         case ShAvpCodes.Result_Code: { // Result-Code
            int r_code = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isResultCodeValid(r_code);
            break;
         }
         
         // Sh Avp's 
         
         case ShAvpCodes.Public_Identity: { // Public-Identity
            String public_identity = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isPublicIdentityValid(public_identity);
            break;
         }
         
         case ShAvpCodes.Server_Name: { // Server-Name
            String server_name = (String)((AvpValueUtilUTF8String)util).getValue();
            is_valid = valid.isServerNameValid(server_name);
            break;
         }
         
         case ShAvpCodes.Supported_Features: { // Supported-Features
            Vector features = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isSupportedFeaturesValid(features);
            break;
         }
         
         case ShAvpCodes.Feature_List_Id: { // Feature-List-ID
            int list_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isFeatureListIdValid(list_id);
            break;
         }
         
         case ShAvpCodes.Feature_List: { // Feature-List
            int list = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isFeatureListValid(list);
            break;
         }
         
         case ShAvpCodes.Supported_Applications: { // Supported-Applications
            Vector apps = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isSupportedApplicationsValid(apps);
            break;
         }
         
         case ShAvpCodes.User_Identity: { // User-Identity
            Vector identity = (Vector)((AvpValueUtilGrouped)util).getValue();
            is_valid = valid.isUserIdentityValid(identity);
            break;
         }
         
         case ShAvpCodes.MSISDN: { // MSISDN
            byte[] msisdn = (byte[])((AvpValueUtilOctetString)util).getValue();
            is_valid = valid.isMSISDNValid(msisdn);
            break;
         }
         
         case ShAvpCodes.User_Data: { // User-Data
            byte[] uData = (byte[])((AvpValueUtilOctetString)util).getValue();
            is_valid = valid.isUserDataValid(uData);
            break;
         }
         
         case ShAvpCodes.Data_Reference: { // Data-Reference
            int reference = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isDataReferenceValid(reference);
            break;
         }
         
         case ShAvpCodes.Service_Indication: { // Service-Indication
            byte[] indication = (byte[])((AvpValueUtilOctetString)util).getValue();
            is_valid = valid.isServiceIndicationValid(indication);
            break;
         }
         
         case ShAvpCodes.Subs_Req_Type: { // Subs-Req-Type
            int req_type = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isSubsReqTypeValid(req_type);
            break;
         }
         
         case ShAvpCodes.Requested_Domain: { // Requested-Domain
            int domain = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isRequestedDomainValid(domain);
            break;
         }
         
         case ShAvpCodes.Current_Location: { // Current-Location
            int location = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isCurrentLocationValid(location);
            break;
         }
         
         case ShAvpCodes.Identity_Set: { // Identity-Set
            int set = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            is_valid = valid.isIdentitySetValid(set);
            break;
         }
         
         // Unlisted codes leave is_valid true.
         default: break;
      }
      // Any failed value check, whatever the AVP, is reported as DIAMETER_INVALID_AVP_VALUE; on
      // success an earlier result_code is left as it was.
      if (!is_valid) {
        result_code = ResultCodes.DIAMETER_INVALID_AVP_VALUE;
        this.failed_avp = avp;
      }
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isAvpValueValid", new Boolean(is_valid));
         
      return is_valid;
   }

}
