/*
 * Builds Diameter Sh Profile-Update-Request packets, sends them through a DiameterInterface under
 * the Sh application id, and checks the answer before returning. A caller can supply field values,
 * either raw repository bytes or a ready User-Data XML fragment; these flow through createAVP and
 * then createPacket. A caller can instead supply its own AVP vector, which skips createAVP. The
 * origin host and realm, the proxy setting and a single end-to-end id are read once in the
 * constructor. They are then shared by every packet this instance builds and every answer it
 * validates. Transport failures and answers that fail validation both reach the caller as an
 * Exception whose message is SERVICE_UNAVAILABLE.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.avp.ShAvpGeneration;
import com.ibm.diameter.sh.avp.ShAvpProcess;
import com.ibm.diameter.sh.command.ShCommandCodes;
import com.ibm.diameter.sh.command.ShCommandValidation;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class encapsulates the behavior of constructing a Profile-Update-Request
 * message. The functions to build, as well as to create and send the packet to 
 * the HSS are here.
 *
 */
public class ProfileUpdateRequest
{

        private final static String copyright =
                "\n\nLicensed Materials - Property of Sample Vendor \n\n5724-O05\n\n" +
                "(C) Copyright Sample Vendor 2006  All Rights Reserved. \n\n" +
                "US Government Users Restricted Rights - Use, duplication, or \n" +
                "disclosure restricted by GSA ADP Schedule Contract with \n" +
                "Sample Vendor.\n\n";

        /**
         * The logger is bound to a resource bundle, so the message strings passed to logp, such as
         * NO_DIAM_INTERFACE or BAD_PROFUPD_ANSPKT, are looked up as bundle keys rather than
         * printed literally.
         */
        private static final Logger logger =
                Logger.getLogger("com.ibm.diameter.sh.base","com.ibm.diameter.sh.resources.ShInterfaceMsgs");

        private static final String CLASSNAME = "ProfileUpdateRequest";

        private static final String VERSIONNUMBER = "1.0";

        /**
         * Generator for the common and command-specific AVPs used by createAVP. It is created once
         * per instance.
         */
        ShAvpGeneration avpGen;
        /**
         * Transport used by both sending overloads. The constructor throws if this cannot be
         * created, so a constructed instance always holds one.
         */
        DiameterInterface base;
        /**
         * Set once in the constructor and written into every packet this instance creates. The
         * same value is handed to ShCommandValidation, so each answer is checked against it.
         * Reusing one instance for several requests therefore reuses this id.
         */
        int end2endId;
        String origin_host;
        String origin_realm;
        /**
         * Controls whether both createPacket overloads keep the proxiable header flag. It is also
         * passed to answer validation, so the two always agree.
         */
        boolean proxySupport;

        /**
         * Constructs and initializes a ProfileUpdateRequest object.
         */
        public ProfileUpdateRequest() throws Exception
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME,CLASSNAME);

                // The interface is created before any configuration is read, so a failure stops
                // construction at once. The cause's message goes only to the log, and the caller
                // sees just SERVICE_UNAVAILABLE.
                try {
                    base = new DiameterInterface();
                } catch (Exception e) {
                	if (logger.isLoggable(Level.SEVERE)) {
                           logger.logp(Level.SEVERE,CLASSNAME,CLASSNAME,"NO_DIAM_INTERFACE",e.getMessage());
                           e.printStackTrace();
                	}
                    throw new Exception("SERVICE_UNAVAILABLE");
                }

                // Origin host and realm are captured here and later filled into every AVP set that
                // createAVP builds. Changes to the ShUtil settings after construction do not reach
                // this instance.
                origin_host = ShUtil.getOriginHost();
                origin_realm = ShUtil.getOriginRealm();
                proxySupport = ShUtil.getProxySupport();
                avpGen = new ShAvpGeneration();

                // A single end-to-end id is generated per object, not per request. Both
                // createPacket overloads and both validation calls use this value.
                end2endId = ShUtil.generateEndToEndId();

                if (logger.isLoggable(Level.FINER))
                        logger.exiting(CLASSNAME,CLASSNAME);
        }

        /**
         * Sends the Profile-Update-Request packet to the HSS and returns the result string.
         * The calling application provides a byte[] representing the repository data and a String indicating
         * the service indication, from which the User-Data XML payload is built.
         * @param session_id
         * @param destination_host
         * @param destination_realm
         * @param public_user_identity
         * @param msisdn
         * @param data_reference
         * @param service_indication
         * @param sequence_number
         * @param service_data
         */
        public String requestProfileUpdate(String session_id,
                                           String destination_host,
                                           String destination_realm,
                                           String public_user_identity,
                                           String msisdn,
                                           int data_reference,
                                           String service_indication,
                                           int sequence_number,
                                           byte[] service_data) throws Exception
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME, "requestProfileUpdate");

                // Turns the service indication, sequence number and raw bytes into the User-Data
                // XML text. It then delegates to the String overload, so both field-based paths
                // share packet building, transmission and answer checking.
                UserProfileXMLBuilder user_profile = new UserProfileXMLBuilder();
                String user_data = user_profile.buildRepositoryData(service_indication, sequence_number, service_data);
                
                return requestProfileUpdate(session_id,
                                            destination_host,
                                            destination_realm,
                                            public_user_identity,
                                            msisdn,
                                            data_reference,
                                            user_data);
         }
        /**
         * Sends the Profile-Update-Request packet to the HSS and returns the result string.
         * The calling application provides the User-Data XML fragment.
         * @param session_id
         * @param destination_host
         * @param destination_realm
         * @param public_user_identity
         * @param msisdn
         * @param data_reference
         * @param user_data This String is the User-Data XML fragment
         */
        public String requestProfileUpdate(String session_id,
                                                 String destination_host,
                                                 String destination_realm,
                                                 String public_user_identity,
                                                 String msisdn,
                                                 int data_reference,
                                                 String user_data) throws Exception
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME, "requestProfileUpdate");

                DiameterPacket request_packet = null;
                DiameterPacket reply_packet = null;

                try
                {
                         // Packet building and transmission sit in one try block. A failure in
                         // either one is logged and rethrown as SERVICE_UNAVAILABLE, with the
                         // original exception kept only in the log.
                         request_packet = createPacket(session_id,
                                                       destination_host,
                                                       destination_realm,
                                                       public_user_identity,
                                                       msisdn,
                                                       data_reference,
                                                       user_data);

                       // The destination realm passed here comes straight from the caller's
                       // argument and is used to route the request. The same value is also placed
                       // in the packet's AVPs.
                       reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
                }
                catch (Exception e)
                {
                	if (logger.isLoggable(Level.SEVERE)) {
                        logger.logp(Level.SEVERE,CLASSNAME,"requestProfileUpdate","NO_DIAM_INTERFACE",e.getMessage());
                        e.printStackTrace();
                	}
                    throw new Exception("SERVICE_UNAVAILABLE");
                }
                // The answer is interpreted before it is validated. getResultString throws for
                // every result code except the two success codes. An error or experimental result
                // from the HSS therefore reaches the caller as that exception, and the validation
                // below runs only for success or limited success.
                ShAvpProcess avp_proc = new ShAvpProcess(reply_packet.getAvpVector());
                int result_code = avp_proc.getResultCode();
                int experimental_result_code = avp_proc.getExperimentalResultCode();
                Vector failed_avps = avp_proc.getFailedAVPs();
                ResultCodeProcess process_result_code = new ResultCodeProcess();
                String result_string = process_result_code.getResultString(result_code, experimental_result_code, failed_avps, ShCommandCodes.Profile_Update_Answer);

                // The validator receives the session id and end-to-end id this request used, plus
                // the proxy setting, under the "PUA" command name. This lets it check that the
                // reply belongs to this request.
                ShCommandValidation valid = new ShCommandValidation(reply_packet, "PUA", session_id, end2endId,proxySupport);
                boolean validCommand = true;
                
                // An exception thrown while validating is treated as an invalid answer. Its
                // message is logged only at FINER.
                try {
                	validCommand = valid.isShCommandValid();
                } catch (Exception ex) {
                    validCommand = false;
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER,CLASSNAME,"requestProfileUpdate","Exception validating response packet.",ex.getMessage());                    	
                    }
                }
                if (!validCommand) {
                    //   Build Error Message
                    StringBuffer errResult = new StringBuffer();
                    // The error text lists the validator's result code and then each failed AVP
                    // code. For example, code 5001 with one failed AVP of code 12 gives "Result
                    // Code: 5001 Failed Avp Code: 12".
                    errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
                    Vector v = valid.getFailedAvps();
                    Iterator it = v.iterator();
                    while (it.hasNext()) {
                        Avp failedAvp = (Avp) it.next();
                        errResult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
                    }
                    if (logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.SEVERE,CLASSNAME,"requestProfileUpdate","BAD_PROFUPD_ANSPKT",new Object[]{errResult.toString(),reply_packet.toString()});

                    // The validation detail and the full reply packet go only to the SEVERE log.
                    // The caller receives the generic SERVICE_UNAVAILABLE.
                    throw new Exception("SERVICE_UNAVAILABLE");
                }

                // Execution reaches this point only after getResultString returned, meaning
                // success or limited success. This check just adds a FINER trace for plain
                // success, and both cases return result_string.
                if(result_code == ResultCodes.DIAMETER_SUCCESS)
                {
                    if (logger.isLoggable(Level.FINER))
                            logger.logp(Level.FINER,CLASSNAME,"requestProfileUpdate","The Profile-Update-Request completed successfully.");
                }
                if (logger.isLoggable(Level.FINER))
                   logger.exiting(CLASSNAME,"requestProfileUpdate",result_string);

                return(result_string);
        }

        /**
         * This method creates and sends the Profile-Update-Request message to the HSS.
         * The method accepts the Vector of AVPs as input and converts the AVPs into a DiameterPacket.
         * The DiameterPacket is sent to the HSS and the AVPs of the response message are returned as an array.
         * @param avps A Vector of AVPs from the application
         */
        public Avp[] requestProfileUpdate(Vector avps) throws Exception
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME, "requestProfileUpdate");

                DiameterPacket request_packet = null;
                DiameterPacket reply_packet = null;
                String destination_realm = null;
                String session_id = null;
                try
                {
                        // The packet is built from the caller's AVPs exactly as given. The caller
                        // must therefore include Session-Id, the origin and destination AVPs and
                        // any others the HSS needs.
                        request_packet = createPacket(avps);

                        // Destination realm and session id are read back from the caller's own
                        // AVPs. The realm routes the transmission and the session id is needed for
                        // answer validation. Whatever ShAvpProcess returns for them is used
                        // unchanged.
                        ShAvpProcess avp_proc = new ShAvpProcess(avps);
                        destination_realm = avp_proc.getDestinationRealm();
                        session_id = avp_proc.getSessionId();

                        reply_packet = base.transmitPacket(ShUtil.APPLICATION_ID_SH, destination_realm, request_packet);
                }
                catch (Exception e)
                {
                	if (logger.isLoggable(Level.SEVERE)) {
                        logger.logp(Level.SEVERE,CLASSNAME,"requestProfileUpdate","NO_DIAM_INTERFACE",e.getMessage());
                        e.printStackTrace();
                	}
                    throw new Exception("SERVICE_UNAVAILABLE");
                }

                // Unlike the field-based overload, this path does not interpret Result-Code or
                // Experimental-Result. Once the answer passes validation, its AVPs are returned as
                // received, so the caller must check the outcome itself.
                ShCommandValidation valid = new ShCommandValidation(reply_packet, "PUA", session_id, end2endId, proxySupport);
                boolean validCommand = true;
                
                try {
                	validCommand = valid.isShCommandValid();
                } catch (Exception ex) {
                    validCommand = false;
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER,CLASSNAME,"requestProfileUpdate","Exception validating response packet.",ex.getMessage());                    	
                    }
                }
                if (!validCommand) {
                    //   Build Error Message
                    StringBuffer errResult = new StringBuffer();
                    errResult.append("Result Code: ").append(Integer.toString(valid.getResultCode()));
                    Vector v = valid.getFailedAvps();
                    Iterator it = v.iterator();
                    while (it.hasNext()) {
                        Avp failedAvp = (Avp) it.next();
                        errResult.append(" Failed Avp Code: ").append(Integer.toString(failedAvp.getAvpCode()));
                    }

                    if (logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.SEVERE,CLASSNAME,"requestProfileUpdate","BAD_PROFUPD_ANSPKT",new Object[]{errResult.toString(),reply_packet.toString()});

                    throw new Exception("SERVICE_UNAVAILABLE");
                }

                Vector data = reply_packet.getAvpVector();

                if (logger.isLoggable(Level.FINER))
                        logger.exiting(CLASSNAME,"requestProfileUpdate");

                // Converts the reply's AVP Vector into an array for the caller.
                return(DataConversion.Vector2Avps(data));
        }

        /**
         * Create the Packet for the Profile-Update-Request
         * @param avps List of AVPs used to create the Packet
         * @return DiameterPacket
         */
        public DiameterPacket createPacket(Vector avps)
        {
                // Request and Proxiable flags set
                byte packetFlags = (byte)0xC0;
                // With proxy support off, DataConversion.setPBit is asked to clear the proxiable
                // bit in the flag byte. This keeps the header consistent with the proxy setting
                // passed to answer validation.
                if (proxySupport == false) {
                	packetFlags = DataConversion.setPBit(false,packetFlags);
                    if (logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER,CLASSNAME,"createPacket","Turning off proxy bit in packet header.");
                }

                // The packet carries the Profile-Update-Request command code, the Sh application
                // id and the instance's end-to-end id. Nothing is added to the caller's AVPs.
                DiameterPacket packet = new DiameterPacket(packetFlags, 
    				                                       ShCommandCodes.Profile_Update_Request, 
    				                                       ShUtil.APPLICATION_ID_SH, 
    				                                       end2endId,
    				                                       avps);
                
                return packet;
        }

        /**
         * Create the Packet for the Profile-Update-Request
         * @param session_id
         * @param destination_host
         * @param destination_realm
         * @param public_user_identity
         * @param msisdn
         * @param data_reference
         * @param user_data
         * @return DiameterPacket
         */
        public DiameterPacket createPacket(String session_id, String destination_host, String destination_realm,
                                           String public_user_identity, String msisdn, int data_reference, String user_data)
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME,"createPacket");

                // The AVPs are built first and then wrapped in a packet using the same header
                // rules as the Vector overload.
                Vector avps = createAVP(session_id,
                                        destination_host,
                                        destination_realm,
                                        public_user_identity,
                                        msisdn,
                                        data_reference,
                                        user_data);

                // Request and Proxiable flags set
                byte packetFlags = (byte)0xC0;
                // The proxiable bit is cleared only when proxy support is off. With it on, the
                // flag byte stays as initialised.
                if (proxySupport == false) {
                	packetFlags = DataConversion.setPBit(false,packetFlags);
                    if (logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER,CLASSNAME,"createPacket","Turning off proxy bit in packet header.");
                    else
                    	logger.logp(Level.FINER,CLASSNAME,"createPacket","Proxy bit is set in packet header.");
                }

                // The header uses the instance-wide end-to-end id. Every request from this object
                // therefore carries the same id, and the answer check in requestProfileUpdate
                // expects it.
                DiameterPacket packet = new DiameterPacket(packetFlags, 
    				                                       ShCommandCodes.Profile_Update_Request, 
    				                                       ShUtil.APPLICATION_ID_SH, 
    				                                       end2endId,
    				                                       avps);
                
                if (logger.isLoggable(Level.FINER))
                        logger.exiting(CLASSNAME,"createPacket");

                return (packet);
        }

        /**
         * Create the AVPs for the Profile-Update-Request
         * @param session_id
         * @param destination_host
         * @param destination_realm
         * @param public_user_identity
         * @param msisdn
         * @param data_reference
         * @param user_data
         *
         * @return AVPVector
         */
        public Vector createAVP(String session_id,
                                String destination_host,
                                String destination_realm,
                                String public_user_identity,
                                String msisdn,
                                int data_reference,
                                String user_data)
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME,"createAVP");
                        
                // Starts from the AVPs common to Sh requests, filling the origin host and realm
                // from the values captured at construction. Data-Reference and then User-Data are
                // appended after them, in that order.
                Vector avps = avpGen.generateShCommonRequestAvps(session_id,
                                                                 origin_host,
                                                                 origin_realm,
                                                                 destination_host,
                                                                 destination_realm,
                                                                 public_user_identity,
                                                                 msisdn);

                Avp newAvp = null;

                newAvp = avpGen.generateDataReferenceAvp(data_reference);
                // A null from the generator skips that AVP instead of failing. The packet then
                // goes out without it, and any rejection comes back from the HSS in the answer.
                if(newAvp != null)
                {
                	if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST,CLASSNAME,"createAVP","Adding Data-Reference AVP.");
                    avps.addElement(newAvp);
                }

                newAvp = avpGen.generateUserDataAvp(user_data, false);
                if(newAvp != null)
                {
                	if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST,CLASSNAME,"createAVP","Adding User-Data AVP.");
                    avps.addElement(newAvp);
                }
                if (logger.isLoggable(Level.FINER))
                        logger.exiting(CLASSNAME,"createAVP");
                        
                return (avps);
        }

}
