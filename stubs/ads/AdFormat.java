// Stands in for the ads SDK's AdFormat.
package ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
