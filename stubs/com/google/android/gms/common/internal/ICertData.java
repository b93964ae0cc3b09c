// Stands in for the certificate-data interface of Google's play services (ICertData, obfuscated in the
// served play-services-basement): a certificate's hash and its bytes behind an object wrapper, both
// possibly fetched from a remote process; its Stub is the local side, which a certificate extends.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData {
  IObjectWrapper getBytesWrapped() throws RemoteException;

  int getHashCode() throws RemoteException;

  abstract class Stub implements ICertData {
  }
}
