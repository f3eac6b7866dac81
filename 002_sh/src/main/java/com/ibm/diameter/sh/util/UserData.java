/*
 * Bundles the parts of one user's data returned from the HSS (identity, S-CSCF name, IMS state,
 * repository data, filter criteria, location, user state, charging, MSISDN) into a single holder.
 * Each setter stores the given reference unchanged and the matching getter returns that same
 * reference. Nothing is validated or copied, and any field left unset reads back as null.
 */
package com.ibm.diameter.sh.util;

import java.net.URI;

/**
 * The UserData class supports IMS User Data Information which
 * has been retrieved from an HSS Diameter Sh server using the Diameter Sh
 * commands.
 */
public class UserData {

	private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";
	private static final String CLASSNAME = "UserData";
	private final static String VERSIONNUMBER = "1.0";

	/**
	 * Fields have package access, so other classes in this package can read or assign them
	 * directly, bypassing the setters.
	 */
	URI iMSPublicIdentity;
	
	URI sCSCFName;
	
	IMSUserState imsUserStatus;
	
	RepositoryData repositoryData;
	
	InitialFilterCriteria initialFilterCriteria;
	
	/**
	 * Declared as the base type, so a PSLocationInformation instance can be stored here and read
	 * back through this type.
	 */
	LocationInformation locationInformation;

  /**
   * Declared as the abstract UserState, so a PSUserState can be stored here; callers need its
   * concrete type to interpret the integer state.
   */
  UserState userState;

	ChargingInformation chargingInformation;
	
	String mSISDN;
	
	public void setIMSPublicIdentity(URI iMSPublicIdentity) {
  	this.iMSPublicIdentity = iMSPublicIdentity;
  }
	public void setSCSCFName(URI sCSCFName) {
		this.sCSCFName = sCSCFName;
	}
	public void setIMSUserStatus(IMSUserState iMSUserStatus) {
		this.imsUserStatus = iMSUserStatus;
	}
	public void setRepositoryData(RepositoryData repositoryData) {
		this.repositoryData = repositoryData;
	}
	public void setInitialFilterCriteria(InitialFilterCriteria initialFilterCriteria) {
		this.initialFilterCriteria = initialFilterCriteria;
	}
	public void setLocationInformation(LocationInformation locationInformation) {
		this.locationInformation = locationInformation;
	}
	public void setUserState(UserState userState) {
		this.userState = userState;
	}
	public void setChargingInformation(ChargingInformation chargingInformation) {
		this.chargingInformation = chargingInformation;
	}
	public void setMSISDN(String mSISDN) {
		this.mSISDN = mSISDN;
	}
	/**
	 * Getter names use "Ims" where the setters use "IMS", so callers pairing this with
	 * setIMSPublicIdentity must use getImsPublicIdentity.
	 */
	public URI getImsPublicIdentity() {
		return iMSPublicIdentity;
	}
	
	public URI getSCSCFName() {
		return sCSCFName;
	}
	public IMSUserState getImsUserStatus() {
		return imsUserStatus;
	}
	public RepositoryData getRepositoryData() {
		return repositoryData;
	}
	public InitialFilterCriteria getInitialFilterCriteria() {
		return initialFilterCriteria;
	}
	public LocationInformation getLocationInformation() {
		return locationInformation;
	}
	public UserState getUserState() {
		return userState;
	}
	public ChargingInformation getChargingInformation() {
		return chargingInformation;
	}
	public String getMSISDN() {
		return mSISDN;
	}

}
