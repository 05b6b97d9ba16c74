// Stands in for the ads SDK's ObjectWrapper: wraps an object and unwraps it.
package app.wrappers;

public final class ViewFactory implements ViewFactoryArgs {
    private final Object wrapped;

    public ViewFactory(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(ViewFactoryArgs args) {
        return ((ViewFactory) args).wrapped;
    }
}
