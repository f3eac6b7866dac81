package com.ibm.diameter.sh.notify;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local Home Interface for DiameterShNotificationBean.
 * For information on this class,  
 *  see {@link com.ibm.diameter.sh.notify.DiameterShNotificationLocal}. 
 *
 */
public interface DiameterShNotificationLocalHome extends EJBLocalHome
{
	/**
	 * Takes no arguments, so nothing is set up per caller when the bean is created.
	 */
	public DiameterShNotificationLocal create() throws CreateException;
}
