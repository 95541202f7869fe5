// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdHolder extends UnifiedNativeAd {
    public Delegate nativeAdDelegate;

    public interface Delegate {
        void destroy() throws RemoteException;
    }
}
