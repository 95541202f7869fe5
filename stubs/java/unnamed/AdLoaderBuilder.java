// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadz;

public class AdLoaderBuilder {
    public AdListenerWrapper adListener;

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener)
            throws RemoteException {
    }

    public void setNativeAdOptions(zzadz options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        this.adListener = adListener;
    }

    /** A loader that never fills needs only the ad listener, to tell it so. */
    public AdListenerWrapper buildAdLoader() throws RemoteException {
        return adListener;
    }
}
