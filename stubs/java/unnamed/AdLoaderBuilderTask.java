// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId,
            AdapterCreator adapterCreator) {
    }

    public AdLoaderBuilder create(Context context, boolean flag) {
        return new AdLoaderBuilder();
    }
}
