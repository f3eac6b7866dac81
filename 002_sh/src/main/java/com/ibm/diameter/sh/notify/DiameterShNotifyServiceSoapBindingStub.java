/*
 * Client-side SOAP proxy that sends five notifications, each with no return value, to a remote
 * notify service. Each public notify method first checks for an endpoint, packs its arguments into
 * an Object array in descriptor order, obtains a Stub.Invoke from a matching synchronized helper,
 * and runs it. The static initializer describes every operation once as a shared OperationDesc:
 * its parameter element names with their XML and Java types, a Void return, no faults, literal use
 * and wrapped style. The constructor registers bean and array serializers for the util types, so
 * values such as RepositoryData and InitialFilterCriteria can be written as XML. Each instance
 * caches one configured MessageContext per operation in a five-slot array, builds it on first use,
 * and clones it for every call. The constructor must finish before any notify method runs, because
 * it sets the engine, type mapping, endpoint and connection those calls depend on.
 */
package com.ibm.diameter.sh.notify;

import com.ibm.diameter.sh.util.InitialFilterCriteria;
import com.ibm.diameter.sh.util.RepositoryData;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements DiameterShNotifyService_SEI by extending the engine's Stub. The service, engine,
 * connection, cachedEndpoint and messageContexts fields are not declared here, so they are
 * inherited from Stub, and this class fills them in.
 */
public class DiameterShNotifyServiceSoapBindingStub
  extends Stub
  implements DiameterShNotifyService_SEI
{
  /**
   * The operation descriptors are static and shared by every stub instance. They are assigned only
   * in the static initializer at the end of the class, which Java runs before any constructor, so
   * the invoke helpers never read them unset.
   */
  private static final OperationDesc _notifySCSCFNameChangeOperation0;
  /**
   * Each index field names its operation's slot in messageContexts. The values 0 through 4 must
   * stay distinct and below the array length of 5 set in the constructor. Otherwise two operations
   * would share one cached context, or the lookup would throw ArrayIndexOutOfBoundsException.
   */
  private int _notifySCSCFNameChangeIndex0 = 0;
  private static final OperationDesc _notifyUserDataChangeOperation1;
  /**
   * Slot 1 is read and written only by _getnotifyUserDataChangeInvoke1.
   */
  private int _notifyUserDataChangeIndex1 = 1;
  private static final OperationDesc _notifyRepositoryDataChangeOperation2;
  /**
   * Slot 2 is read and written only by _getnotifyRepositoryDataChangeInvoke2.
   */
  private int _notifyRepositoryDataChangeIndex2 = 2;
  private static final OperationDesc _notifyIMSUserStateChangeOperation3;
  /**
   * Slot 3 is read and written only by _getnotifyIMSUserStateChangeInvoke3.
   */
  private int _notifyIMSUserStateChangeIndex3 = 3;
  private static final OperationDesc _notifyInitialFilterCriteriaChangeOperation4;
  /**
   * Slot 4, the last valid index of the five-element messageContexts array, is used only by
   * _getnotifyInitialFilterCriteriaChangeInvoke4.
   */
  private int _notifyInitialFilterCriteriaChangeIndex4 = 4;
  
  /**
   * Builds a stub bound to endpointURL. A null service is replaced by a new engine client Service.
   * A non-null service must be an instance of that engine Service class, or the casts below throw
   * ClassCastException. A null endpointURL is stored as given, and every notify method then fails
   * with NoEndPointException.
   */
  public DiameterShNotifyServiceSoapBindingStub(URL endpointURL, Service service)
    throws WebServicesFault
  {
    if (service == null) {
      this.service = new com.ibm.ws.webservices.engine.client.Service();
    } else {
      this.service = service;
    }
    // The engine is taken from the service before any MessageContext exists, because each invoke
    // helper constructs its template context with this.engine.
    this.engine = ((com.ibm.ws.webservices.engine.client.Service)this.service).getEngine();
    // Serializers are registered once per stub instance, here in the constructor, so every later
    // call can write the util bean and array types.
    initTypeMapping();
    this.cachedEndpoint = endpointURL;
    // The connection for this endpoint is obtained once and then passed to every Stub.Invoke this
    // instance creates.
    this.connection = ((com.ibm.ws.webservices.engine.client.Service)this.service).getConnection(endpointURL);
    // One slot per operation, indexed by the five index fields. All slots start null and are
    // filled lazily by the invoke helpers.
    this.messageContexts = new MessageContext[5];
  }
  
  /**
   * Registers a serializer and deserializer factory pair in this stub's type mapping for each Java
   * type and XML QName the operations can carry. Bean factories are used for the util classes, and
   * array factories for the array types. Every block follows the same pattern and registers only
   * when at least one factory was created. A block whose factories both come back null leaves that
   * type unmapped.
   */
  private void initTypeMapping()
  {
    TypeMapping localTypeMapping = getTypeMapping("");
    
    // All blocks reuse these five locals. Only the array blocks read compQName and compTypeQName,
    // and they set both first, so values left from an earlier block never reach a bean factory.
    Class javaType = null;
    QName xmlType = null;QName compQName = null;QName compTypeQName = null;
    SerializerFactory serializerFactory = null;
    DeserializerFactory deserializerFactory = null;
    // Bean mapping for RepositoryData, the first parameter type of notifyRepositoryDataChange. The
    // QName must match the one used for newData in params2.
    javaType = RepositoryData.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "RepositoryData");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Bean mapping for InitialFilterCriteria, the first parameter type of
    // notifyInitialFilterCriteriaChange. It must stay in step with the newCriteria descriptor in
    // params4.
    javaType = InitialFilterCriteria.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "InitialFilterCriteria");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Integer[] is mapped to the ArrayOf_xsd_int type. Its items use the element name int, with an
    // empty namespace, and the schema type xsd:int. The array factories take these two item QNames
    // in addition to the array type, unlike the bean factories.
    javaType = Integer[].class;
    xmlType = QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_xsd_int");
    compQName = QNameTable.createQName("", "int");
    compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // The same ArrayOf_xsd_int type is registered again for the primitive int[], so either Java
    // array form maps to one XML type.
    javaType = int[].class;
    xmlType = QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_xsd_int");
    compQName = QNameTable.createQName("", "int");
    compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Array of RegistrationType. The items use the element name RegistrationType and the
    // util-namespace type of the same name, which the next block maps as a bean.
    javaType = com.ibm.diameter.sh.util.RegistrationType[].class;
    xmlType = QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_RegistrationType");
    compQName = QNameTable.createQName("", "RegistrationType");
    compTypeQName = QNameTable.createQName("http://util.sh.diameter.ibm.com", "RegistrationType");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Bean mapping for the item type of the RegistrationType array registered just above.
    javaType = com.ibm.diameter.sh.util.RegistrationType.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "RegistrationType");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Array of SPT, built the same way as the RegistrationType array, with SPT items in the util
    // namespace. The item bean is registered in the next block.
    javaType = com.ibm.diameter.sh.util.SPT[].class;
    xmlType = QNameTable.createQName("http://notify.sh.diameter.ibm.com", "ArrayOf_tns2_nillable_SPT");
    compQName = QNameTable.createQName("", "SPT");
    compTypeQName = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SPT");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.SPT.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SPT");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // The remaining blocks register plain bean mappings for more util classes, each under its own
    // class name in the util namespace.
    javaType = com.ibm.diameter.sh.util.ProfilePartIndicator.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "ProfilePartIndicator");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.TriggerPoint.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "TriggerPoint");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.ApplicationServer.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "ApplicationServer");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.SessionCase.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionCase");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.SIPHeader.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SIPHeader");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    javaType = com.ibm.diameter.sh.util.SessionDescription.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "SessionDescription");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
    // Last registration. Supporting another type means adding a block like these, with its own
    // class and QName.
    javaType = com.ibm.diameter.sh.util.DefaultHandling.class;
    xmlType = QNameTable.createQName("http://util.sh.diameter.ibm.com", "DefaultHandling");
    serializerFactory = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, javaType, xmlType);
    deserializerFactory = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, javaType, xmlType);
    if ((serializerFactory != null) || (deserializerFactory != null)) {
      localTypeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
  }
  
  /**
   * Returns a ready Stub.Invoke for notifySCSCFNameChange. The first call builds a MessageContext
   * template and caches it in slot 0, and later calls reuse that template. The method is
   * synchronized, so two threads cannot both find the slot null and store two different templates.
   */
  private synchronized Stub.Invoke _getnotifySCSCFNameChangeInvoke0(Object[] parameters)
    throws WebServicesFault
  {
    MessageContext localMessageContext = this.messageContexts[this._notifySCSCFNameChangeIndex0];
    if (localMessageContext == null)
    {
      localMessageContext = new MessageContext(this.engine);
      // The template is tied to the static descriptor for this operation, which carries the
      // parameter names, types, use and style.
      localMessageContext.setOperation(_notifySCSCFNameChangeOperation0);
      // These settings are identical in all five helpers. A change meant for every operation has
      // to be repeated in each one.
      localMessageContext.setUseSOAPAction(true);
      localMessageContext.setSOAPActionURI("");
      localMessageContext.setEncodingStyle("");
      // The two properties named send_type_attr and sendMultiRefs are turned off on the template
      // before it is cached.
      localMessageContext.setProperty("send_type_attr", Boolean.FALSE);
      localMessageContext.setProperty("sendMultiRefs", Boolean.FALSE);
      primeMessageContext(localMessageContext);
      // The template is stored only after it is fully configured, so a later call never picks up a
      // partly built context.
      this.messageContexts[this._notifySCSCFNameChangeIndex0] = localMessageContext;
    }
    try
    {
      // each call works on its own copy of the cached context
      localMessageContext = (MessageContext)localMessageContext.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      // A clone failure is wrapped in a WebServicesFault, which the calling notify method catches
      // and rethrows to its own caller.
      throw WebServicesFault.makeFault(localCloneNotSupportedException);
    }
    // Each call gets its own Stub.Invoke, bound to the shared connection, the per-call context and
    // the argument array in parameter order.
    return new Stub.Invoke(this, this.connection, localMessageContext, parameters);
  }
  
  /**
   * Sends newURI and publicIdentity as the two parameters of notifySCSCFNameChange. The array
   * order must match params0 in the static initializer. No result is read, which matches the Void
   * return descriptor.
   */
  public void notifySCSCFNameChange(URI newURI, String publicIdentity)
    throws RemoteException
  {
    // cachedEndpoint is assigned only in the constructor. A stub built with a null URL therefore
    // fails here on every call, before any context is built.
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      Stub.Invoke localInvoke = _getnotifySCSCFNameChangeInvoke0(new Object[] { newURI, publicIdentity });
      
      localInvoke.invoke();
    }
    catch (WebServicesFault localWebServicesFault)
    {
      // getUserException is called on the fault, and then the same fault object is rethrown. This
      // operation declares no faults, because faults0 is empty.
      localWebServicesFault.getUserException();
      throw localWebServicesFault;
    }
  }
  
  /**
   * Same lazy-template and clone steps as the operation 0 helper, but using slot 1 and the
   * notifyUserDataChange descriptor.
   */
  private synchronized Stub.Invoke _getnotifyUserDataChangeInvoke1(Object[] parameters)
    throws WebServicesFault
  {
    MessageContext localMessageContext = this.messageContexts[this._notifyUserDataChangeIndex1];
    if (localMessageContext == null)
    {
      localMessageContext = new MessageContext(this.engine);
      localMessageContext.setOperation(_notifyUserDataChangeOperation1);
      localMessageContext.setUseSOAPAction(true);
      localMessageContext.setSOAPActionURI("");
      localMessageContext.setEncodingStyle("");
      localMessageContext.setProperty("send_type_attr", Boolean.FALSE);
      localMessageContext.setProperty("sendMultiRefs", Boolean.FALSE);
      primeMessageContext(localMessageContext);
      this.messageContexts[this._notifyUserDataChangeIndex1] = localMessageContext;
    }
    try
    {
      localMessageContext = (MessageContext)localMessageContext.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      throw WebServicesFault.makeFault(localCloneNotSupportedException);
    }
    return new Stub.Invoke(this, this.connection, localMessageContext, parameters);
  }
  
  /**
   * Sends three values in the order dataReference, userData, publicIdentity, which must match
   * params1. A value such as 7 is boxed to Integer 7 because the argument array holds objects, and
   * params1 describes it as xsd:int with Java type int.
   */
  public void notifyUserDataChange(int dataReference, String userData, String publicIdentity)
    throws RemoteException
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      Stub.Invoke localInvoke = _getnotifyUserDataChangeInvoke1(new Object[] { new Integer(dataReference), userData, publicIdentity });
      
      localInvoke.invoke();
    }
    catch (WebServicesFault localWebServicesFault)
    {
      // The fault is rethrown unchanged after getUserException, because faults1 declares no faults
      // for this operation either.
      localWebServicesFault.getUserException();
      throw localWebServicesFault;
    }
  }
  
  /**
   * Same steps as the other helpers, using slot 2 and the notifyRepositoryDataChange descriptor.
   */
  private synchronized Stub.Invoke _getnotifyRepositoryDataChangeInvoke2(Object[] parameters)
    throws WebServicesFault
  {
    MessageContext localMessageContext = this.messageContexts[this._notifyRepositoryDataChangeIndex2];
    if (localMessageContext == null)
    {
      localMessageContext = new MessageContext(this.engine);
      localMessageContext.setOperation(_notifyRepositoryDataChangeOperation2);
      localMessageContext.setUseSOAPAction(true);
      localMessageContext.setSOAPActionURI("");
      localMessageContext.setEncodingStyle("");
      localMessageContext.setProperty("send_type_attr", Boolean.FALSE);
      localMessageContext.setProperty("sendMultiRefs", Boolean.FALSE);
      primeMessageContext(localMessageContext);
      this.messageContexts[this._notifyRepositoryDataChangeIndex2] = localMessageContext;
    }
    try
    {
      localMessageContext = (MessageContext)localMessageContext.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      throw WebServicesFault.makeFault(localCloneNotSupportedException);
    }
    return new Stub.Invoke(this, this.connection, localMessageContext, parameters);
  }
  
  /**
   * newData travels as a RepositoryData bean, so it depends on the mapping registered in
   * initTypeMapping. publicIdentity is the second parameter, as in params2.
   */
  public void notifyRepositoryDataChange(RepositoryData newData, String publicIdentity)
    throws RemoteException
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      Stub.Invoke localInvoke = _getnotifyRepositoryDataChangeInvoke2(new Object[] { newData, publicIdentity });
      
      localInvoke.invoke();
    }
    catch (WebServicesFault localWebServicesFault)
    {
      localWebServicesFault.getUserException();
      throw localWebServicesFault;
    }
  }
  
  /**
   * Same steps as the other helpers, using slot 3 and the notifyIMSUserStateChange descriptor.
   */
  private synchronized Stub.Invoke _getnotifyIMSUserStateChangeInvoke3(Object[] parameters)
    throws WebServicesFault
  {
    MessageContext localMessageContext = this.messageContexts[this._notifyIMSUserStateChangeIndex3];
    if (localMessageContext == null)
    {
      localMessageContext = new MessageContext(this.engine);
      localMessageContext.setOperation(_notifyIMSUserStateChangeOperation3);
      localMessageContext.setUseSOAPAction(true);
      localMessageContext.setSOAPActionURI("");
      localMessageContext.setEncodingStyle("");
      localMessageContext.setProperty("send_type_attr", Boolean.FALSE);
      localMessageContext.setProperty("sendMultiRefs", Boolean.FALSE);
      primeMessageContext(localMessageContext);
      this.messageContexts[this._notifyIMSUserStateChangeIndex3] = localMessageContext;
    }
    try
    {
      localMessageContext = (MessageContext)localMessageContext.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      throw WebServicesFault.makeFault(localCloneNotSupportedException);
    }
    return new Stub.Invoke(this, this.connection, localMessageContext, parameters);
  }
  
  /**
   * newState is boxed the same way as dataReference. The descriptor names the second parameter
   * publicUserIdentity, not publicIdentity as in the other operations.
   */
  public void notifyIMSUserStateChange(int newState, String publicUserIdentity)
    throws RemoteException
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      Stub.Invoke localInvoke = _getnotifyIMSUserStateChangeInvoke3(new Object[] { new Integer(newState), publicUserIdentity });
      
      localInvoke.invoke();
    }
    catch (WebServicesFault localWebServicesFault)
    {
      localWebServicesFault.getUserException();
      throw localWebServicesFault;
    }
  }
  
  /**
   * Same steps as the other helpers, using slot 4, the last slot, and the
   * notifyInitialFilterCriteriaChange descriptor.
   */
  private synchronized Stub.Invoke _getnotifyInitialFilterCriteriaChangeInvoke4(Object[] parameters)
    throws WebServicesFault
  {
    MessageContext localMessageContext = this.messageContexts[this._notifyInitialFilterCriteriaChangeIndex4];
    if (localMessageContext == null)
    {
      localMessageContext = new MessageContext(this.engine);
      localMessageContext.setOperation(_notifyInitialFilterCriteriaChangeOperation4);
      localMessageContext.setUseSOAPAction(true);
      localMessageContext.setSOAPActionURI("");
      localMessageContext.setEncodingStyle("");
      localMessageContext.setProperty("send_type_attr", Boolean.FALSE);
      localMessageContext.setProperty("sendMultiRefs", Boolean.FALSE);
      primeMessageContext(localMessageContext);
      this.messageContexts[this._notifyInitialFilterCriteriaChangeIndex4] = localMessageContext;
    }
    try
    {
      localMessageContext = (MessageContext)localMessageContext.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      throw WebServicesFault.makeFault(localCloneNotSupportedException);
    }
    return new Stub.Invoke(this, this.connection, localMessageContext, parameters);
  }
  
  /**
   * newCriteria travels as an InitialFilterCriteria bean, using the mapping from initTypeMapping.
   * publicIdentity follows it, as in params4.
   */
  public void notifyInitialFilterCriteriaChange(InitialFilterCriteria newCriteria, String publicIdentity)
    throws RemoteException
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      Stub.Invoke localInvoke = _getnotifyInitialFilterCriteriaChangeInvoke4(new Object[] { newCriteria, publicIdentity });
      
      localInvoke.invoke();
    }
    catch (WebServicesFault localWebServicesFault)
    {
      localWebServicesFault.getUserException();
      throw localWebServicesFault;
    }
  }
  
  /**
   * Runs once when the class is initialized and builds the five shared OperationDesc objects. Each
   * block follows the same steps: a ParameterDesc per argument, part options per parameter, a Void
   * return descriptor and an empty fault list. It then creates the OperationDesc with its service,
   * port type and message options, literal use and wrapped style.
   */
  static
  {
    // Parameters for operation 0: newURI as xsd:anyURI mapped to java.net.URI, and publicIdentity
    // as xsd:string mapped to String.
    ParameterDesc[] params0 = {
      new ParameterDesc(QNameTable.createQName("", "newURI"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), URI.class, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false) };
    params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    params0[0].setOption("partName", "anyURI");
    params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params0[1].setOption("partName", "string");
    
    // The return descriptor uses Java's Void.TYPE and has no element name, so the operation gives
    // the notify method no value to read.
    ParameterDesc returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
    
    // An empty fault list, so this operation declares no faults.
    FaultDesc[] faults0 = new FaultDesc[0];
    // Binds the Java method name to the operation QName in the notify namespace, using the
    // parameter, return and fault descriptors built just above.
    _notifySCSCFNameChangeOperation0 = new OperationDesc("notifySCSCFNameChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChange"), params0, returnDesc0, faults0, "");
    
    // Options naming the service, port type and the request and response messages. Each input and
    // output name is the operation name plus Request or Response, for example
    // notifySCSCFNameChangeRequest.
    _notifySCSCFNameChangeOperation0.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
    _notifySCSCFNameChangeOperation0.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
    _notifySCSCFNameChangeOperation0.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
    _notifySCSCFNameChangeOperation0.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChangeResponse"));
    _notifySCSCFNameChangeOperation0.setOption("usingAddressing", "false");
    _notifySCSCFNameChangeOperation0.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifySCSCFNameChangeRequest"));
    _notifySCSCFNameChangeOperation0.setOption("outputName", "notifySCSCFNameChangeResponse");
    _notifySCSCFNameChangeOperation0.setOption("inputName", "notifySCSCFNameChangeRequest");
    _notifySCSCFNameChangeOperation0.setOption("buildNum", "b0620.02");
    // Literal use with wrapped style, the document-literal-wrapped SOAP binding, set the same way
    // for all five operations.
    _notifySCSCFNameChangeOperation0.setUse(Use.LITERAL);
    _notifySCSCFNameChangeOperation0.setStyle(Style.WRAPPED);
    // Parameters for operation 1: an int and two strings, in the same order as the Object array
    // built in notifyUserDataChange.
    ParameterDesc[] params1 = {
      new ParameterDesc(QNameTable.createQName("", "dataReference"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "userData"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false) };
    // Every xsd:string parameter gets the part name string, so two parameters of one operation can
    // carry the same part options.
    params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}int");
    params1[0].setOption("partName", "int");
    params1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params1[1].setOption("partName", "string");
    params1[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params1[2].setOption("partName", "string");
    
    ParameterDesc returnDesc1 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
    
    FaultDesc[] faults1 = new FaultDesc[0];
    _notifyUserDataChangeOperation1 = new OperationDesc("notifyUserDataChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChange"), params1, returnDesc1, faults1, "");
    
    _notifyUserDataChangeOperation1.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
    _notifyUserDataChangeOperation1.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
    _notifyUserDataChangeOperation1.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
    _notifyUserDataChangeOperation1.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChangeResponse"));
    _notifyUserDataChangeOperation1.setOption("usingAddressing", "false");
    _notifyUserDataChangeOperation1.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyUserDataChangeRequest"));
    _notifyUserDataChangeOperation1.setOption("outputName", "notifyUserDataChangeResponse");
    _notifyUserDataChangeOperation1.setOption("inputName", "notifyUserDataChangeRequest");
    _notifyUserDataChangeOperation1.setOption("buildNum", "b0620.02");
    _notifyUserDataChangeOperation1.setUse(Use.LITERAL);
    _notifyUserDataChangeOperation1.setStyle(Style.WRAPPED);
    // newData uses the RepositoryData QName that initTypeMapping registers. The descriptor and the
    // bean mapping must keep the same namespace and local name.
    ParameterDesc[] params2 = {
      new ParameterDesc(QNameTable.createQName("", "newData"), (byte)1, QNameTable.createQName("http://util.sh.diameter.ibm.com", "RepositoryData"), RepositoryData.class, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false) };
    params2[0].setOption("partQNameString", "{http://util.sh.diameter.ibm.com}RepositoryData");
    params2[0].setOption("partName", "RepositoryData");
    params2[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params2[1].setOption("partName", "string");
    
    ParameterDesc returnDesc2 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
    
    FaultDesc[] faults2 = new FaultDesc[0];
    _notifyRepositoryDataChangeOperation2 = new OperationDesc("notifyRepositoryDataChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChange"), params2, returnDesc2, faults2, "");
    
    _notifyRepositoryDataChangeOperation2.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
    _notifyRepositoryDataChangeOperation2.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
    _notifyRepositoryDataChangeOperation2.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
    _notifyRepositoryDataChangeOperation2.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChangeResponse"));
    _notifyRepositoryDataChangeOperation2.setOption("usingAddressing", "false");
    _notifyRepositoryDataChangeOperation2.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyRepositoryDataChangeRequest"));
    _notifyRepositoryDataChangeOperation2.setOption("outputName", "notifyRepositoryDataChangeResponse");
    _notifyRepositoryDataChangeOperation2.setOption("inputName", "notifyRepositoryDataChangeRequest");
    _notifyRepositoryDataChangeOperation2.setOption("buildNum", "b0620.02");
    _notifyRepositoryDataChangeOperation2.setUse(Use.LITERAL);
    _notifyRepositoryDataChangeOperation2.setStyle(Style.WRAPPED);
    // Parameters for operation 3. The first is newState as xsd:int, and the second element is
    // named publicUserIdentity.
    ParameterDesc[] params3 = {
      new ParameterDesc(QNameTable.createQName("", "newState"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "publicUserIdentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false) };
    params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}int");
    params3[0].setOption("partName", "int");
    params3[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params3[1].setOption("partName", "string");
    
    ParameterDesc returnDesc3 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
    
    FaultDesc[] faults3 = new FaultDesc[0];
    _notifyIMSUserStateChangeOperation3 = new OperationDesc("notifyIMSUserStateChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChange"), params3, returnDesc3, faults3, "");
    
    _notifyIMSUserStateChangeOperation3.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
    _notifyIMSUserStateChangeOperation3.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
    _notifyIMSUserStateChangeOperation3.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
    _notifyIMSUserStateChangeOperation3.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChangeResponse"));
    _notifyIMSUserStateChangeOperation3.setOption("usingAddressing", "false");
    _notifyIMSUserStateChangeOperation3.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyIMSUserStateChangeRequest"));
    _notifyIMSUserStateChangeOperation3.setOption("outputName", "notifyIMSUserStateChangeResponse");
    _notifyIMSUserStateChangeOperation3.setOption("inputName", "notifyIMSUserStateChangeRequest");
    _notifyIMSUserStateChangeOperation3.setOption("buildNum", "b0620.02");
    _notifyIMSUserStateChangeOperation3.setUse(Use.LITERAL);
    _notifyIMSUserStateChangeOperation3.setStyle(Style.WRAPPED);
    // newCriteria uses the InitialFilterCriteria QName, which must match the bean mapping in
    // initTypeMapping.
    ParameterDesc[] params4 = {
      new ParameterDesc(QNameTable.createQName("", "newCriteria"), (byte)1, QNameTable.createQName("http://util.sh.diameter.ibm.com", "InitialFilterCriteria"), InitialFilterCriteria.class, false, false, false, false, true, false), 
      new ParameterDesc(QNameTable.createQName("", "publicIdentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false) };
    params4[0].setOption("partQNameString", "{http://util.sh.diameter.ibm.com}InitialFilterCriteria");
    params4[0].setOption("partName", "InitialFilterCriteria");
    params4[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    params4[1].setOption("partName", "string");
    
    ParameterDesc returnDesc4 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
    
    FaultDesc[] faults4 = new FaultDesc[0];
    // Last descriptor. A new operation would need its own static descriptor, an index field, a
    // sixth messageContexts slot, and its own helper and public method.
    _notifyInitialFilterCriteriaChangeOperation4 = new OperationDesc("notifyInitialFilterCriteriaChange", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChange"), params4, returnDesc4, faults4, "");
    
    _notifyInitialFilterCriteriaChangeOperation4.setOption("targetNamespace", "http://notify.sh.diameter.ibm.com");
    _notifyInitialFilterCriteriaChangeOperation4.setOption("ServiceQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEIService"));
    _notifyInitialFilterCriteriaChangeOperation4.setOption("portTypeQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "DiameterShNotifyService_SEI"));
    _notifyInitialFilterCriteriaChangeOperation4.setOption("outputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChangeResponse"));
    _notifyInitialFilterCriteriaChangeOperation4.setOption("usingAddressing", "false");
    _notifyInitialFilterCriteriaChangeOperation4.setOption("inputMessageQName", QNameTable.createQName("http://notify.sh.diameter.ibm.com", "notifyInitialFilterCriteriaChangeRequest"));
    _notifyInitialFilterCriteriaChangeOperation4.setOption("outputName", "notifyInitialFilterCriteriaChangeResponse");
    _notifyInitialFilterCriteriaChangeOperation4.setOption("inputName", "notifyInitialFilterCriteriaChangeRequest");
    _notifyInitialFilterCriteriaChangeOperation4.setOption("buildNum", "b0620.02");
    _notifyInitialFilterCriteriaChangeOperation4.setUse(Use.LITERAL);
    _notifyInitialFilterCriteriaChangeOperation4.setStyle(Style.WRAPPED);
  }
}
