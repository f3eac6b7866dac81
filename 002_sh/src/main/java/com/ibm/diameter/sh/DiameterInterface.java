/*
 * Turns the asynchronous Diameter base API into a blocking request/answer call. transmitPacket
 * clears the shared result fields under resultLock, then sends through the base API with this
 * object as callback. Unless the packet is a Push-Notification-Answer, it then waits on resultLock
 * until packetEvent stores an answer packet or an exception and calls notifyAll. Each instance has
 * only one result slot, so concurrent transmitPacket calls on the same instance share waitPacket
 * and eventException.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.base.DiameterBaseApi;
import com.ibm.diameter.base.DiameterBaseApiImpl;
import com.ibm.diameter.base.DiameterPacketCallback;
import com.ibm.diameter.cfsm.DiameterCfsm;
import com.ibm.diameter.packet.DiameterPacket;
import com.ibm.diameter.sh.command.ShCommandCodes;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DiameterInterface implements DiameterPacketCallback
{
    private static final String copyright = "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n" +
    										"(C) Copyright Example Vendor 2006  All Rights Reserved. \n\n" +
    										"US Government Users Restricted Rights - Use, duplication, or \n" +
    										"disclosure restricted by GSA ADP Schedule Contract with \n" +
    										"Example Vendor.\n\n";

    private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.base",
            													"com.ibm.diameter.sh.resources.ShInterfaceMsgs");

    
    private static final String CLASSNAME = "DiameterInterface";

    private static final String VERSIONNUMBER = "1.0";

    /**
     * Monitor that guards waitPacket and eventException and carries the wait/notifyAll handoff
     * between the sending thread and the callback.
     */
    protected Object resultLock = new Object();

    /**
     * Answer delivered by packetEvent with eventType 0; stays null until then.
     */
    protected DiameterPacket waitPacket = null;

    /**
     * Failure delivered by packetEvent with eventType 1; transmitPacket rethrows it to its caller.
     */
    protected Exception eventException = null;
    
    protected DiameterBaseApi diameterService;
    

    /**
     * Any exception from getRef propagates, so no instance exists without a base API reference.
     */
    public DiameterInterface() throws Exception
    {
        super();

        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, "DiameterInterface");
        }

        this.diameterService = DiameterBaseApiImpl.getRef();

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, "DiameterInterface");
        }
    }

    /**
     * Sends by application id and realm, then blocks until an answer or error arrives. It returns
     * null for a Push-Notification-Answer. It throws the send exception, an InterruptedException,
     * or the exception delivered through packetEvent.
     */
    public DiameterPacket transmitPacket(int applicationId, 
    									String realmName, 
										DiameterPacket packet)
        			throws Exception
    {
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASSNAME, "transmitPacket", packet);
		}

		synchronized (this.resultLock)
		{
			// A new request: the answer or error of an earlier one is not its result
			this.waitPacket = null;
			this.eventException = null;
		}

		try
		{					
            // Passing this as the callback is what routes the answer into packetEvent and so into
            // waitPacket.
            this.diameterService.sendDiameterPacket(applicationId, realmName, packet, this);
        }
		catch (Exception ex)
		{
            if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "Failed to send the packet", packet);
            }
            throw ex;
		}

        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "The packet has been sent");
        }

        // An answer expects no reply, so waiting here would block forever. The method returns at
        // once.
        if (packet.getPktCommandCode() == ShCommandCodes.Push_Notification_Answer){
        	if (logger.isLoggable(Level.FINER))
    		{
    			logger.exiting(CLASSNAME, "transmitPacket");
    		}
        	return null;
        }
        
        /** we got here then it's not PNR so we need to PUR/ Read User data **/
        
		try
		{
			synchronized (this.resultLock)
			{
				// Wait for either one of the notification methods to be called
				// This method will release the resultLock object
				while ((this.waitPacket == null)
						&& (this.eventException == null))
				{
					this.resultLock.wait();
				}
			}
		}
		catch (InterruptedException ie)
		{
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, CLASSNAME, "transmitPacket",
						"Failed to get an Answer packet");
			}
			throw ie;
		}

		if (this.eventException != null)
		{
			if (logger.isLoggable(Level.FINER))
			{
				logger.logp(Level.FINER, CLASSNAME, "transmitPacket",
						"packetEvent returned an exception: ",
						this.eventException);
			}
			throw this.eventException;
		}

		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, "transmitPacket",
					this.waitPacket);
		}

		return this.waitPacket;
    }

    /**
     * Same flow as the realm-based overload, but routing goes through the given DiameterCfsm
     * instead of a realm name.
     */
    public DiameterPacket transmitPacket(int applicationId,
								    		DiameterCfsm cfsm, 
								            DiameterPacket packet)
        					   throws Exception
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, "transmitPacket", packet);
        }

        synchronized (this.resultLock)
        {
            // A new request: the answer or error of an earlier one is not its result
            this.waitPacket = null;
            this.eventException = null;
        }

        try
        {
        	this.diameterService.sendDiameterPacket(applicationId, cfsm, packet, this); 
        }
        catch (Exception ex)
        {
            if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "Failed to send the packet", packet);
            }
            throw ex;
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "The packet has been sent");
        }

        if (packet.getPktCommandCode() == ShCommandCodes.Push_Notification_Answer){
        	if (logger.isLoggable(Level.FINER))
    		{
    			logger.exiting(CLASSNAME, "transmitPacket");
    		}
        	return null;
        }
        
        /** we got here then it's not PNR so we need to PUR/ Read User data **/
        try
        {
            synchronized (this.resultLock)
            {
                // Wait for either one of the notification methods to be called
                // This method will release the resultLock object
                while ((this.waitPacket == null) && (this.eventException == null))
                {
                	this.resultLock.wait();
                }
            }
        }
        catch (InterruptedException ie)
        {
        	if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "Failed to get an Answer packet");
            }
            throw ie;
        }

        if (this.eventException != null)
        {
        	if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, CLASSNAME, "transmitPacket", "packetEvent returned an exception: ",
                    this.eventException);
            }
            throw this.eventException;
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, "transmitPacket", this.waitPacket);
        }

        return this.waitPacket;
    }

    /**
     * eventType 0 requires event to be a DiameterPacket, and 1 requires an Exception. Any other
     * type leaves both fields unchanged but still notifies, so the waiting thread re-checks and
     * waits again.
     */
    public void packetEvent(int eventType, Object event)
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, "packetEvent", event);
        }

        synchronized (this.resultLock)
        {
        	if (eventType == 0)
            {
                this.waitPacket = (DiameterPacket) event;
                // Clearing the exception makes sure the waiter returns this packet instead of
                // throwing.
                this.eventException = null;
            }
            else if (eventType == 1)
            {
                this.waitPacket = null;
                this.eventException = (Exception) event;
            }

            // Now that we have got the incoming packet, release the lock in
            // the transmitPacket method so that the result can be returned.
            
            this.resultLock.notifyAll();
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, "packetEvent");
        }
    }
    
    /**
     * Handles events for requests sent through a DiameterCfsm exactly as packetEvent(int, Object)
     * does.
     */
    public void packetEvent(int eventType, Object event, DiameterCfsm cfsm)
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.entering(CLASSNAME, "packetEvent", event);
        }

        synchronized (this.resultLock)
        {
        	if (eventType == 0)
            {
                this.waitPacket = (DiameterPacket) event;
                this.eventException = null;
            }
            else if (eventType == 1)
            {
                this.waitPacket = null;
                this.eventException = (Exception) event;
            }

            // Now that we have got the incoming packet, release the lock in
            // the transmitPacket method so that the result can be returned.
            
            this.resultLock.notifyAll();
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(CLASSNAME, "packetEvent");
        }
    }

}
