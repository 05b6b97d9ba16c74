// Stands in for the ads SDK's IObjectWrapper.
package app.wrappers;

public interface ViewFactoryArgs {
}
