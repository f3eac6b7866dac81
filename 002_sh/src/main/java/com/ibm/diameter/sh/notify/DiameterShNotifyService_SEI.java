package com.ibm.diameter.sh.notify;

public interface DiameterShNotifyService_SEI extends java.rmi.Remote {
    public void notifySCSCFNameChange(java.net.URI scscfName, java.lang.String destinationHost0) throws java.lang.Exception;
    public void notifyUserDataChange(int dataReference, java.lang.String destinationHost0, java.lang.String serviceIndication0) throws java.lang.Exception;
    public void notifyRepositoryDataChange(com.ibm.diameter.sh.util.RepositoryData repoData, java.lang.String destinationHost0) throws java.lang.Exception;
    public void notifyIMSUserStateChange(int dataReference, java.lang.String destinationHost0) throws java.lang.Exception;
    public void notifyInitialFilterCriteriaChange(com.ibm.diameter.sh.util.InitialFilterCriteria iFC, java.lang.String destinationHost0) throws java.lang.Exception;
}
