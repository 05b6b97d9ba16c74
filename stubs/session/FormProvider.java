// Stands in for the consent SDK's form factory: each get() asks its delegate for a new form.
package session;

public final class FormProvider implements ValueProvider {
    private final ValueProvider delegate;

    public FormProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
