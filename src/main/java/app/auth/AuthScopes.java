package app.auth;

import com.google.android.gms.common.api.Scope;

import api.ClientConfig;

public abstract class AuthScopes {
    /**
     * Built once at class load and shared by all callers.
     */
    public static final ClientConfig DEFAULT_CONFIG = new ClientConfig(2);

    // The scopes are constructed here but not kept.
    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
