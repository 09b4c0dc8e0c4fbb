// Stand-in for the Cast framework's SessionProvider (com.google.android.gms.cast.framework, not served):
// a provider of extra session kinds, listed by OptionsProvider.getAdditionalSessionProviders.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class SessionProvider {

    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context.getApplicationContext();
        this.category = category;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCategory() {
        return category;
    }
}
