// Stands in for the consent SDK's InstanceFactory: a provider of one fixed instance.
package inject;

public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
