/*
 * Static helpers that copy Avp arrays to and from Vectors, turn Lists into URI or String arrays,
 * and set or clear single bits in a Diameter command flags byte. Each method stands alone with no
 * shared state apart from the logger, which traces entry and exit only at FINEST.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.packet.Avp;

import java.net.URI;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataConversion
{
	private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.util", 
  			"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	
	private static final String CLASSNAME = "DataConversion";
	
	private static final String VERSIONNUMBER = "1.0";
	
	/**
	 * Single-bit masks within the command flags octet, placed at the Diameter header's P, E and T
	 * positions; each set method touches only its own bit.
	 */
	public static final byte P_BIT = (byte) 0x40;	
	public static final byte E_BIT = (byte) 0x20;	
	public static final byte T_BIT = (byte) 0x10;	

	
	/**
	 * Copies the references in array order. An empty array gives an empty Vector, and a null array
	 * throws NullPointerException at avps.length.
	 */
	public static Vector Avps2Vector(Avp[] avps)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.entering(CLASSNAME, "Avps2Vector");
		}
		
		Vector vec = new Vector();
        for (int i=0; i<avps.length; i++) vec.addElement(avps[i]);
		
		if (logger.isLoggable(Level.FINEST))
		{
			logger.exiting(CLASSNAME, "Avps2Vector");
		}
		return vec;
	}
	
	/**
	 * The array is sized to vec.size(), so copyInto fills it exactly. Any element that is not an
	 * Avp makes copyInto throw ArrayStoreException.
	 */
	public static Avp[] Vector2Avps(Vector vec)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.entering(CLASSNAME, "Vector2Avps");
		}
		
		Avp[] avps = new Avp[vec.size()];
		vec.copyInto(avps);
		
		if (logger.isLoggable(Level.FINEST))
		{
			logger.exiting(CLASSNAME, "Vector2Avps");
		}
		return avps;
	}	
	
	
	/**
	 * Returns null rather than an empty array when the list is empty, so callers must check for
	 * null. Every element must be a URI, or toArray throws ArrayStoreException.
	 */
	public static URI[] List2URIArray(List list)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.entering(CLASSNAME, "List2URIArray");
		}
		URI[] uris = null;
		if (!list.isEmpty())
		{
			uris = new URI[list.size()];
			list.toArray(uris);
		}
		if (logger.isLoggable(Level.FINEST))
		{
			logger.exiting(CLASSNAME, "List2URIArray");
		}
		return uris;
	}
	
	/**
	 * Same contract as List2URIArray: null for an empty list, and every element must be a String.
	 */
	public static String[] List2StringArray(List list)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.entering(CLASSNAME, "List2StringArray");
		}
		
		String[] stringData = null;
		if(!list.isEmpty())
		{
			stringData = new String[list.size()];
			list.toArray(stringData);
		}
		if (logger.isLoggable(Level.FINEST))
		{
			logger.exiting(CLASSNAME, "List2StringArray");
		}
		
		return stringData;
		
	}
	
	/**
	 * The byte is passed by value, so the caller must store the result. With flags 0x80, true
	 * gives 0xC0; with flags 0xC0, false gives 0x80 because ~P_BIT clears only bit 0x40.
	 */
	public static byte setPBit(boolean value, byte pktCommandFlags) 
	{
		if (value)
		{
			pktCommandFlags |= P_BIT;
		}
		else
		{
			pktCommandFlags &= ~P_BIT;
		}
		
		return pktCommandFlags;
		
	}
	
	/**
	 * Same pattern as setPBit for bit 0x20; for example, 0x80 with true gives 0xA0.
	 */
	public static byte setEBit(boolean value, byte pktCommandFlags) 
	{
		if (value)
		{
			pktCommandFlags |= E_BIT;
		}
		else
		{
			pktCommandFlags &= ~E_BIT;
		}
		
		return pktCommandFlags;
		
	}
	
	/**
	 * Same pattern for bit 0x10; for example, 0xA0 with false stays 0xA0 and with true becomes
	 * 0xB0.
	 */
	public static byte setTBit(boolean value, byte pktCommandFlags) 
	{		
		if (value)
		{
			pktCommandFlags |= T_BIT;
		}
		else
		{
			pktCommandFlags &= ~T_BIT;
		}
		
		return pktCommandFlags;
		
	}
	
	
		
	
	
	
}
