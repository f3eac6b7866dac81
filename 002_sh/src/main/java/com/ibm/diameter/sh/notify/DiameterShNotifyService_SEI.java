/*
 * Declares the remote operations for pushing Sh change notifications, one per kind of changed
 * data. Each one takes the affected public identity as a string and may throw any Exception.
 */
package com.ibm.diameter.sh.notify;

public interface DiameterShNotifyService_SEI extends java.rmi.Remote {
    public void notifySCSCFNameChange(java.net.URI newURI, java.lang.String publicIdentity) throws java.lang.Exception;
    public void notifyUserDataChange(int dataReference, java.lang.String userData, java.lang.String publicIdentity) throws java.lang.Exception;
    public void notifyRepositoryDataChange(com.ibm.diameter.sh.util.RepositoryData newData, java.lang.String publicIdentity) throws java.lang.Exception;
    public void notifyIMSUserStateChange(int newState, java.lang.String publicUserIdentity) throws java.lang.Exception;
    public void notifyInitialFilterCriteriaChange(com.ibm.diameter.sh.util.InitialFilterCriteria newCriteria, java.lang.String publicIdentity) throws java.lang.Exception;
}
