/*
 * Routes several unrelated callbacks through one class, choosing behaviour by the kind value fixed
 * at construction. The crypto method e builds an AES-GCM-SIV object when kind is 4, and otherwise
 * builds a wrapped primitive from key parameters. The factory method f delegates to AbtRegistrar
 * for kind 1 and returns a shared instance for other kinds. The task listener logs the activation
 * result and passes the task on; invoke only checks the event's type.
 */
package app.util2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MultiKindHandler implements jk.d_2, OnCompleteListener, sj.l0_2.a_2, ms.o_2.a_2 {
    /**
     * Set once at construction. Only 1 and 4 select special branches; any other value takes the
     * default branches in e and f.
     */
    public final int kind;

    public MultiKindHandler(int kind) {
        this.kind = kind;
    }

    public MultiKindHandler(rs.b_2.a_2 listener, js.b0_2 info) {
        // Both arguments are ignored; this constructor always sets kind 5, which uses the default
        // branches.
        this.kind = 5;
    }

    public static StringBuilder buildString(
            long value,
            String prefix, String suffix) {
        // For example, buildString(42, "id=", ";") gives a builder holding id=42; that the caller
        // finishes.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override
    public Object e(androidx.datastore.preferences.protobuf.o_2 input) throws GeneralSecurityException {
        switch (kind) {
            case 4: {
                nj.r_2 keyParams = (nj.r_2) input;
                ThreadLocal cipherHolder = pj.a_2.a;
                byte[] sivConstant = oj.j_2.a;
                Cipher cipher;
                try {
                    cipher = (Cipher) pj.a_2.a.get();
                    // Each thread gets its cipher from a ThreadLocal; a null cipher or one that
                    // cannot be obtained is reported as GeneralSecurityException.
                    if (cipher == null) {
                        throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
                    }
                } catch (IllegalStateException e) {
                    throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
                }
                // A cipher that exists but fails the AES-GCM-SIV check raises
                // IllegalStateException rather than a checked exception.
                if (!oj.j_2.a(cipher)) {
                    throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
                }
                byte[] keyBytes = keyParams.c.a.b();
                keyParams.d.b();
                oj.j_2 aead = new oj.j_2();
                ak.v_2.a(keyBytes.length);
                new SecretKeySpec(keyBytes, "AES");
                return aead;
            }
            default: {
                sj.p0_2 parameters = ((sj.r_2) input).b_4;
                sj.r_2.o(parameters);
                Integer idRequirement = parameters.f;
                mj.h_2 primitive = (mj.h_2) sj.k_2.d.a(mj.h_2.class, parameters.a).d(parameters.c);
                // Output prefix ordinal 1 uses d0_2.b with the id, ordinals 2 and 4 use d0_2.a
                // with it, and 3 uses a fixed value. Any other ordinal, including 0, is rejected.
                int ordinal = parameters.e.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            sj.d0_2.a.b();
                        } else {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("unknown output prefix type");
                            }
                            sj.d0_2.a(idRequirement).b();
                        }
                    } else {
                        sj.d0_2.a(idRequirement).b();
                    }
                } else {
                    sj.d0_2.b(idRequirement).b();
                }
                return new uj.f_2(primitive);
            }
        }
    }

    @Override
    public Object f(jk.y_2 container) {
        // Only kind 1 reads the container; every other kind ignores it and returns the same shared
        // instance.
        switch (this.kind) {
            case 1:
                return AbtRegistrar.a(container);
            default: {
                jk.r_2<ScheduledExecutorService> scheduledExecutor = ExecutorsRegistrar.a;
                return kk.r_2.INSTANCE;
            }
        }
    }

    @Override
    public void invoke(Object event) {
        ((rs.b_2) event).getClass();
    }

    @Override
    public void onComplete(Task task) {
        // Logs whether the task succeeded, then wraps the task in a runnable and passes it to
        // tn.b_2.a.
        mo.p_2.a.c("Activate complete. Result: " + task.isSuccessful());
        tn.b_2.a(new com.applovin.impl.aa_2(task, 1));
    }

}
