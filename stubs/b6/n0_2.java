// Stands in for the certificate-data interface of Google's play services: a certificate's hash and
// its bytes behind an object wrapper, both possibly fetched from a remote process.
package b6;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface n0_2 {
  IObjectWrapper a() throws RemoteException;

  int n() throws RemoteException;
}
