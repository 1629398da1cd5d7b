// Stand-in for the AppLovin MAX SDK (an ad network client, not available here): a load or display error.
package com.applovin.mediation;

/**
 * Unlike the SDK's MaxError, this declares no methods.
 */
public interface MaxError {
}
