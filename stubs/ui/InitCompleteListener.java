// Stands in for the app's listener for the ads SDK's initialization; it needs nothing done.
package ui;

public final class InitCompleteListener {
    public static void onComplete() {
    }
}
