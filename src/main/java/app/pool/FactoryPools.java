/*
 * Builds object pools that reuse instances from a FixedPool and create new ones through a
 * PoolFactory when the pool has none. On release, Poolable objects are flagged released and then
 * reset before going back into the pool. On acquire, the flag is cleared, so
 * ReleaseState.checkNotReleased can detect use of an object after it was handed back.
 */
package app.pool;

import android.util.Log;

import app.util.FixedPool;
import app.util.ObjectPool;

public final class FactoryPools {
    public static final NoOpResetter noOpResetter = new NoOpResetter();

    /**
     * Pools built here use the no-op resetter, so released objects keep their contents.
     */
    public static ReusablePool createPool(int size, PoolFactory poolFactory) {
        return new ReusablePool(new FixedPool(size), poolFactory, noOpResetter);
    }

    public interface PoolFactory<T> {
        T create();
    }

    public interface PoolResetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        PoolableBase.ReleaseState getState();
    }

    public static final class NoOpResetter implements PoolResetter<Object> {
        private NoOpResetter() {
        }

        @Override
        public final void reset(Object obj) {
        }
    }

    public static final class ReusablePool<T> implements ObjectPool<T> {
        public final PoolFactory<T> factory;
        public final FixedPool<T> pool;
        public final PoolResetter<T> resetter;

        public ReusablePool(FixedPool<T> fixedPool, PoolFactory<T> poolFactory, PoolResetter<T> poolResetter) {
            this.pool = fixedPool;
            this.factory = poolFactory;
            this.resetter = poolResetter;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().released = true;
            }
            this.resetter.reset(instance);
            // Returns what FixedPool.release reports. The released flag and the reset are applied
            // even when that result is false.
            return this.pool.release(instance);
        }

        @Override
        public final T acquire() {
            T acquire = this.pool.acquire();
            // An empty pool falls back to the factory.
            if (acquire == null) {
                acquire = this.factory.create();
                // Creating a new instance is logged only when the FactoryPools tag is loggable at
                // VERBOSE.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + acquire.getClass());
                }
            }
            if (acquire instanceof Poolable) {
                ((Poolable) acquire).getState().released = false;
            }
            return acquire;
        }
    }
}
