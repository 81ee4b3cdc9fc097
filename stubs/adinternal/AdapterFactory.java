// Stand-in for the AdMob mediation adapter factory: there are no adapters.
package adinternal;

public class AdapterFactory {
}
