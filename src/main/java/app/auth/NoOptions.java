package app.auth;

import java.util.Arrays;

import j2.ApiOptions;
import l2.ExceptionUtils;

public final class NoOptions implements ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }
        NoOptions noOptionsVar = (NoOptions) object;
        noOptionsVar.getClass();
        // Every value compared is a null literal, so the outcome never depends on which NoOptions
        // instance was passed.
        return ExceptionUtils.areEqual(null, null)
                && ExceptionUtils.areEqual(null, null)
                && ExceptionUtils.areEqual(null, null)
                && ExceptionUtils.areEqual(null, null)
                && ExceptionUtils.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Built only from constants, so every instance shares one hash, consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
