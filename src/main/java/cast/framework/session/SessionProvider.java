/*
 * Base class that an app extends to create sessions of one category. getBinder hands out an inner
 * stub that forwards the recoverable check, category name and view creation to the subclass and
 * reports a fixed version.
 */
package cast.framework.session;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SessionProvider {
    /**
     * Created with each provider and bound to it, so every call on the binder reaches this
     * provider's overrides.
     */
    public final SessionProviderStub stub = new SessionProviderStub();
    public final Context appContext;
    public final String category;

    public SessionProvider(Context context, String category) {
        // A null context, or a null or empty category, throws here. The application context is
        // kept in place of the one given.
        this.appContext = Preconditions.checkNotNull(context).getApplicationContext();
        this.category = Preconditions.checkNotEmpty(category);
    }

    public abstract Session createSession(String str);

    public final String getCategory() {
        return this.category;
    }

    public final Context getContext() {
        return this.appContext;
    }

    public abstract boolean isSessionRecoverable();

    public final IBinder getBinder() {
        return this.stub;
    }

    public final class SessionProviderStub extends SessionProviderBase {
        private SessionProviderStub() {
        }

        @Override
        public final boolean isRecoverable() {
            return SessionProvider.this.isSessionRecoverable();
        }

        @Override
        public final IObjectWrapper createSessionView(String str) {
            Session createSession = SessionProvider.this.createSession(str);
            // A subclass may return null from createSession, which is passed back as a null view.
            if (createSession == null) {
                return null;
            }
            return createSession.getWrappedView();
        }

        @Override
        public final String getCategoryName() {
            return SessionProvider.this.getCategory();
        }

        @Override
        public final int getVersion() {
            return 12451009;
        }
    }
}
