// Stands in for the ads SDK's initialization task run off the calling thread.
package core;

public final class InitTask implements Runnable {
    private final AdsSettingManager manager;

    public InitTask(AdsSettingManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.startInitialization();
    }
}
