package com.ibm.diameter.sh.command;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShCommandAvps {
   
   private static final String copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n(C) Copyright Example Vendor Inc. 2006 " +
      " All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Vendor Inc.\n\n";

   private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.command" ,"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   
   private final static String CLASSNAME = "ShCommandAvps";
   private final static String VERSIONNUMBER = "1.0";
   
   // Required Avps
   public static Vector getRequiredAvps(int command_code, boolean isRequest) {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getRequiredAvps");
         
      Vector avps = new Vector();
      
      avps.addElement(new Integer(263)); // Session-Id
      avps.addElement(new Integer(260)); // Vendor-Specific-Application-Id
      avps.addElement(new Integer(277)); // Auth-Session-State
      avps.addElement(new Integer(264)); // Origin-Host
      avps.addElement(new Integer(296)); // Origin-Realm
      
      if(isRequest) {
         if(command_code == ShCommandCodes.Push_Notification_Request) {
            avps.addElement(new Integer(293)); // Destination-Host
            avps.addElement(new Integer(283)); // Destination-Realm
            avps.addElement(new Integer(700)); // User-Identity
            avps.addElement(new Integer(702)); // User-Data
         }
         else if(command_code == ShCommandCodes.User_Data_Request) {
            avps.addElement(new Integer(283)); // Destination-Realm
            avps.addElement(new Integer(700)); // User-Identity
            avps.addElement(new Integer(703)); // Data-Reference
         }
         else if(command_code == ShCommandCodes.Profile_Update_Request) {
            avps.addElement(new Integer(283)); // Destination-Realm
            avps.addElement(new Integer(700)); // User-Identity
            avps.addElement(new Integer(703)); // Data-Reference
            avps.addElement(new Integer(702)); // User-Data
         }
         else if(command_code == ShCommandCodes.Subscribe_Notifications_Request) {
            avps.addElement(new Integer(283)); // Destination-Realm
            avps.addElement(new Integer(700)); // User-Identity
            avps.addElement(new Integer(703)); // Data-Reference
            avps.addElement(new Integer(705)); // Subs-Req-Type
         }
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getRequiredAvps");
         
      return avps;
   }
   
   public static Vector getRequiredAvps(int command_code, int data_reference_value, boolean isRequest) {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getRequiredAvps");
         
      Vector avps = getRequiredAvps(command_code, isRequest);
      
      if(!isRequest && command_code == ShCommandCodes.User_Data_Request) {
         avps.addElement(new Integer(702)); // User-Data
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getRequiredAvps");
         
      return avps;
   }
   
   public static Vector getMultiAvps() {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getMultiAvps");
         
      Vector avps = new Vector();
      
      avps.addElement(new Integer(284)); // Proxy-Info
      avps.addElement(new Integer(282)); // Route-Record
      avps.addElement(new Integer(279)); // Failed-AVP
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getMultiAvps");
         
      return avps;
   }
   
   public static Vector getAllAvps(int command_code, boolean isRequest) {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getAllAvps");
         
      Vector all = new Vector();
      
      // Required AVPs
      all.addAll(getRequiredAvps(command_code, isRequest));
      // Other AVPs
      all.addElement(new Integer(628)); // Supported-Features
      all.addElement(new Integer(284)); // Proxy-Info
      all.addElement(new Integer(282)); // Route-Record
      
      if(isRequest) {
         if(command_code == ShCommandCodes.User_Data_Request) {
            all.addElement(new Integer(293)); // Destination-Host
            all.addElement(new Integer(602)); // Server-Name
            all.addElement(new Integer(704)); // Service-Indication
            all.addElement(new Integer(708)); // Identity-Set
            all.addElement(new Integer(706)); // Requested-Domain
            all.addElement(new Integer(707)); // Current-Location
         }    
         else if(command_code == ShCommandCodes.Profile_Update_Request){
            all.addElement(new Integer(293)); // Destination-Host
         } 
         else if(command_code == ShCommandCodes.Subscribe_Notifications_Request) {
            all.addElement(new Integer(293)); // Destination-Host
            all.addElement(new Integer(602)); // Server-Name
            all.addElement(new Integer(704)); // Service-Indication
         }
      } else {
         if(command_code == ShCommandCodes.User_Data_Request 
          || command_code == ShCommandCodes.Profile_Update_Request 
          || command_code == ShCommandCodes.Subscribe_Notifications_Request
          || command_code == ShCommandCodes.Push_Notification_Answer) {
            all.addElement(new Integer(297)); // Experimental-Result
            all.addElement(new Integer(268)); // Result-Code
            all.addElement(new Integer(279)); // Failed-AVP
            if(command_code == ShCommandCodes.User_Data_Request) 
                  all.addElement(new Integer(702)); // User-Data
         }
      } 
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getAllAvps");
         
      return all;
   }
}
