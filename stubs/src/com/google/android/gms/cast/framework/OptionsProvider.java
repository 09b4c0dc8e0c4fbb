// Stand-in for the Cast framework's OptionsProvider (com.google.android.gms.cast.framework, play-services-cast-framework,
// not served): the app class, named in the manifest, that gives CastContext its options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

import cast.framework.session.SessionProvider;

public interface OptionsProvider {

    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
