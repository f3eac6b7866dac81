/*
 * Builds, as Vectors of Integer codes from ShAvpCodes, the AVP sets expected for each Sh command:
 * the mandatory ones, a fixed list of three, and every allowed one. Requests and answers share a
 * command code in ShCommandCodes (306 to 309), so the isRequest argument is what tells them apart.
 * getAllAvps starts from getRequiredAvps and then appends optional codes for the command and
 * direction. Each method returns a new Vector, so a caller may change it without affecting later
 * calls.
 */
package com.ibm.diameter.sh.command;

import com.ibm.diameter.sh.avp.ShAvpCodes;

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
         
      // Five base codes apply to every command, request or answer; an answer, or any code other
      // than the four request codes, gets only these five.
      Vector avps = new Vector();
      
      avps.addElement(new Integer(ShAvpCodes.Session_Id));
      avps.addElement(new Integer(ShAvpCodes.Vendor_Specific_Application_Id));
      avps.addElement(new Integer(ShAvpCodes.Auth_Session_State));
      avps.addElement(new Integer(ShAvpCodes.Origin_Host));
      avps.addElement(new Integer(ShAvpCodes.Origin_Realm));
      
      // Example: a User-Data request (306, isRequest true) gets the base five plus
      // Destination-Realm, User-Identity and Data-Reference, eight codes in all.
      if(isRequest) {
         if(command_code == ShCommandCodes.Push_Notification_Request) {
            avps.addElement(new Integer(ShAvpCodes.Destination_Host));
            avps.addElement(new Integer(ShAvpCodes.Destination_Realm));
            avps.addElement(new Integer(ShAvpCodes.User_Identity));
            avps.addElement(new Integer(ShAvpCodes.User_Data));
         }
         else if(command_code == ShCommandCodes.User_Data_Request) {
            avps.addElement(new Integer(ShAvpCodes.Destination_Realm));
            avps.addElement(new Integer(ShAvpCodes.User_Identity));
            avps.addElement(new Integer(ShAvpCodes.Data_Reference));
         }
         else if(command_code == ShCommandCodes.Profile_Update_Request) {
            avps.addElement(new Integer(ShAvpCodes.Destination_Realm));
            avps.addElement(new Integer(ShAvpCodes.User_Identity));
            avps.addElement(new Integer(ShAvpCodes.Data_Reference));
            avps.addElement(new Integer(ShAvpCodes.User_Data));
         }
         else if(command_code == ShCommandCodes.Subscribe_Notifications_Request) {
            avps.addElement(new Integer(ShAvpCodes.Destination_Realm));
            avps.addElement(new Integer(ShAvpCodes.User_Identity));
            avps.addElement(new Integer(ShAvpCodes.Data_Reference));
            avps.addElement(new Integer(ShAvpCodes.Subs_Req_Type));
         }
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getRequiredAvps");
         
      return avps;
   }
   
   /**
    * Same as the two-argument form, except that a User-Data answer (306 with isRequest false) also
    * requires User-Data, giving six codes.
    */
   public static Vector getRequiredAvps(int command_code, int data_reference_value, boolean isRequest) {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getRequiredAvps");
         
      Vector avps = getRequiredAvps(command_code, isRequest);
      
      if(!isRequest && command_code == ShCommandCodes.User_Data_Request) {
         avps.addElement(new Integer(ShAvpCodes.User_Data));
      }
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getRequiredAvps");
         
      return avps;
   }
   
   /**
    * Returns the same three codes for any command and direction.
    */
   public static Vector getMultiAvps() {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getMultiAvps");
         
      Vector avps = new Vector();
      
      avps.addElement(new Integer(ShAvpCodes.Proxy_Info));
      avps.addElement(new Integer(ShAvpCodes.Route_Record));
      avps.addElement(new Integer(ShAvpCodes.Failed_AVP));
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getMultiAvps");
         
      return avps;
   }
   
   /**
    * Example: a User-Data request gives the 8 required codes, then 3 common optional ones, then 6
    * more for 306, which makes 17 codes.
    */
   public static Vector getAllAvps(int command_code, boolean isRequest) {
      
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getAllAvps");
         
      Vector all = new Vector();
      
      // Required AVPs
      all.addAll(getRequiredAvps(command_code, isRequest));
      // Other AVPs
      all.addElement(new Integer(ShAvpCodes.Supported_Features));
      // Proxy-Info and Route-Record are added for every command and direction.
      all.addElement(new Integer(ShAvpCodes.Proxy_Info));
      all.addElement(new Integer(ShAvpCodes.Route_Record));
      
      if(isRequest) {
         if(command_code == ShCommandCodes.User_Data_Request) {
            all.addElement(new Integer(ShAvpCodes.Destination_Host));
            all.addElement(new Integer(ShAvpCodes.Server_Name));
            all.addElement(new Integer(ShAvpCodes.Service_Indication));
            all.addElement(new Integer(ShAvpCodes.Identity_Set));
            all.addElement(new Integer(ShAvpCodes.Requested_Domain));
            all.addElement(new Integer(ShAvpCodes.Current_Location));
         }    
         else if(command_code == ShCommandCodes.Profile_Update_Request){
            all.addElement(new Integer(ShAvpCodes.Destination_Host));
         } 
         else if(command_code == ShCommandCodes.Subscribe_Notifications_Request) {
            all.addElement(new Integer(ShAvpCodes.Destination_Host));
            all.addElement(new Integer(ShAvpCodes.Server_Name));
            all.addElement(new Integer(ShAvpCodes.Service_Indication));
         }
      } else {
         // Push_Notification_Answer has the same value, 309, as Push_Notification_Request, so this
         // test covers every answer of the four commands.
         if(command_code == ShCommandCodes.User_Data_Request 
          || command_code == ShCommandCodes.Profile_Update_Request 
          || command_code == ShCommandCodes.Subscribe_Notifications_Request
          || command_code == ShCommandCodes.Push_Notification_Answer) {
            all.addElement(new Integer(ShAvpCodes.Experimental_Result));
            all.addElement(new Integer(ShAvpCodes.Result_Code));
            all.addElement(new Integer(ShAvpCodes.Failed_AVP));
            // Only the User-Data answer adds User-Data on top of the three result AVPs.
            if(command_code == ShCommandCodes.User_Data_Request) 
                  all.addElement(new Integer(ShAvpCodes.User_Data));
         }
      } 
      
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getAllAvps");
         
      return all;
   }
}
