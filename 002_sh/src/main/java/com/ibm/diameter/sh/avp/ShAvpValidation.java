package com.ibm.diameter.sh.avp;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.AvpValueUtilGrouped;
import com.ibm.diameter.packet.AvpValueUtilOctetString;
import com.ibm.diameter.packet.AvpValueUtilUTF8String;
import com.ibm.diameter.packet.AvpValueUtilUnsigned32;
import com.ibm.diameter.packet.VsAvp;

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
   byte avp_flags;
   boolean m_bit, v_bit, p_bit;
   int avp_length;
   int vendor_id;
   int command_code;
   
   AvpValueUtil util;
   
   Avp avp;
   int result_code;
   Avp failed_avp;
   
   private static final int AVP_HEADER_LENGTH_VS = 12;
   private static final int AVP_HEADER_LENGTH = 8;
   
   public static final byte P_BIT = (byte)0x20; // 0010 0000
   
   public ShAvpValidation(Avp avp) {
      this(avp, -1);
   }
   
   public ShAvpValidation(Avp avp, int command_code) {
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "ShAvpValidation");
         
      this.avp = avp;
      this.command_code = command_code;
      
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
         avp_flags &= ~P_BIT;
         if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, "ShAvpValidation", "'P' bit is set in the Avp");
      }
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "ShAvpValidation");
   }
   
   public Avp getFailedAvps() {
      return failed_avp;
   }
   
   public int getResultCode() {
      return result_code;
   }
   
   public boolean isAvpValid(String origin_value) throws Exception {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isAvpValid");
         
      boolean bool = true; 
      
      // Check AVP header and value
      if(!isShAvpHeaderValid() || !isAvpValueValid(origin_value)) {
         bool = false;
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isAvpValid", new Boolean(bool));
         
      return bool;
   }
   
   public boolean isShAvpHeaderValid() {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isShAvpHeaderValid");
         
      boolean bool = true;
      
      // 1 - Incorrect AVP Flags
      if( !(ShAvpFlags.getAvpFlag(avp_code) == avp_flags) && 
          !(ShAvpFlags.getAlternativeAvpFlag(avp_code) == avp_flags) ) { 
         bool = false;
         result_code = 5016;
         this.failed_avp = avp;
      } 
      else {
         // 2 - V bit incorrect
         if( ((v_bit == true) && (vendor_id == 0)) ||
              ((v_bit == false) && (vendor_id != 0)) ) {
            if(m_bit == true) {
               bool = false;
               result_code = 3009;
               failed_avp = avp;
            }
         }
         else {
            // 3 Length incorrect
            int length = -1;
            if (avp instanceof Avp) length = avp.getAvpValueUtil().getValueLength();
            else                    length = ((VsAvp)avp).getAvpValueUtil().getValueLength();
            
            if (vendor_id == 0) length += AVP_HEADER_LENGTH;
            else                length += AVP_HEADER_LENGTH_VS;
            
            if (avp_length != length) { 
               bool = false;
               result_code = 5014;
               failed_avp = avp;
            }
         }
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isShAvpHeaderValid", new Boolean(bool));
         
      return bool;
   }
   
   public boolean isAvpValueValid(String origin_session_id) throws Exception {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "isAvpValueValid");
         
      boolean bool = true;
      ShAvpValueValidation valid = new ShAvpValueValidation();
      switch (avp_code) {
         
         case 263: { // Session-Id
            String session_id = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isSessionIdValid(session_id);
            if (origin_session_id != null) bool = bool && session_id.equals(origin_session_id);
            break;
         }
         
         case 264: { // Origin-Host
            String o_host = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isOriginHostValid(o_host);
            break;
         }
         
         case 296: { // Origin-Realm
            String o_realm = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isOriginRealmValid(o_realm);
            break;
         }
         
         case 293: { // Destination-Host
            String d_host = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isDestinationHostValid(d_host);
            break;
         }
         
         case 283: { // Destination-Realm
            String d_realm = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isDestinationRealmValid(d_realm);
            break;
         }
         
         case 282: { // Route-Record
            String record = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isRouteRecordValid(record);
            break;
         }
         
         case 280: { // Proxy-Host
            String p_host = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isProxyHostValid(p_host);
            break;
         }
         
         case 33: { // Proxy-State
            byte[] p_state = (byte[])((AvpValueUtilOctetString)util).getValue();
            bool = valid.isProxyStateValid(p_state);
            break;
         }
         
         case 279: { // Failed-AVP
            Vector failed_avp = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isFailedAVPValid(failed_avp);
            break;
         }
         
         case 284: { // Proxy-Info
            Vector info = (Vector)((AvpValueUtilGrouped)util).getValue();
            if (logger.isLoggable(Level.FINER)) {
               if(info != null) logger.logp(Level.FINER, CLASSNAME, "isAvpValueValid", "Proxy-Info vector found");
            }
            bool = valid.isProxyInfoValid(info);
            break;
         }
         
         // Agw Avp's
         
         case 277: { // Auth-Session-State
            int state = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isAuthSessionStateValid(state);
            break;
         }
         
         case 258: { // Auth-Application-Id
            int auth_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isAuthApplicationIdValid(auth_id);
            break;
         }
         
         case 259: { // Acct-Application-Id
            int acct_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isAcctApplicationIdValid(acct_id);
            break;
         }
         
         case 260: { // Vendor-Specific-Application-Id
            Vector app_id = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isVendorSpecificApplicationIdValid(app_id);
            break;
         }
         
         case 266: { // Vendor-Id
            int vendor_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isVendorIdValid(vendor_id);
            break;
         }
         
         case 297: { // Experimental-Result
            Vector ex_result = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isExperimentalResultValid(ex_result);
            break;
         }
         
         case 298: { // Experimental-Result-Code
            int code = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isExperimentalResultCodeValid(code);
            break;
         }
         
         case 268: { // Result-Code
            int r_code = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isResultCodeValid(r_code);
            break;
         }
         
         // Sh Avp's 
         
         case 601: { // Public-Identity
            String public_identity = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isPublicIdentityValid(public_identity);
            break;
         }
         
         case 602: { // Server-Name
            String server_name = (String)((AvpValueUtilUTF8String)util).getValue();
            bool = valid.isServerNameValid(server_name);
            break;
         }
         
         case 628: { // Supported-Features
            Vector features = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isSupportedFeaturesValid(features);
            break;
         }
         
         case 629: { // Feature-List-ID
            int list_id = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isFeatureListIdValid(list_id);
            break;
         }
         
         case 630: { // Feature-List
            int list = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isFeatureListValid(list);
            break;
         }
         
         case 631: { // Supported-Applications
            Vector apps = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isSupportedApplicationsValid(apps);
            break;
         }
         
         case 700: { // User-Identity
            Vector identity = (Vector)((AvpValueUtilGrouped)util).getValue();
            bool = valid.isUserIdentityValid(identity);
            break;
         }
         
         case 701: { // MSISDN
            byte[] msisdn = (byte[])((AvpValueUtilOctetString)util).getValue();
            bool = valid.isMSISDNValid(msisdn);
            break;
         }
         
         case 702: { // User-Data
            byte[] uData = (byte[])((AvpValueUtilOctetString)util).getValue();
            bool = valid.isUserDataValid(uData);
            break;
         }
         
         case 703: { // Data-Reference
            int reference = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isDataReferenceValid(reference);
            break;
         }
         
         case 704: { // Service-Indication
            byte[] indication = (byte[])((AvpValueUtilOctetString)util).getValue();
            bool = valid.isServiceIndicationValid(indication);
            break;
         }
         
         case 705: { // Subs-Req-Type
            int req_type = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isSubsReqTypeValid(req_type);
            break;
         }
         
         case 706: { // Requested-Domain
            int domain = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isRequestedDomainValid(domain);
            break;
         }
         
         case 707: { // Current-Location
            int location = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isCurrentLocationValid(location);
            break;
         }
         
         case 708: { // Identity-Set
            int set = ((Integer)((AvpValueUtilUnsigned32)util).getValue()).intValue();
            bool = valid.isIdentitySetValid(set);
            break;
         }
         
         default: break;
      }
      if (!bool) {
        result_code = 5004;
        this.failed_avp = avp;
      }
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "isAvpValueValid", new Boolean(bool));
         
      return bool;
   }

}
