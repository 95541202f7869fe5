// Stand-in for the Google Mobile Ads SDK: no ad server is reached, every load ends in no fill.
package unnamed;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
