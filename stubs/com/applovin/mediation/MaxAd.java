// Stand-in for the AppLovin MAX SDK (an ad network client, not available here): a loaded ad.
package com.applovin.mediation;

/**
 * Unlike the SDK's MaxAd, this declares no methods.
 */
public interface MaxAd {
}
